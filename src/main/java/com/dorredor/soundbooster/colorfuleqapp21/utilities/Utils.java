/*
 * Helpers that launch another app, report ad revenue tiers and count daily app entries. openApp
 * launches an installed package through PackageManager and otherwise hands off to
 * MymUtils.openApp. The three revenue methods scale the revenue by 100000 and send a MymAdjust
 * event for every threshold it exceeds, plus a Firebase event for any positive value.
 * sendDailyRetention uses the stored last-entry time and entry count from SharedPrefUtils to send
 * at most one retention event per day.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.adjust.MymAdjust;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.FirebaseUtils;

import java.util.Date;

public class Utils {

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not present, so the
     * exception is what signals "not installed".
     */
    static private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context ctx, String pkgName){
        if(isPackageInstalled(pkgName,ctx.getPackageManager())){
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(pkgName);
            // An installed package with no launchable activity gives a null intent, and then
            // nothing is started.
            if (intent != null)
            {
                ctx.startActivity(intent);
            }
        }
        else {
            MymUtils.openApp(ctx, pkgName);
        }
    }


    /**
     * Tiers are cumulative, not exclusive: revenue 0.0006 scales to 60, which passes 50, 10 and 5,
     * so three events fire plus the Firebase one. Revenue must be non-null because it is unboxed
     * for each comparison.
     */
    public static void sendAppOpenCpmEvent(Activity activity, Double revenue){
        if(revenue * 1000 * 100 > 100){
            MymAdjust.event(activity, R.string.adjust_event_app_open_cpm_over_100, revenue);
        }
        if(revenue * 1000 * 100 > 50){
            MymAdjust.event(activity, R.string.adjust_event_app_open_cpm_over_50, revenue);
        }
        if(revenue * 1000 * 100 > 10){
            MymAdjust.event(activity, R.string.adjust_event_app_open_cpm_over_10, revenue);
        }
        if(revenue * 1000 * 100 > 5){
            MymAdjust.event(activity, R.string.adjust_event_app_open_cpm_over_5, revenue);
        }
        if(revenue * 1000 * 100 > 0){
            FirebaseUtils.cpmEvent(activity, revenue);
        }
    }

    /**
     * Same cumulative tiers as the app-open version, using the interstitial event names.
     */
    public static void sendIntersCpmEvent(Activity activity, Double revenue){
        if(revenue * 1000 * 100 > 100){
            MymAdjust.event(activity, R.string.adjust_event_inters_cpm_over_100, revenue);
        }
        if(revenue * 1000 * 100 > 50){
            MymAdjust.event(activity, R.string.adjust_event_inters_cpm_over_50, revenue);
        }
        if(revenue * 1000 * 100 > 10){
            MymAdjust.event(activity, R.string.adjust_event_inters_cpm_over_10, revenue);
        }
        if(revenue * 1000 * 100 > 5){
            MymAdjust.event(activity, R.string.adjust_event_inters_cpm_over_5, revenue);
        }
        if(revenue * 1000 * 100 > 0){
            FirebaseUtils.cpmEvent(activity, revenue);
        }
    }

    /**
     * Same cumulative tiers again, using the native-ad event names.
     */
    public static void sendNativeCpmEvent(Activity activity, Double revenue){
        if(revenue * 1000 * 100 > 100){
            MymAdjust.event(activity, R.string.adjust_event_native_cpm_over_100, revenue);
        }
        if(revenue * 1000 * 100 > 50){
            MymAdjust.event(activity, R.string.adjust_event_native_cpm_over_50, revenue);
        }
        if(revenue * 1000 * 100 > 10){
            MymAdjust.event(activity, R.string.adjust_event_native_cpm_over_10, revenue);
        }
        if(revenue * 1000 * 100 > 5){
            MymAdjust.event(activity, R.string.adjust_event_native_cpm_over_5, revenue);
        }
        if(revenue * 1000 * 100 > 0){
            FirebaseUtils.cpmEvent(activity, revenue);
        }
    }

    public static void sendDailyRetention(Context ctx){
        // The returned Long is unboxed when building the Date, so the stored value must be
        // non-null.
        Long time = SharedPrefUtils.getLastEnter(ctx);
        if(!MymUtils.isSameDay(new Date(time), new Date(System.currentTimeMillis()))){
            // The last-entry time is updated first, so further calls on the same day skip this
            // whole block.
            SharedPrefUtils.setLastEnter(ctx);
            int count = SharedPrefUtils.getEnterCount(ctx);

            // Only counts 1 to 5 send an event; any other count sends nothing.
            switch(count){
                case 1: MymAdjust.event(ctx, R.string.d1ret);break;
                case 2: MymAdjust.event(ctx, R.string.d2ret);break;
                case 3: MymAdjust.event(ctx, R.string.d3ret);break;
                case 4: MymAdjust.event(ctx, R.string.d4ret);break;
                case 5: MymAdjust.event(ctx, R.string.d5ret);break;
            }

            // The count still grows on every new day, even when no event was sent.
            SharedPrefUtils.setEnterCount(ctx, count + 1);
        }
    }
}

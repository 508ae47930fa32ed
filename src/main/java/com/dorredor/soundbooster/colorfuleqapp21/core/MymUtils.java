/*
 * Stateless static helpers for activities and contexts: carrying intent extras forward, checking
 * connectivity and context validity, comparing calendar days, parsing integers, converting dp to
 * pixels, opening a store page, choosing PendingIntent flags and comparing activity classes. The
 * methods do not call one another, except that the Context overload of isContextInvalid hands an
 * Activity to the Activity overload.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.ContextUtils;

import java.util.Calendar;
import java.util.Date;

public class MymUtils {

    /**
     * An intent for cls that carries the extras of the activity's own intent, so what a
     * notification sent to the splash reaches the screens after it.
     */
    public static Intent intentTransfer(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // When the source intent has no extras, the new intent carries none; otherwise all of its
        // extras are added.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null)
            intent.putExtras(activity.getIntent().getExtras());
        return intent;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager counts as offline.
        if (cm == null) return false;
        // getActiveNetwork() exists from API 23; below it the active network's info tells.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Null capabilities count as offline, and only the INTERNET capability is checked.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isContextInvalid(Context context) {
        // Dispatches on the runtime type, so a Context that is an Activity gets the Activity
        // check.
        return context instanceof Activity ? isContextInvalid((Activity) context) : !ContextUtils.isContextValid(context);
    }

    public static boolean isContextInvalid(Activity activity) {
        return !ContextUtils.isContextValid(activity);
    }

    public static boolean isContextInvalid(Fragment fragment) {
        return !ContextUtils.isContextValid(fragment);
    }

    public static boolean isToday(long time) {
        return isSameDay(new Date(time), new Date());
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Both the year and the day of the year must match in the default time zone, so the last
        // day of one year and the first day of the next are not the same day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isInteger(String s) {
        // Null, empty, non-numeric or out-of-range text gives false; "42" and "-7" give true, and
        // "2147483648" gives false.
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies dp by the display density: at density 2.0, 8 dp gives 16.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Opens the store page of the package.
     */
    public static void openApp(Context context, String packageName) {
        try {
            // The market scheme needs an app that handles it; when none does, the same page opens
            // through the web URL. NEW_TASK lets a context that is not an activity start it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static int getFlagUpdateCurrent() {
        // From API 31 a PendingIntent must state its mutability, so IMMUTABLE is added there;
        // older versions get FLAG_UPDATE_CURRENT alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static boolean isActivityEquals(Activity activity, Class<?> cls) {
        // Compares exact class names, so a subclass of cls gives false, and so does a null
        // activity.
        return activity != null && activity.getClass().getName().equals(cls.getName());
    }

    public static boolean isDebugApk(Context context) {
        // True when the installed package carries the debuggable flag.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

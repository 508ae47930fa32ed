/*
 * Maps ad placement tags to analytics event constants for the loaded, displayed and error stages.
 * The three interstitial methods all use the same split: the resume app-open tag gets the resume
 * event, app_open_ad_start and inters_start get the start event, and everything else gets the
 * interstitial event. Banner and native methods take no tag and return one fixed event each.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import com.dorredor.soundbooster.colorfuleqapp21.core.MymFirebaseEvents.AllEvents;

public class AdmostFirebaseEvents {

    /**
     * The null check has to come first so that tag.equals is never called on null. Null, empty,
     * listed and unknown tags all end in the interstitial event. For example, "native_exit" yields
     * AD_LOADED_INTERS, while "inters_start" yields AD_LOADED_APP_OPEN_START.
     */
    public static AllEvents getIntersLoadedFirebaseEvent(String tag){
        if(tag==null || tag.isEmpty() || tag.equals(AdMostTag.INTERS_LIB) || tag.equals(AdMostTag.INTERS_MAIN) || tag.equals(AdMostTag.INTERS_TUT) || tag.equals(AdMostTag.APP_OPEN_AD_TUT) || tag.equals(AdMostTag.REWARDED))
            return AllEvents.AD_LOADED_INTERS;
        else if (tag.equals(AdMostTag.APP_OPEN_AD_RESUME))
            return AllEvents.AD_LOADED_APP_OPEN_ONRESUME;
        else if (tag.equals(AdMostTag.APP_OPEN_AD_START) || tag.equals(AdMostTag.INTERS_START))
            return AllEvents.AD_LOADED_APP_OPEN_START;
        else return AllEvents.AD_LOADED_INTERS;
    }
    /**
     * Uses the same tag grouping as the loaded mapping. A tag moved in one of the three methods
     * must be moved in the others too, or its events will split across families.
     */
    public static AllEvents getIntersDisplayedFirebaseEvent(String tag){
        if(tag==null || tag.isEmpty() || tag.equals(AdMostTag.INTERS_LIB) || tag.equals(AdMostTag.INTERS_MAIN) || tag.equals(AdMostTag.INTERS_TUT) || tag.equals(AdMostTag.APP_OPEN_AD_TUT) || tag.equals(AdMostTag.REWARDED))
            return AllEvents.AD_DISPLAYED_INTERS;
        else if (tag.equals(AdMostTag.APP_OPEN_AD_RESUME))
            return AllEvents.AD_DISPLAYED_APP_OPEN_ONRESUME;
        else if (tag.equals(AdMostTag.APP_OPEN_AD_START) || tag.equals(AdMostTag.INTERS_START))
            return AllEvents.AD_DISPLAYED_APP_OPEN_START;
        else return AllEvents.AD_DISPLAYED_INTERS;
    }
    public static AllEvents getIntersErrorFirebaseEvent(String tag){
        if(tag==null || tag.isEmpty() || tag.equals(AdMostTag.INTERS_LIB) || tag.equals(AdMostTag.INTERS_MAIN) || tag.equals(AdMostTag.INTERS_TUT) || tag.equals(AdMostTag.APP_OPEN_AD_TUT) || tag.equals(AdMostTag.REWARDED))
            return AllEvents.AD_ERROR_INTERS;
        else if (tag.equals(AdMostTag.APP_OPEN_AD_RESUME))
            return AllEvents.AD_ERROR_APP_OPEN_ONRESUME;
        else if (tag.equals(AdMostTag.APP_OPEN_AD_START) || tag.equals(AdMostTag.INTERS_START))
            return AllEvents.AD_ERROR_APP_OPEN_START;
        else return AllEvents.AD_ERROR_INTERS;
    }

    /**
     * Every banner placement reports under this single event, whatever its tag.
     */
    public static AllEvents getBannerLoadedFirebaseEvent(){
        return AllEvents.AD_LOADED_BANNER;
    }
    public static AllEvents getBannerErrorFirebaseEvent(){
        return AllEvents.AD_ERROR_BANNER;
    }

    public static AllEvents getNativeLoadedFirebaseEvent(){
        return AllEvents.AD_LOADED_NATIVE;
    }
    public static AllEvents getNativeErrorFirebaseEvent(){
        return AllEvents.AD_ERROR_NATIVE;
    }

}

/*
 * Converts between three forms of a music category and a localized display name taken from string
 * resources. The three forms are the MUSIC_TYPE enum, a lowercase category string and a
 * MedCategory model. Each mapping is an if-chain over the same four categories, so adding a type
 * means extending every method here. Null or unmatched input falls back to an empty string, except
 * in getMusicType, which falls back to MEDITATION.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.dorredor.soundbooster.colorfuleqapp21.meditation.R;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedCategory;

public class MedUtils {

    public static String getMusicName(Context context, MedConstants.MUSIC_TYPE musicType) {
        // An empty string is returned for a null context, a null type, or a type not listed below.
        String name = "";
        if (context == null) {
            return name;
        }
        if (musicType == null) {
            return name;
        }
        if (musicType == MedConstants.MUSIC_TYPE.SLEEP) {
            name = context.getString(R.string.mym_med_sleep_sounds);
        } else if (musicType == MedConstants.MUSIC_TYPE.OCEAN) {
            name = context.getString(R.string.mym_med_ocean_sounds);
        } else if (musicType == MedConstants.MUSIC_TYPE.NATURE) {
            name = context.getString(R.string.mym_med_nature_sounds);
        } else if (musicType == MedConstants.MUSIC_TYPE.MEDITATION) {
            name = context.getString(R.string.mym_med_meditation_sounds);
        }
        return name;
    }

    /**
     * Gives the same names as the enum overload, but keyed by category text compared ignoring
     * case. For example, "OCEAN" and "ocean" both give the ocean sounds string, while unknown or
     * empty text gives an empty string.
     */
    public static String getMusicName(Context context, String category) {
        String name = "";
        if (context == null) {
            return name;
        }
        if (TextUtils.isEmpty(category)) {
            return name;
        }
        if (category.equalsIgnoreCase(MedConstants.SLEEP_NAME)) {
            name = context.getString(R.string.mym_med_sleep_sounds);
        } else if (category.equalsIgnoreCase(MedConstants.OCEAN_NAME)) {
            name = context.getString(R.string.mym_med_ocean_sounds);
        } else if (category.equalsIgnoreCase(MedConstants.NATURE_NAME)) {
            name = context.getString(R.string.mym_med_nature_sounds);
        } else if (category.equalsIgnoreCase(MedConstants.MEDITATION_NAME)) {
            name = context.getString(R.string.mym_med_meditation_sounds);
        }
        return name;
    }

    /**
     * Returns the same lowercase text held in the MedConstants *_NAME fields, which
     * getMusicName(Context, String) maps back to the same display name.
     */
    public static String getMusicCategory(MedConstants.MUSIC_TYPE musicType) {
        if (musicType != null) {
            if (musicType == MedConstants.MUSIC_TYPE.SLEEP) {
                return "sleep";
            } else if (musicType == MedConstants.MUSIC_TYPE.OCEAN) {
                return "ocean";
            } else if (musicType == MedConstants.MUSIC_TYPE.NATURE) {
                return "nature";
            } else if (musicType == MedConstants.MUSIC_TYPE.MEDITATION) {
                return "meditation";
            }
        }
        return "";
    }

    /**
     * A null category and any unrecognized name both yield MEDITATION, so callers never get a null
     * type.
     */
    public static MedConstants.MUSIC_TYPE getMusicType(MedCategory category) {
        if (category == null) {
            return MedConstants.MUSIC_TYPE.MEDITATION;
        }
        // For example, a category named "Nature" matches NATURE_NAME ignoring case and returns
        // NATURE.
        if (category.getCategoryName().equalsIgnoreCase(MedConstants.SLEEP_NAME)) {
            return MedConstants.MUSIC_TYPE.SLEEP;
        } else if (category.getCategoryName().equalsIgnoreCase(MedConstants.OCEAN_NAME)) {
            return MedConstants.MUSIC_TYPE.OCEAN;
        } else if (category.getCategoryName().equalsIgnoreCase(MedConstants.NATURE_NAME)) {
            return MedConstants.MUSIC_TYPE.NATURE;
        } else if (category.getCategoryName().equalsIgnoreCase(MedConstants.MEDITATION_NAME)) {
            return MedConstants.MUSIC_TYPE.MEDITATION;
        } else {
            return MedConstants.MUSIC_TYPE.MEDITATION;
        }
    }
}

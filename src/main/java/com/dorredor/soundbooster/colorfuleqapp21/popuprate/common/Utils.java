/*
 * Lists the six default header images for the rating dialog, which picks one by whole rating value
 * from 0 to 5.
 */
package com.dorredor.soundbooster.colorfuleqapp21.popuprate.common;

import com.dorredor.soundbooster.colorfuleqapp21.popuprate.R;

public class Utils {

    public static final int headerBg[] = {R.drawable.design_rate_emoji_1, R.drawable.design_rate_emoji_2, R.drawable.design_rate_emoji_3, R.drawable.design_rate_emoji_4, R.drawable.design_rate_emoji_5, R.drawable.design_rate_emoji_6};
}

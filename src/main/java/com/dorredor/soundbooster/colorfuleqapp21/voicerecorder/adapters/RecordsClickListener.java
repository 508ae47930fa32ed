/*
 * A row tap is reported through this callback, with the tapped view and its position.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.adapters;

import android.view.View;

public interface RecordsClickListener {
    void onItemClick(View view, int position);
}

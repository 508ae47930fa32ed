/*
 * Receives a row click, with the clicked view and the row's adapter position.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners;

import android.view.View;

public interface MedCustomItemClickListener {
    void onItemClick(View v, int position);
}

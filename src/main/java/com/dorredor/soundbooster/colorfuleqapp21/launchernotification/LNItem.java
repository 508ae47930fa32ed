/*
 * Bundles one launcher slot: a string resource for its label, a drawable resource for its icon and
 * the Intent fired when it is tapped, all changeable through setters.
 */
package com.dorredor.soundbooster.colorfuleqapp21.launchernotification;

import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class LNItem {
    private Intent intent;
    private @StringRes
    int title;
    private @DrawableRes
    int image;

    /**
     * The argument order is title, image, intent, which differs from the field order.
     */
    public LNItem(int title, int image, Intent intent) {
        this.intent = intent;
        this.title = title;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}

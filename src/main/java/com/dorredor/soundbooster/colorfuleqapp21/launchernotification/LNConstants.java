/*
 * Holds the fixed data for the launcher notification: its notification id, the view ids of its six
 * slots and the six default shortcuts offered ahead of custom ones. MymLauncherNotification reads
 * these arrays by slot index when it fills the remote layout.
 */
package com.dorredor.soundbooster.colorfuleqapp21.launchernotification;

import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import com.dorredor.soundbooster.colorfuleqapp21.R;

@SuppressWarnings("unused")
public class LNConstants {

    /**
     * The same id is passed to notify and cancel, so showing again replaces the existing
     * notification and hiding removes it.
     */
    public static final int ID = 589242;

    public static final String LAUNCHER_ID_KEY = "launcher_id";
    /**
     * A custom item needs a non-zero int extra under this key on its intent to get a slot; items
     * without it are dropped.
     */
    public static final String MENU_ID_KEY = "menu_id";

    /**
     * These three arrays run in parallel: index k gives slot k's clickable container, its icon and
     * its label. Their length of six caps how many items are shown.
     */
    public static final int[] NOTIFICATION_LAUNCHER_ITEMS = {R.id.mym_ln_item1, R.id.mym_ln_item2, R.id.mym_ln_item3,
            R.id.mym_ln_item4, R.id.mym_ln_item5, R.id.mym_ln_item6};

    public static final int[] NOTIFICATION_LAUNCHER_IMAGES = {R.id.mym_ln_image1, R.id.mym_ln_image2, R.id.mym_ln_image3,
            R.id.mym_ln_image4, R.id.mym_ln_image5, R.id.mym_ln_image6};

    public static final int[] NOTIFICATION_LAUNCHER_TITLES = {R.id.mym_ln_title1, R.id.mym_ln_title2, R.id.mym_ln_title3,
            R.id.mym_ln_title4, R.id.mym_ln_title5, R.id.mym_ln_title6};

    /**
     * Each default opens a system app through an implicit intent and carries a "tag" extra. An
     * entry is used only if some installed activity resolves its intent, and defaults are taken in
     * this order up to six minus the number of custom items.
     */
    public static final LNItem[] DEFAULT_LAUNCH_ITEMS = {
            new LNItem(
                    R.string.ln_phone,
                    R.drawable.ln_ic_call,
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"))
                            .putExtra("tag", "phone")
            ),
            new LNItem(
                    R.string.ln_alarm,
                    R.drawable.ln_ic_alarm,
                    new Intent(AlarmClock.ACTION_SHOW_ALARMS)
                            .putExtra("tag", "alarm")
            ),
            new LNItem(
                    R.string.ln_calendar,
                    R.drawable.ln_ic_calendar,
                    new Intent(Intent.ACTION_VIEW)
                            .setData(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build())
                            .putExtra("tag", "calendar")
            ),
            new LNItem(
                    R.string.ln_gallery,
                    R.drawable.ln_ic_gallery,
                    new Intent(Intent.ACTION_VIEW)
                            .setType("image/*")
                            .putExtra("tag", "gallery")
            ),
            new LNItem(
                    R.string.ln_messages,
                    R.drawable.ln_ic_messages,
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("sms:"))
                            .putExtra("tag", "messages")
            ),
            new LNItem(
                    R.string.ln_contacts,
                    R.drawable.ln_ic_contacts,
                    new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)
                            .putExtra("tag", "contacts")
            )
    };

}

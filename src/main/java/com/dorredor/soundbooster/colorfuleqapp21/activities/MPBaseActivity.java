package com.dorredor.soundbooster.colorfuleqapp21.activities;

/**
 * Base of the music player screens; BaseActivity holds the service, ads and banner loading.
 */
public class MPBaseActivity extends BaseActivity {
}

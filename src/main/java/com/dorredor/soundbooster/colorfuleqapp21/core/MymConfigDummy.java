/*
 * Interstitial config with a null enable key and no parameter keys whose adapter is always a
 * DummyAdapter.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

public class MymConfigDummy {
    public static class Inters extends MymConfigInters {
        public Inters() {
            super(null);
        }

        @Override
        public Adapter getAdapter(Activity ctx) {
            return new DummyAdapter();
        }
    }
}

package com.dorredor.soundbooster.colorfuleqapp21.config;

import java.util.HashMap;

/**
 * Registers the app's remote config defaults. There is no remote server, so these defaults are the
 * values RemoteConfigHelper serves.
 */
public class RemoteConfigApp {

    public static class Builder {
        private final HashMap<String, Object> defaults;

        public Builder(HashMap<String, Object> defaults) {
            this.defaults = defaults;
        }

        public void build() {
            RemoteConfigHelper.setDefaults(defaults);
        }
    }
}

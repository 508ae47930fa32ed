/*
 * Builds a map of default values from two subclass hooks on the first request, then hands back
 * that same map on every later call.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRCUtils {

    private HashMap<String, Object> defaults = null;

    public final Map<String, Object> getDefaults() {
        if(defaults == null) {
            defaults = new HashMap<>();
            // addDefaults runs before appendMoreDefaults, so an entry that the second hook puts
            // under an existing key replaces the first one.
            addDefaults(defaults);
            appendMoreDefaults(defaults);
        }
        return defaults;
    }

    public void appendMoreDefaults(Map<String, Object> defaults) {}

    public abstract void addDefaults(HashMap<String, Object> defaults);

    private boolean checkClassExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException  ignored) {
            return false;
        }
    }

    public interface Timeout {
        Integer get();
    }

}

/*
 * Base for ad placement configs: it pairs an enable key and up to three parameter keys with
 * optional default values. writeToDefaults turns those defaults into a remote-config defaults map.
 * Subclasses for banner, native, native-banner, interstitial and rewarded placements hand
 * themselves to the AdHelperBaseRCUtils returned by BaseRCUtilsHelper, and that object does the
 * loading.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

abstract class MymConfig {
    private final UUID id;
    private final String enableKey;
    private final String[] paramKeys;

    /**
     * Defaults are matched to paramKeys by index; they must be set before writeToDefaults, or
     * every key is reported for removal.
     */
    public void _setDefaults(boolean enable, String... ids) {
        this.enable = enable;
        this.ids = ids;
    }
    private String[] ids;
    private Boolean enable;
    private Set<Integer> exceptionalParameters;

    /**
     * Indexes listed here are skipped entirely by writeToDefaults, neither written nor reported
     * for removal.
     */
    public void setParamAsNotRCId(Integer... ids) {
        exceptionalParameters = new HashSet<>(Arrays.asList(ids));
    }

    @Override
    public String toString() {
        String params = "";
        params += paramKeys.length > 0 ? " 0:" + getParam0() : "";
        params += paramKeys.length > 1 ? " 1:" + getParam1() : "";
        params += paramKeys.length > 2 ? " 2:" + getParam2() : "";

        return "MymConfig{" +
                "id=" + id + getClass().getSimpleName() + "  " +
                enableKey + params +
                '}';
    }

    /**
     * Identity is a random UUID, so two configs with the same keys are still unequal, and the hash
     * matches equals.
     */
    public MymConfig(String enableKey, String... paramKeys) {
        this.id = UUID.randomUUID();
        this.enableKey = enableKey;
        this.paramKeys = paramKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MymConfig config = (MymConfig) o;
        return id.equals(config.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }


    /**
     * Example: paramKeys {"a","b"}, ids {"x"}, enable true puts enableKey=true and a="x", and
     * returns {"b"} because "b" has no default; a null enable adds enableKey to the returned set
     * instead.
     */
    public final Set<String> writeToDefaults(Map<String, Object> outDefaults) {
        var keysToRemove = new HashSet<String>();
        if (this.enable == null) {
            keysToRemove.add(enableKey);
        } else {
            outDefaults.put(getEnableKey(), enable);
        }

        for (var i = 0; i < paramKeys.length; i++) {
            if (exceptionalParameters != null && exceptionalParameters.contains(i)) {
                continue;
            }
            var param = paramKeys[i];
            if (param == null) {
                continue;
            }
            // A missing, short or null defaults array marks the key for removal rather than
            // writing a null value.
            if (ids == null || i >= ids.length || ids[i] == null) {
                keysToRemove.add(param);
                continue;
            }
            outDefaults.put(param, ids[i]);
        }
        return keysToRemove;
    }

    public String getEnableKey() {
        return enableKey;
    }

    /**
     * getParam0 to getParam2 throw ArrayIndexOutOfBoundsException when fewer keys were given;
     * toString checks the length first for this reason.
     */
    public String getParam0() {
        return paramKeys[0];
    }

    public String getParam1() {
        return paramKeys[1];
    }

    public String getParam2() {
        return paramKeys[2];
    }

    public AdHelperBaseRCUtils getAdHelperBaseRCUtils() {
        return (AdHelperBaseRCUtils) BaseRCUtilsHelper.get();
    }

    /**
     * The instanceof check is on this config, not the argument; it throws IllegalStateException
     * when a non-rewarded config calls this overload.
     */
    public AdHelperBuilder createBuilder(Activity ctx, MymConfigRewarded mymConfig) {
        if(this instanceof MymConfigRewarded) {
            return getAdHelperBaseRCUtils().createAdHelperBuilder(ctx, mymConfig);
        }
        throw new IllegalStateException("You cannot create without an MymConfigInters");
    }

    public AdHelperBuilder createBuilder(Activity ctx, MymConfigInters mymConfig) {
        if(this instanceof MymConfigInters) {
            return getAdHelperBaseRCUtils().createAdHelperBuilder(ctx, mymConfig);
        }
        throw new IllegalStateException("You cannot create without an MymConfigInters");
    }




}

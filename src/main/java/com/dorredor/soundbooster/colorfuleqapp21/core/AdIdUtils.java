/*
 * Returns a random id from a comma-separated remote config value, skipping ids already handed out
 * until every id has been used.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.text.TextUtils;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class AdIdUtils {

    /**
     * Shared across calls and holds trimmed ids. It is replaced by an empty set once every id has
     * been returned.
     */
    private static CopyOnWriteArraySet<String> idmap = new CopyOnWriteArraySet<>();

    public static String pickAnId(String confKey) {
        String ids = RemoteConfigHelper.getConfigs().getString(confKey);
        if (TextUtils.isEmpty(ids)) {
            return "";
        }
        String[] idArr = ids.split(",");
        int n = idArr.length;
        // A value made only of commas splits to an empty array.
        if (n == 0) {
            return "";
        }
        List<String> clist = Arrays.asList(idArr);
        // Arrays.asList is backed by the array, so the shuffle reorders it in place. With "a, b",
        // two calls return both ids, and the third clears the set and returns one again.
        Collections.shuffle(clist);

        for (String s : clist) {
            String s1 = s.trim();
            if (!idmap.contains(s1)) {
                idmap.add(s1);
                return s1;
            }
        }

        // All ids used: start over
        idmap = new CopyOnWriteArraySet<>();
        String ss = clist.get(0).trim();
        idmap.add(ss);
        return ss;
    }

}

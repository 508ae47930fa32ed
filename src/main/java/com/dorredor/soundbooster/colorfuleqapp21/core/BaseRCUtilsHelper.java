/*
 * Holds one process-wide BaseRCUtils instance, created by reflection from the class passed to
 * init. init must succeed before get is called, because get reads the helper field of the instance
 * directly.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import java.lang.reflect.Constructor;

public class BaseRCUtilsHelper {

    private static BaseRCUtilsHelper instance;
    private static final String TAG = "AdHelper";

    private final BaseRCUtils helper;

    private BaseRCUtilsHelper(BaseRCUtils helper) {
        this.helper = helper;
    }

    public static BaseRCUtils get() {
        return instance.helper;
    }

    /**
     * Only the first successful call creates the instance, and later calls return it whatever
     * class they pass. The class needs a no-argument constructor, which may be private because
     * access to it is forced open.
     */
    public static BaseRCUtilsHelper init(Class<? extends BaseRCUtils> helperClass) {
        if(instance == null) {
            synchronized (BaseRCUtilsHelper.class) {
                if(instance == null) {
                    try {
                        Constructor<? extends BaseRCUtils> declaredConstructor = helperClass.getDeclaredConstructor();
                        declaredConstructor.setAccessible(true);
                        BaseRCUtils helper = declaredConstructor.newInstance();
                        instance = new BaseRCUtilsHelper(helper);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

}

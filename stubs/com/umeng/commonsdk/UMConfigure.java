package com.umeng.commonsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for Umeng's common SDK configuration (com.umeng.umsdk:common). The served AAR's classes
 * carry no stack map frames, so no JVM (and so no Robolectric run) can load them. init keeps the
 * app key (from the manifest's UMENG_APPKEY when none is given), the channel and the device type;
 * the log switch decides whether MobclickAgent logs its events.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * This stub ignores pushSecret, whereas Umeng's init hands it to its push service.
     */
    public static void init(Context context, String key, String channelName, int type, String pushSecret) {
        if (key == null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                key = metaData != null ? metaData.getString("UMENG_APPKEY") : null;
            } catch (PackageManager.NameNotFoundException e) {
                key = null;
            }
        }
        appKey = key;
        channel = channelName;
        deviceType = type;
    }
}

package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (com.umeng.umsdk:common, whose classes no JVM can load, see
 * UMConfigure): an event is not sent anywhere; with the SDK log on it is written to the log.
 */
public final class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (UMConfigure.logEnabled) {
            Log.i("MobclickAgent", "event " + eventId + " " + map + " channel=" + UMConfigure.channel);
        }
    }
}

package cn.bmob.v3;

import android.content.Context;

/**
 * Stand-in for the Bmob backend SDK (not served by any registry here): Code, the start call the
 * app makes, keeps the application context and the app id, as the SDK does before any backend
 * call. Nothing else of the SDK is called by the app.
 */
public final class Bmob {
    public static Context applicationContext;
    public static String applicationId;

    public static void Code(Context context, String appId) {
        applicationContext = context.getApplicationContext();
        applicationId = appId;
    }
}

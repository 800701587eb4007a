/*
 * Static entry points called during startup. init configures the analytics SDK for a channel name.
 * setErrorHandler installs one process-wide RxJava handler.
 */
package app.main.sdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Starts the analytics SDK and sets RxJava's global error handler.
 */
public final class SdkManager {

    /**
     * The app key comes from the manifest (UMENG_APPKEY); debug turns the SDK's log on.
     */
    public static void init(Context context, boolean debug, String channel) {
        UMConfigure.setLogEnabled(debug);
        UMConfigure.init(context, null, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * Errors that no subscriber receives go to this handler instead of the thread's uncaught
     * exception handler.
     */
    public static void setErrorHandler(Consumer<? super Throwable> handler) {
        // RxJavaPlugins keeps a single handler, so a later call replaces this one.
        RxJavaPlugins.setErrorHandler(handler);
    }
}

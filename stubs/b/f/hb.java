package b.f;

import android.util.Log;

/**
 * Stand-in for the location SDK's error log.
 */
public final class hb {
    public static void a(Throwable e, String className, String method) {
        Log.e(className, method, e);
    }
}

package testsupport;

import android.os.Looper;

import busquery.BusQueryServer;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: the bus-query stand-in (started once per JVM) and a wait that idles the main
 * looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the stubs bus-query server once per JVM on a free port (Robolectric loads this class once per
     * sandbox, so the started url is kept in a JVM-wide property) and points bus.query.url at it.
     */
    public static synchronized String startServer() {
        // synchronized locks only this sandbox's copy of the class, so the system property, which
        // all sandboxes share, is what keeps a second server from being started.
        String url = System.getProperty("testsupport.bus.server");
        if (url == null) {
            url = BusQueryServer.start(0).url();
            System.setProperty("testsupport.bus.server", url);
        }
        // Set on every call, not only the first, so bus.query.url points at the running server
        // even if something changed it in between.
        System.setProperty("bus.query.url", url);
        return url;
    }

    /** Idles the main looper until cond holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        // The condition is checked after each idle, so one that already holds returns after a
        // single idle with no sleep.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition met on the final
            // pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

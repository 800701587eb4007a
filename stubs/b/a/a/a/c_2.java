package b.a.a.a;

import android.content.Context;

/**
 * Stand-in for the location SDK's client (the device's positioning is not rebuilt): it reports the
 * position that Android's LocationManager holds, through the listener set on its delegate.
 */
public class c_2 {
    public final b.f._a b_4;

    public c_2(Context context) {
        b_4 = new b.f._a(context);
    }

    /** Sets the options. */
    public void a(e_2 option) {
        b_4.option = option;
    }

    /** Starts locating. */
    public void b() {
        b_4.start();
    }

    /** Stops locating. */
    public void c() {
        b_4.stop();
    }

    /** Releases the client. */
    public void a() {
        b_4.stop();
        b_4.listener = null;
    }
}

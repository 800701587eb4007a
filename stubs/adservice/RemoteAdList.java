package adservice;

import java.util.Collections;
import java.util.List;

import app.remote.model.Ad;

/**
 * Stand-in for the remote ad service's ad list (a server the app cannot reach here): fetch returns
 * the list last given to set, empty until then.
 */
public final class RemoteAdList {
    private static volatile List<? extends Ad> ads = Collections.emptyList();

    public static void set(List<? extends Ad> list) {
        ads = list;
    }

    public static List<? extends Ad> fetch() {
        return ads;
    }
}

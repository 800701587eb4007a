/*
 * Picks one ad from a remote ad list and tells the home activity how to present it, based on the
 * ad's type. A failure only prints the stack trace.
 */
package app.bus.search;

import app.remote.RemoteCallback;
import app.remote.model.Ad;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LocalLinesObserver implements RemoteCallback<List<? extends Ad>> {
    public final HomePresenter owner;

    public LocalLinesObserver(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(List<? extends Ad> ads) {
        // Time is taken once, so every ad is tested against the same instant.
        long now = System.currentTimeMillis();
        if (ads == null) {
            return;
        }
        Iterator<? extends Ad> iterator = ads.iterator();
        Ad ad;
        boolean matches;
        // Finds the first ad whose version and channel contain fixed substrings and whose start
        // and end times include now, both ends inclusive. If no ad matches, NoSuchElementException
        // escapes this callback.
        do {
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            ad = iterator.next();
            if (ad.version != null && StringsKt.contains(ad.version, "1.0.1", false) && ad.channel != null && StringsKt.contains(ad.channel, "google", false) && ad.startTime <= now && ad.endTime >= now) {
                matches = true;
            } else {
                matches = false;
            }
        } while (!matches);

        // Type -1 reports the ad as disabled, types 1 and 2 show it, and type 3 shows the
        // alternate form; any other type does nothing.
        switch (ad.type) {
            case -1:
                owner.activity.onAdDisabled(ad);
                break;
            case 1:
            case 2:
                owner.activity.showAd(ad);
                break;
            case 3:
                owner.activity.showAlternateAd(ad);
                break;
            default:
                break;
        }
    }
}

/*
 * Holds the home activity for the search-recommendation callback interface and declares no methods
 * of its own.
 */
package app.bus.search;

import com.ixreza.chabus.ui.home.HomeAct;

public final class HomeActNavListener implements SearchRecommAdapter.SearchRecommListener {
    public final HomeAct activity;

    public HomeActNavListener(HomeAct homeAct) {
        this.activity = homeAct;
    }
}

/*
 * Presenter for the collections screen that owns the list of CollectionItem entries.
 * loadCollections reads the store off the main thread through CollectionsOnSubscribe.
 * CollectionsObserver then writes the result into items and refreshes the view. The lifecycle
 * callbacks do nothing here.
 */
package app.bus.collections;

import android.content.Intent;

import app.bus.data2.CollectionItem;
import app.base.ui.Presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ixreza.chabus.ui.bus.CollectionsListAct;

import java.util.ArrayList;

public final class CollectionsPresenter implements Presenter<CollectionsListAct> {

    public final CollectionsListAct view;
    /**
     * Starts empty and is replaced wholesale on each load; the observer changes it only on the
     * main thread.
     */
    public final ArrayList<CollectionItem> items;

    @Override
    public CollectionsListAct getView() {
        return this.view;
    }

    @Override
    public void attach() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    /**
     * The read runs on Schedulers.io() and results arrive on the Android main thread. There the
     * observer may change items and refresh the view. Each call starts a new load.
     */
    public final void loadCollections() {
        // The calls go create, subscribeOn, observeOn, subscribe in that order; without observeOn
        // the observer would touch items and views on an io thread.
        Observable
                .create(CollectionsOnSubscribe.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionsObserver(this));

    }


    public CollectionsPresenter(CollectionsListAct view) {
        this.view = view;
        this.items = new ArrayList<>();
    }
}

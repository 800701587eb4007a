/*
 * Wraps the ad list fetch in a one-shot RxJava Observable. The caller chooses the worker
 * scheduler, and both results and errors are switched to the main thread before they reach the
 * callback.
 */
package app.task;

import java.util.List;
import java.util.concurrent.Callable;

import app.remote.RemoteCallback;
import app.remote.model.Ad;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import adservice.RemoteAdList;

/**
 * Fetches the remote ad list off the main thread and delivers it to the callback on the main thread.
 */
public final class TaskRunner {
    /**
     * Single shared instance. The class holds no state, so calls made through it do not interfere
     * with each other.
     */
    public static final TaskRunner INSTANCE = new TaskRunner();

    public final void execute(final RemoteCallback<List<? extends Ad>> callback, Scheduler scheduler) {
        Observable.fromCallable(new Callable<List<? extends Ad>>() {
            @Override
            public List<? extends Ad> call() throws Exception {
                // Runs on the given scheduler. An exception thrown here goes to the error consumer
                // and ends in onFailure.
                return RemoteAdList.fetch();
            }
        }).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<? extends Ad>>() {
            @Override
            public void accept(List<? extends Ad> ads) {
                callback.onSuccess(ads);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                callback.onFailure(e);
            }
        });
    }
}

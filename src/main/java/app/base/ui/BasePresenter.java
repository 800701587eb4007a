/*
 * Presenter base that builds typed HTTP GET requests and cancels them on destroy. request() wraps
 * an HttpGetSource Observable and a TypedJsonMapper in an ObjectRequest and pushes it onto the
 * disposables stack. destroy() pops and cancels every stacked request, newest first.
 */
package app.base.ui;

import android.content.Intent;

import app.bus.data.BusQueryAction;
import app.bus.data.HttpGetSource;
import app.bus.data.TypedJsonMapper;
import app.net.request.ObjectRequest;
import app.net.request.Request;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Stack;

abstract public class BasePresenter<T extends ActivityView> implements Presenter<T>{


    /**
     * Holds each request made through request(); destroy empties it, so no request stays tracked
     * after teardown.
     */
    public final Stack<Request<?>> disposables = new Stack<>();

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
        while (!disposables.empty()) {
            ((ObjectRequest) disposables.pop()).cancel();
        }
    }

    public final <T> Request<T> request(BusQueryAction api, Map<String,String> params, TypeToken<T> resultTypeToken) {

        // The handler name travels in the query string, e.g. url "base" with apiMethod "lines"
        // gives "base?handlerName=lines"; the params map goes to HttpGetSource separately.
        String url = api.url + "?handlerName=" + api.apiMethod;

        Observable originObservable = Observable.create(new HttpGetSource(url, params));

        TypedJsonMapper typeObjectGetter = new TypedJsonMapper<>(resultTypeToken);
        Request<T> request = new ObjectRequest<T>(originObservable, typeObjectGetter);
        disposables.push(request);

        return request;
    }
}

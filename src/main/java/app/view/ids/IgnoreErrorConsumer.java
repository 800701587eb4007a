package app.view.ids;

import io.reactivex.functions.Consumer;

/**
 * @Description 类描述：忽略异常
 */
public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    /**
     * A non-Throwable argument throws ClassCastException, while null passes the cast.
     */
    @Override
    public void accept(Object error) {
        // the error is dropped; only its type is checked
        Throwable throwable = (Throwable) error;
    }
}

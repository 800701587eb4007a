/*
 * Kotlin one-argument function object that returns true only for String arguments, so it can serve
 * as a predicate for filter or removeAll. A null argument is rejected by the Kotlin parameter
 * check.
 */
package app.bus.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringFilter extends Lambda implements Function1 {

    public static final StringFilter INSTANCE = new StringFilter();

    @Override
    public final Object invoke(Object it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return it instanceof String;
        }
    }

    public StringFilter() {
        super(1);
    }
}

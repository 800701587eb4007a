/*
 * Predicate with the same test as StringFilter: it returns Boolean true for String instances and
 * false for any other object, and a null argument fails the Kotlin null check.
 */
package app.bus.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringPredicate extends Lambda implements Function1 {
    public static final StringPredicate INSTANCE = new StringPredicate();

    @Override
    public final Object invoke(Object it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return it instanceof String;
        }
    }

    public StringPredicate() {
        super(1);
    }
}

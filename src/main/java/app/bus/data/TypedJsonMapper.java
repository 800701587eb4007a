package app.bus.data;

import kotlin.jvm.internal.Intrinsics;

import b.d.b.q;

/**
 * Parses each incoming string into the type held by typeToken.
 */
public final class TypedJsonMapper<T> implements c.a.d.f_2 {
    public final b.d.b.c.a_2<T> typeToken;

    public TypedJsonMapper(b.d.b.c.a_2<T> typeToken) {
        if (typeToken == null) {
            Intrinsics.checkNotNullParameter(typeToken, "typeToken");
            throw null;
        }
        this.typeToken = typeToken;
    }

    @Override
    public Object apply(Object t) {
        String json = (String) t;
        if (json == null) {
            Intrinsics.checkNotNullParameter(json, "t");
            throw null;
        } else {
            q gson = new q();
            // A new parser is created on every call. Null input throws before parsing starts.
            return gson.a(json, this.typeToken.getType());
        }
    }

}

/*
 * RxJava Function that parses a JSON string into the type its TypeToken captures, using a new Gson
 * on every call; with BusLineListType, a JSON array becomes a List of Line.
 */
package app.bus.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class TypedJsonMapper<T> implements io.reactivex.functions.Function {
    public final com.google.gson.reflect.TypeToken<T> typeToken;

    public TypedJsonMapper(com.google.gson.reflect.TypeToken<T> typeToken) {
        if (typeToken == null) {
            Intrinsics.checkNotNullParameter(typeToken, "typeToken");
            throw null;
        }
        this.typeToken = typeToken;
    }

    @Override
    public Object apply(Object t) {
        // Non-String input fails this cast with ClassCastException; null passes the cast and is
        // rejected by Kotlin's parameter check.
        String json = (String) t;
        if (json == null) {
            Intrinsics.checkNotNullParameter(json, "t");
            throw null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, this.typeToken.getType());
        }
    }

}

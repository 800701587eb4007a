/*
 * Generic holder pairing an integer flag with a payload of type T; @Keep on the class and fields
 * keeps their names through code shrinking, so lookups by name still find them.
 */
package com.ixreza.chabus.data.bean;

import androidx.annotation.Keep;

@Keep
public final class DataResult<T> {

    @Keep
    public int flag;

    @Keep
    public T data;

    public final int getFlag() {
        return this.flag;
    }

    public final void setFlag(int n) {
        this.flag = n;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T object) {
        this.data = object;
    }
}

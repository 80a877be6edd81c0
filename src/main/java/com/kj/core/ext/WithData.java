/*
 * A BooleanExt built with false and null that also carries a data value of type T.
 */
package com.kj.core.ext;

public final class WithData<T> extends BooleanExt<T> {
    private final T data;

    public WithData(final T data) {
        super(false, null);
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }
}

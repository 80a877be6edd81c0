/*
 * A singleton BooleanExt built with true and null, shared through INSTANCE behind a private
 * constructor.
 */
package com.kj.core.ext;

import org.jetbrains.annotations.NotNull;

public final class Otherwise extends BooleanExt {
    @NotNull
    public static final Otherwise INSTANCE = new Otherwise();

    private Otherwise() {
        super(true, null);
    }
}

package com.umeng.analytics.util.stub;

/**
 * Final class with no fields or methods; it holds no state.
 */
public final class EmptyStub {
}

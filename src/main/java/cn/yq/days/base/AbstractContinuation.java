/*
 * Lets Java code implement a Kotlin Continuation by splitting resumeWith into a success call,
 * resume, and a failure call, resumeWithException.
 */
package cn.yq.days.base;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractContinuation<T> implements Continuation<T> {
    @Override
    public void resumeWith(@NotNull Object result) {
        // Failures arrive boxed as Result.Failure; anything else is the plain value.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception == null) {
            resume((T) result);
        } else {
            resumeWithException(exception);
        }
    }

    // 恢复执行，参数为获取到的结果
    public abstract void resume(T value);

    // 恢复执行，参数为获取到执行过程中的异常
    public abstract void resumeWithException(@NotNull Throwable exception);
}

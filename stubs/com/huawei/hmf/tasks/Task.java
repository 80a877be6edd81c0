// Stand-in for Huawei's task result: every task here has already failed.
package com.huawei.hmf.tasks;

public class Task<T> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return false;
    }

    public Exception getException() {
        return exception;
    }
}

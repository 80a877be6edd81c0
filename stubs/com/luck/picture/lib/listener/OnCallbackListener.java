// Stand-in for PictureSelector (com.luck.picture.lib): receives the result of background work.
package com.luck.picture.lib.listener;

public interface OnCallbackListener<T> {
    void onCall(T data);
}

/*
 * Callback interface that receives a user info object, which may be null.
 */
package com.umeng.analytics.util.bgupload;

import cn.yq.days.model.UserInfo;

import org.jetbrains.annotations.Nullable;

public interface UserInfoCallback {
    void onUserInfo(@Nullable UserInfo user);
}

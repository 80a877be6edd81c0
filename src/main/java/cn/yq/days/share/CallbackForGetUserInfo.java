/*
 * Callback through which a login request for user info gets its result back.
 */
package cn.yq.days.share;

public interface CallbackForGetUserInfo {

    void onResultForGetUserInfo(ResultForGetUserInfo result);

}

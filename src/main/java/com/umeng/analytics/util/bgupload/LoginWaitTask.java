/*
 * Runs background work that needs a logged-in user. doInBackground takes the user from shared
 * preferences; if none is stored, it opens the login screen on the main thread and parks the
 * background thread until releaseLock is called with the same request id. The static pendingLocks
 * map, shared by all instances, ties each request id to its lock object. waitForLock sleeps while
 * that entry is present, and releaseLock wakes the waiter and removes the entry. The activity is
 * held only through a WeakReference.
 */
package com.umeng.analytics.util.bgupload;

import android.app.Activity;
import android.content.Intent;

import cn.yq.days.act.LoginActivity;
import cn.yq.days.model.UserInfo;
import cn.yq.days.util.MySharePrefUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class LoginWaitTask<T> extends MainThreadTask<T> {
    public LoginWaitTask(Activity act) {
        activityRef = new WeakReference<>(act);
    }

    protected abstract T runWithUser(UserInfo user) throws Exception;

    @Override
    public T doInBackground() throws Exception{
        UserInfo user = getUserInfo();
        return runWithUser(user);
    }

    private final WeakReference<Activity> activityRef;

    /**
     * A synchronized map, because the waiting thread and the caller of releaseLock read and remove
     * entries from different threads.
     */
    private static Map<String, Object> pendingLocks = Collections.synchronizedMap(new LinkedHashMap<>());
    private UserInfo getUserInfo() {

        MySharePrefUtil util = MySharePrefUtil.INSTANCE;
        UserInfo user = util.getUserInfo();
        if (user != null) {
            return user;
        }

        Activity act = activityRef.get();
        if (act == null) {
            // Without a live activity no login screen can be opened, so the task fails at once
            // instead of waiting.
            throw new RuntimeException("act is null");
        }

        // A fresh UUID per call keeps concurrent waits from sharing one lock. The id reaches the
        // login screen as the LOCK_ID extra.
        final String requestId = UUID.randomUUID().toString();
        final Object syncLock = new Object();
        // The entry is registered before the login screen is posted, so a releaseLock that arrives
        // early removes it and the wait below returns at once.
        pendingLocks.put(requestId, syncLock);

        MainThreadTask.mainHandler().post(() -> {
            startLoginActivity(act, requestId);
        });

        // 挂起直到登录页调用releaseLock
        waitForLock(requestId, syncLock);

        // The user is read again after waking. If none was stored, the runtime exception reaches
        // MainThreadTask.call and is reported through onError.
        user = util.getUserInfo();
        if (user != null) {
            return user;
        } else {
            throw new RuntimeException("用户获取失败[001]");
        }
    }

    private static void startLoginActivity(Activity act, String requestId) {
        Intent intent = LoginActivity.intentFactory.createIntent(act, null);
        intent.putExtra("LOCK_ID", requestId);
        act.startActivity(intent);
    }

    public static void releaseLock(String requestId) {
        Object lock = pendingLocks.get(requestId);
        if(lock == null) return;
        // Notifying and removing under the same lock means the woken waiter finds the entry gone
        // and leaves its loop. An unknown id is ignored.
        synchronized (lock) {
            lock.notifyAll();
            pendingLocks.remove(requestId);
        }
    }

    public static void waitForLock(String requestId, Object syncLock) {
        synchronized (syncLock) {
            try {
                // Looping on the map entry, instead of waiting once, covers spurious wakeups. An
                // interrupt ends the wait early without removing the entry.
                while (pendingLocks.get(requestId) == syncLock) {
                    syncLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

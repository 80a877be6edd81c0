/*
 * Keeps a few values in local storage through the store held in field a, and serializes each group
 * of keys with its own lock: b guards key 5, c guards key 3 and d_3 guards key 10. Operations on
 * different groups therefore do not block each other. Each clearing method writes an empty string
 * or an empty JSONObject under the same lock that the matching reader takes.
 */
package cn.thinkingdata.analytics.persistence;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 持久化类，按锁分组读写本地存储中的数据。
 */
public final class a {

    public final Object b = new Object();
    public final Object c = new Object();
    public final Object d_3 = new Object();

    public final b a;

    public a(Context context, String prefix) {
        a = new b(context, prefix);
    }

    public final String a(boolean tryLegacy, Context context) {
        String loginId;
        synchronized (b) {
            loginId = a.get(5, "");

            // 本地为空时从旧存储迁移，迁移成功后清理旧存储
            if (TextUtils.isEmpty(loginId) && tryLegacy) {
                loginId = d.a(context).c();
                if (!TextUtils.isEmpty(loginId)) {
                    a.save(5, loginId);
                    d.a(context).b();
                }
            }
        }
        return loginId;
    }

    public final void b() {
        synchronized (c) {
            a.save(3, "");
        }
    }

    public final void c() {
        synchronized (b) {
            a.save(5, "");
        }
    }

    public final void d() {
        synchronized (d_3) {
            a.save(10, new JSONObject());
        }
    }

    public final String e() {
        synchronized (c) {
            return a.get(3, "");
        }
    }
}

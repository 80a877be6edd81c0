/*
 * Single shared theme manager reached through getInstance; init and changeSkin report their calls
 * to DebugLog, tagged with the class's simple name.
 */
package cn.yq.days.base;

import android.app.Application;

import com.umeng.analytics.util.widget2.DebugLog;

public final class SkinManager {
    private final String TAG = SkinManager.class.getSimpleName();

    /**
     * Holder class: the JVM creates the instance lazily and thread-safely when getInstance first
     * loads this class.
     */
    private static class TmpFactory {
        private static final SkinManager instance = new SkinManager();

        static SkinManager getInstance() {
            return instance;
        }
    }

    private SkinManager() {
        //私有构造方法
    }

    public static SkinManager getInstance() {
        //获取单利模式对象
        return TmpFactory.getInstance();
    }

    public void init(Application context) {
        DebugLog.debug(TAG, "init(),初始化成功~");
    }
    
    public void changeSkin(String skinName) {
        DebugLog.debug(TAG, "changeSkin(),主题更换为=[" + skinName + "]");
    }

    public String getCurSkinName() {
        return "";
    }

    public void resetSkin() {
    }
}

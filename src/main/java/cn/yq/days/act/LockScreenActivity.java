/*
 * Activity that can be shown above the lock screen and that consumes back and menu key presses, so
 * the user cannot leave it with those keys; it uses no view model.
 */
package cn.yq.days.act;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.yq.days.base.SupperActivity;
import cn.yq.days.databinding.ActivityLockScreenBinding;

import com.kj.core.base.vm.NoViewModel;

import org.jetbrains.annotations.Nullable;

public final class LockScreenActivity extends SupperActivity<NoViewModel, ActivityLockScreenBinding> {

    @Override
    protected void configWidgetEvent() {
        super.configWidgetEvent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 and later use the activity method; older versions need the two window flags
        // instead, which later platform versions deprecate.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // 8.1 及以上直接允许在锁屏上显示
            setShowWhenLocked(true);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            // 用于确保锁屏界面 (Keyguard) 不会阻挡 Activity 显示
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // 拦截返回键和菜单键
        if (event != null) {
            int code = event.getKeyCode();
            // Returning true marks the key as handled, so the superclass never sees back or menu;
            // a null event always falls through to the default handling.
            if (code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_MENU) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

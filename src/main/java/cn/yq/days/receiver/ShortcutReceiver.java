/*
 * Handles the broadcast sent after a home-screen shortcut is created. It reads the shortcut name
 * and a tips flag from the intent extras, may show a success toast, and then passes the name,
 * prefixed with "Receiver_", to UgcDeskTopIconLstActivity.Companion.createShortcut.
 */
package cn.yq.days.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.yq.days.act.UgcDeskTopIconLstActivity;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.ToastHelper;

public class ShortcutReceiver extends BroadcastReceiver {

    private final String tag = ShortcutReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String shortcutName = intent.getStringExtra("shortcut_name");
        // The toast is shown by default when the sender leaves out this extra.
        final boolean needShowTips = intent.getBooleanExtra("need_show_tips", true);
        DebugLog.error(tag,"onReceive(),action="+intent.getAction() +",name="+shortcutName);
        // An empty or missing name skips both the toast and the createShortcut call.
        if (StringHelper.isNotEmptyText(shortcutName)){
            if (needShowTips){
                ToastHelper.INSTANCE.showSuccessToast("快捷方式【"+shortcutName+"】创建成功~");
            }
            UgcDeskTopIconLstActivity.Companion.createShortcut("Receiver_"+shortcutName);
        }
    }
}

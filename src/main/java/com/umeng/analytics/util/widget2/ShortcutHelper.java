/*
 * Asks the launcher to pin a home-screen shortcut that opens a badged activity carrying the target
 * package and its launcher activity. createShortcut2 checks the icon and delegates to
 * createShortcutAboveO. That method bumps a stored counter to get a fresh shortcut ID and request
 * code, builds the launch intent, and requests pinning with a callback to ShortcutReceiver.
 * getShortcutAction and getShortcutActivity use one shared device-model test to choose the action
 * and activity class. createShortcutBelowO2 builds the legacy INSTALL_SHORTCUT broadcast instead.
 */
package com.umeng.analytics.util.widget2;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import cn.yq.days.act.BadgedActivity;
import cn.yq.days.act.BadgedOppoActivity;
import cn.yq.days.base.AppConstants;
import cn.yq.days.receiver.ShortcutReceiver;
import cn.yq.days.util.MySharePrefUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.umeng.analytics.util.notch.StringHelper;

public class ShortcutHelper {
    private static final String TAG = "W";
    //安卓8.0以前创建桌面快捷方式的Action
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    /**
     * Intent actions for the shortcut's launch intent; getShortcutAction decides which one is set.
     */
    public static final String OPPO_SHORTCUT_ACTION = "cn.yq.days.sc.oppo";
    public static final String NORMAL_SHORTCUT_ACTION = "cn.yq.days.sc.normal";

    /**
     * 创建桌面快捷方式
     *
     * @param needShowTips
     */
    public static boolean createShortcut2(Context context, String packageName, String shortcutName, Bitmap icon, boolean needShowTips) {
        // A null icon fails fast; an exception during creation is printed and leaves the result
        // false.
        boolean created = false;
        if (icon == null) {
            return false;
        }
        try {
            //创建桌面快捷方式
            int sdkVer = Build.VERSION.SDK_INT;
            // Passes the application context from AppConstants, not the context argument.
            created = createShortcutAboveO(AppConstants.INSTANCE.getContext(), packageName, shortcutName, icon, needShowTips);
            int w = icon.getWidth();
            int h = icon.getHeight();
            DebugLog.info(TAG, "createShortcut(),created=" + created + ",SDK_INT=" + sdkVer + ",iconWidth=" + w + ",iconHeight=" + h);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return created;
    }

    /**
     * 通过ShortcutManagerCompat请求固定桌面快捷方式
     *
     * @param packageName
     * @param shortcutName
     * @param icon
     * @param needShowTips
     */
    private static boolean createShortcutAboveO(Context context, String packageName, String shortcutName, Bitmap icon, boolean needShowTips) {
        try {
            // Incremented before use so each call gets a new index; a failure here is only
            // printed, and the current stored value is used anyway.
            MySharePrefUtil.INSTANCE.setExtractIndex(MySharePrefUtil.INSTANCE.getExtractIndex() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pads the name with one space on each side; this padded text becomes both the shortcut
        // label and the base of its ID.
        String shortName = " " + shortcutName + " ";
        //用于点击快捷方式后,跳转到app中的页面
        Intent activityIntent = new Intent(context, getShortcutActivity());
        activityIntent.setAction(getShortcutAction());
        activityIntent.putExtra("pkg_name", packageName);
        activityIntent.putExtra("isShortcut", true);
        // The launcher activity name is added only when ActivityUtils finds one for the package.
        String activityName = ActivityUtils.getLauncherActivity(packageName);
        if (StringHelper.isNotEmptyText(activityName)){
            activityIntent.putExtra("act_name", activityName);
        }
        // When pinning is unsupported, no request is made and false is returned.
        boolean supported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        boolean requestPinShortCut = false;
        if (supported) {
            try {
                // Read back after the increment; it becomes the ID suffix and, narrowed to int,
                // the PendingIntent request code, so each request gets its own callback intent.
                long idIndex = MySharePrefUtil.INSTANCE.getExtractIndex();
                // e.g. label " Days " with index 5 gives ID " Days 5".
                String id = shortName + idIndex;
                ShortcutInfoCompat.Builder compat = new ShortcutInfoCompat.Builder(context, id)
                        .setIcon(IconCompat.createWithBitmap(icon))
                        .setAlwaysBadged()
                        .setIntent(activityIntent)
                        .setShortLabel(shortName);
                // The explicit target activity is set unless RomUtils.isVivo() is true.
                if (!RomUtils.isVivo()) {
                    compat.setActivity(new ComponentName(context, getShortcutActivity()));
                }
                // True means only that the launcher accepted the request; the user's confirmation
                // arrives later through the IntentSender's broadcast.
                requestPinShortCut = ShortcutManagerCompat.requestPinShortcut(context,
                        compat.build(),
                        createIntentSender(context, shortName, (int) idIndex, needShowTips));

                DebugLog.info(TAG, "createShortcutAboveO_A()," +
                        "pkg=" + packageName + "," +
                        "name=[" + shortName + "]," +
                        "created=" + requestPinShortCut + "," +
                        "idIndex=" + idIndex);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.info(TAG, "createShortcutAboveO_B()," +
                        "pkg=" + packageName + "," +
                        "name=[" + shortName + "]," +
                        "errMsg=" + e.getMessage());
            }
        }
        return requestPinShortCut;
    }

    /**
     * 通过发送INSTALL_SHORTCUT广播创建桌面快捷方式
     *
     * @param context
     * @param packageName
     * @param icon
     * @param shortcutName
     * @return
     */
    @SuppressLint("WrongConstant")
    private static boolean createShortcutBelowO2(Context context, String packageName, Bitmap icon, String shortcutName) {
        // Requires a non-null icon, because its size is read for logging before anything else.
        String infos = "pkgName=[" + packageName + "]," +
                "shortcutName=[" + shortcutName + "]," +
                "icon.wxh=[" + icon.getWidth() + "x" + icon.getHeight() + "]";
        DebugLog.info(TAG, "createShortcutBelowO()," + infos);
        //用于点击快捷方式后,跳转到app中的页面
        Intent actIntent = new Intent();
        actIntent.putExtra("pkg_name", packageName);
        actIntent.setComponent(new ComponentName(context, getShortcutActivity()));
        String activityName = ActivityUtils.getLauncherActivity(packageName);
        if (StringHelper.isNotEmptyText(activityName)){
            actIntent.putExtra("act_name", activityName);
        }
        actIntent.setAction(getShortcutAction());
        actIntent.addCategory(Intent.CATEGORY_DEFAULT);
        //用于显示在桌面的icon和名字
        Intent shortcutIntent = new Intent();
        // The outer intent is broadcast with the INSTALL_SHORTCUT action; whether a shortcut
        // appears is up to the launcher that receives it.
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actIntent);    // 快捷点击intent
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, " " + shortcutName + " ");
        shortcutIntent.setAction(ACTION_INSTALL_SHORTCUT);
        context.sendBroadcast(shortcutIntent);
        DebugLog.info(TAG, "createShortcutBelowO(),sendBroadcast success");
        // Returns true once the broadcast is sent, without knowing whether any launcher acted on
        // it.
        return true;
    }

    /**
     * 创建添加快捷方式的回调Receiver
     *
     * @param context
     * @param packageName
     * @param requestCode
     * @param needShowTips
     * @return
     */
    private static IntentSender createIntentSender(Context context, String packageName, int requestCode, boolean needShowTips) {
        // The receiver is targeted explicitly; under shortcut_name the extras carry the value
        // passed as packageName, which createShortcutAboveO fills with the padded label.
        Intent pinShortcutIntent = new Intent("cn.yq.days.action.shortcut_created");
        pinShortcutIntent.setComponent(new ComponentName(context, ShortcutReceiver.class));
        Bundle bundle = new Bundle();
        bundle.putString("shortcut_name", packageName);
        bundle.putBoolean("need_show_tips", needShowTips);
        pinShortcutIntent.putExtras(bundle);
        // With FLAG_UPDATE_CURRENT, a request code already in use reuses that PendingIntent and
        // replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                pinShortcutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent.getIntentSender();
    }

    /**
     * Returns OPPO_SHORTCUT_ACTION only when RomUtils.isOppo() is true and the device model
     * appears in the online list; an empty list or no match gives NORMAL_SHORTCUT_ACTION.
     */
    private static String getShortcutAction() {
        if (RomUtils.isOppo()) {
            String models = MySharePrefUtil.INSTANCE.getOnlineArgument().getOppoModelStr();
            if (StringHelper.isNotEmptyText(models)) {
                String[] modelArray = models.split("#");
                if (modelArray != null && modelArray.length > 0) {
                    // Normalises the model by trimming, turning spaces into underscores and
                    // lowercasing, e.g. " Model X 1 " becomes model_x_1, then compares it
                    // case-insensitively with each '#'-separated entry.
                    String model = Build.MODEL.trim().replace(" ", "_").toLowerCase();
                    for (String item : modelArray) {
                        if (item.equalsIgnoreCase(model)) {
                            return OPPO_SHORTCUT_ACTION;
                        }
                    }
                }
            }
        }
        return NORMAL_SHORTCUT_ACTION;
    }

    /**
     * Applies the same model test as getShortcutAction, so BadgedOppoActivity is chosen in the
     * same cases as OPPO_SHORTCUT_ACTION.
     */
    private static Class<?> getShortcutActivity() {
        if (RomUtils.isOppo()) {
            String models = MySharePrefUtil.INSTANCE.getOnlineArgument().getOppoModelStr();
            if (StringHelper.isNotEmptyText(models)) {
                String[] modelArray = models.split("#");
                if (modelArray != null && modelArray.length > 0) {
                    String model = Build.MODEL.trim().replace(" ", "_").toLowerCase();
                    for (String item : modelArray) {
                        if (item.equalsIgnoreCase(model)) {
                            return BadgedOppoActivity.class;
                        }
                    }
                }
            }
        }
        return BadgedActivity.class;
    }

}

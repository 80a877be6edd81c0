/*
 * Turns statistics page keys into display labels. Keys are either StatPageType enum names or fully
 * qualified class names of activities, fragments, dialogs, widgets and views. A static table is
 * filled once at class load, and many keys share one label. getPage falls back to the simple class
 * name when a key is unknown. getPageText and getPageTextByAuto fall back to the key itself.
 */
package com.umeng.analytics.util.upload;

import cn.yq.days.MainActivity;
import cn.yq.days.act.CategoryEditActivity;
import cn.yq.days.act.ChangeIpFromActivity;
import cn.yq.days.act.DesktopWidgetGuideActivity;
import cn.yq.days.act.EventBackgroundSettingActivity;
import cn.yq.days.act.EventCreateActivity;
import cn.yq.days.act.EventDetailActivity;
import cn.yq.days.act.EventTemplateActivity;
import cn.yq.days.act.GuideActivity;
import cn.yq.days.act.LoginActivity;
import cn.yq.days.act.NewUserGuideActivity;
import cn.yq.days.act.RewardActivity;
import cn.yq.days.act.StarMouldListActivity;
import cn.yq.days.act.StartMouldSearchActivity;
import cn.yq.days.act.UserInfoActivity;
import cn.yq.days.assembly.DaysAppWidget2x2;
import cn.yq.days.assembly.DaysAppWidget3x2;
import cn.yq.days.assembly.DaysAppWidget3x2List;
import cn.yq.days.fragment.CategoryEditDialog;
import cn.yq.days.fragment.CategoryLstFragment;
import cn.yq.days.fragment.CategoryLstFragmentV2;
import cn.yq.days.fragment.EventDetailFragment;
import cn.yq.days.fragment.EventTypeFragment;
import cn.yq.days.fragment.GlobalPopupWindowDialog;
import cn.yq.days.fragment.HomeFragment;
import cn.yq.days.fragment.IpPrivacyPolicyDialog;
import cn.yq.days.fragment.MarketScoreDialog;
import cn.yq.days.fragment.MenuFragment;
import cn.yq.days.fragment.RewardFragment;
import cn.yq.days.fragment.ShareFragment;
import cn.yq.days.fragment.ShareFragmentByLvThing;
import cn.yq.days.tj.StatPageType;
import cn.yq.days.widget.StarSearchHistoryView;

import com.umeng.analytics.util.notch.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计页面名称文本转换
 *
 */
public class PageNameMapper {
    /**
     * Key is an enum name() or Class.getName(); value is the Chinese label shown in statistics. It
     * is only written in the static block, so it is read-only afterwards.
     */
    private static final Map<String, String> map = new HashMap<>();

    static {
        // Each put adds one key; a repeated key would overwrite the earlier label, so every key
        // has exactly one label even when several keys share it.
        map.put(StatPageType.launcher.name(), "APP启动");
        map.put(StatPageType.background.name(), "后台");
        //可以用 StatPageType 指定页面名字，或用类名指定也可以
        map.put(StatPageType.page_self.name(), "页面");
        map.put(StatPageType.page_end.name(), "页面_end");
        map.put(StatPageType.xuan_ze_shou_hu_zhe.name(), "选择守护者");
        map.put(ChangeIpFromActivity.class.getName(), "选择守护者");
        map.put(StatPageType.bian_ji_fen_lei.name(), "编辑分类页");
        map.put(CategoryEditDialog.class.getName(), "编辑分类页");
        map.put(CategoryEditActivity.class.getName(), "编辑分类页");
        map.put(StatPageType.shi_jian_xiang_qing_ye.name(), "事件详情页");
        map.put(EventDetailActivity.class.getName(), "事件详情页");
        map.put(EventDetailFragment.class.getName(), "事件详情页");
        map.put(StatPageType.ka_pian_bei_jing_bian_ji_ye.name(), "卡片背景编辑页");
        map.put(EventBackgroundSettingActivity.class.getName(), "卡片背景编辑页");
        map.put(StatPageType.she_zhi.name(), "设置");
        map.put(MenuFragment.class.getName(), "设置");
        map.put(StatPageType.zhuo_mian_xiao_zu_jian.name(), "桌面小组件");
        map.put(DaysAppWidget2x2.class.getName(), "桌面小组件");
        map.put(DaysAppWidget3x2.class.getName(), "桌面小组件");
        map.put(DaysAppWidget3x2List.class.getName(), "桌面小组件");
        map.put(StatPageType.ying_dao_ye.name(), "引导页");
        map.put(NewUserGuideActivity.class.getName(), "引导页");
        map.put(IpPrivacyPolicyDialog.class.getName(), "引导页");
        map.put(StatPageType.zhuo_mian_xiao_zu_jian_jiao_cheng.name(), "桌面小组件教程");
        map.put(DesktopWidgetGuideActivity.class.getName(), "桌面小组件教程");
        map.put(StatPageType.kaipin.name(), "开屏");
        map.put(GuideActivity.class.getName(), "开屏");
        map.put(MainActivity.class.getName(), "主页");
        map.put(HomeFragment.class.getName(), "主页");
        map.put(CategoryLstFragment.class.getName(), "主页");
        map.put(MarketScoreDialog.class.getName(), "主页");
        map.put(EventCreateActivity.class.getName(), "新建事件");
        map.put(ShareFragment.class.getName(), "分享弹窗");
        map.put(ShareFragmentByLvThing.class.getName(), "分享弹窗");
        map.put(LoginActivity.class.getName(), "登录");
        map.put(UserInfoActivity.class.getName(), "个人信息");
        map.put(GlobalPopupWindowDialog.class.getName(), "全局弹窗");
        map.put(StatPageType.ai_dou_sou_suo.name(), "爱豆搜索");
        map.put(StarMouldListActivity.class.getName(), "爱豆搜索");
        map.put(StatPageType.ai_dou_sou_suo_jie_guo.name(), "爱豆搜索结果");
        map.put(StartMouldSearchActivity.class.getName(), "爱豆搜索结果");
        map.put(StarSearchHistoryView.class.getName(), "爱豆搜索结果");
        map.put(EventTemplateActivity.class.getName(), "事件模板页");
        map.put(EventTypeFragment.class.getName(), "主页");
        map.put(CategoryLstFragmentV2.class.getName(), "事件模板页_分类弹窗");
        map.put(StatPageType.push.name(), "推送");
        map.put(RewardActivity.class.getName(), "打赏");
        map.put(RewardFragment.class.getName(), "打赏");
    }

    /**
     * 未找到时，返回类名路径最后名字
     *
     * @param key 枚举名 或 类名全路径
     */
    public static String getPage(String key) {
        // Null or empty keys give null rather than a label.
        if (StringHelper.isEmptyText(key)) {
            return null;
        }
        // Every stored label is non-null, so a null here means the key is not in the table.
        String page = map.get(key);
        if (page != null) {
            return page;
        }

        try {
            // Fallback to the text after the last dot, e.g. "cn.yq.days.act.FooActivity" gives
            // "FooActivity"; a key with no dot gives lastIndexOf -1, so the substring starts at 0
            // and the whole key is returned.
            String className = key.substring(key.lastIndexOf(".") + 1);
            return className;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return page;
    }

    /**
     * pageType must be non-null, since name() is called on it; the enum name is looked up directly
     * without any shortening.
     */
    public static String getPageText(StatPageType pageType) {
        return getPageTextByAuto(pageType.name());
    }

    /**
     * 未找到时，返回原值
     */
    public static String getPageTextByAuto(String key) {
        // Unlike getPage, there is no empty-key check and no class-name shortening: unknown keys,
        // including full class names, come back exactly as given.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return key;
    }
}

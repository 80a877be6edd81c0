package cn.thinkingdata.analytics.utils.plugin;

import cn.thinkingdata.analytics.utils.v;

import org.json.JSONObject;

/**
 * 插件事件数据。
 */
public final class a {

    // 事件类型
    public v a;

    // 事件名
    public String b;
    // 事件属性
    public JSONObject c;
    // 目标实例 token
    public String d;

    // 上报模式
    public int e;
    // 调试模式
    public int f = 0;
}

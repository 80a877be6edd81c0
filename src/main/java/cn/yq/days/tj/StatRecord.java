/*
 * Holds one analytics event as an ObjectBox entity: when it fired, the page and parent page, the
 * action and target, the user, the network, and whether it is an ordinary or an ad event. Callers
 * start from getNewInstance or getNewAdvInstance, add parameters into two in-memory maps that are
 * not persisted, then call setupParams. That call merges the maps with the stored JSON strings,
 * adds fixed fields and writes the result back into pageParams and actionParams. Map-added
 * parameters reach the stored record only through setupParams; the single-value getters read the
 * same merge without writing anything.
 */
package cn.yq.days.tj;

import cn.yq.days.base.AppConstants;
import cn.yq.days.util.MyGsonUtil;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.upload.PageNameMapper;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Transient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

@Entity
public class StatRecord implements Serializable {
    /**
     * Not stored; its entries reach the database only when setupParams folds them into
     * actionParams. It is created on the first accepted parameter.
     */
    @Transient
    private Map<String, Object> actionMap = null;

    @Transient
    private Map<String, Object> pageMap = null;

    private static final long serialVersionUID = 1L;

    /**
     * Blank or whitespace-only names and null values are dropped silently; a repeated name
     * replaces the earlier value.
     */
    public StatRecord addParamForAction(String paramName, Object value) {
        if (paramName == null || paramName.trim().length() == 0 ||
                value == null) {
            return this;
        }
        if (null == actionMap) {
            actionMap = new HashMap<>();
        }
        actionMap.put(paramName, value);
        return this;
    }

    /**
     * Same rules as the action variant, except the name test is StringHelper.isEmptyText rather
     * than a trim check.
     */
    public StatRecord addParamForPage(String paramName, Object value) {
        if (StringHelper.isEmptyText(paramName) ||
                value == null) {
            return this;
        }
        if (null == pageMap) {
            pageMap = new HashMap<>();
        }
        pageMap.put(paramName, value);
        return this;
    }

    /**
     * Adds each entry through the single-pair method, so null values and rejected names in the map
     * are skipped one by one.
     */
    public StatRecord addParamForAction(Map<String, Object> map) {
        if (map == null || map.size() == 0) {
            return this;
        }
        for (String key :
                map.keySet()) {
            addParamForAction(key, map.get(key));
        }
        return this;
    }

    public StatRecord addParamForPage(Map<String, Object> map) {
        if (map == null || map.size() == 0) {
            return this;
        }
        for (String key :
                map.keySet()) {
            addParamForPage(key, map.get(key));
        }
        return this;
    }

    /**
     * Ad-event record: same defaults as getNewInstance, then statType switched from 1 to 2.
     */
    public static StatRecord getNewAdvInstance() {
        StatRecord r = StatRecord.getNewInstance();
        r.setStatType(2);
        return r;
    }

    /**
     * Trigger time is the current epoch milliseconds as a decimal string, which setupParams later
     * parses back; network is always the fixed text NETWORK_WIFI.
     */
    public static StatRecord getNewInstance() {
        StatRecord r = new StatRecord();
        r.setTriggerTime("" + System.currentTimeMillis());
        r.setNetwork("NETWORK_WIFI");
        String userId = AppConstants.INSTANCE.getUserID();
        // userId stays null unless StringHelper.isNotEmptyText accepts the value.
        if (StringHelper.isNotEmptyText(userId)) {
            r.setUserId(userId);
        }
        r.setStatType(1);
        return r;
    }

    /**
     * 增加页面历史信息(页面参数)
     */
    public StatRecord addPageHistoryMap(Map<String, Object> map) {
        return addParamForPage(map);
    }

    /**
     * 增加页面参数(String)
     */
    public StatRecord addParamForPage2(Map<String, String> map) {
        // Same as addParamForPage(Map) but for String values; each pair still passes the
        // single-pair filter.
        if (map == null || map.size() == 0) {
            return this;
        }
        for (String key :
                map.keySet()) {
            addParamForPage(key, map.get(key));
        }
        return this;
    }


    /**
     * ObjectBox id; it stays 0 until the record is first put, after which StatRecordCursor writes
     * the assigned id back.
     */
    @Id
    private long id;
    @NameInDb("triggerTime")
    private String triggerTime;
    @NameInDb("page")
    private String page;
    @NameInDb("parentPage")
    private String parentPage;
    /**
     * Gson reads and writes this field under the JSON name parentParams, while the database column
     * is parentPageParams.
     */
    @SerializedName("parentParams")
    @NameInDb("parentPageParams")
    private String parentPageParams;
    @NameInDb("pageParams")
    private String pageParams;
    @NameInDb("action")
    private String action;
    @NameInDb("actionParams")
    private String actionParams;
    @NameInDb("target")
    private String target;
    @NameInDb("userId")
    private String userId;
    @NameInDb("network")
    private String network;

    @NameInDb("stat_type")
    private int statType = 1;//默认1:表示普通埋点,2表示广告点击

    public StatRecord() {
    }


    public String getAction() {
        return action;
    }

    /**
     * @return 返回当前的 actionMap 的参数个数
     */
    public int getActionMapSize() {
        // Counts only parameters still held in memory, not those already in the actionParams
        // string.
        return actionMap != null ? actionMap.size() : 0;
    }


    /**
     * Parses actionParams on every call, then overlays actionMap, so an in-memory value wins: with
     * actionParams {"a":1} and actionMap a=2, asking for a gives 2. Malformed JSON is logged and
     * treated as empty, and a missing name returns null.
     */
    public Object getActionParamValue(String paramName) {
        Map<String, Object> maps = new HashMap<>();
        if (StringHelper.isNotEmptyText(actionParams)) {
            try {
                Gson gson = MyGsonUtil.INSTANCE.getGson();
                Map<String, Object> map = gson.fromJson(actionParams, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map != null && map.size() > 0) {
                    maps.putAll(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (actionMap != null && actionMap.size() > 0) {
            maps.putAll(actionMap);
        }
        return maps.get(paramName);
    }

    public String getActionParams() {
        return actionParams;
    }

    public long getId() {
        return id;
    }

    public String getNetwork() {
        return network;
    }

    public String getPage() {
        return page;
    }

    /**
     * Same merge as getActionParamValue, using pageParams and pageMap.
     */
    public Object getPageParamValue(String paramName) {
        Map<String, Object> maps = new HashMap<>();
        if (StringHelper.isNotEmptyText(pageParams)) {
            try {
                Gson gson = MyGsonUtil.INSTANCE.getGson();
                Map<String, Object> map = gson.fromJson(pageParams, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map != null && map.size() > 0) {
                    maps.putAll(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pageMap != null && pageMap.size() > 0) {
            maps.putAll(pageMap);
        }
        return maps.get(paramName);
    }


    public String getPageParams() {
        return pageParams;
    }

    public String getParentPage() {
        return parentPage;
    }

    public String getParentPageParams() {
        return parentPageParams;
    }

    public int getStatType() {
        return statType;
    }

    public String getTarget() {
        return target;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public StatRecord setPage(String page) {
        // Stores the value returned by PageNameMapper.getPageTextByAuto, not the raw argument;
        // setTarget does the same.
        this.page = PageNameMapper.getPageTextByAuto(page);
        return this;
    }

    public void setPageParams(String pageParams) {
        this.pageParams = pageParams;
    }

    /**
     * 设置父页面名称。数据通过 “--==--==--==--”分割。
     */
    public void setParentPage(String parentPage) {
        // Null or blank input leaves both parentPage and parentPageParams unchanged.
        if (parentPage == null || parentPage.trim().length() == 0) {
            return;
        }
        // Example: home--==--==--==--{"k":1} splits into home, which is mapped as the page, and
        // {"k":1} as the params; pieces after the second are ignored, and without a separator only
        // the page name is set.
        String[] ss = parentPage.split("--==--==--==--");
        this.parentPage = PageNameMapper.getPageTextByAuto(ss[0]);
        String pageParams = ss.length > 1 ? ss[1] : null;
        // When StringHelper.isNotEmptyText rejects the params part, the existing parentPageParams is kept.
        if (StringHelper.isNotEmptyText(pageParams)) {
            this.parentPageParams = pageParams;
        }
    }

    public void setParentPageParams(String parentPageParams) {
        this.parentPageParams = parentPageParams;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    public void setTarget(String target) {
        this.target = PageNameMapper.getPageTextByAuto(target);
    }

    public void setTriggerTime(String triggerTime) {
        this.triggerTime = triggerTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 合并页面参数与事件参数，补充固定字段后写回 pageParams 和 actionParams
     */
    public void setupParams() {
        //获取actionParams
        Map<String, Object> map = new HashMap<>();
        // Action side: parse the stored JSON, then overlay actionMap, so in-memory values replace
        // stored ones with the same key.
        if (StringHelper.isNotEmptyText(actionParams)) {
            try {
                Gson gson = MyGsonUtil.INSTANCE.getGson();
                Map<String, Object> map2 = gson.fromJson(actionParams, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map2 != null && map2.size() > 0) {
                    map.putAll(map2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (actionMap != null && actionMap.size() > 0) {
            map.putAll(actionMap);
        }
        JSONObject actionJson;
        try {
            Gson gson = MyGsonUtil.INSTANCE.getGson();
            // Gson turns the merged map into JSON text, which org.json parses again; if either
            // step throws, the action side becomes an empty object and its parameters are left out
            // of the output.
            actionJson = new JSONObject(gson.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
            actionJson = new JSONObject();
        }
        //获取page参数
        Map<String, Object> map3 = new HashMap<>();
        // The page side follows the same parse-then-overlay order, using pageParams and pageMap.
        if (StringHelper.isNotEmptyText(pageParams)) {
            try {
                Gson gson = MyGsonUtil.INSTANCE.getGson();
                Map<String, Object> map2 = gson.fromJson(pageParams, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map2 != null && map2.size() > 0) {
                    map3.putAll(map2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pageMap != null && pageMap.size() > 0) {
            map3.putAll(pageMap);
        }
        JSONObject pageJson;
        try {
            Gson gson = MyGsonUtil.INSTANCE.getGson();
            pageJson = new JSONObject(gson.toJson(map3));
        } catch (Exception e) {
            e.printStackTrace();
            pageJson = new JSONObject();
        }
        //添加固定参数
        //1.创建时间
        //2.国家
        //3.app版本
        long createTime = 0;
        // A trigger time that is missing, not numeric or zero falls back to the current time,
        // which the finally block applies after the parse attempt.
        try {
            createTime = Long.valueOf(getTriggerTime());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (createTime == 0) {
                createTime = System.currentTimeMillis();
            }
        }
        try {
            // Fixed fields go into the page JSON after the merge, so they replace any caller
            // parameter named create_time, country or app_ver, or any device-id key; an exception
            // partway leaves the later fields out.
            pageJson.put("create_time", createTime);
            Locale l = Locale.getDefault();
            // Display names come from the default locale, for example United States_English for
            // Locale.US on an English device.
            pageJson.put("country", l.getDisplayCountry() + "_" + l.getDisplayLanguage());//国际化
            pageJson.put("app_ver", AppConstants.INSTANCE.getVersionName());
            Map<String, String> allIds = com.umeng.analytics.util.widget2.DeviceIdentifier.getAllIds();
            if (allIds != null && allIds.size() > 0) {
                for (String key : allIds.keySet()) {
                    pageJson.put(key, allIds.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // trace_info is copied from the page side to the action side only if the action side
            // lacks it; an existing action value is kept.
            if (!actionJson.has("trace_info") && pageJson.has("trace_info")) {
                actionJson.put("trace_info", pageJson.getString("trace_info"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Overwrites both stored strings; the maps are not cleared, so a second call merges the
        // same entries again and re-adds the fixed fields.
        pageParams = pageJson.toString();
        actionParams = actionJson.toString();
    }
}

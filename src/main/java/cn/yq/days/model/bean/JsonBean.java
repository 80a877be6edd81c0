/*
 * Holds one picker entry with a name, an int type and a list of cities. Each city holds its own
 * name and a list of area names.
 */
package cn.yq.days.model.bean;

import com.umeng.analytics.util.Q1.IPickerViewData;

import java.util.List;

/**
 * 选择器的一项：提醒类型（name/type），或 data.json 中的省份及其城市、区县
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private int type;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the entry's name; type does not appear in the text.
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}

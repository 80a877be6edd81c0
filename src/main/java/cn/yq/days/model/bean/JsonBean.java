package cn.yq.days.model.bean

import com.umeng.analytics.util.Q1.a

/**
 * 选择器的一项：提醒类型（name/type），或 data.json 中的省份及其城市、区县
 */
class JsonBean : a {
    var name: String = ""
    var type: Int = 0
    var cityList: List<CityBean> = ArrayList()

    override fun getPickerViewText(): String = name

    class CityBean {
        var name: String = ""
        var area: List<String> = ArrayList()
    }
}

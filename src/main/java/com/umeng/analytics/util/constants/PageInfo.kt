/*
 * Builds an analytics event from page fields and sends it through TdAnalyticsHelper.trackEvent
 * under its eventId. The companion factories set eventId to "ui_launch" or "ui_click", addProp
 * lazily creates the prop map, and send flattens the fields into snake_case keys through toMap.
 */
package com.umeng.analytics.util.constants

import org.json.JSONException

data class PageInfo(
    var pageName: String = "",
    var fromPage: String = "",
    var prop:MutableMap<String,Any>? = null,
    var elementName: String = "",
    val eventId: String = "",
){

    /**
     * Returns this so calls can chain, and a repeated key overwrites the earlier value.
     */
    fun addProp(key:String,value:Any):PageInfo{
        if(prop == null)
            prop = mutableMapOf()

        prop?.put(key,value)
        return this
    }

    private fun toMap():Map<String,Any>{
        val map= mutableMapOf<String,Any>()

        map["page_name"] = pageName
        map["from_page"] = fromPage
        //指定的该参数
        prop?.let {
            map["prop"] = it
        }
        // A blank name such as "  " is left out, while page_name and from_page are always written
        // even when empty.
        if (elementName.trim().isNotEmpty()) {
            map["element_name"] = elementName
        }
        return map
    }

    @Throws(JSONException::class)
    fun send(){
        // With the default empty eventId nothing is tracked.
        if(eventId.isEmpty())
            return

        TdAnalyticsHelper.trackEvent(eventId,toMap())
    }

    companion object{
        fun createLaunch(pageName:String,fromPage:String):PageInfo{
            return PageInfo(pageName,fromPage, eventId = "ui_launch")
        }

        fun createUiClick(pageName:String,fromPage:String,elementName:String,map:Map<String,Any> = mutableMapOf()):PageInfo{
            val event = PageInfo(pageName,fromPage, elementName = elementName, eventId = "ui_click")
            map.forEach{
                event.addProp(it.key,it.value)
            }
            return event

        }
    }

    override fun toString(): String {
        return "StatPageInfo(pageName=$pageName, fromPage=$fromPage, prop=$prop, elementName=$elementName, eventId=$eventId)"
    }
}

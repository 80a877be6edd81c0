package cn.yq.days.model

import com.umeng.analytics.util.ext.getTitleWithStatus
import java.util.Locale

data class CalendarEventItem(val eventInfo: RemindEvent?,
                            val imgUrl: String?, val shareImgUrl: String?,
                            val id: String?,
                            val title:String?) {


    /**
     * Null if eventInfo or title is missing; otherwise title is a format pattern filled with
     * eventInfo.getTitleWithStatus() plus the tip message.
     */
    fun buildTitleDesc() : String?{
       return if (eventInfo == null) null
            else if (title == null) null
            else String.format(Locale.getDefault(),title,eventInfo.getTitleWithStatus() + eventInfo.differByD.tipMsg)
    }

}

package cn.yq.days.widget

import android.view.View
import cn.yq.days.model.lover.LvThing

/**
 * 恋爱相册页模板
 */
interface LvAlbumPageBaseImpl {

    fun attachThingList(things: List<LvThing>)

    fun getView(): View
}

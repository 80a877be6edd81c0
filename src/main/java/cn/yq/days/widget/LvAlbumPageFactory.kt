/*
 * Maps each LvAlbumPageStyle to a newly built album page view through a shared, lazily created
 * instance. The when has no else branch, so a new style will not compile until it gets its own
 * branch here.
 */
package cn.yq.days.widget

import android.content.Context
import cn.yq.days.model.LvAlbumPageStyle
import kotlin.LazyThreadSafetyMode

class LvAlbumPageFactory {
    companion object {
        val instance: LvAlbumPageFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LvAlbumPageFactory() }
    }

    fun makePage(context: Context, lvAlbumPageStyle: LvAlbumPageStyle): LvAlbumPageBaseImpl {
        return when (lvAlbumPageStyle) {
            LvAlbumPageStyle.TEMPLATE1 -> LvAlbumPageTemplate1(context)
            LvAlbumPageStyle.TEMPLATE2 -> LvAlbumPageTemplate2(context)
            LvAlbumPageStyle.TEMPLATE3 -> LvAlbumPageTemplate3(context)
            LvAlbumPageStyle.TEMPLATE4 -> LvAlbumPageTemplate4(context)
            LvAlbumPageStyle.TEMPLATE5 -> LvAlbumPageTemplate5(context)
        }
    }
}

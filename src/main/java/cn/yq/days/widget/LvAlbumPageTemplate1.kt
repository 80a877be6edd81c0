/*
 * An album page that fills a title, finish time, description and image from the first LvThing it
 * is given, and returns itself as the page view.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvAlbumTemplate1Binding
import cn.yq.days.model.lover.LvThing

class LvAlbumPageTemplate1 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attributeSet, defStyle), LvAlbumPageBaseImpl {

    private val mBinding = LayoutLvAlbumTemplate1Binding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun attachThingList(things: List<LvThing>) {
        // An empty list returns without touching the views, so earlier content stays; entries
        // after the first are never read.
        if (things.isEmpty()) return

        val lvThing = things.first()

        mBinding.lvAlbumTemplate1TitleTv.text = lvThing.emojiTitle()
        mBinding.lvAlbumTemplate1TimeTv.text = lvThing.finishTimeStr()
        mBinding.lvAlbumTemplate1DescTv.text = lvThing.emojiTemplateDesc()
        // The image loads asynchronously and is placed into thingImgIv once it is ready.
        GlideApp.with(context).load(lvThing.imgUrl).into(mBinding.thingImgIv)
    }

    override fun getView(): View {
        return this
    }
}

/*
 * Renders one album page from the first LvThing. The frame hosts the template-4 layout, and
 * attachThingList fills its split title, time, description and picture, doing nothing for an empty
 * list.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvAlbumTemplate4Binding
import cn.yq.days.model.lover.LvThing

class LvAlbumPageTemplate4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LvAlbumPageBaseImpl {

    private val mBinding: LayoutLvAlbumTemplate4Binding = LayoutLvAlbumTemplate4Binding.inflate(LayoutInflater.from(context))

    init {
        // The binding is inflated with no parent, so its root gets match-parent params here and
        // fills this frame.
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getView(): View {
        return this
    }

    override fun attachThingList(things: List<LvThing>) {
        if (things.isEmpty()) return

        val thing1 = things.first()
        val titles = thing1.splitTitle()
        if (titles.isNotEmpty()) {
            mBinding.thingTitleBeforeTv.text = titles.first()
            // The after view changes only when the title splits into two or more pieces, and then
            // it takes the last one.
            if (titles.size>1) {
                mBinding.thingTitleAfterTv.text = titles.last()
            }
        }
        mBinding.thingTimeTv.text = thing1.finishTimeStr()
        mBinding.thingDescTv.text = thing1.emojiTemplateDesc()
        GlideApp.with(context).load(thing1.imgUrl).into(mBinding.thingPicIv)
    }
}

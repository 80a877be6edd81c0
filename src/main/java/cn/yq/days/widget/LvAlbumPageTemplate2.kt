/*
 * Renders one album page from the first LvThing of a list. The frame hosts the inflated template-2
 * layout, and attachThingList fills its time, split title, description and picture views.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvAlbumTemplate2Binding
import cn.yq.days.model.lover.LvThing

class LvAlbumPageTemplate2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LvAlbumPageBaseImpl {

    private val mBinding: LayoutLvAlbumTemplate2Binding = LayoutLvAlbumTemplate2Binding.inflate(LayoutInflater.from(context))

    init {
        // The binding is inflated without a parent, so its root is added here with match-parent
        // params to fill this frame.
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getView(): View {
        return this
    }

    override fun attachThingList(things: List<LvThing>) {
        if (things.isEmpty()) return

        val thing1 = things.first()
        mBinding.timeTv.text = thing1.finishTimeStr()
        val titles = thing1.splitTitle()
        if (titles.isNotEmpty()) {
            mBinding.titleBeforeTv.text = titles.first()
            // With a single title piece, the after view keeps its previous text; with more than
            // two pieces, only the first and last are shown.
            if (titles.size>1) {
                mBinding.titleAfterTv.text = titles.last()
            }
        }
        mBinding.descTv.text = thing1.emojiTemplateDesc()
        GlideApp.with(context).load(thing1.imgUrl).into(mBinding.picIv)
    }
}

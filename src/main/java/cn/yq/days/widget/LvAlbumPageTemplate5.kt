/*
 * Renders one album page from only the first LvThing, filling the time, title, description and
 * picture views of the template-5 layout that this frame hosts.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvAlbumTemplate5Binding
import cn.yq.days.model.lover.LvThing

class LvAlbumPageTemplate5 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LvAlbumPageBaseImpl {

    private val mBinding: LayoutLvAlbumTemplate5Binding = LayoutLvAlbumTemplate5Binding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getView(): View {
        return this
    }

    override fun attachThingList(things: List<LvThing>) {
        // firstOrNull with a safe call skips all view updates on an empty list; inside run the
        // LvThing is the receiver, so imgUrl and the text calls refer to it.
        things.firstOrNull()?.run {
            mBinding.timeTv.text = finishTimeStr()
            mBinding.titleTv.text = emojiTitle()
            mBinding.descTv.text = emojiTemplateDesc()
            GlideApp.with(context).load(imgUrl).into(mBinding.picIv)
        }
    }
}

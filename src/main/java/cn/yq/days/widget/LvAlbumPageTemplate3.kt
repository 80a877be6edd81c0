/*
 * Renders a two-item album page. The first LvThing of the list fills the upper time, title,
 * description and image views, and the last fills a second group whose title is split and partly
 * highlighted. Both groups are filled on each attachThingList call once the context check passes.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvAlbumTemplate3Binding
import cn.yq.days.model.lover.LvThing
import com.blankj.utilcode.util.SpanUtils

class LvAlbumPageTemplate3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LvAlbumPageBaseImpl {

    private val mBinding: LayoutLvAlbumTemplate3Binding = LayoutLvAlbumTemplate3Binding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("CheckResult")
    override fun attachThingList(things: List<LvThing>) {
        if (!AppConstants.checkContextIsValid(context)) return
        // The list must hold at least one item, since first() throws on an empty list; with one
        // item, thing1 and thing2 are the same item.
        val thing1 = things.first()
        mBinding.thing1TimeTv.text = thing1.finishTimeStr()
        mBinding.thing1TitleTv.text = thing1.emojiTitle()
        mBinding.thing1DescTv.text = thing1.emojiTemplateDesc()
        GlideApp.with(context).load(thing1.imgUrl).into(mBinding.thing1ImgIv)

        val thing2 = things.last()
        val titles = thing2.splitTitle(3)
        if (titles.isNotEmpty()) {
            // The first two characters get a highlighted background
            var beforeTitle = titles.first()
            var afterTitle = ""
            // For example, "ABCDE" becomes "AB" on the highlight and "CDE" plain, while a title of
            // two characters or fewer is highlighted whole with an empty plain part.
            if (beforeTitle.length>2) {
                afterTitle = beforeTitle.substring(2)
                beforeTitle = beforeTitle.substring(0,2)
            }
            SpanUtils.with(mBinding.thing2TitleBeforeTv)
                .append(beforeTitle)
                .setBackgroundColor(0x80FFEC7C.toInt())
                .append(afterTitle)
                .create()
            if (titles.size>1) {
                mBinding.thing2TitleAfterTv.text = titles.last()
            }
        }
        mBinding.thing2TimeTv.text = thing2.finishTimeStr()
        mBinding.thing2DescTv.text = thing2.emojiTemplateDesc()
        GlideApp.with(context).load(thing2.imgUrl).into(mBinding.thing2PicIv)
    }

    override fun getView(): View {
        return this
    }
}

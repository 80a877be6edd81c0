/*
 * Builds the style-1 template view, a bordered center image with up to four single-character
 * labels. init sets the border and loads the background and icon, each with a bundled error
 * drawable. It then applies the template text, and later edits go through handOnTextChanged and
 * handOnIconChanged.
 */
package cn.yq.days.model.desku

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutDeskUTemplate1Binding
import com.kj.core.ext.dp
import kotlin.math.min

/**
 * desc   : 样式1的构建者
 */
class DeskUViewBuilderByStyle1(val template: DeskUTemplate): DeskUViewBuilder() {


    private val mBinding:LayoutDeskUTemplate1Binding by lazy {
        LayoutDeskUTemplate1Binding.inflate(LayoutInflater.from(ctx))
    }

    init {
        mBinding.centerIv.setBorderColor(Color.TRANSPARENT);
        mBinding.centerIv.setBorderWidthDP(2F);
        mBinding.centerIv.setBorderRadius(7f.dp)
        GlideApp
            .with(ctx)
            .load(template.bgUrl)
            .error(R.mipmap.icon_desk_u_template_1_bg)
            .into(mBinding.template1BgIv)

        GlideApp
            .with(ctx)
            .load(template.iconUrl)
            .error(R.mipmap.default_icon_desk_u_template_1)
            .into(mBinding.centerIv)

        handOnTextChanged(template.text)
        handOnIconChanged(template.iconUrl?:"")
    }

    override fun build(): View {
        return mBinding.root
    }


    override fun handOnTextChanged(text: String) {

        //每次都要重置，清理掉之前已显示的内容
        val allTVArr = arrayOf(
            mBinding.topLTv,
            mBinding.topRTv,
            mBinding.bottomLTv,
            mBinding.bottomRTv
        )
        var tv:TextView
        // All four are cleared first so a shorter new text leaves no stale characters from an
        // earlier, longer one.
        for (i in 0..3) {
            tv = allTVArr[i]
            tv.text = ""
        }

        val chars = text.toCharArray()

        var tv2:TextView
        // Only the first four characters are used, so "ABCDEF" puts A, B, C and D top-left,
        // top-right, bottom-left and bottom-right. Empty text makes the range 0..-1, which sets
        // nothing.
        for (i in 0..min(3,chars.size - 1)) {
            tv2 = allTVArr[i]
            tv2.text = chars[i].toString()
            tv2.setTextColor(template.txtColor)
            // The size is 68sp times sizePro, so 0.5 gives 34sp, and only the filled labels get
            // this styling.
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP,68f * template.sizePro)
            tv2.setTypeface(if(template.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        }
    }

    /**
     * A bad or empty path shows the default style-1 icon through error().
     */
    override fun handOnIconChanged(picFilePath: String) {
        GlideApp
            .with(mBinding.centerIv)
            .load(picFilePath)
            .error(R.mipmap.default_icon_desk_u_template_1)
            .into(mBinding.centerIv)
    }

}

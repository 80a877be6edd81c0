/*
 * Builds the style 4 desk view: a black-bordered picture with an 18dp corner radius, a background
 * image and a label. The init block inflates the layout, loads the background and icon through
 * Glide with bundled fallbacks, and sets the label text. build styles the label from the template
 * and returns the root, which the handOn methods keep updating.
 */
package cn.yq.days.model.desku

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutDeskUTemplate4Binding

import com.kj.core.ext.dp

class DeskUViewBuilderByStyle4 (val template: DeskUTemplate) : DeskUViewBuilder() {

    /**
     * Because the init block reads this first, inflation happens while the object is being
     * constructed.
     */
    private val mBinding by lazy {
        LayoutDeskUTemplate4Binding.inflate(LayoutInflater.from(ctx))
    }

    init {
        mBinding.pictureIv.setBorderColor(Color.BLACK)
        mBinding.pictureIv.setBorderWidthDP(2f)
        mBinding.pictureIv.setBorderRadius(18f.dp)

        GlideApp.with(ctx)
            .load(template.bgUrl)
            .error(R.mipmap.icon_desk_u_template_4_bg)
            .into(mBinding.template4BgIv)

        GlideApp.with(ctx)
            .load(template.iconUrl)
            .error(R.mipmap.default_icon_desk_u_template_4)
            .into(mBinding.pictureIv)

        handOnTextChanged(template.text)

        handOnIconChanged(template.iconUrl ?: "")
    }

    override fun build(): View {
        mBinding.labelTv.setTextColor(template.txtColor)
        // The size uses a 26dp base, so a sizePro of 0.5 gives 13dp.
        mBinding.labelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, template.sizePro * 26f)
        mBinding.labelTv.typeface = if (template.isBold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        return mBinding.root
    }

    override fun handOnIconChanged(picFilePath: String) {
        GlideApp.with(mBinding.pictureIv)
            .load(picFilePath)
            .error(R.mipmap.default_icon_desk_u_template_4)
            .into(mBinding.pictureIv)
    }

    override fun handOnTextChanged(text: String) {

        mBinding.labelTv.text = text
    }
}

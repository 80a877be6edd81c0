/*
 * Builds the view for the no-style template, a single label over a background image, with text
 * style applied only when build() runs.
 */
package cn.yq.days.model.desku

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutDeskUTemplateNoneBinding

/**
 * desc   : None的构建者(没有选择的东西)
 */
class DeskUViewBuilderByNone(val template: DeskUTemplate): DeskUViewBuilder() {


    private val mBinding:LayoutDeskUTemplateNoneBinding by lazy {
        LayoutDeskUTemplateNoneBinding.inflate(LayoutInflater.from(ctx))
    }

    /**
     * Calling handOnTextChanged here is what first inflates the lazy binding.
     */
    init {
        handOnTextChanged(template.text)
        handOnIconChanged(template.iconUrl?:"")
    }

    override fun build(): View {
        mBinding.labelTv.setTypeface(if(template.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        mBinding.labelTv.setTextColor(template.txtColor)
        // This size is absolute, 26sp times sizePro (1.5 gives 39sp), so repeated build() calls
        // don't compound it.
        mBinding.labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,26f * template.sizePro)
        return mBinding.root
    }


    override fun handOnTextChanged(text: String) {
        mBinding.labelTv.text = text
    }

    /**
     * The path goes straight to Glide with no placeholder or error image.
     */
    override fun handOnIconChanged(picFilePath: String) {
        GlideApp
            .with(mBinding.templateNoneBgIv)
            .load(picFilePath)
            .into(mBinding.templateNoneBgIv)
    }

}

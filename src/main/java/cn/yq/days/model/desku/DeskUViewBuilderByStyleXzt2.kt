/*
 * Builds the style Xzt2 desk view from one text view and a background image. All content is set
 * while the object is constructed: fillAttr styles the text view, then replaceSpaceN output
 * becomes its text, and setBg loads the background with a bundled fallback.
 */
package cn.yq.days.model.desku

import android.view.LayoutInflater
import android.view.View

import cn.yq.days.R
import cn.yq.days.databinding.LayoutDeskUTemplateXzt2Binding

class DeskUViewBuilderByStyleXzt2(val template: DeskUTemplate) : DeskUViewBuilder() {

    private val mBinding by lazy {
        LayoutDeskUTemplateXzt2Binding.inflate(LayoutInflater.from(ctx))
    }

    init {

        fillAttr(mBinding.templateXzt2Tv, template)

        handOnTextChanged(template.text)

        val bgUrl = template.bgUrl
        setBg(bgUrl, mBinding.templateXzt2BgIv, R.mipmap.ic_desk_u_xzt_bg_2)
    }

    override fun needFirstOfTakePicture(): Boolean {
        return false
    }

    override fun build(): View {

        return mBinding.root
    }

    /**
     * There is no icon to update here.
     */
    override fun handOnIconChanged(picFilePath: String) {}

    override fun handOnTextChanged(text: String) {
        mBinding.templateXzt2Tv.text = replaceSpaceN(text)
    }
}

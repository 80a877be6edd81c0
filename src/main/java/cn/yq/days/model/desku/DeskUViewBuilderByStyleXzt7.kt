/*
 * Builds the Xzt7 style's desktop view from a template; all view setup runs once in init, and
 * build() only returns the already filled root.
 */
package cn.yq.days.model.desku

import android.view.LayoutInflater
import android.view.View

import cn.yq.days.R
import cn.yq.days.databinding.LayoutDeskUTemplateXzt7Binding

class DeskUViewBuilderByStyleXzt7(val template: DeskUTemplate): DeskUViewBuilder() {

	private val mBinding: LayoutDeskUTemplateXzt7Binding by lazy {
		LayoutDeskUTemplateXzt7Binding.inflate(LayoutInflater.from(ctx))
	}

	init {
		template.run {
			fillAttr(mBinding.templateXzt7Tv, this)
			handOnTextChanged(text)
			setBg(bgUrl, mBinding.templateXzt7BgIv, R.mipmap.ic_desk_u_xzt_bg_7)
		}
	}


	override fun build(): View = mBinding.root

	override fun needFirstOfTakePicture(): Boolean = false

	override fun handOnIconChanged(picFilePath: String) { }

	/**
	 * The TextView shows the result of replaceSpaceN, not the raw string, both at construction and
	 * on later edits.
	 */
	override fun handOnTextChanged(text: String) {
		mBinding.templateXzt7Tv.text = replaceSpaceN(text)
	}

}

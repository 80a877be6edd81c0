/*
 * Builds the style Xzt3 desk view: five text views, a foreground picture and a background image.
 * Nothing is filled at construction. build resets a counter, passes each text view to fillAttr and
 * registers a global layout listener on the root. The first layout callback after that fills the
 * text, icon and background, once the views have been laid out.
 */
package cn.yq.days.model.desku

import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutDeskUTemplateXzt3Binding

import com.umeng.analytics.util.widget2.DebugLog

import java.util.concurrent.atomic.AtomicInteger

class DeskUViewBuilderByStyleXzt3(val template: DeskUTemplate) : DeskUViewBuilder(),ViewTreeObserver.OnGlobalLayoutListener {

    private val mBinding by lazy {
        LayoutDeskUTemplateXzt3Binding.inflate(LayoutInflater.from(ctx))
    }

    /**
     * Counts layout callbacks since the last build, and only the value 1 triggers filling.
     */
    private val num = AtomicInteger(0)

    init {

        DebugLog.info(TAG, "init()")

    }

    /**
     * Including hashCode lets log lines from separate instances be told apart.
     */
    override val TAG: String
        get() ="DeskUViewBuilderByStyleXzt3_${hashCode()}"

    override fun build(): View {

        DebugLog.info(TAG, "build()")

        num.set(0)

        val root = mBinding.root
        mGlobalView = root

        fillAttr(mBinding.templateXzt3Tv1, template)
        fillAttr(mBinding.templateXzt3Tv2, template)
        fillAttr(mBinding.templateXzt3Tv3, template)
        fillAttr(mBinding.templateXzt3Tv4, template)
        fillAttr(mBinding.templateXzt3Tv5, template)

        root.viewTreeObserver.addOnGlobalLayoutListener(this)

        return root
    }

    /**
     * Kept so that onGlobalLayout can remove the listener from the root it was added to.
     */
    var mGlobalView: View? = null

    override fun handOnIconChanged(picFilePath: String) {
        // An empty path leaves the current foreground image unchanged.
        if (picFilePath.isEmpty()) {
            return
        }

        GlideApp.with(mBinding.templateXzt3FgIv)
            .load(picFilePath)
            .into(mBinding.templateXzt3FgIv)
    }

    override fun handOnTextChanged(text: String) {
        // Empty text is logged and leaves the previous text in place.
        if (text.isEmpty()){
            DebugLog.error(TAG, "handOnTextChanged(),text is empty")
            return
        }

        DebugLog.info(TAG,"handOnTextChanged_begin()")

        // All five autoSetText calls share this one PaintParam instance.
        val para = PaintParam(text, 0, 0)

        autoSetText(mBinding.templateXzt3Tv1, para)
        autoSetText(mBinding.templateXzt3Tv2, para)
        autoSetText(mBinding.templateXzt3Tv3, para)
        autoSetText(mBinding.templateXzt3Tv4, para)
        autoSetText(mBinding.templateXzt3Tv5, para)

        DebugLog.info(TAG,"handOnTextChanged_end()")
    }

    // 此回调可能被多次调用，仅在首次回调时填充内容
    override fun onGlobalLayout() {

        val i = num.incrementAndGet()
        DebugLog.info(TAG, "onGlobalLayout(),num=$i")

        mGlobalView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

        if (i == 1){
            handOnTextChanged(template.text)
            handOnIconChanged(template.iconUrl ?: "")

            val bgUrl = template.bgUrl
            setBg(bgUrl, mBinding.templateXzt3BgIv, R.mipmap.ic_desk_u_xzt_bg_3)
        }
    }

}

/*
 * Shows a centered, content-height notice crediting an uploaded image to "@author". The author
 * name and a disclaimer title are tappable links inside one styled text. create stores the author
 * and userId that the spans later read. Tapping the name opens UgcMyFollowActivity for userId, and
 * tapping the disclaimer opens WebViewActivity with a fixed page. Either link does nothing once
 * the fragment has no host activity. The single black button only closes the dialog.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import cn.yq.days.act.UgcMyFollowActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.DialogIpForUgcCopyrightBinding

import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp

class IpConfirmDialogByUgcCopyright : SupperDialogFragment<NoViewModel, DialogIpForUgcCopyrightBinding>() {
    companion object Factory {

        /**
         * userId may be left null. In that case the author link passes an empty string to
         * UgcMyFollowActivity.createIntent.
         */
        fun create(
            manager: FragmentManager,
            author: String,
            userId: String? = null
        ): IpConfirmDialogByUgcCopyright {
            val dialog = IpConfirmDialogByUgcCopyright()
            dialog.setFragmentManager(manager)
            dialog.author = author
            dialog.userId = userId
            return dialog
        }
    }

    private var author: String? = null
    private var userId: String? = null

    /**
     * Overrides the base sizing so the dialog takes the height of its content.
     */
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Centers the dialog on the screen.
     */
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In SpanUtils each setClickSpan applies to the segment appended just before it. Only
        // "@author" and the disclaimer title are clickable, and create() writes the finished text
        // into the TextView.
        SpanUtils.with(mBinding.dialogIpConfirmContentTv)
            .append("图片来自于")
            .append("@$author")
            .setClickSpan(object : ClickableSpan() {
                // Overriding updateDrawState replaces the default link styling with a fixed color
                // and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#8998D4")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    activity?.let {
                        startActivity(UgcMyFollowActivity.createIntent(it, userId.orEmpty()))
                    }
                }
            })
            .append("投稿，如您发现上传内容侵犯您的合法权利，可告知我们，我们将积极处理。您可以根据")
            .append("《倒数321美化工具免责声明》")
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#8998D4")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    activity?.let {
                        startActivity(
                            WebViewActivity.createIntent(
                                it,
                                "https://www.app-vendor.example/ds/ds-widget-declare.html",
                                "免责声明"
                            )
                        )
                    }
                }
            })
            .append("与我们取得联系。")
            .create()
        // The transparent highlight keeps a tapped span from flashing a colored background.
        mBinding.dialogIpConfirmContentTv.highlightColor = Color.TRANSPARENT
        mBinding.dialogIpPrivacyOkRtv.background = GradientDrawable().apply {
            cornerRadius = 18f.dp
            setColor(Color.BLACK)
        }

        mBinding.dialogIpPrivacyOkRtv.setOnClickListener() {
            onCloseClick()
        }

    }

    private fun onCloseClick() {
        dismiss()
    }
}

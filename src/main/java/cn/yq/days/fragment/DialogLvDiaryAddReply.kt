/*
 * Shows a reply dialog for a diary entry. The caller creates it through the companion factory and
 * sets a target id and an optional listener; the text field then gets focus and the soft keyboard
 * after a short delay. An inner TextWatcher, attached in initView and detached in onDestroyView,
 * keeps a character counter in step with the input. Confirming runs sendReply, which checks the id
 * and text, encodes emoji and submits through HttpService inside launchStart, then reports the
 * outcome with toasts and notifies the listener only on success.
 */
package cn.yq.days.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvDiaryAddReplyBinding
import cn.yq.days.http.HttpService
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.DiaryReplyCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.Locale

/**
 * @Description: 日记留言弹窗
 */

class DialogLvDiaryAddReply : SupperDialogFragment<NoViewModel, DialogLvDiaryAddReplyBinding>() {

  companion object Creator {
    // 最大字符限制
    private const val MAX_CONTENT_LENGTH: Int = 50

    /**
     * 创建弹窗
     * @param fmManager FragmentManager
     * @return DialogLvDiaryAddReply
     */
    fun create8(
      fmManager: FragmentManager
    ): DialogLvDiaryAddReply {
      // Only the fragment manager is stored here. The target id still has to be set before the
      // user confirms, otherwise sendReply returns without sending.
      val dialogFragment = DialogLvDiaryAddReply()
      dialogFragment.setFragmentManager(fmManager)
      return dialogFragment
    }
  }

  private var targetId: String? = null

  private var listener: DiaryReplyCallback? = null
  private val contentWatcher = ContentWatcher()

  fun getTargetId(): String? = targetId
  fun getListener(): DiaryReplyCallback? = listener
  fun setTargetId(targetId: String?) {
    this.targetId = targetId
  }

  fun setListener(listener: DiaryReplyCallback?) {
    this.listener = listener
  }

  override fun initView(rootView: View) {
    super.initView(rootView)
    mBinding.cancelTv.setOnClickListener {
      dismiss()
    }
    mBinding.okTv.setOnClickListener {
      sendReply()
    }
    //日记内容监听
    mBinding.replyContentEdi.addTextChangedListener(contentWatcher)
    mBinding.replyContentEdi.postDelayed({
      KeyboardUtils.showSoftInput(mBinding.replyContentEdi)
    }, 200)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mBinding.replyContentEdi.removeTextChangedListener(contentWatcher)
  }

  /**
   * 发送留言
   */
  private fun sendReply() {
    //无效的ID
    if (targetId.isNullOrBlank()) {
      // A missing or blank target id ends here silently, with no toast, and the dialog stays open.
      return
    }
    val content = mBinding.replyContentEdi.text.toString()
    //无效的内容
    if (content.isNullOrBlank()) {
      ToastHelper.showInfoToastWithDuration("留言内容不能为空哦～")
      return
    }
    // The server receives the encoded string, not the raw text. The !! below throws if encodeEmoji
    // returns null.
    val realContent = StringHelper.encodeEmoji(content)
    launchStart(
      { HttpService.addLvDiaryReply(targetId!!, realContent!!) },
      {
        // A null result shows no toast and leaves the dialog open. True notifies the listener
        // before dismissing, and false only shows the failure toast.
        if (it != null) {
          if (it) {
            ToastHelper.showInfoToastWithDuration("留言成功！")
            listener?.onReplySent()
            dismiss()
          } else {
            ToastHelper.showInfoToastWithDuration("留言失败，请稍后再试～")
          }
        }
      },
      {
        ToastHelper.showInfoToastWithDuration("留言失败，请稍后再试～")
      },
      { showLoadingDialog() },
      { closeLoadingDialog() }
    )
  }

  /**
   * 日记内容监听
   */
  private inner class ContentWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // The label shows the current length against MAX_CONTENT_LENGTH, so 12 typed characters
      // display "12/50". This code only displays the count and does not cut the input.
      s?.let {
        //数量监听
        mBinding.replyContentSizeTv.text = String.format(
          Locale.getDefault(),
          "%d/%d",
          it.length,
          MAX_CONTENT_LENGTH
        )
      }
    }

    override fun afterTextChanged(s: Editable?) {

    }

  }
}

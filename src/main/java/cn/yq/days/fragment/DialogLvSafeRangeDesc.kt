/*
 * Edits a text description in a dialog. The caller builds it with the companion factory and may
 * preset a description and a SafeRangeDescCallback; confirming hands the entered text back through
 * that callback. On open, the preset text is loaded with the cursor at its end, and the keyboard
 * is requested after 200 ms. An inner TextWatcher, added in initView and removed in onDestroyView,
 * keeps a length counter under the field current.
 */
package cn.yq.days.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvSafeRangeDescBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.SafeRangeDescCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.Locale

/**
 * @Description: 安全范围描述
 */

class DialogLvSafeRangeDesc : SupperDialogFragment<NoViewModel, DialogLvSafeRangeDescBinding>() {

  companion object Creator {
    private const val MAX_DESC_LENGTH: Int = 50

    /**
     * 创建弹窗
     * @param fmManager FragmentManager
     * @return DialogLvSafeRangeDesc
     */
    fun create(
      fmManager: FragmentManager
    ): DialogLvSafeRangeDesc {
      val dialogFragment = DialogLvSafeRangeDesc()
      dialogFragment.setFragmentManager(fmManager)
      return dialogFragment
    }
  }

  private val contentWatcher = ContentWatcher()
  private var desc: String? = null
  internal var callback: SafeRangeDescCallback? = null

  fun getDesc(): String? = desc
  fun getCallback(): SafeRangeDescCallback? = callback
  fun setDesc(desc: String?) {
    this.desc = desc
  }

  fun setCallback(callback: SafeRangeDescCallback?) {
    this.callback = callback
  }

  override fun initView(rootView: View) {
    super.initView(rootView)
    mBinding.cancelTv.setOnClickListener {
      dismiss()
    }
    mBinding.okTv.setOnClickListener {
      saveAndDismiss()
    }
    mBinding.descContentEdi.postDelayed({
      KeyboardUtils.showSoftInput(mBinding.descContentEdi)
    }, 200)
    //描述内容监听
    mBinding.descContentEdi.addTextChangedListener(contentWatcher)
    //描述
    desc?.let {
      mBinding.descContentEdi.setText(it)
      try {
        // The cursor goes after the last character, so typing continues at the end of the text. If
        // this throws, the error is only printed and the loaded text stays in the field.
        mBinding.descContentEdi.setSelection(it.length)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mBinding.descContentEdi.removeTextChangedListener(contentWatcher)
  }

  /**
   * 保存并退出
   */
  private fun saveAndDismiss() {
    val descStr = mBinding.descContentEdi.text.toString()
    //无效的内容
    if (descStr.isNullOrBlank()) {
      ToastHelper.showInfoToastWithDuration("内容不能为空哦～")
      return
    }
    //保存
    val realDesc = StringHelper.encodeEmoji(descStr)
    // The callback gets the result of StringHelper.encodeEmoji, not the raw text. The dialog closes even when no
    // callback is set.
    callback?.onDescEntered(realDesc!!)
    dismiss()
  }

  /**
   * 描述内容监听
   */
  private inner class ContentWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      s?.let {
        //数量监听
        mBinding.descContentSizeTv.text = String.format(
          Locale.getDefault(),
          "%d/%d",
          it.length,
          17
        )
      }
    }

    override fun afterTextChanged(s: Editable?) {

    }

  }
}

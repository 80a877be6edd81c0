/*
 * Shows a report form for one UGC item passed in through the intent: it previews that item's image
 * and collects a contact, a description and an optional picture, then submits them. The picked
 * picture's path is kept in picturePath, which onResult sets through showPicture and clearPicture
 * resets. submit reads that path, uploads the file first when one is set, then sends the report.
 * The screen closes only when the response is true.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActFeedBackBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own picker result listener and its own click listener, so every tappable view
 * funnels into onClick.
 */
class FeedbackActivity : SupperActivity<NoViewModel, ActFeedBackBinding>(),
    OnResultCallbackListener<LocalMedia>, View.OnClickListener {

    companion object {

        /**
         * The extra key must match the one readUgcSource reads, since the source object travels
         * only through this serialized extra.
         */
        fun createIntent(context: Context, ugcRawSource: UgcRawSource): Intent {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)
            return intent
        }

        /**
         * Returns null when the extra is missing or is not a UgcRawSource, instead of throwing.
         */
        private fun readUgcSource(activity: FeedbackActivity): UgcRawSource? {
            return activity.intent?.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
        }
    }

    /**
     * Read lazily from the intent on first use, so it is only touched after the activity has its
     * intent.
     */
    private val ugcSource: UgcRawSource? by lazy { readUgcSource(this) }

    /**
     * Local path of the picked picture. While it is null or empty, submit sends the report with no
     * uploaded image.
     */
    private var picturePath: String? = null
    private var inputMethodManager: InputMethodManager? = null

    private val descWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Counts the trimmed text, so leading and trailing spaces do not count: typing "  ab "
            // shows "2/200". Nothing here stops input past 200.
            val count = p0?.trim()?.length ?: 0
            mBinding.actFeedBackDescWordTv.text = "$count/${200}"
        }

        override fun afterTextChanged(p0: Editable?) {
        }

    }

    private fun initViews() {
        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        this@FeedbackActivity.handNotchWidget(statusBarView)

        mBinding.actionBar.layoutActionBarTitleTv.text = "侵权举报"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actFeedBackDescUploadLayout.setOnClickListener(this)
        mBinding.actFeedBackSubmitTv.setOnClickListener(this)
        mBinding.actFeedBackDescIvRemove.setOnClickListener(this)
        mBinding.actFeedBackDescEt.addTextChangedListener(descWatcher)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // For scType 2 the preview comes from the first entry in icons, and nothing loads if that
        // list or its URL is missing. Any other type loads scImgUrl directly.
        ugcSource?.apply {
            if (this.scType == 2) {
                val firstMedia = this.icons?.firstOrNull()
                val iconUrl = firstMedia?.iconUrl
                if (iconUrl != null) {
                    GlideApp.with(this@FeedbackActivity).load(iconUrl)
                        .into(mBinding.actFeedBackUgcIv)
                }
            } else {
                GlideApp.with(this@FeedbackActivity).load(this.scImgUrl)
                    .into(mBinding.actFeedBackUgcIv)
            }
        }
    }

    /**
     * Making the field focusable in touch mode first lets requestFocus succeed, after which the
     * keyboard is shown for that field. The from tag only appears in the debug log.
     */
    private fun setInputFocus(needFocus: Boolean, text: EditText, from: String) {
        DebugLog.debug(
            TAG,
            "needFocus(),focus=$needFocus,from=$from"
        )

        if (needFocus) {
            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.isCursorVisible = true
            text.requestFocus()
            showKeyboard(text)
        } else {
            text.clearFocus()
        }

    }

    private fun hideKeyboard(text: EditText) {
        inputMethodManager?.hideSoftInputFromWindow(text.windowToken, 0)
    }

    private fun showKeyboard(text: EditText) {
        inputMethodManager?.showSoftInput(text, 0)
    }

    /**
     * Opens an image-only picker that crops to 100dp by 100dp at a 1:1 ratio. The result comes
     * back through onResult or onCancel.
     */
    private fun openPicker() {
        val widthPx = 100f.dpInt
        val highPx = 100f.dpInt
        SystemMediaPicker.open(this@FeedbackActivity, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(widthPx, highPx)
            .withAspectRatio(widthPx, widthPx)
            .forResult(this)
    }

    /**
     * Checks the material ID, the contact and the description in that order. The first one that is
     * empty shows a toast and stops before any network work.
     */
    private fun submit() {
        val tmpId = ugcSource?.scId
        if (tmpId.isNullOrEmpty()) {
            ToastHelper.showInfoToastWithDuration("素材ID为空~")
            return
        }
        val contacts = mBinding.actFeedBackTelEt.text.toString().trim()
        if (contacts.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请输入联系方式~")
            return
        }
        val desc = mBinding.actFeedBackDescEt.text.toString().trim()
        if (desc.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请留下说明~")
            return
        }
        // Set in the result lambda and read in the last lambda, so that finish() runs only after a
        // true response. A false, null or failed call leaves the form open for another try.
        val isOk = AtomicBoolean(false)
        launchStart<Boolean?>(
            {
                var ossUrl: String? = null
                // The picture is uploaded before the report call, and its remote URL is passed
                // along. Without a picture, a null URL is sent.
                if (!picturePath.isNullOrEmpty()) {
                    ossUrl = OssUploader.getInstance()
                        .getRemoteUrl(picturePath, OssModuleType.FEED_BACK)
                }
                HttpService.reportAction2(tmpId, contacts, desc, ossUrl)
            },
            {
                it?.apply {
                    if (this) {
                        isOk.set(true)
                    }
                }
                ToastHelper.showInfoToastWithDuration(if (it == true) "已提交" else "提交失败")
            }, {
                DebugLog.error(TAG,"handBtnSubmit(),errMsg=${it.message}")
            },
            {
                showLoadingDialog("正在提交~")
            },
            {
                // The loading dialog is closed whatever the outcome, and only then does the screen
                // finish on success.
                closeLoadingDialog()
                if (isOk.get()) {
                    finish()
                }
            }
        )
    }

    /**
     * Stores the path for submit and swaps the placeholder views for the preview and its remove
     * button.
     */
    private fun showPicture(path: String) {
        this@FeedbackActivity.picturePath = path
        mBinding.actFeedBackTmpIv1.visibility = View.INVISIBLE
        mBinding.actFeedBackTmpTv1.visibility = View.INVISIBLE
        mBinding.actFeedBackDescIv.visibility = View.VISIBLE
        mBinding.actFeedBackDescIvRemove.visibility = View.VISIBLE
        GlideApp.with(this@FeedbackActivity)
            .load(path)
            .into(mBinding.actFeedBackDescIv)
    }

    /**
     * Reverses showPicture, so a later submit sends no image.
     */
    private fun clearPicture() {
        this@FeedbackActivity.picturePath = null
        mBinding.actFeedBackTmpIv1.visibility = View.VISIBLE
        mBinding.actFeedBackTmpTv1.visibility = View.VISIBLE
        mBinding.actFeedBackDescIv.visibility = View.INVISIBLE
        mBinding.actFeedBackDescIvRemove.visibility = View.INVISIBLE
    }

    override fun onCancel() {
    }

    /**
     * Only the first picked item is used. An empty or null result returns without touching the
     * current picture.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        val media = result?.firstOrNull() ?: return
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(media)}")
        }
        // A non-empty compressed path is only the fallback. If the item was cut, or has an Android
        // Q copy path, that path replaces it. A compressed item with no cut or copy path keeps its
        // compressPath.
        var path: String? = null
        if (media.isCompressed) {
            if (StringHelper.isNotEmptyText(media.compressPath)) {
                path = media.compressPath
            }
        }
        // Cut path wins; otherwise fall back to the Android Q copy when present
        if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
            path = media.cutPath
        } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
            path = media.androidQToPath
        }
        if (AppConstants.isDebug) {
            DebugLog.info(
                TAG,
                "onResult(),result=${MyGsonUtil.getGson().toJson(result)}"
            )
        }
        // When no usable path was found, the earlier picture, if any, stays as it was.
        if (path != null) {
            showPicture(path)
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Asks for a visible keyboard before super.onCreate. This matches the focus given to the
        // contact field just after the views are set up.
        this@FeedbackActivity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        super.onCreate(savedInstanceState)

        initViews()
        setInputFocus(true, mBinding.actFeedBackTelEt, "1")
    }

    /**
     * Clicks are matched by view identity against the bound views. Any view not listed is ignored.
     */
    override fun onClick(v: View?) {
        v ?: return
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.actFeedBackDescUploadLayout) {
            openPicker()
        } else if (v == mBinding.actFeedBackSubmitTv) {
            submit()
        } else if (v == mBinding.actFeedBackDescIvRemove) {
            clearPicture()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the text watcher and clears the input-method leak so the destroyed activity is not
        // kept alive.
        mBinding.actFeedBackDescEt.removeTextChangedListener(descWatcher)
        KeyboardUtils.fixSoftInputLeaks(getThis())
    }
}

/*
 * Shows a preview dialog for one LvThing, with its image, title, description and finish time, and
 * shares a picture of that preview. newInstance stores the share settings and the item in fields
 * that initView reads to fill the preview and set the button listeners. A share button draws the
 * preview view to a JPEG in the app's external cache. The file path and platform are then written
 * into the shared ShareParam, and ShareUtil is called according to its action type. The QQ share
 * API's resources are released when the view is destroyed.
 */
package cn.yq.days.fragment

import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentSharePreviewBinding
import cn.yq.days.event.ShareResultEvent
import cn.yq.days.model.lover.LvThing
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareImplByQQ
import cn.yq.days.share.ShareParam
import cn.yq.days.share.SharePlatform
import cn.yq.days.share.ShareUtil

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.kj.core.base.vm.NoViewModel

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享 LvThing 预览
 */
class ShareFragmentByLvThing : SupperDialogFragment<NoViewModel, FragmentSharePreviewBinding>() {

    companion object {

        /**
         * Fields are set directly on the new instance and must be in place before initView runs,
         * so the dialog should be created through this method.
         */
        fun newInstance(
            fm: FragmentManager,
            sp: ShareParam,
            data: LvThing
        ): ShareFragmentByLvThing {
            val fg = ShareFragmentByLvThing()
            fg.setFragmentManager(fm)
            fg.shareParam = sp
            fg.lvThing = data
            return fg
        }

        /**
         * Posts a new ShareResultEvent on the default EventBus for any subscriber to receive.
         */
        fun postShareResult() {
            EventBus.getDefault().post(ShareResultEvent())
        }

    }

    private var shareParam: ShareParam? = null
    private var lvThing: LvThing? = null
    private val shareUtil: ShareUtil = ShareUtil.getInstance()

    private fun shareToPlatform(platform: SharePlatform) {
        // The preview view is drawn to a bitmap on the main thread and saved as a JPEG. The
        // returned path reaches dispatchShare through the second lambda, and errors go to the
        // empty ignoreError.
        launchStart({
            //将布局保存为图片
            val bitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(mBinding.sharePreviewTmp1) }
            // Name is the app name plus the current time in milliseconds, for example "<app
            // name>1234.jpg", so repeated shares make new files.
            val imgPath = String.format(
                Locale.getDefault(),
                "%s%d.jpg",
                resources.getString(R.string.app_name),
                System.currentTimeMillis()
            )
            val imgFilePath = PathUtils.getExternalAppCachePath() + "/" + imgPath
            // The true flag recycles the bitmap after saving. A failed save throws before any path
            // is returned.
            if (!ImageUtils.save(bitmap, imgFilePath, Bitmap.CompressFormat.JPEG, true)) {
                throw IllegalStateException("save snapshot failed: $imgFilePath")
            }
            imgFilePath
        }, {
            dispatchShare(platform, it)
        }, {
            ignoreError(it)
        }, {
            emptyCallback()
        })
    }

    private fun ignoreError(it: Exception) {

    }

    private fun emptyCallback() {

    }

    /**
     * A null path or a missing ShareParam ends the call with no share. Otherwise the path and
     * platform are written into the caller's ShareParam before ShareUtil is chosen by action type.
     */
    private fun dispatchShare(platform: SharePlatform, it: String?) {
        if (it == null) {
            return
        }
        shareParam?.let { param ->
            param.imgFilePath = it
            param.platform = platform
            // Action types other than image, text or image-and-text share nothing.
            when (param.actionType) {
                ShareActionType.IMAGE -> {
                    shareUtil.shareImage(shareParam, activity)
                }

                ShareActionType.TEXT -> {
                    shareUtil.shareText(shareParam, activity)
                }

                ShareActionType.IMAGE_TEXT -> {
                    shareUtil.shareImageAndText(shareParam, activity)
                }

                else -> {

                }
            }

        }
    }

    private fun onQqClick(view: View) {
        shareToPlatform(SharePlatform.QQ)
    }

    private fun onQzoneClick(view: View) {
        shareToPlatform(SharePlatform.QQ_ZONE)
    }

    private fun onWxClick(view: View) {
        shareToPlatform(SharePlatform.WX)
    }

    private fun onWxCircleClick(view: View) {
        shareToPlatform(SharePlatform.WX_CIRCLE)
    }

    private fun onSinaClick(view: View) {
        shareToPlatform(SharePlatform.SINA)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        // Without an LvThing the preview stays empty, but the buttons below are still wired, so a
        // share would capture the empty layout.
        lvThing?.let {
            // The placeholder shows while the image loads and the error image replaces it if
            // loading fails. An exception from setting up the Glide request is only printed, so
            // the texts below are still filled.
            try {
                GlideApp.with(this)
                    .load(it.imgUrl)
                    .placeholder(R.mipmap.mark_pic_default)
                    .error(R.mipmap.mark_pic_error)
                    .into(mBinding.sharePreviewIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }


            mBinding.sharePreviewTv.text = it.emojiTitle()
            mBinding.sharePreviewDescTv.text = it.emojiDesc()
            mBinding.sharePreviewTimeTv.text = it.finishTimeStr()
        }


        mBinding.fgShareByQq.setOnClickListener {
            onQqClick(it)
        }
        mBinding.fgShareByQzone.setOnClickListener {
            onQzoneClick(it)
        }
        mBinding.fgShareByWx.setOnClickListener {
            onWxClick(it)
        }

        mBinding.fgShareByWxTimeline.setOnClickListener {
            onWxCircleClick(it)
        }
        mBinding.fgShareBySinaWb.setOnClickListener {
            onSinaClick(it)
        }

        mBinding.fgShareByCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * On every view teardown the QQ share API, when it exists, frees its resources.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val api = ShareImplByQQ.getInstance().getApi()
        api?.releaseResource()
    }
}

/*
 * Shows one matter's image, title, description, plan time and remind time in a share dialog. When
 * a platform button is tapped, it snapshots the content layout to a JPEG in the app's external
 * cache and passes that path to ShareUtil, which picks image, text or image-and-text sharing from
 * the ShareParam's action type. The dialog is built through create, which is the only place
 * shareParam and matterInfo are set. The complete callback given to launchStart dismisses the
 * dialog after a share attempt. When the view is destroyed, the QQ share API's resources are
 * released.
 */
package cn.yq.days.fragment

import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentShareByMatterBinding
import cn.yq.days.event.ShareResultEvent
import cn.yq.days.model.MatterInfo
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

class ShareFragmentByMatter : SupperDialogFragment<NoViewModel, FragmentShareByMatterBinding>() {
    /**
     * Each click overwrites imgFilePath and platform on this same object, so the last share's
     * values stay on the caller's ShareParam.
     */
    private var shareParam: ShareParam? = null
    /**
     * When null, initView skips all text and image filling and leaves the layout's own defaults.
     */
    private var matterInfo: MatterInfo? = null
    private val shareUtil: ShareUtil = ShareUtil.getInstance()

    override fun initView(rootView: View) {
        super.initView(rootView)
        matterInfo?.let { matterInfo ->
            val imgFilePath = matterInfo.imgList?.firstOrNull()
            if (imgFilePath.isNullOrBlank()) {
                mBinding.dialogIpAddIvLayout.visibility = View.GONE
            } else {
                // Exceptions from the Glide load are only printed, so the rest of the view is
                // still filled.
                try {
                    GlideApp.with(this).load(imgFilePath).placeholder(R.mipmap.mark_pic_default)
                        .error(R.mipmap.mark_pic_error)
                        .into(mBinding.dialogIpAddIv)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mBinding.evtTitle.text = matterInfo.emojiTitle()
            mBinding.evtDesc.text = matterInfo.emojiDesc()
            mBinding.evtPlanTimeTv.text = "规划时间：${matterInfo.getPlanText()}"
            mBinding.evtRemindTimeTv.text = "提醒时间：${matterInfo.getRemindText()}"
        }
        // Each button maps to one SharePlatform, and every one of them goes through the same
        // snapshot-then-share path.
        mBinding.fgShareByQq.setOnClickListener {
            shareToPlatform(SharePlatform.QQ)
        }
        mBinding.fgShareByQzone.setOnClickListener {
            shareToPlatform(SharePlatform.QQ_ZONE)
        }
        mBinding.fgShareByWx.setOnClickListener {
            shareToPlatform(SharePlatform.WX)
        }
        mBinding.fgShareByWxTimeline.setOnClickListener {
            shareToPlatform(SharePlatform.WX_CIRCLE)
        }
        mBinding.fgShareBySinaWb.setOnClickListener {
            shareToPlatform(SharePlatform.SINA)
        }
        mBinding.fgShareByCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun shareToPlatform(platform: SharePlatform) {
        launchStart({
            // 获取view的图像
            val bitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(mBinding.dialogIpContentLayout) }
            // For example, an app name of "X" and a millisecond value of 123 give "X123.jpg".
            val fileName: String = String.format(
                Locale.getDefault(),
                "%s%d.jpg",
                resources.getString(R.string.app_name),
                System.currentTimeMillis()
            )
            val filePath = PathUtils.getExternalAppCachePath() + "/" + fileName
            // The final true lets ImageUtils recycle the bitmap after writing. A failed save
            // throws, so no share starts with a missing file.
            if (!ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, true)) {
                throw IllegalStateException("save snapshot failed: $filePath")
            }
            filePath
        }, success = {
            if (it != null) {
                // With no shareParam, nothing is shared, but the complete callback still dismisses
                // the dialog.
                shareParam?.let { sp ->
                    sp.imgFilePath = it
                    sp.platform = platform
                    // Action types other than the three listed are ignored.
                    when (sp.actionType) {
                        ShareActionType.IMAGE -> shareUtil.shareImage(
                            shareParam,
                            activity
                        )

                        ShareActionType.TEXT -> shareUtil.shareText(
                            shareParam,
                            activity
                        )

                        ShareActionType.IMAGE_TEXT -> shareUtil.shareImageAndText(
                            shareParam,
                            activity
                        )

                        else -> {}
                    }
                }
            }
        }, {}, {}, complete = {
            dismiss()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 销毁
        var qqShareApi = ShareImplByQQ.getInstance().api
        qqShareApi?.releaseResource()
    }

    companion object Factory {
        /**
         * Only the fragment manager is set here; the fields are plain properties and are not
         * stored in fragment arguments.
         */
        fun create(
            fragmentManager: FragmentManager,
            sp: ShareParam,
            data: MatterInfo
        ): ShareFragmentByMatter {
            return ShareFragmentByMatter().apply {
                setFragmentManager(fragmentManager)
                this.shareParam = sp
                this.matterInfo = data
            }
        }

        /**
         * Posts an empty ShareResultEvent on the default EventBus for any subscriber that reacts
         * to a finished share.
         */
        fun postShareResult() {
            // 发送事件
            EventBus.getDefault().post(ShareResultEvent())
        }

    }

}

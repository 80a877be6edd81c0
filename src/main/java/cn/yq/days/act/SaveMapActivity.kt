/*
 * Hosts an editor that turns one reminder event, passed in through the intent, into a shareable
 * picture built from a chosen template. The control view holds the current template style, and the
 * menu view and choice dialog call back here to switch templates, pick or delete a background
 * photo, save or share. Saving must pass the storage permission check first, and a grant that
 * comes back re-enters that check. Saving and sharing both render the style's display view to a
 * bitmap inside launchStart, whose second lambda gets the first block's result.
 */
package cn.yq.days.act

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivitySaveMapBinding
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.SaveMapChoiceDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.fragment.StatementDialogListener
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.SaveMapTemplateItem
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.OnSaveMapMenuViewEventListener

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.kj.core.base.vm.NoViewModel
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.SaveMapChoiceCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

import java.io.File
import java.util.Locale

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * @描述 存图页
 */
class SaveMapActivity : SupperActivity<NoViewModel, ActivitySaveMapBinding>(), View.OnClickListener, OnSaveMapMenuViewEventListener,
        SaveMapChoiceCallback, OnResultCallbackListener<LocalMedia> {

    companion object {

        /**
         * The same key is written by createIntent and read by parseRemindEvent, so the two must
         * stay in step.
         */
        private const val EXTRA_EVENT_KEY = "KEY_ARG_EVENT"

        /**
         * Callers must use this intent, because the screen cannot start without the event extra.
         */
        fun createIntent(context: Context, remindEvent: RemindEvent): Intent {
            return Intent(context, SaveMapActivity::class.java)
                    .apply { putExtra(EXTRA_EVENT_KEY, remindEvent) }
        }

    }



    /**
     * Parsed on first access, which happens in configWidgetEvent when the event is attached to the
     * control view.
     */
    private val remindEvent: RemindEvent by lazy {
        parseRemindEvent()
    }



    ///////////////////////////////////////////////////////////////////////////
    // private methods
    ///////////////////////////////////////////////////////////////////////////

    private fun parseRemindEvent(): RemindEvent {
        // The cast throws if the extra is missing or of another type, so a bad intent fails at
        // widget setup.
        return intent.getSerializableExtra(EXTRA_EVENT_KEY) as RemindEvent
    }

    /**
     * The album save runs only once WRITE_EXTERNAL_STORAGE is held. Otherwise the user is first
     * shown an explanation dialog rather than the system prompt.
     */
    private fun checkStoragePermission() {
        when {
            EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                saveMapToAlbum()
            }
            else -> {
                //弹窗提示
                showStoragePermissionDialog()
            }
        }
    }

    private fun showSharedImageDialog(imgPath: String){
        val param = ShareParam(ShareActionType.IMAGE).setImgFilePath(imgPath)
        ShareFragment.create(supportFragmentManager, param,
                mapOf("type" to "分享存图界面"),
                "分享存图界面").show()
    }

    private fun saveMapToAlbum() {
        // If no template style is current, the tap does nothing: there is no event, save or toast.
        mBinding.controlV.currentTemplateStyle()?.also {
            FailStatReporter.addEvent("321_event_saveimages", "321_event_saveimages_save_click", it.getTemplateName())
            launchStart({
                // The nullable File returned by save2Album goes to onSaveFinished, where null
                // means the write failed.
                ImageUtils.save2Album(ImageUtils.view2Bitmap(it.displayV()), Bitmap.CompressFormat.JPEG)
            }, {
                onSaveFinished(it)
            })
        }

    }

    private fun onSaveFinished(imgFile: File?) {
        if(imgFile != null){
            ToastHelper.showSuccessToast("保存成功,可前往相册查看")
        }else{
            ToastHelper.showFailToast("")
        }
    }

    private fun showStoragePermissionDialog() {
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        // The left "去开启" button goes on to the system request, and the right "取消" button only
        // closes the dialog.
        dialog.confirmModel = PublicConfirmModel("", "该功能需要使用「储存」权限，用于保存图片到相册，请开启此权限。",
                "去开启", -1, "取消", -1, Color.parseColor("#ed6863"), Color.parseColor("#585858"))
        dialog.listener = object : StatementDialogListener {
            override fun onDisplayed() {

            }

            override fun onConfirmLeftClick() {
                // Request code 1002 is set inside requestPermissions, and
                // onRequestPermissionsResult matches it.
                requestPermissions(AppConstants.storagePermissionArray)
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
            }

            override fun onDismissed(obj: Bundle?) {
                super.onDismissed(obj)
            }

        }
        dialog.show()
    }

    /**
     * Cropping to the style's background width and height with the same aspect ratio makes the
     * picked photo fit that background. forResult(this) delivers the pick to onResult.
     */
    private fun openImagePicker(bgSize: Size) {
        SystemMediaPicker.open(this, PictureMimeType.ofImage()).apply {
            isEnableCrop(true)
            cropImageWideHigh(bgSize.width, bgSize.height)
            withAspectRatio(bgSize.width, bgSize.height)
        }.forResult(this)
    }

    private fun requestPermissions(permArr: Array<String>?) {
        // A null or empty array sends no request, and the dialog still closes.
        permArr?.takeUnless {
            it.isEmpty()
        }?.let {
            //再进行请求
            val builder = PermissionRequest.Builder(this, 1002, *it)
                    .setRationale("该功能需要使用「储存」权限，用于保存图片到相册，请开启此权限。").setPositiveButtonText("").setNegativeButtonText("")
            val permRequest = builder.build()
            EasyPermissions.requestPermissions(permRequest)
        }
    }

    override fun configWidgetEvent() {
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        // The right icon is hidden and the right text becomes the save button, which onClick sends
        // through the permission check.
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.text = "保存"
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = ""
        mBinding.controlV.apply {
            // This is the first read of remindEvent, so the intent extra is parsed here.
            attachRemindEvent(remindEvent,lifecycle)
        }
        mBinding.menuV.let {
            // Menu events such as share, picture choice and template choice are routed back to
            // this activity.
            it.mOnSaveMapMenuViewEventListener = this
        }

    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        FailStatReporter.addEvent("321_event_saveimages", "321_event_saveimages_view")
    }

    ///////////////////////////////////////////////////////////////////////////
    // override methods
    ///////////////////////////////////////////////////////////////////////////

    override fun onClick(v: View?) {
        // Each branch matches the exact view instance, so only the back icon and the right text
        // respond.
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_event_saveimages", "321_event_saveimages_back_click")
                finish()
            }
            mBinding.actionBar.layoutActionBarRightTv -> checkStoragePermission()
        }
    }

    /**
     * Nothing changes on cancel, so the current style keeps whatever background it already had.
     */
    override fun onCancel() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After a grant, the permission check runs again and now goes straight to saveMapToAlbum,
        // so the user does not need to tap save a second time. If the permission was refused,
        // nothing happens.
        if (requestCode == 1002) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                checkStoragePermission()
            }
        }
    }

    override fun onPickPhoto() {
        mBinding.controlV.currentTemplateStyle()?.also {
            // The picker's crop size comes from the current style, so each template gets a photo
            // sized to its own background.
            openImagePicker(it.styleBgSize())
        }
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        // Only the first picked item is used. A null or empty result changes nothing.
        result?.firstOrNull()?.also {
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "handGotoPhoto()_onResult()=" + MyGsonUtil.getGson().toJson(it))
            }
            // The crop output is preferred only when the item is marked as cut and cutPath is
            // non-empty. Otherwise androidQToPath is used, and if neither is set an empty path is
            // passed on. For example, isCut true with an empty cutPath falls through to
            // androidQToPath.
            val lastPath = when {
                it.isCut && StringHelper.isNotEmptyText(it.cutPath) -> it.cutPath
                StringHelper.isNotEmptyText(it.androidQToPath) -> it.androidQToPath
                else -> ""
            }
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "handGotoPhoto()_onResult(),lastPath=$lastPath")
            }
            // The style is looked up again at result time, so the picture goes to whichever
            // template is current when the picker returns.
            mBinding.controlV.currentTemplateStyle()?.also {style->
                style.respPicChange(lastPath)
            }
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////

    override fun onDeletePhoto() {
        mBinding.controlV.currentTemplateStyle()?.also {
            it.respCancelPic()
        }
    }

    override fun onPicChoice() {
        mBinding.controlV.currentTemplateStyle()?.also {
            FailStatReporter.addEvent("321_event_saveimages", "321_event_saveimages_custom_click")
            // The dialog is told whether the current style has left its template default.
            val dialog = SaveMapChoiceDialog.create(supportFragmentManager, !it.useTemplateDefault())
            dialog.callback = this

            dialog.show()
        }

    }

    override fun onShareClick() {
        mBinding.controlV.currentTemplateStyle()?.also {
            FailStatReporter.addEvent("321_event_saveimages", "321_event_saveimages_share_click")
            launchStart({
                val bitmapCache = ImageUtils.view2Bitmap(it.displayV())
                // The name is the app name followed by the current milliseconds, so repeated
                // shares write separate cache files.
                val fileName = String.format(Locale.getDefault(), "%s%d.jpg", resources.getString(R.string.app_name), System.currentTimeMillis())
                val imgPath = "${PathUtils.getExternalAppCachePath()}/$fileName"
                // The last argument recycles the bitmap after writing, so bitmapCache must not be
                // used after this call.
                if (!ImageUtils.save(
                    bitmapCache, imgPath, Bitmap.CompressFormat.JPEG, true
                )) {
                    // Throwing instead of returning means the second lambda never receives a path
                    // whose file was not written.
                    throw IllegalStateException("save share image failed: $imgPath")
                }
               imgPath
            }, {
                showSharedImageDialog(it)
            })

        }

    }

    override fun onTemplateChoice(templateItem: SaveMapTemplateItem) {
        FailStatReporter.addEvent("321_event_saveimages", "321_event_saveimages_mould_item_click", templateItem.itemDesc)
        // The choice is logged with the item's description before the control view switches
        // templates.
        mBinding.controlV.applySaveMapTemplate(templateItem)
    }

}

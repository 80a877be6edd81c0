/*
 * Drives a photo-merge page: a CameraX preview sits inside a merge layout that can be swapped, the
 * user takes or picks a photo, adds a city and caption, and the rendered layout is uploaded to
 * start or finish a merge on the server. Startup goes through configWidgetEvent into
 * bindViewListeners, initCameraX3 and fetchMergeInfo. Automatic binding from refreshMergeView and
 * onResume waits for the camera provider (cameraReady) and the first server fetch (resumeReady).
 * pageMode and mergeInfo choose the merge view the factory builds, and each rebuild recreates the
 * Preview and ImageCapture use cases. takePhotoStatus switches the three bottom buttons between
 * capture mode and send mode. Server results return as a DeskUMergeStateChangeEvent that resets
 * the page through applyMergeInfo.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.DeskUHomePageActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentDeskUSendMergeBinding
import cn.yq.days.event.DeskUMergeStateChangeEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.DeskUMergeAttribute
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.TakePhotoStatus
import cn.yq.days.model.desku.DeskUMergeBaseImpl
import cn.yq.days.model.desku.DeskUMergeInfo
import cn.yq.days.model.desku.DeskUMergePageMode
import cn.yq.days.model.desku.DeskUMergeViewBuilderByLRL
import cn.yq.days.model.desku.DeskUMergeViewBuilderFactory
import cn.yq.days.model.desku.OnDeskUMergeViewActionListener
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnDeskUTxtStyleActionListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.common.util.concurrent.ListenableFuture
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.r1.LocationUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements the picker result, click, merge-view, text-style, location and soft-input callbacks
 * itself, so every listener registered in this class points back at this fragment.
 */
class DeskUPhotoMergeFragment : SupperFragment<NoViewModel, FragmentDeskUSendMergeBinding>(),
    OnResultCallbackListener<LocalMedia>, View.OnClickListener,
    OnDeskUMergeViewActionListener, OnDeskUTxtStyleActionListener, AMapLocationListener,
    KeyboardUtils.OnSoftInputChangedListener {

    companion object Factory {
        private const val argInfoKey = "ARG_DESK_U_MERGE_INFO"

        /**
         * Only puts info into the bundle when it is non-null, so the arguments bundle is always
         * set but may be empty.
         */
        fun create7(info: DeskUMergeInfo? = null): DeskUPhotoMergeFragment {
            val f = DeskUPhotoMergeFragment()
            val b = Bundle()
            info?.let {
                b.putSerializable(argInfoKey, it)
            }
            f.arguments = b
            return f
        }
    }

    /**
     * Both use cases are rebuilt by configureCameraUseCases on every merge-view rebuild. The old
     * instances are dropped, so isCameraBound reports false until bindCamera binds the new pair.
     */
    private var previewCase: Preview? = null
    private var imageCapture: ImageCapture? = null

    private var camera: Camera? = null
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Stays null until the provider future in startCamera2 completes. bindCamera, the lens checks
     * and the right-button lens switch all return early or report no camera while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Set by a captured or picked photo and passed to the merge view as the displayed image in
     * SEND mode. It is cleared whenever the page goes back to capture mode or gets new merge info.
     */
    private var takenPhotoFile: File? = null // 拍摄的照片文件保存路径
    private var selectedPicturePath: String? = null

    private var locationClient: AMapLocationClient? = null

    /**
     * Starts at LR_L and is rebuilt by refreshMergeView once the server merge info arrives. Until
     * then mergeView is a LR_L view with no merge info.
     */
    private var pageMode: DeskUMergePageMode = DeskUMergePageMode.LR_L
    private var mergeView: DeskUMergeBaseImpl = DeskUMergeViewBuilderByLRL(null, this)
    private var mergeInfo: DeskUMergeInfo = DeskUMergeInfo.createNoneInstance()
    /**
     * Holds the city, caption and text style that are pushed to mergeView on every change. The
     * city and caption are also sent with a started merge in uploadMergePhoto.
     */
    private var mergeAttribute: DeskUMergeAttribute = DeskUMergeAttribute()
    /**
     * Set only after the first fetchMergeInfo finishes, so onResume does not bind the camera to
     * the initial merge view before the server state has replaced it.
     */
    private val resumeReady = AtomicBoolean(false)
    /**
     * Caches the last city found by a successful location fix, so toggling the city label back on
     * reuses it without locating again.
     */
    private var cityName: String = ""


    /**
     * pendingTxtEdit records a caption tap made before any keyboard height was measured.
     * keyboardHandled records that the panel height has been fixed; after that, later keyboard
     * changes are ignored.
     */
    private val pendingTxtEdit = AtomicBoolean(false)
    private val keyboardHandled = AtomicBoolean(false)
    /**
     * Order matters here: takenPhotoFile is cleared before refreshForMergeInfo, so the rebuilt
     * view is told TAKE_PHOTO with a null path. The attributes are then reset and the city and
     * caption labels refreshed. The home-screen widget is notified of the change only while the
     * fragment is attached.
     */
    private fun applyMergeInfo(newInfo: DeskUMergeInfo) {
        takenPhotoFile = null
        mergeInfo = newInfo
        refreshForMergeInfo("")
        mergeAttribute = DeskUMergeAttribute.createNewInstance()
        updateCityView()
        updateTxtDescView()
        mBinding.txtStyleV.resetAttribute()
        if (activity != null) {
            AwBaseDaysAppWidget.broadcastDeskUChange(requireActivity())
        }
    }

    private var lensFacing = CameraSelector.LENS_FACING_BACK //用来保存后置是1还是前置是0
    private var takePhotoStatus: TakePhotoStatus = TakePhotoStatus.TAKE_PHOTO
    private val cameraReady = AtomicBoolean(false)
    private val settingsRequestCode = 7534

    /**
     * Falls back to the external app cache path when AppConstants gives no cache directory.
     * Captured photos and the upload temp file are written here.
     */
    private val getCacheDirectory: File
        get() {
            val dir = AppConstants.getCacheDirPath(true)
            return if (dir != null) dir else File(PathUtils.getExternalAppCachePath())
        }

    /**
     * Only the right-hand confirm button does anything. It calls requestResetMerge, whose success
     * posts an empty merge state back through the event bus.
     */
    private fun showResetConfirmDialog() {
        val dialog = IpConfirmDialog.Factory.create(childFragmentManager)
        val model = PublicConfirmModel("", "", null, -1, null, -1)
        dialog.confirmModel = (model)
        dialog.listener = (object : StatementDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
            }

            override fun onConfirmRightClick() {
                requestResetMerge()
            }

            override fun onDismissed(extra: Bundle?) {
                super.onDismissed(extra)
            }

            override fun onDisplayed() {
                super.onDisplayed()
            }
        })
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopLocation()
    }

    /**
     * Only a fix with error code 0 is used. The city goes into the cache and the attributes, and
     * then the client is torn down, so each location request yields at most one update.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        // 定位成功后更新城市显示并停止定位
        location?.let {
            if (it.errorCode == 0) { // 定位成功
                cityName = it.city
                mergeAttribute.cityName = cityName
                mergeView.absAttributeChange(mergeAttribute)
                updateCityView()
                stopLocation()
            }
        }
    }

    /**
     * Renders the first child of the preview container (the merge view's root) to a bitmap and
     * saves it as a PNG in the album. The async result is whether the saved file exists.
     */
    private fun saveMergedImageToAlbum() {
        launchStart({
            val albumFile = ImageUtils.save2Album(ImageUtils.view2Bitmap(mBinding.previewContainer.getChildAt(0)), Bitmap.CompressFormat.PNG)
            albumFile?.exists()
        }, { result ->
            onSaveImageResult(result)
        })
    }

    /**
     * A null result (no file returned) is treated the same as false.
     */
    private fun onSaveImageResult(success: Boolean?) {
        if (success == true) {
            ToastHelper.showInfoToastWithDuration("下载成功，已保存至相册~")
        } else {
            ToastHelper.showInfoToastWithDuration("")
        }
    }

    /**
     * If the use cases are not bound yet, this call only binds them and returns. The user has to
     * tap again to actually capture.
     */
    private fun takePhoto() {
        if (activity == null) return
        val icCase = imageCapture
        if (icCase == null) {
            DebugLog.error(TAG, "handClickByBtnTakePhoto(),imageCapture is null")
            return
        }
        if (!isCameraBound()) {
            bindCamera("handTakePhoto")
            return
        }
        // The file name comes from the capture time to the second, for example
        // 2024-01-05-09-30-12.jpg. Two captures within one second write to the same file.
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss", Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )
        val metadata = ImageCapture.Metadata()
        // Front-camera shots are saved mirrored horizontally, so they match how the preview showed
        // them.
        metadata.setReversedHorizontal(lensFacing == CameraSelector.LENS_FACING_FRONT)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()
        // The callbacks run on the main executor, so onImageSaved can update views directly and
        // move the page into SEND mode with the new file.
        imageCapture?.takePicture(
            outputOptions, ContextCompat.getMainExecutor(requireActivity()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    ToastHelper.showInfoToastWithDuration("")
                    DebugLog.error(TAG, "onError(),errMsg=${exc.message}")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    setTakePhotoResult3(photoFile, "")
                    val savePath = photoFile.absolutePath
                    DebugLog.info(TAG, "onImageSaved(),savePath=$savePath")
                }
            }
        )
    }

    /**
     * The home-invite check and the VIP quota both run before any rendering. checkVipLimit returns
     * null once the quota is spent, after it has opened the membership page, and that stops the
     * send here.
     */
    private fun uploadMergePhoto() {
        FailStatReporter.addEvent("321_widget_img", "321_widget_img_connect_send_click")
        if (shouldBlockForHome()) return
        checkVipLimit() ?: return
        // Set by the error handler and read by the final handler. If the server reports that the
        // user already has a pending merge photo, the merge info is fetched again after the
        // loading view hides.
        val ocExWithVip = AtomicBoolean(false)
        launchStart({
            // drawn on the main thread: drawn in the background it raced the page's own layout
            val uploadBitmap = withContext(Dispatchers.Main) {
                if (mergeInfo.isValid) {
                    ImageUtils.view2Bitmap(mBinding.previewContainer.getChildAt(0))
                } else {
                    ImageUtils.view2Bitmap(mergeView.absPreviewLayout())
                }
            }
            // A fixed file name, so each upload overwrites the previous temp file. If the save
            // fails, the block yields null, which the result handler reports as a failure.
            val tmpUploadSourceFile = File(outputDirectory, "photoUpload.png")
            if (!ImageUtils.save(uploadBitmap, tmpUploadSourceFile, Bitmap.CompressFormat.PNG)) return@launchStart null
            val remoteUrl = OssUploader.getInstance().getRemoteUrl(tmpUploadSourceFile.absolutePath, OssModuleType.DESK_U)
            // Valid merge info means the user is answering someone else's merge, so the upload
            // finishes it and the local state becomes the empty instance. Otherwise a new merge is
            // started with the city, caption and server mode value, and an own-merge instance is
            // built from the same URL.
            if (mergeInfo.isValid) {
                HttpService.finishDeskUMergePhoto2(remoteUrl!!)
                DeskUMergeInfo.createNoneInstance()
            } else {
                val apiModeValue = pageMode.getServerValue()
                HttpService.startDeskUMergePhoto2(remoteUrl!!, mergeAttribute.cityName, mergeAttribute.txtDesc, apiModeValue)
                DeskUMergeInfo.createOwnMergeInstance(remoteUrl, apiModeValue)
            }
        }, { newInfo ->
            if (newInfo != null) {
                // A free count of -1 means sends are unlimited, so the used counter is only
                // advanced when a real limit exists. checkVipLimit and updateVipFlag compare
                // against this counter.
                val sp = MySharePrefUtil
                if (sp.getOnlineArgument().deskUMergeFreeCount != -1) {
                    sp.incrementDeskUMergeCount()
                }
                ToastHelper.showSuccessToastWithDuration("照片传送成功，记得提醒对方在桌面查看", true)
                val failFlag = if (newInfo.isValid) {
                    ""
                } else {
                    ""
                }
                FailStatReporter.addEvent("321_widget_img", "321_widget_img_connect_send_success", failFlag)
                // The new state is not applied here directly. It goes through the event bus, and
                // handResetMergeStateChangeEvent applies it, as it does for any other subscriber.
                postMergeStateEvent(newInfo)
            } else {
                ToastHelper.showFailToast("")
            }
        }, { ex ->
            val exRawMsg = ex.message ?: ""
            ToastHelper.showFailToast(exRawMsg)
            if (ex is ErrorCodeException && exRawMsg == "用户存在待合拍照片") {
                ocExWithVip.set(true)
            }
        }, { showLoading() }, {
            hideLoading()
            if (ocExWithVip.get()) {
                fetchMergeInfo(true)
                ocExWithVip.set(false)
            }
        })
    }

    /**
     * Shared by camera capture and gallery picking: either source ends in SEND mode, showing this
     * file.
     */
    private fun setTakePhotoResult3(ff: File, from: String) {
        DebugLog.info(TAG, "setTakePhotoResult(),ff.path=${ff.absolutePath}")
        takenPhotoFile = ff
        updateTakeStatus(TakePhotoStatus.SEND, from)
    }

    /**
     * Both checks report false while cameraProvider is still null.
     */
    private fun hasBackCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    private fun hasFrontCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    /**
     * Pins the panel's top to the parent's top and hides it. showTxtStyleView reverses this by
     * anchoring it to the bottom.
     */
    private fun hideTxtStyleView() {
        val cs = ConstraintSet()
        cs.clone(mBinding.root)
        cs.clear(mBinding.txtStyleV.id, ConstraintSet.BOTTOM)
        // 顶部对齐父容器的顶部
        cs.connect(mBinding.txtStyleV.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        cs.setVisibility(mBinding.txtStyleV.id, View.GONE)
        cs.applyTo(mBinding.root)
    }

    /**
     * The camera is started only if the home page's permissions are already granted. This class
     * never requests them, so without them cameraProvider stays null and no binding happens.
     */
    private fun initCameraX3() {
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        outputDirectory = getCacheDirectory
        cameraExecutor = Executors.newSingleThreadExecutor()
        DebugLog.info(TAG, "initCameraX(),outputDirectory=${outputDirectory.absolutePath}")
        if (hasCameraPermission()) {
            startCamera2()
        }
    }

    /**
     * Built lazily by requestLocation and thrown away by stopLocation, so each location request
     * after a fix uses a fresh client.
     */
    private fun initLocationClient() {
        locationClient = AMapLocationClient(requireActivity()).also { client ->
            client.setLocationOption(LocationUtils.instance.buildLocationOption(true))
            client.setLocationListener(this)
        }
    }

    /**
     * The keyboard listener is registered on the activity window; its first positive height sizes
     * the text-style panel. The style panel starts from default attributes before any merge info
     * is loaded.
     */
    private fun bindViewListeners() {
        mBinding.mergeModeTv.setOnClickListener(this)
        mBinding.actDeskUBtnLeft.setOnClickListener(this)
        mBinding.actDeskUBtnRight.setOnClickListener(this)
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        mBinding.mergeLocationTv.setOnClickListener(this)
        mBinding.mergeAddTxtTv.setOnClickListener(this)
        mBinding.txtStyleV.mOnDeskUTxtStyleActionListener = (this)
        mBinding.mergeAddResetTv.setOnClickListener(this)
        activity?.window?.let {
            KeyboardUtils.registerSoftInputChangedListener(it, this)
        }
        mBinding.txtStyleV.attachInitAttribute(-1, true, 1f)

        // 引导图针对新用户
        val guideShown = MySharePrefUtil.isDeskUMergeGuideShown()
        // The guide overlay shows only until it is tapped once. checkGuideAndReset taps it for the
        // user when another control is pressed while it is visible.
        if (!guideShown) {
            mBinding.guideV.visibility = View.VISIBLE
            mBinding.guideV.setOnClickListener {
                MySharePrefUtil.markDeskUMergeGuide()
                mBinding.guideV.visibility = View.GONE
            }
        } else {
            mBinding.guideV.visibility = View.GONE
        }
    }

    private fun updateCityView() {
        mBinding.mergeLocationTv.text = if (mergeAttribute.cityName.isBlank()) "" else ""
    }

    private fun updateTxtDescView() {
        mBinding.mergeAddTxtTv.text = if (mergeAttribute.txtDesc.isBlank()) "" else ""
    }

    /**
     * Valid merge info dictates the layout direction, so the user cannot pick it. The parent tab
     * is told whether a merge is running, and the page always falls back to capture mode.
     */
    private fun refreshForMergeInfo(from: String) {
        pageMode = if (mergeInfo.isValid) {
            mergeInfo.dir2DeskUMergePageMode()
        } else {
            // 主动发起合拍时，就默认为横版样式-向左
            DeskUMergePageMode.LR_L
        }
        this.refreshMergeView()
        val home = parentFragment
        if (home is DeskUHomePageFragment) {
            home.setTabRunning(mergeInfo.isValid)
        }
        this.updateTakeStatus(TakePhotoStatus.TAKE_PHOTO, "init")
    }

    /**
     * The old view is removed before the factory builds one for the current pageMode and
     * mergeInfo. The use cases are recreated because the preview surface belongs to the new view.
     * Rebinding happens here only when the tab is visible and the provider is ready; otherwise
     * onResume or takePhoto binds later.
     */
    private fun refreshMergeView() {
        mBinding.previewContainer.removeAllViews()
        mergeView = DeskUMergeViewBuilderFactory.makeDeskUMergeStyle(pageMode, mergeInfo, this)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mBinding.previewContainer.addView(mergeView.absRootView(), params)
        mBinding.mergeModeTv.text = when (pageMode) {
            DeskUMergePageMode.LR_L, DeskUMergePageMode.LR_R -> ""
            DeskUMergePageMode.TB_T, DeskUMergePageMode.TB_B -> ""
        }

        configureCameraUseCases()
        if (isParentReady() && cameraReady.get()) {
            bindCamera("MergeModeChange")
        }
    }

    private fun postMergeStateEvent(newInfo: DeskUMergeInfo) {
        BusUtil.get().postEvent(DeskUMergeStateChangeEvent(newInfo))
    }

    /**
     * Runs the startup chain. The page layout is built in fetchMergeInfo's final handler, not
     * here.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        bindViewListeners()
        initCameraX3()
        fetchMergeInfo(true)
    }

    override fun needSelfHandByDenied(): Boolean {
        return true
    }

    /**
     * The target size uses the full screen width and a height chosen by orientation. With a
     * 1080-pixel width, LR modes use ratio 1/2, giving 1080x2160; TB modes use 2, giving 1080x540.
     */
    @SuppressLint("RestrictedApi")
    private fun configureCameraUseCases() {
        val ratioScale = 1f
        val screenWidth = (ScreenUtils.getScreenWidth() * ratioScale).roundToInt()
        val targetRatio = when (pageMode) {
            DeskUMergePageMode.LR_L, DeskUMergePageMode.LR_R -> 1.0f / 2.0f
            DeskUMergePageMode.TB_T, DeskUMergePageMode.TB_B -> 2.0f / 1.0f
        }
        val screenHeight = (screenWidth / targetRatio).toInt()
        val targetSize = Size(screenWidth, screenHeight)

        previewCase = Preview.Builder()
            .setTargetResolution(targetSize)
            .build()

        imageCapture = ImageCapture.Builder()
            .setTargetResolution(targetSize)
            .setBufferFormat(ImageFormat.JPEG)
            .build()

        // 首次配置时，没有后置摄像头但有前置摄像头则改用前置
        if (!cameraReady.get()) {
            val hasFirstCamera = hasBackCamera() // 检查是否有后置摄像头
            if (!hasFirstCamera && hasFrontCamera()) {
                lensFacing = CameraSelector.LENS_FACING_FRONT
            }
        }
    }

    /**
     * Returns true or null, never false, so callers stop with ?: return. For example, with a free
     * count of 3 and 3 used, the membership page opens (source 31) and null is returned; with a
     * count of -1 or a VIP user it returns true.
     */
    private fun checkVipLimit(): Boolean? {
        val sp = MySharePrefUtil
        if (sp.isVip()) return true
        // 判断字段值是否为"-1",若是，永久开放直接return true
        val realFreeCount = sp.getOnlineArgument().deskUMergeFreeCount
        if (realFreeCount == -1) {
            return true
        }
        val usedCount = sp.getDeskUMergeCount()
        if (usedCount >= realFreeCount) { // 达到/超过限制启动Vip
            activity?.let {
                val vipIntent = MembershipIntents.createIntent(requireActivity(), 31)
                it.startActivity(vipIntent)
            }
            return null
        }
        return true
    }

    /**
     * The panel height covers the view's top margin, the bottom icon row and the measured
     * keyboard. For example, at density 3 with an 840-pixel keyboard: 108 + 189 + 840 = 1137
     * pixels, minus 156 inside MainActivity, giving 981. A caption tap that was waiting for this
     * size is shown once it is set.
     */
    private fun adjustTxtStyleHeight(realKbHeight: Int) {
        // 根据真实的键盘高度设置容器的高度，只需要处理一次
        if (keyboardHandled.get()) return
        val cs = ConstraintSet()
        cs.clone(mBinding.root)
        val mvTopMargin = 36f.dpInt
        val bottomIconHeight = 63f.dpInt
        val baseTxtContainerHeight = mvTopMargin + bottomIconHeight + realKbHeight
        // 在MainActivity中时额外减去52dp
        val finalTxtContainerHeight = if (activity is MainActivity) {
            baseTxtContainerHeight - 52f.dpInt
        } else {
            baseTxtContainerHeight
        }
        cs.constrainHeight(mBinding.txtStyleV.id, finalTxtContainerHeight)
        cs.applyTo(mBinding.root)
        keyboardHandled.set(true)
        // 如果此时在等待，需要展示文本编辑UI
        if (pendingTxtEdit.get()) {
            showTxtStyleView()
            pendingTxtEdit.set(false)
        }
    }


    /**
     * False when there is no DeskUHomePageFragment parent. Otherwise the parent's showInviteDialog
     * result decides whether the send is blocked.
     */
    private fun shouldBlockForHome(): Boolean {
        return (parentFragment as? DeskUHomePageFragment)?.showInviteDialog() ?: false
    }

    /**
     * Returns false when there is nothing to block. When the current merge was started by this
     * user, it offers a reset dialog and returns null, so actions that check it with ?: return are
     * cancelled.
     */
    private fun checkOwnMergeInProgress(): Boolean? {
        if (!mergeInfo.isValid) return false
        if (!mergeInfo.isOwnStartMerge) return false
        // 拿到了数据，并且数据是自己发起的
        val dialog = IpConfirmDialog.Factory.create(childFragmentManager)
        dialog.confirmModel = (PublicConfirmModel("", "检测到您有发起合拍正在进行中，是否自动为您重置合拍状态?", "", -1, "", -1))
        dialog.listener = (object : StatementDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
            }

            override fun onConfirmRightClick() {
                requestResetMerge()
            }

            override fun onDismissed(extra: Bundle?) {
                super.onDismissed(extra)
            }

            override fun onDisplayed() {
                super.onDisplayed()
            }
        })
        dialog.show()
        return null
    }

    /**
     * unbindAll comes first so that the old use cases from an earlier merge view or lens do not
     * stay bound next to the new ones. The preview is then pointed at the current merge view's
     * surface. A binding failure is only logged, which leaves the camera unbound.
     */
    private fun bindCamera(from: String) {
        if (cameraProvider == null) return
        if (imageCapture == null) return
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        // 2. 解绑所有之前的UseCase (预览和拍照的)--!important
        try {
            cameraProvider!!.unbindAll()
            previewCase?.setSurfaceProvider(mergeView.absPreviewV().surfaceProvider)
            // 3.绑定新的(预览和拍照的)
            camera = cameraProvider!!.bindToLifecycle(
                this,
                cameraSelector,
                previewCase,
                imageCapture
            )
        } catch (exc: Exception) {
            DebugLog.errorWithThrowable(TAG, "Use case binding failed", exc)
        }
    }

    /**
     * Only the capture use case is checked. The preview is bound together with it in bindCamera.
     */
    private fun isCameraBound(): Boolean {
        val provider = cameraProvider ?: return false
        val imageCaseV = imageCapture ?: return false
        return provider.isBound(imageCaseV)
    }

    /**
     * Called by the merge view when its layout position changes. The view is rebuilt for the new
     * mode and keeps the current mergeInfo.
     */
    override fun onTakeLocChange(newPageMode: DeskUMergePageMode) {
        pageMode = newPageMode
        refreshMergeView()
    }

    /**
     * Outside a DeskUHomePageFragment the page counts as visible whenever it is attached. Inside
     * one, it counts only while the merge tab is selected.
     */
    private fun isParentReady(): Boolean {
        if (activity == null) return false
        val home = parentFragment
        return if (home is DeskUHomePageFragment) {
            home.isMergeTabSelected()
        } else {
            true
        }
    }

    /**
     * Permissions are grouped by label, so two permissions that share a label appear only once in
     * the message. The left button re-requests the original, ungrouped array.
     */
    private fun showPermissionRationale(deniedPermissions: Array<String>) {
        if (deniedPermissions.isEmpty()) return
        val descBuilder = StringBuilder()
        val permissionLabels = LinkedHashMap<String, String>()
        for (index in deniedPermissions.indices) {
            val permission = deniedPermissions[index]
            val label = LocationUtils.getPermissionLabel(permission)
            if (!permissionLabels.containsKey(label)) {
                permissionLabels[label] = label
                descBuilder.append("")
                descBuilder.append(label)
                descBuilder.append("")
                if (index != deniedPermissions.size - 1) {
                    descBuilder.append("")
                }
            }
        }
        val dialog = IpConfirmDialog.Factory.create(childFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "",
                "该功能需要使用$descBuilder" + "权限，用于获取位置信息，请开启此权限。", "去开启", -1,
                "取消", -1, Color.parseColor("#ed6863"), Color.parseColor("#585858")
            )
        )
        dialog.listener = (object : StatementDialogListener {
            override fun onConfirmLeftClick() {
                requestPermissions(deniedPermissions)
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
            }

            override fun onDismissed(extra: Bundle?) {
                super.onDismissed(extra)
            }

            override fun onDisplayed() {
                super.onDisplayed()
            }

        })
        dialog.show()

    }

    /**
     * Runs on the main thread because useEventBus returns true and the mode is MAIN. Every posted
     * state, including this page's own upload and reset results, is applied here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handResetMergeStateChangeEvent(event: DeskUMergeStateChangeEvent) {
        applyMergeInfo(event.newDeskUMergeInfo)
    }

    /**
     * Applies all three style values in one change, so the merge view redraws once.
     */
    override fun onAttributeResetClick(txtColor: Int, isBold: Boolean, sizePro: Float) {
        mergeAttribute.txtColor = txtColor
        mergeAttribute.txtIsBold = isBold
        mergeAttribute.txtSizePro = sizePro
        mergeView.absAttributeChange(mergeAttribute)
    }

    override fun onClick(v: View?) {
        // The return value of checkGuideAndReset is ignored here, so the same tap dismisses the
        // guide and also toggles the orientation. Any LR mode becomes TB_T, and any TB mode
        // becomes LR_L.
        if (v == mBinding.mergeModeTv) {
            checkGuideAndReset()
            FailStatReporter.addEvent("321_widget_img", "321_widget_img_connect_state_click", pageMode.getModeIntro())
            pageMode = if (pageMode == DeskUMergePageMode.LR_L || pageMode == DeskUMergePageMode.LR_R) {
                DeskUMergePageMode.TB_T
            } else {
                DeskUMergePageMode.LR_L
            }
            refreshMergeView()

        } else if (v == mBinding.actDeskUBtnMiddle) {
            // Both guards stop the tap when they return null, that is, when the guide was showing
            // or an own merge is in progress.
            checkGuideAndReset() ?: return
            checkOwnMergeInProgress() ?: return
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                takePhoto()
            } else {
                uploadMergePhoto()
            }
        } else if (v == mBinding.actDeskUBtnLeft) {
            checkGuideAndReset()
            checkOwnMergeInProgress() ?: return
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                pickImageToCrop()
            } else {
                // In SEND mode the left button discards the photo and all attributes and returns
                // to the live preview.
                takenPhotoFile = null // 释放路径占用
                mergeAttribute = DeskUMergeAttribute.createNewInstance()
                mergeView.absAttributeChange(mergeAttribute)
                mBinding.txtStyleV.resetAttribute()
                updateCityView()
                updateTxtDescView()
                updateTakeStatus(TakePhotoStatus.TAKE_PHOTO, "")
            }
        } else if (v == mBinding.actDeskUBtnRight) {
            checkGuideAndReset()
            checkOwnMergeInProgress() ?: return
            // Lens switching needs the provider. The save action below it is also skipped while
            // the camera has not started.
            cameraProvider ?: return
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    if (!hasFrontCamera()) {
                        ToastHelper.showInfoToastWithDuration("当前设备没有前置摄像头哦～")
                        return
                    }
                    lensFacing = CameraSelector.LENS_FACING_FRONT
                } else {
                    if (!hasBackCamera()) {
                        ToastHelper.showInfoToastWithDuration("当前设备没有后置摄像头哦～")
                        return
                    }
                    lensFacing = CameraSelector.LENS_FACING_BACK
                }
                bindCamera("")
            } else {
                // 保存合拍图片到本地相册
                saveMergedImageToAlbum()
            }
        } else if (v == mBinding.mergeLocationTv) {
            FailStatReporter.addEvent("321_widget_img", "321_widget_img_connect_place_click")
            // Toggles the city. When the label is empty, the cached city is used if there is one;
            // otherwise an async location request starts and onLocationChanged fills in the city
            // later. When a city is set, the tap clears it.
            if (mergeAttribute.cityName.isBlank()) {
                if (cityName.isBlank()) {
                    requestLocation(true)
                } else {
                    mergeAttribute.cityName = cityName
                }
            } else {
                mergeAttribute.cityName = ""
            }
            mergeView.absAttributeChange(mergeAttribute)
            updateCityView()
        } else if (v == mBinding.mergeAddTxtTv) {
            FailStatReporter.addEvent("321_widget_img", "321_widget_img_connect_words_click")
            // Before the keyboard has ever been measured, the panel has no proper height, so the
            // tap is queued and adjustTxtStyleHeight shows the panel later.
            if (keyboardHandled.get()) {
                showTxtStyleView()
            } else {
                pendingTxtEdit.set(true)
            }
            mBinding.txtStyleV.setInputTxt(mergeAttribute.txtDesc)
        } else if (v == mBinding.mergeAddResetTv) {
            // Unlike the mode button, a tap that only dismissed the guide does not open the reset
            // dialog.
            val rgState = checkGuideAndReset()
            if (rgState == null) {
                return
            }
            FailStatReporter.addEvent("321_widget_img", "321_widget_img_connect_reset_click")
            showResetConfirmDialog()
        }
    }

    /**
     * Uses the same quota test as checkVipLimit, but only in SEND mode. This way the VIP badge
     * appears next to a send that would be blocked.
     */
    private fun updateVipFlag() {
        var flagVisible = View.GONE
        if (takePhotoStatus == TakePhotoStatus.SEND) {
            val sp = MySharePrefUtil
            val isVip = sp.isVip()
            val realFreeCount = sp.getOnlineArgument().deskUMergeFreeCount
            if (realFreeCount != -1 && !isVip) {
                val usedCount = sp.getDeskUMergeCount()
                if (usedCount >= realFreeCount) {
                    flagVisible = View.VISIBLE
                }
            }
        }
        mBinding.deskUMergerVipFlagIv.visibility = flagVisible
    }

    /**
     * Returns null when it had to dismiss the guide and false otherwise. The two results exist so
     * callers can choose between ?: return and ignoring the result.
     */
    private fun checkGuideAndReset(): Boolean? {
        return if (mBinding.guideV.visibility == View.VISIBLE) {
            mBinding.guideV.performClick()
            null
        } else {
            false
        }
    }

    /**
     * TAKE_PHOTO : 可以摄像头预览状态
     * SEND :正在发送状态，可以重置的样式状态
     */
    private fun updateTakeStatus(status: TakePhotoStatus, from: String) {
        DebugLog.info(TAG, "changeTakeStatus(),from=$from")
        this.takePhotoStatus = status
        // The merge view gets the status and the current photo path, which is null after a reset,
        // before the buttons are restyled.
        mergeView.absPhotoStatusChange(status,takenPhotoFile?.absolutePath)
        updateVipFlag()
        if (status == TakePhotoStatus.TAKE_PHOTO) {
            mBinding.actDeskUBtnMiddle.setImageResource(R.mipmap.ic_desk_u_btn_middle_1)
            mBinding.actDeskUBtnLeft.setImageResource(R.mipmap.ic_desk_u_btn_left_1)
            mBinding.actDeskUBtnRight.setImageResource(R.mipmap.ic_desk_u_btn_right_1)
            // In capture mode the orientation toggle is offered only when starting a new merge.
            // When answering a merge, the reset action replaces it.
            if (mergeInfo.isValid) {
                mBinding.mergeModeTv.visibility = View.GONE
                mBinding.mergeAddResetTv.visibility = View.VISIBLE
            } else {
                mBinding.mergeModeTv.visibility = View.VISIBLE
                mBinding.mergeAddResetTv.visibility = View.GONE
            }
            mBinding.mergeAddTxtTv.visibility = View.GONE
            mBinding.mergeLocationTv.visibility = View.GONE
        } else {
            mBinding.actDeskUBtnMiddle.setImageResource(R.mipmap.ic_desk_u_btn_middle_2)
            mBinding.actDeskUBtnLeft.setImageResource(R.mipmap.ic_desk_u_btn_left_2)
            mBinding.actDeskUBtnRight.setImageResource(R.mipmap.ic_desk_u_btn_right_2)
            mBinding.mergeModeTv.visibility = View.GONE
            mBinding.mergeAddResetTv.visibility = View.GONE
            mBinding.mergeAddTxtTv.visibility = View.VISIBLE
            mBinding.mergeLocationTv.visibility = View.VISIBLE
        }
    }

    override fun onCloseStyleV() {
        hideTxtStyleView()
    }

    /**
     * Anchors the panel to the parent's bottom with no margin, so the height set by
     * adjustTxtStyleHeight covers the keyboard area from the bottom up.
     */
    private fun showTxtStyleView() {
        val cs = ConstraintSet()
        cs.clone(mBinding.root)
        cs.clear(mBinding.txtStyleV.id, ConstraintSet.TOP)
        // 底部对齐父容器的底部
        cs.connect(mBinding.txtStyleV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        cs.setVisibility(mBinding.txtStyleV.id, View.VISIBLE)
        cs.applyTo(mBinding.root)
    }

    /**
     * Both flags must be set, so nothing is bound before the provider exists and the first server
     * fetch has built the real merge view.
     */
    override fun onResume() {
        super.onResume()
        if (cameraReady.get() && resumeReady.get()) {
            if (!isCameraBound()) {
                bindCamera("onResume")
            }
        }
    }

    /**
     * The provider arrives asynchronously on the main executor. Use cases are configured before
     * cameraReady is set, so the first-time lens fallback can still run. A failure is only logged,
     * which leaves cameraReady false.
     */
    private fun startCamera2() {
        DebugLog.info(TAG, "startCamera()")
        if (activity == null) return
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                configureCameraUseCases()
                cameraReady.set(true)
            } catch (e: Exception) {
                DebugLog.error(TAG, "startCamera(),errMsg=${e.message}")
            }
        }, ContextCompat.getMainExecutor(requireActivity()))

    }

    override fun onTxtColorChange(txtColor: Int) {
        mergeAttribute.txtColor = txtColor
        mergeView.absAttributeChange(mergeAttribute)
    }

    override fun onTxtBoldStateChange(bold: Boolean) {
        mergeAttribute.txtIsBold = bold
        mergeView.absAttributeChange(mergeAttribute)
    }

    override fun onTxtSizeProChange(progress: Float) {
        mergeAttribute.txtSizePro = progress
        mergeView.absAttributeChange(mergeAttribute)
    }

    /**
     * The caption also changes the label text, unlike the style-only callbacks above.
     */
    override fun onTxtContentChange(content: String) {
        mergeAttribute.txtDesc = content
        mergeView.absAttributeChange(mergeAttribute)
        updateTxtDescView()
    }

    override fun onTxtCompleteClick() {
        hideTxtStyleView()
    }

    /**
     * The keyboard height is taken as the larger of the reported value and the gap between the app
     * screen height and the visible window frame. For example, with a 2340 screen, a visible frame
     * from 0 to 1500 and a reported 800, the result is 840. Zero or negative heights (keyboard
     * hidden) are ignored.
     */
    override fun onSoftInputChanged(kbHeight: Int) {
        val rootWindow = activity?.window ?: return
        if (kbHeight <= 0) return
        val fullDecorHeight = ScreenUtils.getAppScreenHeight()
        val decorViewRectF = Rect()
        rootWindow.decorView.getWindowVisibleDisplayFrame(decorViewRectF)
        val decorHeight = decorViewRectF.bottom - decorViewRectF.top
        val realKbHeight = (fullDecorHeight - decorHeight).coerceAtLeast(kbHeight)
        adjustTxtStyleHeight(realKbHeight)
    }
    private fun showLoading() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    /**
     * The location permissions checked by requestLocation and rechecked after a grant or a return
     * from settings.
     */
    private val permissions: Array<String> = LocationUtils.getRequiredPermissions()

    /**
     * Checks the camera permissions defined by DeskUHomePageActivity, not the location permissions
     * in the field above.
     */
    private fun hasCameraPermission(): Boolean {
        if (activity == null) return false
        return EasyPermissions.hasPermissions(requireActivity(), *DeskUHomePageActivity.permissions())
    }

    /**
     * A true result posts an empty merge state, which resets this page and any other subscriber. A
     * null result shows nothing.
     */
    private fun requestResetMerge() {
        launchStart({
            HttpService.resetDeskUMergePhoto2()
        }, { reset ->
            reset?.let {
                if (it) {
                    ToastHelper.showInfoToastWithDuration("重置合拍状态成功")
                    postMergeStateEvent(DeskUMergeInfo.createNoneInstance())
                } else {
                    ToastHelper.showInfoToastWithDuration("")
                }
            }
        }, {
            ToastHelper.showInfoToastWithDuration("")
        }, {
            showLoading()
        }, {
            hideLoading()
        })
    }

    /**
     * A failed or null fetch keeps the current mergeInfo. The final handler runs the first real
     * page build and sets resumeReady either way, so onResume can bind afterwards.
     */
    private fun fetchMergeInfo(show: Boolean) {
        launchStart({
            HttpService.loadDeskUMergeInfo2()
        }, { info ->
            info?.let {
                mergeInfo = it
            }
        }, {

        }, {
            if (show) showLoading()
        }, {
            if (show) hideLoading()
            resumeReady.set(true)
            refreshForMergeInfo("")
        })
    }

    /**
     * Uses request code 100001, which onPermissionsGranted and onPermissionsDenied check to handle
     * only this page's request.
     */
    private fun requestPermissions(permissions: Array<String>?) {
        permissions?.let {
            if (it.isNotEmpty()) {
                val request = PermissionRequest.Builder(this, 100001, *it)
                    .setRationale("为了保证定位功能的正常使用，请授予我们如下权限哦～")
                    .setPositiveButtonText("")
                    .setNegativeButtonText("")
                    .build()
                EasyPermissions.requestPermissions(request)
            }
        }
    }

    // 检查是否拥有位置权限
    private fun requestLocation(requestPermission: Boolean) {
        activity?.let {
            val deniedPermissions = mutableListOf<String>()
            if (requestPermission) {
                for (permission in permissions) {
                    val pp = arrayOf(permission)
                    if (!EasyPermissions.hasPermissions(it, *pp)) {
                        deniedPermissions.add(permission)
                    }
                }
            }
            if (deniedPermissions.isNotEmpty()) {
                showPermissionRationale(deniedPermissions.toTypedArray())
            } else {
                // 开启定位
                if (locationClient == null) initLocationClient()
                locationClient?.startLocation()
            }
        }
    }

    /**
     * Unregisters, stops and destroys the client, then drops the reference, so the next
     * requestLocation builds a new one. This runs after each successful fix and when the view is
     * destroyed.
     */
    private fun stopLocation() {
        locationClient?.unRegisterLocationListener(this)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }


    /**
     * Only the first picked item is used. The path falls through from compressed to Android Q copy
     * to cropped, so a cropped path wins over a copy path, and a copy path wins over a compressed
     * one. If no path is found, nothing changes.
     */
    override fun onResult(result: List<LocalMedia>?) {
        result?.let {
            val file = it.firstOrNull()
            file?.let { lm ->
                if (AppConstants.isDebug) {
                    DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(lm)}")
                }
                // 裁剪路径优先，其次AndroidQ路径，最后是压缩路径
                var finalPath: String? = null
                if (lm.isCompressed && StringHelper.isNotEmptyText(lm.compressPath)) {
                    finalPath = lm.compressPath
                }
                if (lm.isCut && StringHelper.isNotEmptyText(lm.cutPath)) {
                    finalPath = lm.cutPath
                } else if (StringHelper.isNotEmptyText(lm.androidQToPath)) {
                    finalPath = lm.androidQToPath
                }
                if (AppConstants.isDebug) {
                    DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
                }
                if (finalPath != null) {
                    selectedPicturePath = finalPath
                    setTakePhotoResult3(File(finalPath), "")
                }
            }
        }
    }

    override fun onCancel() {
        // 点击取消按钮
    }

    /**
     * Location starts only when every location permission is held, not just the ones granted in
     * this callback.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 100001) {
            activity?.let {
                if (EasyPermissions.hasPermissions(it, *permissions)) {
                    requestLocation(false)
                }
            }
        }
    }

    /**
     * Each denied permission is sorted into one of two lists: those that can still be asked for,
     * and those permanently denied. The settings dialog appears only when every denied permission
     * is permanently denied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode != 100001) return // 仅拦截本页面的请求
        val tobeRequestList = ArrayList<String>()
        val tobeSettingsList = ArrayList<String>()
        for (currentDenyPermission in perms) {
            val list = ArrayList<String>()
            list.add(currentDenyPermission)
            if (shouldShowRequestPermissionRationale(currentDenyPermission)) {
                tobeRequestList.add(currentDenyPermission)
            } else if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                tobeSettingsList.add(currentDenyPermission)
            } else {
                tobeRequestList.add(currentDenyPermission)
            }
        }
        // 只有被永久拒绝的权限时，引导去设置页开启
        if (tobeRequestList.isEmpty() && tobeSettingsList.isNotEmpty()) {
            // The set drops duplicate permission names before their labels are joined into the
            // dialog title.
            val list = LinkedHashSet<String>()
            for (currentDenySettingPermission in tobeSettingsList) {
                list.add(currentDenySettingPermission)
            }
            val permissionsDesc = StringBuilder()
            for (singlePermissionName in list) {
                permissionsDesc.append(LocationUtils.getPermissionLabel(singlePermissionName))
            }
            val confirmDialog = IpConfirmDialog.Factory.create(childFragmentManager)
            confirmDialog.confirmModel = (
                PublicConfirmModel(
                    "请在设置中开启${permissionsDesc}",
                    "",
                    "", -1,
                    "", -1
                )
            )
            confirmDialog.listener = (object : StatementDialogListener {
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    confirmDialog.dismiss()
                }

                // Opens this app's system settings page. onActivityResult matches
                // settingsRequestCode and rechecks the permissions on return.
                override fun onConfirmRightClick() {
                    val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(
                        AppConstants.context.packageName
                    )
                    this@DeskUPhotoMergeFragment.startActivityForResult(
                        intent,
                        settingsRequestCode
                    )
                }

                override fun onDismissed(extra: Bundle?) {
                    super.onDismissed(extra)
                }

                override fun onDisplayed() {
                }

            })
            confirmDialog.show()
        }
    }

    /**
     * On return from settings, location starts only if all location permissions are now held.
     * Otherwise nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == settingsRequestCode) {
            activity?.let {
                if (EasyPermissions.hasPermissions(it, *permissions)) {
                    requestLocation(false)
                }
            }
        }
    }

    /**
     * Crops to the merge view's width-to-height ratio. For example, at density 3 the width is 960
     * pixels, and with a ratio of 0.5 the height is 960 / 0.5 = 1920.
     */
    private fun pickImageToCrop() {
        val whRatio = mergeView.whRatio()
        val imagePixel = 320f.dpInt
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(imagePixel, (imagePixel / whRatio).toInt())
            .withAspectRatio(imagePixel, (imagePixel / whRatio).toInt())
            .forResult(this@DeskUPhotoMergeFragment)
    }

    /**
     * Returning true lets handResetMergeStateChangeEvent receive the merge state events.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}

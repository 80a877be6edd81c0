/*
 * Lets the user shoot a square photo with CameraX, or pick and crop one from the system album, lay
 * it onto a chosen template, and then upload the rendered template to the bound partner or save it
 * to the album. A two-value status, TAKE_PHOTO or SEND, sets what the three bottom buttons do:
 * capture, album and lens flip in the first state; send, cancel and save in the second. Picking a
 * template copies its fields into currentTemplate, which updateTemplatePreview renders as the
 * single child of a container that sending and saving later snapshot to a bitmap. The camera
 * starts only after permission is held, then the provider future completes, then the use cases are
 * bound. Lover data and the template list load asynchronously from onCreate.
 */
package cn.yq.days.act

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityDeskUSendBinding
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.fragment.VideoPlayDialogByDeskU
import cn.yq.days.http.HttpService
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.desku.DeskUStyleType
import cn.yq.days.model.desku.DeskUTemplate
import cn.yq.days.model.desku.DeskUTemplateResp
import cn.yq.days.model.desku.DeskUViewBuilderFactory
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.OnUnbindLoverEvent
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.RoundImageView
import cn.yq.days.widget.lover.OnLvHomePageSceneEventListener
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.common.util.concurrent.ListenableFuture
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.r1.LocationUtils
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 桌面U：发送界面
 */
class DeskUSendActivity : SupperActivity<NoViewModel, ActivityDeskUSendBinding>(),
    OnLvHomePageSceneEventListener,
    View.OnClickListener,
    OnResultCallbackListener<LocalMedia>,
    KeyboardUtils.OnSoftInputChangedListener,
    OnItemClickListener {

    /**
     * Holds the photo file name pattern, the page name attached to every statistics event, and the
     * intent factory.
     */
    companion object {
        /**
         * Used by takePhoto with Locale.US plus a ".jpg" suffix, so capture file names change once
         * per second of capture time.
         */
        const val FILE_NAME_DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss"

        // 统计事件所属的页面名
        val STAT_PAGE_NAME = "321_widget_img"

        fun createIntent(
            context: Context,
            from: String,
            @IntRange(from = 0, to = 1) templateId: Int = 0
        ): Intent {
            // Hands back whatever DeskUHomePageActivity.createIntent builds from the same three
            // arguments; this method adds nothing of its own.
            return DeskUHomePageActivity.createIntent(context, from, templateId)
        }
    }

    /**
     * <pre>
     * desc   : 拍照状态
     * </pre>
     */
    private enum class TakePhotoStatus {
        /**
         * The live camera state: the middle button captures, the left opens the album and the
         * right flips the lens.
         */
        TAKE_PHOTO,
        /**
         * A photo or no-photo template is shown: the middle button uploads, the left cancels and
         * the right saves to the album.
         */
        SEND,
    }

    /**
     * Adapter index of the checked template. It starts at 0 to match the pre-checked none template
     * that templateList is created with.
     */
    private var selectedTemplatePosition: Int = 0
    /**
     * Stays null until loadLvPageModel gets a non-null result; isLoverBound treats null as not
     * bound, so sending is blocked until then.
     */
    private var lvHomePageModel: LvHomePageModel? = null

    /**
     * Front lens by default. The first bind falls back to the back lens when no front lens exists,
     * and the right button toggles it in TAKE_PHOTO.
     */
    var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    private var preview: Preview? = null
    /**
     * Created in bindCameraUseCases; takePhoto logs and returns while it is still null.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null

    /**
     * Set in initCameraX2, which initView calls from onCreate. Captured photos and the upload PNG
     * are written here, so neither can run before that call.
     */
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned fresh by every startCamera call and read only from onCameraProviderReady, which
     * runs as that future's listener.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * 拍照或相册选择的图片文件
     */
    private var takenPhotoFile: File? = null

    /**
     * 选择图片路径
     */
    private var selectedImagePath: String? = null

    // 模板适配器
    private val templateAdapter = DeskUTemplateAdapter()

    // 模板列表
    private val templateList = ArrayList<DeskUTemplate>().apply {
        // The none template always sits at position 0, pre-checked, and loadTemplates appends
        // server templates after it. resetTemplateSelection relies on index 0 being this item.
        add(DeskUTemplate.createNoneTemplate().apply {
            checkState = true
        })// 默认添加第一项
    }

    // 当前模板
    private var currentTemplate = DeskUTemplate.createNoneTemplate()

    /**
     * 拍照状态
     */
    private var takePhotoStatus = TakePhotoStatus.TAKE_PHOTO

    /**
     * 相机是否准备好了
     */
    private val cameraReady: AtomicBoolean = AtomicBoolean(false)

    /**
     * 跳转到应用信息界面的请求码
     */
    private val settingsRequestCode: Int = 2233

    /**
     * 本次需要请求的权限
     */
    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
    )

    /**
     * 已经上报过事件的桌面U模板id
     */
    private val reportedTemplateIds = mutableMapOf<String, String>()

    /**
     * 模板滚动事件
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Sends one view event per template id for the items from the first visible to the last
        // completely visible position. For example, if positions 0 to 3 show on the first scroll,
        // four ids are reported; scrolling back over them reports nothing, because
        // reportedTemplateIds serves only as a set of ids already sent.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            try {
                // Nothing to report before any template is added.
                if (templateAdapter.itemCount < 1) return
                val layoutManager = mBinding.templateRv.layoutManager as GridLayoutManager
                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()

                // If nothing is laid out, both finders return -1 and the bounds check below
                // filters that out. If the last fully visible index is below the first, the range
                // is empty.
                for (itemPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (itemPosition >= 0 && itemPosition < templateAdapter.data.size) {
                        try {
                            // A null id becomes "", so all templates without an id share one
                            // report.
                            val templateId = templateAdapter.getItem(itemPosition).id ?: ""
                            if (!reportedTemplateIds.containsKey(templateId)) {
                                reportedTemplateIds[templateId] = ""
                                FailStatReporter.addEvent(
                                    STAT_PAGE_NAME, "321_widget_img_mould_view", templateId
                                )
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 更新模板
     * [file]               相册图片或相机拍照的文件
     * [newText]            输入文字
     */
    private fun updateTemplatePreview(file: File? = null, newText: String? = null) {
        // Applies the given file as the icon path and the given text, then renders only in SEND.
        // When called with no arguments, it just re-renders currentTemplate as it stands.
        file?.also {
            currentTemplate.iconUrl = it.absolutePath
        }
        newText?.also {
            currentTemplate.text = it
        }
        if (currentTemplate.text.isNotBlank()) {
            mBinding.deskUTxtEditTv.text = ""
        } else {
            mBinding.deskUTxtEditTv.text = ""
        }

        if (takePhotoStatus == TakePhotoStatus.SEND) {
            // Clearing before adding keeps exactly one child, the one that saveTemplateToAlbum and
            // uploadAndSendPhoto read with getChildAt(0).
            mBinding.actDeskUTemplateContainer.removeAllViews()
            // A new view is built from currentTemplate on every call, so the preview always
            // matches the template's latest text, icon and background.
            val deskUTemplateViewBuilder =
                DeskUViewBuilderFactory.createViewBuilder(currentTemplate)
            val contentView = deskUTemplateViewBuilder.build()
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            mBinding.actDeskUTemplateContainer.addView(contentView, params)
        } else if (currentTemplate.styleType != 0) {
            // Reached only in TAKE_PHOTO with a non-zero style, that is, a template that still
            // needs a photo. Nothing is rendered in this case.
            ToastHelper.showSuccessToastWithDuration("")
        }
    }

    /**
     * 刷新场景图标
     */
    private fun refreshSceneIcon() {
        // The model may still be null here if it has not loaded.
        mBinding.sceneLeftIconV.applyWidgetByHomePageModel(lvHomePageModel)
    }

    /**
     * 绑定相机的捕获类型
     */
    @SuppressLint("RestrictedApi")
    private fun bindCameraUseCases() {
        // Returns until onCameraProviderReady has stored the provider. Flipping the lens before
        // then is also blocked in onClick.
        val cameraProvider = cameraProvider ?: return

        // Requests a square resolution as wide as the screen for both preview and capture. A 1080
        // px wide screen asks for 1080×1080.
        val width = ScreenUtils.getScreenWidth() * 1f
        val size = Size(width.roundToInt(), width.roundToInt())
        preview = Preview.Builder().setTargetResolution(size).build()
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(size)
            .setBufferFormat(ImageFormat.JPEG)
            .build()

        // 避免来回进入这个函数时，lensFacing的替换问题
        if (!cameraReady.get()) {
            // cameraReady becomes true only after the first bind in onCameraProviderReady, so this
            // fallback runs on the first bind and never overrides a later user flip.
            if (!hasFrontCamera() && hasBackCamera()) {
                lensFacing = CameraSelector.LENS_FACING_BACK
            }
        }

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        try {
            // Unbinding first makes a lens flip replace the old preview and capture use cases
            // instead of adding a second set.
            cameraProvider.unbindAll()
            // The surface provider is attached before binding, so the first frames reach the
            // viewfinder.
            preview?.setSurfaceProvider(mBinding.viewFinder.surfaceProvider)
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
        } catch (ex: Exception) {
            // A failed bind is only logged; camera keeps its previous value and the preview does
            // not start.
            DebugLog.errorWithThrowable(TAG, "Use case binding failed", ex)
        }
    }

    /**
     * 改变拍照时状态
     */
    private fun changeTakeStatus2(newStatus: TakePhotoStatus, from: String) {
        // Only switches the status, icons and container look. In SEND it paints the container
        // white but renders nothing; callers follow up with updateTemplatePreview. The from
        // argument is used only in the log.
        DebugLog.info(TAG, "changeTakeStatus(),from=$from")
        takePhotoStatus = newStatus
        if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
            mBinding.actDeskUBtnMiddle.setImageResource(R.mipmap.ic_desk_u_btn_middle_1)
            mBinding.actDeskUBtnLeft.setImageResource(R.mipmap.ic_desk_u_btn_left_1)
            mBinding.actDeskUBtnRight.setImageResource(R.mipmap.ic_desk_u_btn_right_1)
            mBinding.deskUTxtEditTv.visibility = View.INVISIBLE
            mBinding.actDeskUTemplateContainer.removeAllViews()
            // Clearing and making the container transparent removes the last rendered template
            // before capture resumes.
            mBinding.actDeskUTemplateContainer.setBackgroundColor(Color.TRANSPARENT)
        } else {
            mBinding.actDeskUBtnMiddle.setImageResource(R.mipmap.ic_desk_u_btn_middle_2)
            mBinding.actDeskUBtnLeft.setImageResource(R.mipmap.ic_desk_u_btn_left_2)
            mBinding.actDeskUBtnRight.setImageResource(R.mipmap.ic_desk_u_btn_right_2)
            mBinding.deskUTxtEditTv.visibility = View.VISIBLE
            mBinding.actDeskUTemplateContainer.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * 是否已经有权限
     */
    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, *cameraPermissions)
    }

    /**
     * 如果没有恋人绑定时弹窗
     */
    private fun showInviteLoverDialog(): Boolean {
        // Returns true when it showed the invite dialog, which uploadAndSendPhoto takes as a
        // signal to stop. Returns false when already bound.
        if (isLoverBound()) return false

        LvInviteCodeDialog.create(supportFragmentManager, isFriend = true).apply {
            this.inviteListener = (InviteCodeCallback(this@DeskUSendActivity))
            show()
        }
        FailStatReporter.addEvent(STAT_PAGE_NAME, "321_desk_u_bind_dialog_show")
        return true
    }

    /**
     * 切换模板样式时的处理
     */
    private fun onTemplateStyleChanged(templateStyleType: Int) {
        // Styles in noNeedTakePhotoStyleArray go straight to SEND. Other styles go back to
        // TAKE_PHOTO only when no photo is loaded; with a photo, the status stays as it is.
        val styleType = DeskUStyleType.valueOfByInt(templateStyleType)
        if (DeskUStyleType.noNeedTakePhotoStyleArray.contains(styleType)) {
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                changeTakeStatus2(TakePhotoStatus.SEND, "template-choice-1")
            }
        } else {
            if (takenPhotoFile == null) {
                changeTakeStatus2(TakePhotoStatus.TAKE_PHOTO, "template-choice-2")
            }
        }
    }

    /**
     * 重置模板选择，把当前选择的模板设置为无模板样式
     */
    private fun resetTemplateSelection() {
        // Acts only when the current style needs no photo. Photo templates keep their selection
        // after a send or cancel, ready for the next shot.
        if (DeskUStyleType.noNeedTakePhotoStyleArray.contains(
                DeskUStyleType.valueOfByInt(
                    currentTemplate.styleType
                )
            )
        ) {
            // A fresh none template replaces the old one, which also drops its text and icon path.
            currentTemplate = DeskUTemplate.createNoneTemplate()
            // Moves the check mark from the old position to index 0 and refreshes both rows.
            templateAdapter.getItem(selectedTemplatePosition).checkState = false
            templateAdapter.notifyItemChanged(selectedTemplatePosition)
            templateAdapter.getItem(0).checkState = true
            templateAdapter.notifyItemChanged(0)
            selectedTemplatePosition = 0
        }
    }

    /**
     * 隐藏输入框
     */
    private fun hideTextInput() {
        // Undoes showTextInputAt: detaches the input bar from the bottom, pins its top to the
        // parent's top and hides it.
        val c = ConstraintSet()
        c.clone(mBinding.getRoot())
        c.clear(mBinding.txtEdiInputLayout.id, ConstraintSet.BOTTOM)
        c.connect(
            mBinding.txtEdiInputLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        c.setVisibility(mBinding.txtEdiInputLayout.id, View.GONE)
        c.applyTo(mBinding.getRoot())
    }

    /**
     * 初始化一些相机的对象
     */
    private fun initCameraX2() {
        // Also set in initView; the listener is the same object either way.
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        outputDirectory = getCacheDirectory()

        // A single-thread executor is created here.
        cameraExecutor = Executors.newSingleThreadExecutor()
        DebugLog.info(
            TAG, "initCameraX(),outputDirectory=" + outputDirectory.absolutePath
        )
        // Without permission, the dialog's request flow leads to onPermissionsGranted or
        // onPermissionsDenied, and both paths can end in startCamera.
        if (hasCameraPermission()) {
            startCamera()
        } else {
            showCameraPermissionDialog()
        }
    }

    /**
     * Wires listeners, the tips banner, the adapter, the keyboard listener and the text watcher,
     * and starts the camera last.
     */
    private fun initView() {
        mBinding.templateRv.addOnScrollListener(scrollListener)

        mBinding.txtContentEdiCompleteTv.setOnClickListener(this)
        mBinding.deskUTxtEditTv.setOnClickListener(this)
        mBinding.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.layoutActionBarRightIv.visibility = View.VISIBLE
        mBinding.layoutActionBarRightIv.setImageResource(R.mipmap.ic_desk_u_top_right)
        mBinding.layoutActionBarRightIv.setOnClickListener(this)

        val tipsView = mBinding.actDeskUTipsLayout
        // The tips banner stays until it is tapped or the tutorial button is pressed, since both
        // mark it as shown.
        if (MySharePrefUtil.isDeskUShowed()) {
            tipsView.visibility = View.INVISIBLE
        } else {
            tipsView.visibility = View.VISIBLE
            tipsView.setOnClickListener(this@DeskUSendActivity)
        }

        mBinding.templateRv.adapter = templateAdapter
        templateAdapter.setOnItemClickListener(this)
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        mBinding.actDeskUBtnLeft.setOnClickListener(this)
        mBinding.actDeskUBtnRight.setOnClickListener(this)
        mBinding.sceneLeftIconV.mOnLvHomePageSceneEventListener = (this)
        mBinding.actDeskUHistoryTv.setOnClickListener(this)
        // Drives onSoftInputChanged, which places or hides the input bar. It is unregistered in
        // onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this, this)

        mBinding.txtContentEdi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including the setText done when the text button opens the editor, stores
            // the text and re-renders the preview in SEND.
            override fun afterTextChanged(s: Editable?) {
                val newText = s?.toString() ?: ""
                currentTemplate.text = newText
                updateTemplatePreview(newText = newText)
            }
        })

        initCameraX2()
    }

    /**
     * 恋人是否已经绑定
     */
    private fun isLoverBound(): Boolean {
        // A missing model counts as not bound.
        return lvHomePageModel?.isBind() ?: false
    }

    /**
     * 设置相机拍照后的处理
     * [ff]             所拍照文件
     * [newStatusFrom]  由哪里变成发送状态
     */
    private fun setTakePhotoResult2(ff: File, newStatusFrom: String) {
        // Shared by the camera and album paths. The status changes first, so that
        // updateTemplatePreview sees SEND and renders the new file.
        DebugLog.info(TAG, "setTakePhotoResult(),ff.path=" + ff.absolutePath)
        changeTakeStatus2(TakePhotoStatus.SEND, newStatusFrom)
        updateTemplatePreview(ff)
        // Set after rendering. onTemplateStyleChanged reads it later to keep SEND when a photo
        // template is picked.
        takenPhotoFile = ff
    }

    /**
     * 显示请求相机权限
     */
    private fun showCameraPermissionDialog() {
        // The left-click callback requests the camera permission and dismisses the dialog; the
        // right-click callback only dismisses it.
        val dialog = IpConfirmDialog.create(supportFragmentManager).apply {
            confirmModel = (
                PublicConfirmModel(
                    "",
                    "该功能需要使用「相机」权限，用于拍摄图片发送给好友，请开启此权限。",
                    "去开启",
                    -1,
                    "取消",
                    -1,
                    Color.parseColor("#ed6863"),
                    Color.parseColor("#585858")
                )
            )
            listener = object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    this@apply.dismiss()
                }

                override fun onConfirmLeftClick() {
                    requestCameraPermissions(cameraPermissions)
                    this@apply.dismiss()
                }

                override fun onDisplayed() {
                }
            }
        }
        dialog.show()
    }

    /**
     * 键盘弹起时调整输入框的位置
     * [y]  输入框距离底部的距离
     */
    private fun showTextInputAt(y: Int) {
        // Anchors the input bar's bottom to the parent's bottom with y as the margin, so it sits
        // just above the keyboard.
        val c = ConstraintSet()
        c.clone(mBinding.getRoot())
        c.clear(mBinding.txtEdiInputLayout.id, ConstraintSet.TOP)
        c.connect(
            mBinding.txtEdiInputLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM, y
        )
        c.setVisibility(mBinding.txtEdiInputLayout.id, View.VISIBLE)
        c.applyTo(mBinding.getRoot())
    }

    /**
     * Runs on the main executor once the future completes, so get() returns at once. cameraReady
     * turns true only if getting the provider and binding throw nothing.
     */
    private fun onCameraProviderReady() {
        try {
            /**
             * Variable used to bind a LifecycleOwner to the lifecycle of camera
             **/
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
            cameraReady.set(true)
        } catch (ex: Exception) {
            DebugLog.error(TAG, "startCamera(),errMsg=" + ex.message)
        }
    }

    /**
     * 打开相册
     */
    private fun openAlbumPicker() {
        // 320 dp converted to pixels. The crop output is that square size at a 1:1 ratio, and the
        // result comes back through onResult or onCancel.
        val imageWH = 320f.dpInt
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(imageWH, imageWH)
            .withAspectRatio(imageWH, imageWH)
            .forResult(this)
    }

    /**
     * With whichSource 1, the model cached by LvHomePageFragment is used when present; any other
     * value, such as the 2 every caller here passes, always loads from the network.
     */
    private fun loadLvPageModel(
        whichSource: Int,
        from: String
    ) {
        DebugLog.info(TAG, "startLoadLvPageModel(),from=$from")
        launchStart(block = {
            (if (whichSource == 1) LvHomePageFragment.getCachedHomePageModel() else null)
                ?: HttpService.loadLoveHomePage2()
        }, success = { homePageModel: LvHomePageModel? ->
            homePageModel?.also {
                // A null result leaves the previous model and scene icon unchanged.
                this.lvHomePageModel = homePageModel
                refreshSceneIcon()
            }
        })
    }

    /**
     * 请求模板列表
     */
    private fun loadTemplates() {
        // success appends the server templates to templateList. complete then hands the whole
        // list, with the none item first, to the adapter and scrolls back to the start.
        launchStart(
            block = { HttpService.loadPhotoTemplates() },
            success = { response: DeskUTemplateResp? ->
                templateList.addAll(response?.lists ?: mutableListOf())
            },
            complete = {
                templateAdapter.addData(templateList)
                mBinding.templateRv.smoothScrollToPosition(0)
            },
        )
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermissions(permissions: Array<String>?) {
        // Does nothing for a null or empty array. The request code is not checked by
        // onPermissionsGranted or onPermissionsDenied.
        if (!permissions.isNullOrEmpty()) {
            val request = PermissionRequest.Builder(
                this, 100001, *permissions
            ).setRationale("该功能需要使用「相机」权限，用于拍摄图片发送给好友，请开启此权限。")
                .setPositiveButtonText("").setNegativeButtonText("").build()
            EasyPermissions.requestPermissions(request)
        }
    }

    /**
     * Handles the return from the app details settings opened in onPermissionsDenied. If the user
     * granted the camera there, the camera starts now.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == settingsRequestCode) {
            if (hasCameraPermission()) {
                startCamera()
            }
        }
    }

    /**
     * 启动相机
     */
    private fun startCamera() {
        // Can be called from initCameraX2, onPermissionsGranted and onActivityResult. Each call
        // gets a new provider future with its own listener.
        DebugLog.info(TAG, "startCamera()")
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            { onCameraProviderReady() }, ContextCompat.getMainExecutor(this)
        )

        // The tutorial video dialog is shown on each call while the preference reports it has not
        // been shown.
        if (!MySharePrefUtil.isDeskUVideoShowed()) {
            val dialog =
                VideoPlayDialogByDeskU.create(supportFragmentManager, "", "")
            dialog.show()
        }
    }

    private fun getCacheDirectory(): File {
        val cacheDir = AppConstants.getCacheDirPath(true)
        // Falls back to the external app cache path when the app constant returns no directory.
        return cacheDir ?: File(PathUtils.getExternalAppCachePath())
    }

    private fun saveTemplateToAlbum() {
        // Renders the single template view to a bitmap and saves it to the album as PNG. The
        // result is true only when the returned file exists, and it picks which toast is shown.
        launchStart(block = {

            val deskUTemplateView = mBinding.actDeskUTemplateContainer.getChildAt(0)
            // drawn on the main thread: drawn in the background it raced the page's own layout
            val bitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(deskUTemplateView) }
            val photoFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            photoFile?.exists()
        }, success = { result: Boolean? ->
            if (result == true) {
                ToastHelper.showSuccessToastWithDuration("下载成功，已保存至相册~")
            } else {
                ToastHelper.showSuccessToastWithDuration("")
            }
        })
    }

    /**
     * 点击拍照时，拍照并处理
     */
    private fun takePhoto() {
        // handClickByBtnTakePhoto
        val localImageCapture = imageCapture ?: let {
            // The capture use case exists only after a successful bindCameraUseCases.
            DebugLog.error(TAG, "handClickByBtnTakePhoto(),imageCapture is null")
            return
        }
        // Written into outputDirectory under the date pattern, one name per second of capture
        // time.
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat(
                DeskUSendActivity.FILE_NAME_DATE_FORMAT, Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )

        val metadata = ImageCapture.Metadata().also {
            // Mirror image when using the front camera
            it.isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }

        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()

        // Callbacks run on the main executor, so onImageSaved can change views directly.
        localImageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    // On failure the status stays TAKE_PHOTO, so the user can shoot again.
                    ToastHelper.showSuccessToastWithDuration("")
                    DebugLog.error(TAG, "onError(),errMsg=" + exc.message)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    setTakePhotoResult2(photoFile, "")
                    DebugLog.info(TAG, "onImageSaved(),savePath=" + photoFile.absolutePath)
                }
            })
    }

    /**
     * 上传并发送图片
     */
    private fun uploadAndSendPhoto() {
        // An unbound user gets the invite dialog and nothing is uploaded.
        val hasShowLvDialog = showInviteLoverDialog()
        if (hasShowLvDialog) return

        // The block renders the template, saves it as photoUpload.png (overwritten on each send),
        // uploads it, and sends the remote URL. It returns false at once if the PNG cannot be
        // saved. pre and complete show and close the loading dialog around the request.
        launchStart(
            block = {
                // drawn on the main thread: drawn in the background it raced the page's own layout
                val bitmap = withContext(Dispatchers.Main) {
                    ImageUtils.view2Bitmap(mBinding.actDeskUTemplateContainer.getChildAt(0))
                }
                val tempFile = File(outputDirectory, "photoUpload.png")
                if (!ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.PNG)) return@launchStart false
                val ossFile = OssUploader.getInstance().getRemoteUrl(
                    tempFile.absolutePath, OssModuleType.DESK_U
                )
                val result = HttpService.sendPhoto2(ossFile!!)
                return@launchStart result
            },
            success = { success: Boolean? ->
                if (success == true) {
                    // After a successful send, the photo is dropped and the screen returns to
                    // capture, with a no-photo template reset to none.
                    ToastHelper.showSuccessToastWithDuration("照片传送成功，记得提醒对方在桌面查看", true)
                    takenPhotoFile = null
                    changeTakeStatus2(TakePhotoStatus.TAKE_PHOTO, "")
                    resetTemplateSelection()
                } else {
                    ToastHelper.showFailToast("")
                }
            },
            error = { ex: Exception ->
                ToastHelper.showFailToast(ex.message ?: "")
            },
            pre = {
                showLoadingDialog()
            },
            complete = {
                closeLoadingDialog()
            },
        )
    }

    /**
     * False until the provider is ready, which makes the first-bind fallback in bindCameraUseCases
     * depend on the provider being set first.
     */
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(
            CameraSelector.DEFAULT_BACK_CAMERA
        ) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(
            CameraSelector.DEFAULT_FRONT_CAMERA
        ) ?: false
    }

    /**
     * 解绑恋人后重新加载恋人主页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handUnbindLoverEvent(event: OnUnbindLoverEvent) {
        // Reloads the lover model from the network, so isLoverBound reflects the unbind.
        loadLvPageModel(2, "")
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Each bottom button's action depends on takePhotoStatus, so a press means a different thing
     * in each state.
     */
    override fun onClick(v: View?) {
        if (v == null) return

        if (v == mBinding.layoutActionBarBackIv) { // 返回按钮被点击
            FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_back_click")
            finish()
        } else if (v == mBinding.layoutActionBarRightIv) {// 右上角教程按钮
            FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_course_click")
            startActivity(DeskUCourseActivity.createIntent(this))
            mBinding.actDeskUTipsLayout.visibility = View.INVISIBLE
            MySharePrefUtil.markDeskUShowed()
        } else if (v == mBinding.actDeskUTipsLayout) {// 点击tips
            v.visibility = View.INVISIBLE
            MySharePrefUtil.markDeskUShowed()
        } else if (v == mBinding.actDeskUBtnMiddle) {
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                // 拍照
                FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_photograph_click")
                takePhoto()
            } else {
                // 图片上传
                FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_send_click")
                uploadAndSendPhoto()
            }
        } else if (v == mBinding.actDeskUBtnLeft) {
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                // 从相册选择图片
                FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_album_click")
                openAlbumPicker()
            } else {
                // 取消
                takenPhotoFile = null
                FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_cancel_click")
                changeTakeStatus2(TakePhotoStatus.TAKE_PHOTO, "")
                resetTemplateSelection()
            }
        } else if (v == mBinding.actDeskUBtnRight) {
            // Until the provider is ready, the right button does nothing in either state, so
            // saving in SEND is ignored too.
            if (cameraProvider == null) {
                return
            }
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_direction_click")

                // 切换前后摄
                if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    if (!hasFrontCamera()) {
                        ToastHelper.showSuccessToastWithDuration("当前设备没有前置摄像头哦～")
                        return
                    }
                    lensFacing = CameraSelector.LENS_FACING_FRONT
                } else {
                    if (!hasBackCamera()) {
                        ToastHelper.showSuccessToastWithDuration("当前设备没有后置摄像头哦～")
                        return
                    }
                    lensFacing = CameraSelector.LENS_FACING_BACK
                }
                bindCameraUseCases()
            } else {
                // 保存模板
                FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_download_click")
                saveTemplateToAlbum()
            }
        } else if (v == mBinding.actDeskUHistoryTv) {
            FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_all-photos_click")
            startActivity(DeskUHistoryActivity.createIntent(this))
        } else if (v == mBinding.deskUTxtEditTv) {
            FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_words_click")
            // 修改图片文字
            // 1.显示并弹起键盘；
            // 2.添加文字和图片；
            // 3.保存文字并同步到图片上
            mBinding.txtContentEdi.setText(currentTemplate.text)
            // The field is made focusable before requesting focus, so it can take focus and raise
            // the keyboard. The keyboard then triggers onSoftInputChanged, which shows the input
            // bar.
            mBinding.txtContentEdi.isFocusable = true
            mBinding.txtContentEdi.isFocusableInTouchMode = true
            mBinding.txtContentEdi.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.txtContentEdi)
        } else if (v == mBinding.txtContentEdiCompleteTv) {
            // 完成
            KeyboardUtils.hideSoftInput(mBinding.txtContentEdi)
        }
    }

    /**
     * Order: views and camera setup in initView, then the lover model from the network, then the
     * template list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent(STAT_PAGE_NAME, "321_widget_img_view")
        handNotchWidget(mBinding.layoutActionBarStatusBarView)
        mBinding.layoutActionBarTitleTv.text = ""

        initView()
        loadLvPageModel(2, "onCreate()")
        loadTemplates()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the listeners that initView registered.
        KeyboardUtils.unregisterSoftInputChangedListener(this@DeskUSendActivity.window)
        mBinding.templateRv.removeOnScrollListener(scrollListener)
    }

    override fun needSelfHandByDenied(): Boolean {
        return true
    }

    /**
     * Tapping the already checked item does nothing. Otherwise the check mark moves, and the
     * template's style, background and text are copied into currentTemplate, the same object the
     * text editor and photo path write to.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentItem = templateAdapter.getItem(position)
        if (currentItem.checkState) return

        FailStatReporter.addEvent(
            STAT_PAGE_NAME, "321_widget_img_mould_click", currentItem.id
        )

        // 之前选中的状态改成 false
        templateAdapter.getItem(selectedTemplatePosition).checkState = false
        templateAdapter.notifyItemChanged(selectedTemplatePosition)

        // 将当前项设置为选中状态
        currentItem.checkState = true
        templateAdapter.notifyItemChanged(position)

        // 更新选中模板状态
        selectedTemplatePosition = position
        currentTemplate.styleType = currentItem.styleType
        currentTemplate.bgUrl = currentItem.bgUrl
        // The icon path is replaced only when it is null or blank, so a photo already taken or
        // picked survives switching templates.
        currentTemplate.iconUrl?.also { iconUrl ->
            if (iconUrl.isBlank()) {
                currentTemplate.iconUrl = currentItem.iconUrl
            }
        } ?: let {
            currentTemplate.iconUrl = currentItem.iconUrl
        }
        // The template's own text overwrites any text the user typed.
        currentTemplate.text = currentItem.text

        // The status is decided before rendering, so updateTemplatePreview renders only when the
        // new state is SEND.
        onTemplateStyleChanged(currentItem.styleType)
        updateTemplatePreview()
    }

    /**
     * Checks the permission again instead of trusting the granted list, then starts the camera.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (hasCameraPermission()) {
            startCamera()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        // Each denied permission is classed as askable when a rationale should be shown or it is
        // not permanently denied, and as no-prompt otherwise.
        val canContinueDeniedPermissions = mutableListOf<String>()// 可以重复请求的权限
        val noPromptDeniedPromptDeniedPermissions = mutableListOf<String>()// 不再提示的权限
        perms.forEach {
            val permissions = mutableListOf<String>().apply { add(it) }
            if (shouldShowRequestPermissionRationale(it)) {
                canContinueDeniedPermissions.add(it)
            } else if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
                noPromptDeniedPromptDeniedPermissions.add(it)
            } else {
                canContinueDeniedPermissions.add(it)
            }
        }
        // The settings dialog appears only when every denied permission is no-prompt. For example,
        // a camera permission denied with "don't ask again" has no rationale and is permanently
        // denied, so it lands here; a plain first denial shows a rationale and does not.
        if (canContinueDeniedPermissions.size == 0 && noPromptDeniedPromptDeniedPermissions.size > 0) {
            // The LinkedHashSet removes duplicates and keeps their order; the labels are then
            // joined with no separator.
            val set = LinkedHashSet<String>().apply {
                noPromptDeniedPromptDeniedPermissions.forEach {
                    this.add(it)
                }
            }
            val permissionsName = StringBuilder().apply {
                set.forEach {
                    this.append(LocationUtils.getPermissionLabel(it))
                }
            }
            val dialog = IpConfirmDialog.create(supportFragmentManager).apply {
                confirmModel = (
                    PublicConfirmModel(
                        "请在设置中开启$permissionsName", "", "", -1, "", -1
                    )
                )
                listener = object : ConfirmDialogListener {
                    override fun onConfirmLeftClick() {
                        super.onConfirmLeftClick()
                        this@apply.dismiss()
                    }

                    // Opens this app's settings page for a result with settingsRequestCode, so
                    // that onActivityResult can start the camera. The dialog is not dismissed
                    // here.
                    override fun onConfirmRightClick() {
                        val intent =
                            IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName)
                        this@DeskUSendActivity.startActivityForResult(intent, settingsRequestCode)
                    }

                    override fun onDisplayed() {
                    }
                }

            }
            dialog.show()
        }
    }

    /**
     * Uses only the first picked item. Path priority: the crop path if the item was cut, else the
     * Android Q path, else the compressed path if compressed. If the item was not cut but has both
     * a compressed path and a Q path, the Q path wins. With no path at all, nothing happens.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        result ?: return
        val media = result.firstOrNull() ?: return
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(media)}")
        }
        val isCompressed: Boolean = media.isCompressed
        var compressPath: String? = null
        if (isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
            compressPath = media.compressPath
        }
        if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
            // 裁剪过
            compressPath = media.cutPath

        } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
            // AndroidQ特有地址
            compressPath = media.androidQToPath

        }
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
        }
        compressPath?.also {
            selectedImagePath = it
            setTakePhotoResult2(File(it), "")
        }
    }

    override fun onCancel() {
        // 相册取消
    }

    /**
     * 键盘弹出变化监听器
     * [height]         键盘高度
     */
    override fun onSoftInputChanged(height: Int) {
        // A positive height means the keyboard is shown. The larger of the reported height and the
        // height worked out from the visible frame becomes the input bar's bottom margin. Example:
        // app height 2000 and visible frame 0 to 1200 give 800; a reported 760 then yields 800.
        if (height > 0) {
            val rect = Rect()
            this.window.decorView.getWindowVisibleDisplayFrame(rect)// 获取屏幕的可见区域

            // 计算键盘高度（屏幕高度 - 可见区域高度）
            val keyboardHeight = ScreenUtils.getAppScreenHeight() - (rect.bottom - rect.top)
            val newY = height.coerceAtLeast(keyboardHeight)
            showTextInputAt(newY)
        } else {// 隐藏输入框
            hideTextInput()
        }
    }

    override fun onSceneIconClick(lover: Boolean) {
        // Opens the partner's profile or the user's own; nothing happens when the model or that
        // profile is missing.
        lvHomePageModel?.also {
            if (lover) {
                val loverInfo = it.lover
                if (loverInfo != null) {
                    startActivity(
                        LvUserDataActivity.createIntent(this.getThis(), loverInfo, it, true)
                    )
                }
            } else {
                val oneSelf = it.oneSelf
                if (oneSelf != null) {
                    startActivity(
                        LvUserDataActivity.createIntent(this.getThis(), oneSelf, it, true)
                    )
                }
            }
        }
    }

    override fun onMenuClick(index: Int) {

    }

    override fun onSceneBgChangeClick() {

    }

    override fun onSceneEventClick() {

    }

    override fun onSceneAlbumClick() {

    }

    override fun onSceneAddClick() {
        FailStatReporter.addEvent(STAT_PAGE_NAME, "321_desk_u_click_add_friend")
        // The return value is ignored here; a bound user simply sees no dialog.
        showInviteLoverDialog()
    }

    override fun onSceneLoverCertificateClick() {

    }

    override fun onSceneLoverCardReceiveClick() {

    }

    override fun onSceneLoverCardCloseClick() {

    }

    /**
     * 邀请恋人弹窗的回调
     */
    private inner class InviteCodeCallback(paramAct: FragmentActivity) : LoverInviteCallback {
        /**
         * If the activity has been collected, the share action is skipped.
         */
        private val activityRef: WeakReference<FragmentActivity> = WeakReference(paramAct)

        /**
         * Reloads the model from the network, so later sends see the new binding.
         */
        override fun onLoverBound() {
            FailStatReporter.addEvent(STAT_PAGE_NAME, "321_desk_u_click_add_suc")
            ToastHelper.showSuccessToast("")

            loadLvPageModel(2, "")
        }

        override fun onShareInviteCode(userNum: String) {
            // The link comes from the online arguments, with a fixed store link when none is set.
            // It is shared as an image-and-text card in a ShareFragment on the held activity.
            activityRef.get()?.also { activity ->
                val loverInviteCodeLink =
                    MySharePrefUtil.getOnlineArgument().apkYyBUrl
                        ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                // 此用户的邀请码
                val inviteMessage = LvInviteCodeDialog.buildInviteMessage(
                    userNum, isFriend = true
                )
                val inviteHint =
                    LvInviteCodeDialog.buildInviteHint(isFriend = true)
                val shareParam = ShareParam(ShareActionType.IMAGE_TEXT).setTitle(
                    inviteMessage
                ).setImgResourceId(
                    R.mipmap.ic_launcher
                ).setContent(inviteHint).setTargetURL(loverInviteCodeLink)
                val shareActionExtMap = mapOf("type" to "")// 分享类型
                ShareFragment.create(
                    activity.supportFragmentManager, shareParam, shareActionExtMap, ""
                ).show()
            }
        }

        override fun onExperienceModeEntered() {
        }
    }

    //<editor-fold desc="function">
    /**
     * 模板列表的适配器
     */
    inner class DeskUTemplateAdapter :
        BaseQuickAdapter<DeskUTemplate, BaseViewHolder>(R.layout.item_desk_u_template_layout) {

        /**
         * Each bind sizes the thumbnail to a quarter of the screen width after 4×9 dp and 31 dp
         * are taken off. On a 1080 px screen at density 3: (1080 − 108 − 93) / 4 = 219.75,
         * truncated to 219 px square.
         */
        override fun convert(holder: BaseViewHolder, item: DeskUTemplate) {
            holder.setVisible(R.id.item_desk_u_template_checked_iv, item.checkState)
            val rivBg = holder.getView<RoundImageView>(R.id.item_desk_u_template_riv)
            val rootLayout = holder.getView<ConstraintLayout>(R.id.root_layout)

            val version = ConstraintSet()
            version.clone(rootLayout)
            val itemWidth = (ScreenUtils.getAppScreenWidth() - 9f.dp * 4 - 31f.dp) / 4f
            version.constrainWidth(rivBg.id, itemWidth.toInt())
            version.constrainHeight(rivBg.id, itemWidth.toInt())
            version.applyTo(rootLayout)
            rivBg.setBorderRadius(9f.dp)

            // Style 0 is the none template and shows a local icon. Others load effectImgUrl with
            // Glide only while the context is valid, with a default picture on error.
            if (item.styleType == 0) {
                rivBg.setImageResource(R.mipmap.icon_desk_u_template_none)
            } else {
                if (AppConstants.checkContextIsValid(context)) {
                    GlideApp.with(context).load(item.effectImgUrl)
                        .error(R.mipmap.mark_pic_default).into(rivBg)
                }
            }
        }
    }
    //</editor-fold>

}

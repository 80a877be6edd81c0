/*
 * Lets the user take a square photo with CameraX or pick a cropped image from the album, place it
 * in a template, edit overlay text, and then upload and send the rendered result or save it to the
 * album. Startup runs configWidgetEvent, then setupListeners, then initCameraX4, then
 * startCamera3; the provider arrives asynchronously in onCameraProviderReady, which builds the use
 * cases and binds them. A photo enters through setTakePhotoResult4, which moves takePhotoStatus to
 * SEND so that refreshTemplateView builds the template view in the container. uploadAndSend and
 * saveToAlbum both render that view to a bitmap. The shared takePhotoStatus decides what each of
 * the three buttons does, and the shared currentTemplate is changed by template clicks and by
 * every text-style callback.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.util.Size
import android.view.View
import android.widget.FrameLayout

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.DeskUHomePageActivity
import cn.yq.days.act.DeskUSendActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentDeskUSendSingleBinding
import cn.yq.days.event.DeskUSingleTakePhotoGuideEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.TakePhotoStatus
import cn.yq.days.model.desku.DeskUStyleType
import cn.yq.days.model.desku.DeskUTemplate
import cn.yq.days.model.desku.DeskUViewBuilderFactory
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnDeskUTxtStyleActionListener
import cn.yq.days.widget.RoundImageView

import com.blankj.utilcode.util.ImageUtils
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
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader

import java.io.File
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

/**
 * The fragment is its own listener for clicks, picker results, keyboard changes, template item
 * clicks and text-style actions, so all of these callbacks act on the same currentTemplate and
 * takePhotoStatus.
 */
class DeskUPhotoSingleFragment : SupperFragment<NoViewModel, FragmentDeskUSendSingleBinding>(), View.OnClickListener,
    OnResultCallbackListener<LocalMedia>, KeyboardUtils.OnSoftInputChangedListener, OnItemClickListener, OnDeskUTxtStyleActionListener {

    /**
     * Adapter index of the checked template; it starts at 0 to match the none template that
     * templateList creates already checked.
     */
    private var selectedPosition = 0

    //常量、变量
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    /**
     * Changed by the right button, and switched to the front lens in buildUseCases only when the
     * device has no back camera; a new value takes effect at the next bindCamera.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned in startCamera3 and read only from its own completion listener, so it is always
     * initialised before onCameraProviderReady reads it.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Non-null while a captured or picked photo is waiting to be sent; updateTakeStatusByStyle
     * reads it to stay in SEND when the user switches templates.
     */
    private var pendingPhotoFile: File? = null
    private var pendingPhotoText = ""
    /**
     * Path chosen from the picker result in onResult.
     */
    private var pendingPhotoPath: String? = null

    /**
     * The adapter receives templateList once, after loadTemplates finishes.
     */
    private val templateAdapter = DeskUTemplateAdapter()
    /**
     * The list starts with a checked none template, and server templates are appended after it, so
     * index 0 is always the none entry that resetToNoneTemplate re-checks.
     */
    private val templateList = mutableListOf(DeskUTemplate.createNoneTemplate().apply { checkState = (true) })

    /**
     * A separate instance from the list entries; onItemClick copies fields into it, so text and
     * style edits never change the adapter's items.
     */
    private var currentTemplate = DeskUTemplate.createNoneTemplate()

    /**
     * Set when the text panel is requested before its height is known; adjustTxtStyleHeight shows
     * the panel and clears this flag.
     */
    private val txtStylePending = AtomicBoolean(false)
    /**
     * One-shot flag: the panel height is derived from the first keyboard height only.
     */
    private val txtStyleHeightApplied = AtomicBoolean(false)

    private var takePhotoStatus: TakePhotoStatus = TakePhotoStatus.TAKE_PHOTO
    /**
     * Becomes true only after the provider is obtained and the use cases are built; onResume
     * rebinds only after that point.
     */
    private val cameraReady = AtomicBoolean(false)

    /**
     * Used as a set of template ids already reported. A null id is stored as "", so all items
     * without an id share one report.
     */
    private val reportedTemplateIds = mutableMapOf<String, String>()

    // Reports a view event once for each template id that becomes visible
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // The range runs from the first visible item to the last completely visible item, so a
        // partly shown last item is reported only once it scrolls fully into view. If both
        // positions are -1, the loop runs once with i = -1 and the bounds check skips it.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val first: Int
            val last: Int
            try {
                if (templateAdapter.itemCount < 1) return
                // The cast throws if the RecyclerView uses another layout manager; the catch then
                // returns without reporting.
                val lm = mBinding.templateRv.layoutManager as GridLayoutManager
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastCompletelyVisibleItemPosition()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            for (i in first..last) {
                try {
                    if (i < 0 || i >= templateAdapter.data.size) continue
                    val id = templateAdapter.getItem(i).id ?: ""
                    if (!reportedTemplateIds.containsKey(id)) {
                        reportedTemplateIds[id] = ""
                        FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_mould_view", id)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stores the guide as shown, so handCheckTakeGuideEvent never shows it again, and hides it
     * now.
     */
    private fun hideTakePhotoGuide() {
        val sp = MySharePrefUtil
        sp.markDeskUSingleTakePhotoGuide()
        mBinding.takePhotoGuideTv.visibility = View.GONE
    }

    /**
     * Mirrors showTxtStyleView: the bottom anchor is dropped and the top is pinned to the parent
     * top before hiding. The constraint set is cloned from the current layout, so other views keep
     * their constraints.
     */
    private fun hideTxtStyleView() {
        val cs = ConstraintSet()
        cs.clone(mBinding.root)
        cs.clear(mBinding.txtStyleV.id, ConstraintSet.BOTTOM)
        cs.connect(mBinding.txtStyleV.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        cs.setVisibility(mBinding.txtStyleV.id, View.GONE)
        cs.applyTo(mBinding.root)
    }

    // ─── Camera init ───────────────────────────────────────────────────

    private fun initCameraX4() {
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        // Captured JPEGs and the upload PNG are written to this directory.
        outputDirectory = createOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()
        DebugLog.info(TAG, "initCameraX(),outputDirectory=${outputDirectory.absolutePath}")
        // The camera is started only when the required permissions are already granted.
        if (hasCameraPermission()) startCamera3()
    }

    @SuppressLint("RestrictedApi")
    private fun buildUseCases() {
        if (cameraProvider == null) return

        // Square target the size of the screen width, for example 1080 px wide giving Size(1080,
        // 1080) for both preview and capture.
        val targetResolution = (ScreenUtils.getScreenWidth() * 1.0f).roundToInt()
        val ex = Size(targetResolution, targetResolution)
        preview = Preview.Builder()
            .setTargetResolution(ex)
            .build()
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(ex)
            .setBufferFormat(android.graphics.ImageFormat.JPEG)
            .build()

        // During the first call cameraReady is still false, because onCameraProviderReady sets it
        // only after this method returns; so the front-lens fallback applies only at the first
        // build.
        if (!cameraReady.get() && !hasBackCamera() && hasFrontCamera()) {
            lensFacing = CameraSelector.LENS_FACING_FRONT
        }

        // Binding is skipped when the page is detached or a parent home page has another tab
        // selected; onResume and takePhoto bind it later.
        if (shouldBindCamera()) bindCamera("init")
    }

    private fun setupListeners() {
        mBinding.templateRv.addOnScrollListener(scrollListener)
        mBinding.deskUTxtEditTv.setOnClickListener(this)
        // The adapter is attached before loadTemplates fills it, so the list is in place when data
        // arrives.
        mBinding.templateRv.adapter = templateAdapter
        templateAdapter.setOnItemClickListener(this)
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        mBinding.actDeskUBtnLeft.setOnClickListener(this)
        mBinding.actDeskUBtnRight.setOnClickListener(this)
        // Registered on the activity window and removed again in onDestroy.
        activity?.window?.let { KeyboardUtils.registerSoftInputChangedListener(it, this) }
        mBinding.txtStyleV.mOnDeskUTxtStyleActionListener = this
        // Initial text style for the panel: black, bold, size factor 1.0.
        mBinding.txtStyleV.attachInitAttribute(Color.BLACK, true, 1.0f)
        initCameraX4()
    }

    // ─── Camera / photo logic ──────────────────────────────────────────

    private fun setTakePhotoResult4(ff: File, text: String) {
        DebugLog.info(TAG, "setTakePhotoResult(),ff.path=${ff.absolutePath}")
        // The status must be SEND before refreshTemplateView runs, because that method builds the
        // template view only in SEND.
        changeTakeStatus3(TakePhotoStatus.SEND, text)
        refreshTemplateView(ff, null)
        pendingPhotoFile = ff
        pendingPhotoText = text
    }

    /**
     * unbindAll runs first, so switching lenses replaces the previous binding instead of adding a
     * second camera. The fragment is the lifecycle owner, so the camera follows the fragment's
     * lifecycle. A failure is only logged and leaves the capture unbound; isImageCaptureBound then
     * reports false, and takePhoto tries to bind again.
     */
    private fun bindCamera(from: String) {
        if (cameraProvider == null) return
        val capture = imageCapture ?: return

        val filter = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        try {
            cameraProvider!!.unbindAll()
            // The surface provider is attached before binding so that preview frames reach
            // viewFinder.
            preview?.setSurfaceProvider(mBinding.viewFinder.surfaceProvider)
            camera = cameraProvider!!.bindToLifecycle(
                this, filter, preview, capture
            )
        } catch (exc: Exception) {
            DebugLog.errorWithThrowable(TAG, "Use case binding failed", exc)
        }
    }

    private fun showTxtStyleView() {
        val cs = ConstraintSet()
        cs.clone(mBinding.root)
        cs.clear(mBinding.txtStyleV.id, ConstraintSet.TOP)
        // The panel is anchored to the bottom; its height comes from adjustTxtStyleHeight.
        cs.connect(mBinding.txtStyleV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        cs.setVisibility(mBinding.txtStyleV.id, View.VISIBLE)
        cs.applyTo(mBinding.root)
    }

    private fun startCamera3() {
        DebugLog.info(TAG, "startCamera()")
        if (activity == null) return

        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        // The listener runs on the main executor, so onCameraProviderReady and the binding it
        // triggers can touch views.
        cameraProviderFuture.addListener({
            onCameraProviderReady()
        }, ContextCompat.getMainExecutor(requireActivity()))

        val sp = MySharePrefUtil
        // On the first visit an intro video dialog is shown, and when it closes the parent home
        // page is asked to check its invite dialog. On later visits the three guide flags are
        // marked as done.
        if (!sp.isDeskUVideoShowed()) {
            VideoPlayDialogByDeskU.create(childFragmentManager, "", "")
                .makeDismissListener { _ ->
                    if (parentFragment is DeskUHomePageFragment) {
                        (parentFragment as DeskUHomePageFragment).checkInviteDialog()
                    }
                }
                .show()
        } else {
            sp.markDeskUAutoShowBindDialog()
            sp.markDeskUInviteFriendGuide()
            sp.markDeskUSingleTakePhotoGuide()
        }
    }

    private fun onCameraProviderReady() {
        try {
            // get() does not block here because the future has already completed. On an exception
            // cameraReady stays false.
            cameraProvider = cameraProviderFuture.get()
            buildUseCases()
            cameraReady.set(true)
        } catch (e: Exception) {
            DebugLog.error(TAG, "startCamera(),errMsg=${e.message}")
        }
    }

    private fun openAlbum() {
        // A 320 dp square crop with a matching aspect ratio keeps the crop box square; the result
        // arrives in onResult.
        val cropWidth = 320f.dpInt
        val cropHeight  = 320f.dpInt
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(cropWidth, cropHeight)
            .withAspectRatio(cropWidth, cropHeight)
            .forResult(this)
    }

    private fun loadTemplates() {
        launchStart(
            { HttpService.loadPhotoTemplates() },
            { data ->
                val list = data?.lists ?: mutableListOf<DeskUTemplate>()
                if (list.isNotEmpty()) templateList.addAll(list)
            },
            {}, {},
            {
                // Runs in the last callback slot, the same slot uploadAndSend uses to close its
                // loading dialog, and hands the accumulated list to the adapter.
                templateAdapter.addData(templateList)
                mBinding.templateRv.smoothScrollToPosition(0)
            })
    }

    private fun sendPhotoConfirmed() {
        uploadAndSend()
    }

    /**
     * Each call rebuilds the whole template view from currentTemplate, replacing the previous
     * child. The container therefore holds exactly one child, which uploadAndSend and saveToAlbum
     * render through getChildAt(0).
     */
    private fun refreshTemplateView(iconFile: File?, text: String?) {
        iconFile?.let { currentTemplate.iconUrl = (it.absolutePath) }
        text?.let { currentTemplate.text = (it) }

        if (currentTemplate.text.isBlank()) {
            mBinding.deskUTxtEditTv.text = ""
        } else {
            mBinding.deskUTxtEditTv.text = ""
        }
        if (takePhotoStatus == TakePhotoStatus.SEND) {
            mBinding.actDeskUTemplateContainer.removeAllViews()
            val child = DeskUViewBuilderFactory.createViewBuilder(currentTemplate).build()
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mBinding.actDeskUTemplateContainer.addView(child, lp)
        } else {
            // In TAKE_PHOTO nothing is drawn; choosing a non-none template only shows an info
            // toast.
            if (currentTemplate.styleType != 0) {
                ToastHelper.showInfoToastWithDuration("")
            }
        }
    }

    private fun changeTakeStatus3(status: TakePhotoStatus, from: String) {
        DebugLog.info(TAG, "changeTakeStatus(),from=$from")
        takePhotoStatus = status
        // Runs after takePhotoStatus is assigned, because updateVipFlag reads it.
        updateVipFlag()
        if (status == TakePhotoStatus.TAKE_PHOTO) {
            mBinding.actDeskUBtnMiddle.setImageResource(R.mipmap.ic_desk_u_btn_middle_1)
            mBinding.actDeskUBtnLeft.setImageResource(R.mipmap.ic_desk_u_btn_left_1)
            mBinding.actDeskUBtnRight.setImageResource(R.mipmap.ic_desk_u_btn_right_1)
            mBinding.deskUTxtEditTv.visibility = View.INVISIBLE
            // The container is cleared and made transparent in TAKE_PHOTO so that the camera
            // preview shows through. In SEND it gets a white background behind the rendered
            // template.
            mBinding.actDeskUTemplateContainer.removeAllViews()
            mBinding.actDeskUTemplateContainer.setBackgroundColor(Color.TRANSPARENT)
        } else {
            mBinding.actDeskUBtnMiddle.setImageResource(R.mipmap.ic_desk_u_btn_middle_2)
            mBinding.actDeskUBtnLeft.setImageResource(R.mipmap.ic_desk_u_btn_left_2)
            mBinding.actDeskUBtnRight.setImageResource(R.mipmap.ic_desk_u_btn_right_2)
            mBinding.deskUTxtEditTv.visibility = View.VISIBLE
            mBinding.actDeskUTemplateContainer.setBackgroundColor(Color.WHITE)
        }
    }

    private fun hasCameraPermission(): Boolean {
        if (activity == null) return false
        // Returns false when the fragment is detached.
        return EasyPermissions.hasPermissions(requireActivity(), *DeskUHomePageActivity.permissions())
    }

    /**
     * Height is 36 dp + 63 dp + the keyboard height, minus 52 dp when hosted in MainActivity. At
     * density 3 with an 800 px keyboard this gives 108 + 189 + 800 = 1097 px, or 941 px in
     * MainActivity. Later keyboard height changes are ignored once this has been applied.
     */
    private fun adjustTxtStyleHeight(keyH: Int) {
        if (txtStyleHeightApplied.get()) return
        val cs = ConstraintSet()
        cs.clone(mBinding.root)
        var totalH = 36f.dpInt + 63f.dpInt + keyH
        if (activity is MainActivity) totalH -= 52f.dpInt
        cs.constrainHeight(mBinding.txtStyleV.id, totalH)
        cs.applyTo(mBinding.root)
        txtStyleHeightApplied.set(true)
        if (txtStylePending.get()) {
            showTxtStyleView()
            txtStylePending.set(false)
        }
    }

    /**
     * Returns null, and opens the membership page, when a non-VIP user's send count has reached
     * the free count; otherwise it returns true and never false. For example, with a free count of
     * 3 and 3 sends made it returns null. A free count of -1 disables the limit.
     */
    private fun checkFreeQuota(): Boolean? {
        val sp = MySharePrefUtil
        val isVip = sp.isVip()
        val freeCount = sp.getOnlineArgument().deskUSingleFreeCount

        if (freeCount != -1 && !isVip) {
            if (sp.getDeskUSingleCount() >= freeCount) {
                activity?.let { it.startActivity(MembershipIntents.createIntent(requireActivity(), 32)) }
                return null
            }
        }
        return true
    }

    private fun isParentBlockingCapture(): Boolean {
        val parent = parentFragment
        if (parent is DeskUHomePageFragment) {
            // The parent's result decides whether onSendClick stops before sending.
            return parent.showInviteDialog()
        }
        return false
    }

    private fun updateVipFlag() {
        val show = if (takePhotoStatus == TakePhotoStatus.SEND) {
            val sp = MySharePrefUtil
            val isVip = sp.isVip()
            val freeCount = sp.getOnlineArgument().deskUSingleFreeCount
            // Uses the same condition as checkFreeQuota, so the flag appears in SEND exactly when
            // pressing send would open the membership page instead of uploading.
            if (freeCount == -1 || isVip || sp.getDeskUSingleCount() < freeCount) View.GONE else View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.deskUSingleVipFlagIv.visibility = show
    }

    private fun updateTakeStatusByStyle(styleType: Int) {
        val type = DeskUStyleType.valueOfByInt(styleType)
        // Styles that need no photo switch straight to SEND. Other styles go back to TAKE_PHOTO
        // unless a photo is already pending.
        if (DeskUStyleType.noNeedTakePhotoStyleArray.contains(type)) {
            if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                changeTakeStatus3(TakePhotoStatus.SEND, "template-choice-1")
            }
        } else {
            if (pendingPhotoFile == null) {
                changeTakeStatus3(TakePhotoStatus.TAKE_PHOTO, "template-choice-2")
            }
        }
    }

    private fun resetToNoneTemplate() {
        // Acts only when the current template needs no photo; otherwise the selection and
        // currentTemplate are kept after a send or cancel.
        if (DeskUStyleType.noNeedTakePhotoStyleArray
                .contains(DeskUStyleType.valueOfByInt(currentTemplate.styleType))
        ) {
            currentTemplate = DeskUTemplate.createNoneTemplate()
            templateAdapter.getItem(selectedPosition).checkState = (false)
            templateAdapter.notifyItemChanged(selectedPosition)
            selectedPosition = 0
            templateAdapter.getItem(0).checkState = (true)
            templateAdapter.notifyItemChanged(0)
        }
    }

    private fun isImageCaptureBound(): Boolean {
        val provider = cameraProvider ?: return false
        val capture = imageCapture ?: return false
        // Returns false while the provider or the capture use case is missing, as well as when the
        // capture is not bound.
        return provider.isBound(capture)
    }

    private fun shouldBindCamera(): Boolean {
        if (activity == null) return false
        val parent = parentFragment
        if (parent is DeskUHomePageFragment) {
            // Inside the home page, the camera is bound only while the single tab is selected.
            return parent.isSingleTabSelected()
        }
        return true
    }

    private fun uploadAndSend() {
        // The quota check runs before any rendering or upload.
        if (checkFreeQuota() == null) return
        launchStart(
            {
                // drawn on the main thread: drawn in the background it raced the page's own layout
                val bitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(mBinding.actDeskUTemplateContainer.getChildAt(0)) }
                // Each send overwrites the same file name in outputDirectory.
                val file = File(outputDirectory, "photoUpload.png")
                // Returning false sends the flow to the success callback with false, which shows
                // the failure toast.
                if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) return@launchStart false
                val ossUrl = OssUploader.getInstance().getRemoteUrl(file.absolutePath, OssModuleType.DESK_U)
                // The !! throws when no remote URL comes back, which fails the request block.
                HttpService.sendPhoto2(ossUrl!!)
            },
            { data ->
                if (data == true) {
                    val sp = MySharePrefUtil
                    // The count is incremented only while a free limit is active.
                    if (sp.getOnlineArgument().deskUSingleFreeCount != -1) {
                        sp.incrementDeskUSingleCount()
                    }
                    // The photo text is reported only for the none template (styleType 0).
                    val analyticsText = if (currentTemplate.styleType == 0) pendingPhotoText else ""
                    FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_send_success", analyticsText)
                    ToastHelper.showSuccessToastWithDuration("照片传送成功，记得提醒对方在桌面查看", true)
                    pendingPhotoFile = null
                    pendingPhotoText = ""
                    changeTakeStatus3(TakePhotoStatus.TAKE_PHOTO, "")
                    // Pending photo state is cleared and the status returns to TAKE_PHOTO before
                    // the reset, so the next capture starts from a clean state.
                    resetToNoneTemplate()
                } else {
                    ToastHelper.showFailToast("")
                }
            },
            { e -> ToastHelper.showFailToast(e.message ?: "") },
            { showLoadingDialog() },
            { closeLoadingDialog() }
        )
    }

    private fun createOutputDirectory(): File {
        // Falls back to the external app cache path when AppConstants returns null.
        return AppConstants.getCacheDirPath(true) ?: File(PathUtils.getExternalAppCachePath())
    }

    // ─── Public / listener methods ──────────────────────────────────────

    fun getLensFacing(): Int = lensFacing

    fun setLensFacing(lensFacing: Int) {
        // Only stores the value; the camera switches at the next bindCamera.
        this.lensFacing = lensFacing
    }

    /**
     * Required for handCheckTakeGuideEvent to receive events.
     */
    override fun useEventBus(): Boolean = true

    /**
     * Entry point that wires the listeners, starts the camera and loads templates.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        setupListeners()
        loadTemplates()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCheckTakeGuideEvent(event: DeskUSingleTakePhotoGuideEvent) {
        val sp = MySharePrefUtil
        // The guide appears only if it has not been marked; tapping it hides and marks it.
        if (!sp.isDeskUSingleTakePhotoGuideShown()) {
            mBinding.takePhotoGuideTv.visibility = View.VISIBLE
            mBinding.takePhotoGuideTv.setOnClickListener { hideTakePhotoGuide() }
        }
    }

    /**
     * Applies colour, size and weight together, then redraws once.
     */
    override fun onAttributeResetClick(txtColor: Int, bold: Boolean, sizePro: Float) {
        currentTemplate.txtColor = (txtColor)
        currentTemplate.sizePro = (sizePro)
        currentTemplate.isBold = bold
        refreshTemplateView(null, null)
    }

    override fun onCancel() { }

    /**
     * Each button has two roles chosen by takePhotoStatus: middle captures or sends, left opens
     * the album or cancels, right flips the lens or saves.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            mBinding.actDeskUBtnMiddle -> {
                if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                    FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_photograph_click")
                    takePhoto()
                } else {
                    FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_send_click")
                    onSendClick()
                }
            }
            mBinding.actDeskUBtnLeft -> {
                if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                    FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_album_click")
                    openAlbum()
                } else {
                    // Cancel discards the pending photo, so updateTakeStatusByStyle no longer
                    // holds SEND.
                    pendingPhotoFile = null
                    pendingPhotoText = ""
                    FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_cancel_click")
                    changeTakeStatus3(TakePhotoStatus.TAKE_PHOTO, "")
                    resetToNoneTemplate()
                }
            }
            mBinding.actDeskUBtnRight -> {
                // Both roles of the right button, saving included, are ignored until the camera
                // provider exists.
                if (cameraProvider == null) return
                if (takePhotoStatus == TakePhotoStatus.TAKE_PHOTO) {
                    FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_direction_click")
                    if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                        // The lens flips only if the device has the target lens; the camera is
                        // then rebound.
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
                    FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_download_click")
                    saveToAlbum()
                }
            }
            mBinding.deskUTxtEditTv -> {
                FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_words_click")
                // If the keyboard height is not yet known, the panel waits until
                // onSoftInputChanged applies it; the current text is loaded into the panel either
                // way.
                if (txtStyleHeightApplied.get()) showTxtStyleView()
                else txtStylePending.set(true)
                mBinding.txtStyleV.setInputTxt(currentTemplate.text)
            }
        }
    }

    override fun onCloseStyleV() {
        hideTxtStyleView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in setupListeners.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        mBinding.templateRv.removeOnScrollListener(scrollListener)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = templateAdapter.getItem(position)
        // Tapping the already checked template does nothing.
        if (item.checkState) return
        FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME, "321_widget_img_mould_click", item.id)

        templateAdapter.getItem(selectedPosition).checkState = (false)
        templateAdapter.notifyItemChanged(selectedPosition)
        item.checkState = (true)
        templateAdapter.notifyItemChanged(position)
        selectedPosition = position

        currentTemplate.styleType = (item.styleType)
        currentTemplate.bgUrl = (item.bgUrl)
        val iconUrl = currentTemplate.iconUrl
        // The icon is taken from the template only when none is set, so a captured photo survives
        // template switches.
        if (iconUrl == null || iconUrl.isBlank()) {
            currentTemplate.iconUrl = (item.iconUrl)
        }
        currentTemplate.text = (item.text)
        // The status is updated before the redraw so that refreshTemplateView sees the new status.
        updateTakeStatusByStyle(item.styleType)
        refreshTemplateView(null, null)
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result == null) return
        // Only the first picked item is used.
        val media = result.firstOrNull()
        if (media == null) return
        if (AppConstants.isDebug) DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(media)}")
        var path: String? = null
        // Priority: compressPath if compressed, then cutPath if cut. The else pairs with the cut
        // check, so for an uncut item a non-empty androidQToPath replaces compressPath.
        if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) path = media.compressPath
        if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) path = media.cutPath
        else if (StringHelper.isNotEmptyText(media.androidQToPath)) path = media.androidQToPath
        if (AppConstants.isDebug) DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
        if (path != null) {
            pendingPhotoPath = path
            setTakePhotoResult4(File(path), "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Binds capture when the provider is ready but the capture was never bound, for example
        // because another tab was selected during init.
        if (cameraReady.get() && !isImageCaptureBound()) {
            bindCamera("onResume")
        }
    }

    override fun onSoftInputChanged(height: Int) {
        val act = activity ?: return
        val window = act.window ?: return
        // Keyboard-hidden events (height 0) are ignored.
        if (height <= 0) return
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Takes the larger of the reported height and the screen height minus the visible frame.
        // For example, a 2340 px screen with a 1500 px visible frame gives 840, which wins over a
        // reported 800.
        adjustTxtStyleHeight(height.coerceAtLeast(ScreenUtils.getAppScreenHeight() - (rect.bottom - rect.top)))
    }

    override fun onTxtBoldStateChange(bold: Boolean) {
        currentTemplate.isBold = bold
        refreshTemplateView(null, null)
    }

    override fun onTxtColorChange(color: Int) {
        currentTemplate.txtColor = (color)
        refreshTemplateView(null, null)
    }

    override fun onTxtCompleteClick() {
        hideTxtStyleView()
    }

    /**
     * Redraws on every text change so the preview follows typing.
     */
    override fun onTxtContentChange(newContent: String) {
        currentTemplate.text = (newContent)
        refreshTemplateView(null, newContent)
    }

    override fun onTxtSizeProChange(sizePro: Float) {
        currentTemplate.sizePro = (sizePro)
        refreshTemplateView(null, null)
    }

    /**
     * Renders the same single container child as uploadAndSend. A null file from save2Album gives
     * null, which the result callback treats as failure.
     */
    private fun saveToAlbum() {
        launchStart(
            {
                // drawn on the main thread: drawn in the background it raced the page's own layout
                val bitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(mBinding.actDeskUTemplateContainer.getChildAt(0)) }
                val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                file?.exists()
            },
            { data ->
                if (data == true) {
                    ToastHelper.showInfoToastWithDuration("下载成功，已保存至相册~")
                } else {
                    ToastHelper.showInfoToastWithDuration("")
                }
            }
        )
    }

    /**
     * Dismisses the guide on the first capture attempt.
     */
    private fun takePhoto() {
        if (activity == null) return
        hideTakePhotoGuide()

        val capture = imageCapture ?: run {
            DebugLog.error(TAG, "handClickByBtnTakePhoto(),imageCapture is null")
            return
        }
        // When the capture is not bound, this call only binds it and returns, so the user must
        // press again to capture.
        if (!isImageCaptureBound()) {
            bindCamera("handTakePhoto")
            return
        }

        // Locale.US keeps the digits in the file name ASCII; two captures in the same second write
        // the same file.
        val fn = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(System.currentTimeMillis()) + ".jpg"
        val savePath = File(outputDirectory, fn)
        val metadata = ImageCapture.Metadata().apply {
            // Front-lens shots are saved mirrored, matching the preview.
            isReversedHorizontal = (lensFacing == CameraSelector.LENS_FACING_FRONT)
        }
        val options = ImageCapture.OutputFileOptions.Builder(savePath)
            .setMetadata(metadata)
            .build()

        // Callbacks run on the main executor, so onImageSaved can update views through
        // setTakePhotoResult4.
        capture.takePicture(
            options,
            ContextCompat.getMainExecutor(requireActivity()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    ToastHelper.showInfoToastWithDuration("")
                    DebugLog.error(TAG, "onError(),errMsg=${exc.message}")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    setTakePhotoResult4(savePath, "")
                    DebugLog.info(TAG, "onImageSaved(),savePath=${savePath.absolutePath}")
                }
            }
        )
    }

    private fun onSendClick() {
        // Stops before sending when the parent reports a blocking state.
        if (isParentBlockingCapture()) return

        val parent = parentFragment
        // While the parent's tabRunning is set, sending waits for the dialog's right button.
        if (parent is DeskUHomePageFragment && parent.tabRunning.get()) {
            val dialog = IpConfirmDialog.create(childFragmentManager)
            dialog.confirmModel = (
                PublicConfirmModel(
                    "", "检测到您有合拍正在进行中,是否继续发送？", "", -1, "", -1
                )
            )
            dialog.listener = (object : StatementDialogListener {
                override fun onConfirmRightClick() {
                    sendPhotoConfirmed()
                }
            })
            dialog.show()
        } else {
            uploadAndSend()
        }
    }

    private fun hasBackCamera(): Boolean {
        // Returns false until the provider exists.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    // ─── Inner adapter ─────────────────────────────────────────────────

    inner class DeskUTemplateAdapter : BaseQuickAdapter<DeskUTemplate, BaseViewHolder>(R.layout.item_desk_u_template_layout) {
        /**
         * Each thumbnail is a square of (screen width − 5 × 12 dp − 31 dp) / 5. At 1080 px and
         * density 3 that is (1080 − 180 − 93) / 5 = 161 px. styleType 0 uses the local none icon;
         * other templates load effectImgUrl, which is skipped when the context is invalid.
         */
        override fun convert(helper: BaseViewHolder, item: DeskUTemplate) {
            helper.setVisible(R.id.item_desk_u_template_checked_iv, item.checkState)
            val imageView = helper.getView<RoundImageView>(R.id.item_desk_u_template_riv)
            val rootLayout = helper.getView<ConstraintLayout>(R.id.root_layout)

            val cs = ConstraintSet()
            cs.clone(rootLayout)
            val itemW = (ScreenUtils.getAppScreenWidth() - 12f.dp * 5 - 31f.dp) / 5f
            cs.constrainWidth(imageView.id, itemW.toInt())
            cs.constrainHeight(imageView.id, itemW.toInt())
            cs.applyTo(rootLayout)

            imageView.setBorderRadius(9f.dp)
            if (item.styleType == 0) {
                imageView.setImageResource(R.mipmap.icon_desk_u_template_none)
            } else {
                if (!AppConstants.checkContextIsValid(context)) return
                GlideApp.with(context).load(item.effectImgUrl).error(R.mipmap.mark_pic_default).into(imageView)
            }
        }
    }

    companion object
}

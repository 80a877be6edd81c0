/*
 * Runs a CameraX screen that gets the process camera provider asynchronously, builds preview, JPEG
 * still-capture and video use cases sized from the screen width, and saves a photo to a cache
 * directory when the middle button is tapped. configWidgetEvent starts initCameraProvider. Its
 * main-thread listener stores the provider, calls setupUseCases, and only then marks cameraReady.
 * setupUseCases hands the use cases to bindCameraUseCases only when isActivityReady returns true.
 * takePhoto depends on imageCapture having been built by setupUseCases.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentDeskUSendDynamicBinding
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.common.util.concurrent.ListenableFuture
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

class DeskUPhotoDynamicFragment:SupperFragment<NoViewModel,FragmentDeskUSendDynamicBinding>() {

    companion object {
        fun newInstance(): DeskUPhotoDynamicFragment {
            val fragment = DeskUPhotoDynamicFragment()

            return fragment
        }
    }

    /**
     * Set from bindToLifecycle; the other camera fields stay null until setupUseCases runs after
     * the provider future completes.
     */
    private var camera:Camera?=null
    private var preview:Preview?=null
    private var cameraProvider:ProcessCameraProvider?=null
    private var imageCapture:ImageCapture?=null
    private var recording: Recording? = null
    private var videoCapture:VideoCapture<Recorder>?=null
    /**
     * Turns true only after the provider is stored and setupUseCases returns without throwing, so
     * setupUseCases sees false on its first run.
     */
    private val cameraReady = AtomicBoolean(false)
    /**
     * Read by bindCameraUseCases to pick the lens, and by takePhoto to decide horizontal
     * mirroring.
     */
    var lensFacing:Int = CameraSelector.LENS_FACING_BACK
    private var bindOnStart = true

    private fun bindCameraUseCases() {
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        try {
            // Clears earlier bindings so the same use cases can be bound again, for example with a
            // different lensFacing. The !! below throws while no provider exists; the catch logs
            // that like any other binding error.
            cameraProvider?.unbindAll()
            // 绑定用例
            preview?.setSurfaceProvider(mBinding.viewFinder.getSurfaceProvider())
            // Binding to the fragment's lifecycle lets CameraX open and close the camera as the
            // fragment starts and stops.
            camera = cameraProvider!!.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                videoCapture
            )
        } catch (e: Exception) {
            DebugLog.errorWithThrowable(TAG, "Use case binding failed", e)
        }
    }

    private fun isActivityReady(): Boolean {
        activity
        return false
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // Provider setup is asynchronous, so a tap before it finishes finds imageCapture null, and
        // takePhoto logs and returns.
        initCameraProvider()
        mBinding.actDeskUBtnMiddle.setOnClickListener {
            takePhoto()
        }
    }




    /**
     * Falls back to the external app cache path only when AppConstants returns null.
     */
    private fun getOutputDir(): File {
        // 优先使用用户缓存目录
        return AppConstants.getCacheDirPath(true) ?: run {
            // 降级方案：应用私有缓存目录
            File(PathUtils.getExternalAppCachePath())
        }
    }

    /**
     * Both checks report false while cameraProvider is null instead of throwing.
     */
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(
            CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(
            CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }


    private fun initCameraProvider() {
        // Skipped when the fragment isn't attached; then nothing is set up and cameraReady stays
        // false.
        activity?.let {
            val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(requireActivity())
            // The listener runs on the main executor, so the fields below are written on the same
            // thread that the click handler reads them on.
            cameraProviderFuture.addListener({
                try {
                    cameraProvider = cameraProviderFuture.get()
                    setupUseCases()
                    // Set last, so a failure in setupUseCases leaves it false and is only logged.
                    cameraReady.set(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(TAG,"startCamera(),errMsg=${e.message}")
                }
            }, ContextCompat.getMainExecutor(requireActivity()))
        }
    }


    @SuppressLint("RestrictedApi")
    private fun setupUseCases(){
        if(cameraProvider == null){
            return
        }

        // 1. 基础配置
        val targetWidth = (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()
        // Height keeps a 162:513 width-to-height ratio. On a 1080 px wide screen the width is 864
        // and the height is 864 * 513 / 162 = 2736.
        val targetHeight = (targetWidth / (162f / 513f)).roundToInt()
        val targetSize = Size(targetWidth, targetHeight)

        // 2. 预览配置
        preview = Preview.Builder()
            .setTargetResolution(targetSize)
            .build()

        // 3. 拍照配置
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(targetSize)
            .setBufferFormat(ImageFormat.JPEG) // 显式设置JPEG格式
            .build()


        // 录制配置
        val recorder = Recorder.Builder().build()
        videoCapture = VideoCapture.withOutput(recorder)


        // Acts only on the first setup, and only on a device with a back camera but no front one;
        // it then forces the back lens.
        if (!cameraReady.get() && !hasFrontCamera()
            && hasBackCamera()
        ) {
            lensFacing = CameraSelector.LENS_FACING_BACK
        }

        if (isActivityReady()) {
            bindCameraUseCases()
        }

    }

    //用户点击拍照
    private fun takePhoto() {
        // 创建文件名
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
            .format(System.currentTimeMillis()) + ".jpg"
        // 拍照配置
        if (imageCapture == null){
            DebugLog.error(TAG,"handClickByBtnTakePhoto(),imageCapture is null")
            return
        }

        // Names have second precision, so two photos taken in the same second share one file name.
        val file = File(getOutputDir(), name)
        // Mirrors the saved image horizontally for the front lens only.
        val metadata = ImageCapture.Metadata().apply {
            // 是否反转横坐标
            isReversedHorizontal = (lensFacing == CameraSelector.LENS_FACING_FRONT)
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
            .setMetadata(metadata)
            .build()

        // Result callbacks run on the main thread. A failure only shows a toast; a success shows
        // one and logs the saved path.
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireActivity()),
            object : ImageCapture.OnImageSavedCallback {

                override fun onError(exc: ImageCaptureException) {
                    ToastHelper.showInfoToastWithDuration("保存失败~")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    ToastHelper.showInfoToastWithDuration("保存成功~")
                    DebugLog.info(TAG,"onImageSaved(),savePath=${file.absolutePath}")
                }
            }
        )
    }

}

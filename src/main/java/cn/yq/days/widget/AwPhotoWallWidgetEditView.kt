/*
 * Shows a scaled preview of a photo wall widget background. attachAwWidgetConfig stores the config
 * and sizes the ImageView from the widget size, then a renderer built from the config draws the
 * bitmap. respOnImageChange rewrites the config's conf and redraws. All work runs in mainScope,
 * which is cancelled when the lifecycle owner is destroyed, and every step is skipped while no
 * config is attached.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.photowall2.WidgetRendererFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 展示photo wall widget的背景预览。
 */
class AwPhotoWallWidgetEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DefaultLifecycleObserver, NetWordRequest {

    companion object {
        private const val TAG = "AwEventWidgetEditView"
    }

    private var awConfig: AwWidgetConfig? = null

    private val bgImageView by lazy { ImageView(context) }

    init {
        // Starts at 0 by 0, so nothing shows until readyUiByWidgetId sets a real size.
        addView(bgImageView, LayoutParams(0, 0))
    }

    /**
     * Returns null when no config is attached and true otherwise; callers only test for null.
     */
    private fun checkArgumentIsAvailable(): Boolean? {
        if (awConfig == null) {
            return null
        }
        return true
    }

    private fun notifyBgChange() {
        if (checkArgumentIsAvailable() != null) {
            mainScope.launch {
                val builder = WidgetRendererFactory.createRenderer(
                    context,
                    awConfig!!,
                    AwWidgetAttributeInfo.createInvalidItem()
                )
                // The rendered bitmap replaces whatever image was shown before.
                bgImageView.setImageBitmap(builder.toBitmap())
            }
        }
    }

    private fun readyUiByWidgetId() {
        if (checkArgumentIsAvailable() != null) {
            mainScope.launch {
                val screenWidth = ScreenUtils.getAppScreenWidth()
                val widgetWidth: Float
                val widgetHeight: Float

                // 根据不同尺寸设置不同的宽高比
                val aspectRatio = when (awConfig!!.toAwWidgetSize()) {
                    AwWidgetSize.MIDDLE -> {
                        widgetWidth = screenWidth * 0.8333333f
                        2.2900763f
                    }

                    else -> {
                        widgetWidth = screenWidth * 0.3638889f
                        1.0f
                    }
                }

                // 计算高度
                widgetHeight = widgetWidth / aspectRatio

                // The float sizes are truncated by toInt before use.
                bgImageView.layoutParams = LayoutParams(
                    widgetWidth.toInt(),
                    widgetHeight.toInt()
                ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                // Rendering starts only after the size is set, and it runs in a separate
                // coroutine.
                notifyBgChange()
            }
        }
    }

    /**
     * Attaches the widget config, then lays out and draws the background preview.
     */
    fun attachAwWidgetConfig(awConfig: AwWidgetConfig) {
        this.awConfig = awConfig
        readyUiByWidgetId()
    }

    override val mainScope: CoroutineScope = MainScope()

    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit
    ) {
        super<NetWordRequest>.launchStart(block, onSuccess, onError, onStart, onFinish)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Cancels pending layout and render coroutines. mainScope is not recreated, so later
        // launches do not run.
        mainScope.cancel()
    }

    /**
     * Stores the new conf in the widget config and redraws the background.
     */
    fun respOnImageChange(newConf: String) {
        if (checkArgumentIsAvailable() != null) {
            // Writes into the attached config object itself, so later renders use the new conf.
            awConfig!!.conf = newConf
            notifyBgChange()
        }
    }
}

package cn.yq.days.widget

import android.util.Size
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.model.RemindEvent
import com.kj.core.base.NetWordRequest
import kotlinx.coroutines.cancel

//用户生成保存时刻表的自定义View需实现的接口
interface SaveMapTemplateInterface : NetWordRequest, LifecycleObserver {

    //返回当前view的名字
    fun getTemplateName(): String

    //渲染的view
    fun displayV(): View

    //最大占用尺寸
    fun styleBgSize(): Size

    fun attachRemindEvent(remindEvent: RemindEvent)

    //应用提示事件背景
    fun applyRemindEventBg(remindEvent: RemindEvent)

    fun applyTvColor2White()

    fun applyDefaultTvColor()

    //响应照片改变
    fun respPicChange(picPath: String?)

    //响应取消照片
    fun respCancelPic()

    //是否已使用默认值
    fun useTemplateDefault(): Boolean

    //响应生命周期onDestroy
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun respOnDestroy() {
        // Runs on ON_DESTROY; a swap in SaveMapControlView cancels only the running launches. After
        // cancel, this scope's launches no longer run.
        mainScope.cancel()
    }
}

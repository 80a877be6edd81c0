/*
 * Shows an event's detail background by filling itself with an inflated layout that holds two
 * display children and showing just one of them. The choice comes from the event's background
 * setting: `showMode` 0 picks `displayModel1V`, and any other value picks `displayModel2V`.
 * `attachRemindEvent` or `remindEventChange` must run before `display`. `display` does its work in
 * `mainScope`, and `attachLifeCycle` ties that scope to a lifecycle so it is cancelled on destroy.
 * The listener and remark updates go to both children, whichever one is visible.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.databinding.LayoutEventDetailDisplayVBinding
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 事件详情的背景展示组件
 */
class EventDetailDisplayView @JvmOverloads constructor(context: Context, a: AttributeSet? = null, d: Int = 0) :
    FrameLayout(context, a, d), NetWordRequest, LifecycleObserver {

    private val mBinding = LayoutEventDetailDisplayVBinding.inflate(LayoutInflater.from(context))

    init {
        // -1 is `MATCH_PARENT` for both width and height, so the inflated root fills this frame.
        addView(mBinding.root, -1, -1)
    }

    private var mOnEventDetailDisplayViewEventListener: OnEventDetailDisplayViewEventListener? = null

    /**
     * `MainScope` runs on the main dispatcher, so `display` can touch views directly. Once the
     * scope is cancelled, later `launch` calls start nothing.
     */
    override val mainScope: CoroutineScope = MainScope()

    /**
     * This only runs if `attachLifeCycle` registered this view as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun handOnDestroy() {
        mainScope.cancel()
    }

    /**
     * Returns this for chaining. Both children get the same listener, so it keeps working when
     * `display` switches between them.
     */
    fun attachEventListener(mOnEventDetailDisplayViewEventListener: OnEventDetailDisplayViewEventListener): EventDetailDisplayView {
        this.mOnEventDetailDisplayViewEventListener = mOnEventDetailDisplayViewEventListener
        mBinding.displayModel1V.mOnEventDetailDisplayViewEventListener = mOnEventDetailDisplayViewEventListener
        mBinding.displayModel2V.mOnEventDetailDisplayViewEventListener = mOnEventDetailDisplayViewEventListener
        return this
    }

    /**
     * Only `displayModel1V` is given the lifecycle; `displayModel2V` is not.
     */
    fun attachLifeCycle(lifecycle: Lifecycle): EventDetailDisplayView {
        lifecycle.addObserver(this)
        mBinding.displayModel1V.attachLifecycle(lifecycle)
        return this
    }

    /**
     * This is `lateinit`, so calling `display` before `attachRemindEvent` throws inside the
     * launched coroutine.
     */
    private lateinit var mRemindEvent: RemindEvent
    private lateinit var backgroundSettingModel: EventBackgroundSettingInfo
    fun attachRemindEvent(mRemindEvent: RemindEvent): EventDetailDisplayView {
        this.mRemindEvent = mRemindEvent
        return this
    }

    fun display() {
        mainScope.launch {
            val imgBackgroundUrl = getBackgroundUrlOrNull(mRemindEvent)
            backgroundSettingModel = mRemindEvent.backgroundURL.toEventBackgroundSettingInfo(imgBackgroundUrl,mRemindEvent.brandName)
            // Any `showMode` other than 0, for example 2, falls through to `displayModel2V`. The
            // other child is set to `GONE` so only one of them takes space.
            if (backgroundSettingModel.showMode == 0) {
                mBinding.displayModel2V.visibility = View.GONE
                mBinding.displayModel1V.visibility = View.VISIBLE
                mBinding.displayModel1V.let {
                    it.attachRemindEvent(mRemindEvent, backgroundSettingModel)
                    it.display()
                }
            } else {
                mBinding.displayModel1V.visibility = View.GONE
                mBinding.displayModel2V.visibility = View.VISIBLE
                mBinding.displayModel2V.let {
                    it.attachRemindEvent(mRemindEvent, backgroundSettingModel)
                    it.display()
                }
            }

        }
    }

    fun remarkChange(remark: String?) {
        // Both children are told about the remark regardless of which one is visible.
        mBinding.displayModel1V.notifyRemarkUI(remark)
        mBinding.displayModel2V.notifyRemarkUI(remark)
    }

    /**
     * 事件改变
     */
    fun remindEventChange(mRemindEvent: RemindEvent) {
        // This replaces the stored event and reruns `display`, which may switch the visible child
        // if the new event's `showMode` differs.
        this.mRemindEvent = mRemindEvent
        display()
    }


    companion object {
        val TAG = EventDetailDisplayView::class.java.name
    }
}

/*
 * Defines the contract for a lover home page scene: it supplies its view, takes an event listener,
 * and receives model, remind event, background, user data and notch height updates. Many methods
 * have empty default bodies, so an implementation overrides only what it needs. As a
 * LifecycleObserver, it calls onDestroy on ON_DESTROY, which cancels mainScope from
 * NetWordRequest.
 */
package cn.yq.days.widget.lover

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.LvHomePageModel
import com.kj.core.base.NetWordRequest
import kotlinx.coroutines.cancel

/*****
 * 情侣桌面背景主窗场景base
 */
interface LoverHomePageSceneBaseI : NetWordRequest, LifecycleObserver {

    /******
     * 绑定事件回调
     */
    fun attachEventListener(listener: OnLvHomePageSceneEventListener)

    fun getSceneV(): View

    /**
     * An override that does not call this default skips cancelling mainScope, so coroutines
     * launched there keep running.
     */
    fun onDestroy(){
        mainScope.cancel()
    }

    /*****
     * 更新数据
     */
    fun refreshWidgetByHomePageModel(model: LvHomePageModel?)

    /****
     * 提醒刷新
     */
    fun refreshWidgetStepEvent(event: RemindEvent?)

    //通用默认相应的方法
    fun sceneDefaultRespLvGuardClick(){}
    fun sceneDefaultRespHideRedPoint(){}
    fun sceneDefaultRespExperienceGuideV(){}
    fun respEntryExperienceMode(mode: Int)
    /****
     * 背景刷新
     */
    fun refreshWidgetStepBg(bgUrl: String){}
    /*****
     * 用户情侣配对信息刷新
     */
    fun refreshWidgetStepUserData(lvHomePageModel: LvHomePageModel){}
    /******
     * 刘海高度
     */
    fun respNotchHeight(height: Int){}

    /****
     * 统一接收生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy(){
        // Only runs if the implementation is registered as an observer of a Lifecycle.
        onDestroy()
    }
}

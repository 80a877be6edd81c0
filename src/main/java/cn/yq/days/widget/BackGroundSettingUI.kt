package cn.yq.days.widget

import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import cn.yq.days.model.EventBackgroundBgItem
import cn.yq.days.model.EventBackgroundDynamicItem
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.ugc.UgcRawSource

import com.kj.core.base.NetWordRequest

/**
 * 事件背景UI设置
 */
interface BackGroundSettingUI: View.OnClickListener,
    OnEventBackgroundSettingViewEventListener, NetWordRequest, LifecycleObserver {

    /**
     * 关联生命周期
     */
    fun attachLifeCycle(lifecycle: Lifecycle)

    /**
     * 设置当前需要进行事件配置的事件
     * @param event 一定不能为空
     * @param source 事件来源
     */
    fun attachRemindEvent(event: RemindEvent, fragmentManager: FragmentManager, source: UgcRawSource? = null)

    /**
     *处理背景改变，背景图配置点击监听
     */
    fun doBgChange()

    /**
     *Vip检测
     */
    fun checkVipState()

    /**
     *处理字体颜色改变，字体颜色配置点击监听
     */
    fun doTextColorChange()

    /**
     * 处理背景添加点击，背景添加
     */
    fun doAddClick()

    /**
     * 处理背景模糊变化点击监听
     */
    fun doVagueChange()

    /**
     * 处理背景明暗变化点击监听
     */
    fun doLightChange()

    /**
     * 传递背景图所需要显示的数据
     *@param [bgItems] 静态图列表
     *@param [dynamicItems] 动态图列表
     */
    fun attachBgItemList(bgItems: List<EventBackgroundBgItem>, dynamicItems: List<EventBackgroundDynamicItem>)

    /**
     *处理状态栏样式
     */
    fun handNotchStatusBar(statusBarHeight: Int)

    /**
     *关联背景设置展示或者关闭状态改变接口
     */
    fun attachOnBackgroundSettingDisplayViewListener(listener: OnBackgroundSettingDisplayViewListener)

    /**
     *本地图片选择结果回调
     *@param [path] 图片路径
     */
    fun onPicChoice(path: String)

    /**
     *获取数据模型
     */
    fun getEventBackgroundSettingModel(): EventBackgroundSettingInfo?

    /**
     *配置小组件
     */
    fun configWidget()
}

/*
 * Contract for one layout of the combined photo-and-text camera page. An implementation hands out
 * its root view, a resizable preview area and its PreviewView, and reacts to photo-status and
 * text-attribute changes.
 */
package cn.yq.days.model.desku

import android.content.Context
import android.view.View

import androidx.camera.view.PreviewView

import cn.yq.days.base.AppConstants
import cn.yq.days.model.DeskUMergeAttribute
import cn.yq.days.model.TakePhotoStatus

/**
 * 互桌图文合一相机页面抽象类
 */
interface DeskUMergeBaseImpl {

    /**
     * Defaults to the application-wide context.
     */
    fun getCtx(): Context = AppConstants.context

    /**
     * 提供合一页面让外部添加
     */
    fun absRootView(): View

    /**
     * 预览宽高比
     */
    fun whRatio(): Float

    /**
     * 可调整布局部分
     */
    fun absPreviewLayout(): View

    /**
     * 预览
     */
    fun absPreviewV(): PreviewView

    /**
     * 拍照后发送时状态通知
     */
    fun absPhotoStatusChange(photoStatus: TakePhotoStatus, imgUrl: String? = null)

    /**
     * 文字属性改变时做出的相应处理
     */
    fun absAttributeChange(attribute: DeskUMergeAttribute)

}

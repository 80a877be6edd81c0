/*
 * Edit callback reporting a new image URL for a given position.
 */
package com.umeng.analytics.util.editlistener

import cn.yq.days.assembly.editer.AwEditListener

/**
 * 编辑事件接口
 */
interface PicChangeListener : AwEditListener{

    fun onPicChange(position: Int, imgUrl: String)

}

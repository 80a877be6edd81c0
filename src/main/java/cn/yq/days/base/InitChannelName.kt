/*
 * Picks a channel name and saves it through MySharePrefUtil. It tries three sources in order: the
 * HumeSDK channel, the chn field of ApkSignReader's extra info, and the UMENG_CHANNEL manifest
 * meta-data.
 */
package cn.yq.days.base

import android.content.Context

import cn.yq.days.model.ApkExtraInfo
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.MetaDataUtils
import com.bytedance.hume.readapk.HumeSDK
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ApkSignReader

/**
 * 初始化渠道名称，使用字节跳动
 */
suspend fun initChannelNameBlock(ctx: Context) {
    val channelData = HumeSDK.getChannel(ctx)
    if (StringHelper.isNotEmptyText(channelData)) {
        //使用字节跳动的渠道号
        MySharePrefUtil.saveChannelName(channelData)
    } else {
        // 否则读取apk附加信息中的渠道,为空则使用友盟渠道
        val apkExtraInfo: ApkExtraInfo? = ApkSignReader.getApkExtraInfo(ctx)
        val apkSignChannel = apkExtraInfo?.chn
        // Null extra info or an empty chn falls through to the meta-data value, which is saved as
        // returned.
        val channelName = if (apkSignChannel.isNullOrEmpty()) {
            //读取友盟渠道
            MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
        } else {
            apkSignChannel
        }
        //保存渠道信息
        MySharePrefUtil.saveChannelName(channelName)
    }
}

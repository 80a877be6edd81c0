/*
 * Shows a full-screen preview of a card: the title, the current time and date, a background image
 * from the raw source's scImgUrl and a foreground image passed by URL. buildIntent packs these
 * values into extras, and the activity reads them lazily under the same keys when onCreate first
 * uses them.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActUgcBzPreviewBinding
import cn.yq.days.model.ugc.UgcRawSource
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar

/**
 * BZ 预览页：叠加显示 `scImgUrl` 背景图与前景图，并显示当前时间和日期。
 */
class UgcBzPreviewActivity : SupperActivity<NoViewModel, ActUgcBzPreviewBinding>() {

    private val cardTitle by lazy { intent?.getStringExtra("ugc_card_title") }
    private val fgUrl by lazy { intent?.getStringExtra("ugc_fg_url") }
    /**
     * as? yields null when the extra is missing or is another type, and then no background image
     * is requested.
     */
    private val rawSource by lazy { intent?.getSerializableExtra("ugc_raw_source") as? UgcRawSource }

    @SuppressLint("SetTextI18n")
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        // 标题
        mBinding.actionBar.layoutActionBarTitleTv.text = cardTitle
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { finish() }
        mBinding.actPubUgcBtnPreviewTv.setOnClickListener { finish() }

        // 时间：HH:mm + M月d日 星期X
        val cal = Calendar.getInstance()
        // Hour and minute are zero-padded to two digits, so 9:05 shows as "09:05"; HOUR_OF_DAY
        // keeps it on a 24-hour clock.
        val hour = String.format(DateUtil.getLocale(), "%02d", cal.get(Calendar.HOUR_OF_DAY))
        val minute = String.format(DateUtil.getLocale(), "%02d", cal.get(Calendar.MINUTE))
        // Calendar.MONTH counts from 0, so January (0) shows as 1.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val weekChar = DateUtil.getChineseWeekChar(cal.get(Calendar.DAY_OF_WEEK))
        mBinding.actPubPreviewTimeTv.text = "$hour:$minute"
        // Two ideographic spaces (U+3000) separate the day from the weekday.
        mBinding.actPubPreviewDateTv.text = "${month}月${day}日\u3000\u3000星期${weekChar}"

        // 背景图 + 前景图
        val raw = rawSource
        // The background URL is trimmed before both the check and the load. A null source or a
        // null scImgUrl leaves the background view untouched.
        val bzBgUrl = raw?.scImgUrl?.trim()
        if (StringHelper.isNotEmptyText(bzBgUrl)) {
            GlideApp.with(this)
                .load(bzBgUrl)
                .into(mBinding.actUgcBzIv)
        }
        // The foreground URL is not trimmed, and its view is left untouched when no extra was
        // passed.
        if (StringHelper.isNotEmptyText(fgUrl)) {
            GlideApp.with(this)
                .load(fgUrl)
                .into(mBinding.actUgcBzFgIv)
        }
    }

    companion object {
        fun buildIntent(
            context: Context,
            rawSource: UgcRawSource,
            cardTitle: String?,
            fgUrl: String?,
        ): Intent {
            return Intent(context, UgcBzPreviewActivity::class.java).apply {
                putExtra("ugc_raw_source", rawSource)
                putExtra("ugc_card_title", cardTitle)
                // Leaving the extra out and putting null both read back as null in fgUrl, so
                // either way the foreground load is skipped.
                if (fgUrl != null) putExtra("ugc_fg_url", fgUrl)
            }
        }
    }
}

/*
 * Shows a dialog that summarises one habit's clock-ins for a single year and month, then shares a
 * picture of that summary. newInstance stores the share settings, habit data, year and month in
 * fields, and initView later reads them to fill the header, the statistics and the calendar. A
 * share button first draws the content layout to a JPEG in the app's external cache. The saved
 * path is then written into the shared ShareParam and handed to ShareUtil for the chosen platform.
 * When the view is destroyed, the QQ share API's resources are released.
 */
package cn.yq.days.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentShareByHabitDetailBinding
import cn.yq.days.event.ShareResultEvent
import cn.yq.days.model.ClockInHabitItemDetailResult
import cn.yq.days.model.extCalcContinueDayCount
import cn.yq.days.model.extCalcShouldClockCalendarList
import cn.yq.days.model.extMissClockDayCount
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareImplByQQ
import cn.yq.days.share.ShareParam
import cn.yq.days.share.SharePlatform
import cn.yq.days.share.ShareUtil

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel

import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享 习惯月度详情
 */
class ShareFragmentByHabitDetail :
    SupperDialogFragment<NoViewModel, FragmentShareByHabitDetailBinding>() {
    companion object {

        /**
         * Sets the fields directly on the new instance, so they must be filled before the dialog
         * is shown, because initView reads them; month is expected to be 1 to 12.
         */
        fun newInstance(
            fm: FragmentManager,
            sp: ShareParam,
            data: ClockInHabitItemDetailResult,
            year: Int,
            month: Int
        ): ShareFragmentByHabitDetail {
            val fg = ShareFragmentByHabitDetail()
            fg.setFragmentManager(fm)
            fg.shareParam = sp
            fg.habitDetail = data
            fg.year = year
            fg.month = month
            return fg
        }

        /**
         * Posts a new ShareResultEvent on the default EventBus, so any subscriber can react to the
         * end of a share.
         */
        fun postShareResult() {
            EventBus.getDefault().post(ShareResultEvent())
        }

    }

    /**
     * The same object the caller passed in; dispatchShare writes the image path and platform into
     * it before each share.
     */
    private var shareParam: ShareParam? = null
    private var habitDetail: ClockInHabitItemDetailResult? = null
    private var year = 0
    /**
     * Month is 1-based: 1 selects "January" from monthNames. The default 0 would make
     * monthNames[month - 1] throw in initView.
     */
    private var month = 0
    private val monthNames = arrayOf(
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December"
    )

    private val shareUtil: ShareUtil = ShareUtil.getInstance()

    private fun shareToPlatform(platform: SharePlatform) {
        // The first block draws the content layout on the main thread, because Android views must
        // be drawn there, and saves it as a JPEG. The path it returns reaches dispatchShare
        // through the second lambda. Errors go to ignoreError, which does nothing.
        launchStart({
            //将布局保存为图片
            val bitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(mBinding.dialogIpContentLayout) }
            // File name is the app name followed by the current time in milliseconds: at 1234 ms
            // it would be "<app name>1234.jpg". This keeps repeated shares from reusing an old
            // file.
            val imgPath = String.format(
                Locale.getDefault(),
                "%s%d.jpg",
                resources.getString(R.string.app_name),
                System.currentTimeMillis()
            )
            val imgFilePath = PathUtils.getExternalAppCachePath() + "/" + imgPath
            // The final true makes ImageUtils recycle the bitmap after saving. Throwing ends the
            // block before a path is returned, so dispatchShare is never given a file that was not
            // written.
            if (!ImageUtils.save(bitmap, imgFilePath, Bitmap.CompressFormat.JPEG, true)) {
                throw IllegalStateException("save snapshot failed: $imgFilePath")
            }
            imgFilePath
        }, {
            dispatchShare(platform, it)
        }, {
            ignoreError(it)
        }, {
            emptyCallback()
        })
    }

    private fun ignoreError(it: Exception) {

    }

    private fun emptyCallback() {

    }

    /**
     * Does nothing when the path is null or no ShareParam was set; otherwise the action type
     * chooses which ShareUtil call is made.
     */
    private fun dispatchShare(platform: SharePlatform, it: String?) {
        if (it == null) {
            return
        }
        shareParam?.let { param ->
            param.imgFilePath = it
            param.platform = platform
            // Any action type other than these three leaves the path and platform set but shares
            // nothing.
            when (param.actionType) {
                ShareActionType.IMAGE -> {
                    shareUtil.shareImage(shareParam, activity)
                }

                ShareActionType.TEXT -> {
                    shareUtil.shareText(shareParam, activity)
                }

                ShareActionType.IMAGE_TEXT -> {
                    shareUtil.shareImageAndText(shareParam, activity)
                }

                else -> {

                }
            }
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Fills the month number, the English month name and the year shown in the header from the
        // fields set by newInstance.
        mBinding.monthNumberTv.text = month.toString()
        mBinding.monthNumberEnTv.text = monthNames[month - 1]
        mBinding.yearNumberTv.text = year.toString()
        // With no habit detail, the icon, name and statistics are all skipped. A detail without a
        // habit still gets its statistics bound, but its icon and name are left unset.
        habitDetail?.let {
            it.habit?.let { item ->
                GlideApp.with(this)
                    .load(item.iconUrl)
                    .error(R.mipmap.default_clock_in_habit_icon)
                    .into(mBinding.habitIconCiv)
                mBinding.habitNameTv.text = item.emojiTitle()
            }

            bindStatistics(it)

        }

        // The click listeners are set even when there is no data, so sharing still snapshots
        // whatever the layout shows.
        mBinding.fgShareByQq.setOnClickListener {
            onQqClick(it)
        }
        mBinding.fgShareByQzone.setOnClickListener {
            onQzoneClick(it)
        }
        mBinding.fgShareByWx.setOnClickListener {
            onWxClick(it)
        }

        mBinding.fgShareByWxTimeline.setOnClickListener {
            onWxCircleClick(it)
        }
        mBinding.fgShareBySinaWb.setOnClickListener {
            onSinaClick(it)
        }

        mBinding.fgShareByCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun bindStatistics(result: ClockInHabitItemDetailResult) {
        // The due-day count is the size of the list of calendar days the habit should be clocked
        // in that month; a null habit gives 0.
        val shouldCalendarList = result.habit?.extCalcShouldClockCalendarList(year, month) ?: listOf()
        val shouldClockNumber = shouldCalendarList.size
        SpanUtils.with(mBinding.clockInShouldClockTv)
            .append("应打卡").setForegroundColor(Color.parseColor("#C2C4C8"))
            .append("\t")
            .append("$shouldClockNumber").setForegroundColor(Color.BLACK).setBold()
            .append("天").create()

        val clockDetails = result.clockDetails ?: listOf()
        // The actual count is the number of clock records, with null treated as none; it is not
        // limited to the due days.
        SpanUtils.with(mBinding.clockInRealyClockTv)
            .append("实际打卡").setForegroundColor(Color.parseColor("#C2C4C8"))
            .append("\t")
            .append(clockDetails.size.toString()).setForegroundColor(Color.BLACK).setBold()
            .append("天").create()


        val missClockDay = result.extMissClockDayCount(year, month)
        SpanUtils.with(mBinding.clockInMissClockTv)
            .append("错过打卡").setForegroundColor(Color.parseColor("#C2C4C8"))
            .append("\t")
            .append("$missClockDay").setForegroundColor(Color.BLACK).setBold()
            .append("天").create()


        //计算完成比例
        val finishRatio = if (shouldClockNumber == 0) {
            // With no due days the ratio is 0 rather than a division by zero.
            0f
        } else {
            // Clamped to 1, so 12 records against 10 due days show 100% rather than 120%.
            1f.coerceAtMost(clockDetails.size / (shouldClockNumber * 1.0f))
        }
        mBinding.clockCpv.percentage = finishRatio * 100
        // toInt truncates: 2 of 3 due days gives 66.66…, shown as "66%".
        mBinding.clockInRatioTv.text = "${(finishRatio * 100).toInt()}%"

        val continueDayCount = result.extCalcContinueDayCount(year, month)
        mBinding.continueDayCountTv.text = continueDayCount.toString()


        if (clockDetails.isNotEmpty()) {
            // Each clock record becomes its day of the month, so the calendar only receives day
            // numbers. Two records on the same day give a repeated number.
            val clockDayArray = clockDetails.map {
                it.buildCalendar()
            }.map {
                it.get(Calendar.DAY_OF_MONTH)
            }.toIntArray()

            // When there are no clock records, attachYM is not called at all.
            mBinding.shareCalendarV.attachYM(year, month, clockDayArray)

        }

    }

    private fun onQqClick(view: View) {
        shareToPlatform(SharePlatform.QQ)
    }

    private fun onQzoneClick(view: View) {
        shareToPlatform(SharePlatform.QQ_ZONE)
    }

    private fun onWxClick(view: View) {
        shareToPlatform(SharePlatform.WX)
    }

    private fun onWxCircleClick(view: View) {
        shareToPlatform(SharePlatform.WX_CIRCLE)
    }

    private fun onSinaClick(view: View) {
        shareToPlatform(SharePlatform.SINA)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Each time the view is torn down, the QQ share API frees its resources, if that API has been
     * created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val api = ShareImplByQQ.getInstance().getApi()
        api?.releaseResource()
    }
}

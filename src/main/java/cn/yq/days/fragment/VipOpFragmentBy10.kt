/*
 * Shows one VIP option page built from the option passed in the arguments: its icon, title and
 * description. The root gets the same width and height as the other option pages, and a countdown
 * runs into fgTvEvaporate. doOnCreate starts the countdown after the layout is set up, and
 * onDestroyView stops it, so it runs only while the view exists. countdownTimer holds the current
 * timer, and each start cancels the previous one first.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentVipOp10Binding
import cn.yq.days.model.VipItemByOptions

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.n0.VipTodayEvent
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.timer.RemindCountDownTimer

/**
 * VIP中心选项卡
 */
class VipOpFragmentBy10 : SupperFragment<NoViewModel, FragmentVipOp10Binding>()  {

    companion object

    /**
     * Null until startAnimTimer2 runs. It keeps the timer so that later calls can stop it.
     */
    private var countdownTimer: RemindCountDownTimer?=null

    private val optionItem: VipItemByOptions? by lazy {
        val item = arguments?.getSerializable("KEY_OPTION_ITEM")
        if (item !=null && item is VipItemByOptions){
            item
        }else{
            null
        }
    }

    private fun startAnimTimer2(){
        DebugLog.info(TAG,"startAnimTimer()")
        // Cancels any earlier timer so that a new start does not leave the old one running.
        countdownTimer?.cancel()
        val todayRemindEvent = VipTodayEvent.create()
        // Runs for one day, ticking every second
        countdownTimer = RemindCountDownTimer(24*60*60*1000, 1000L,mBinding.fgTvEvaporate,todayRemindEvent).apply {
            start()
        }

    }
    private fun cancelAnimTimer() {
        // Does nothing when no timer was ever created.
        countdownTimer?.stop2()
    }



    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        // Without a valid option item, the views keep their layout defaults.
        optionItem?.let {
            mBinding.fgVipOpIv.setImageResource(it.bgIcon)
            mBinding.fgVipOpTitleTv.text = it.title
            mBinding.fgVipOpDescTv.text= it.extDesc
        }
        // The width is the screen width less 52f.dpInt, and the height comes from
        // vp_bg_grade.
        val sW = (ScreenUtils.getScreenWidth() - 52f.dpInt).toInt()
        val tH = resources.getDimensionPixelSize(R.dimen.vp_bg_grade)
        MyViewUtils.setLayoutParamsByPX(mBinding.root,sW, tH)
        startAnimTimer2()
    }


    override fun useEventBus(): Boolean {
        return false
    }



    override fun onDestroyView() {
        super.onDestroyView()  //修复软键盘内存泄露
        // Stops the timer together with the view, because the timer was given fgTvEvaporate from
        // this binding.
        cancelAnimTimer()
        activity?.let {
            try {
                KeyboardUtils.fixSoftInputLeaks(it)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

}

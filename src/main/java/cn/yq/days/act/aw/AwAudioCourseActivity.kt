/*
 * Shows a fixed page under a simple action bar. The bar's back icon closes the activity. The page
 * is opened through Launcher.createIntent, which applies MainActivity's clear-top flags.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
import android.view.View
import cn.yq.days.MainActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwAudioCourseBinding
import com.kj.core.base.vm.NoViewModel

class AwAudioCourseActivity : SupperActivity<NoViewModel, ActivityAwAudioCourseBinding>() {

    companion object Launcher{
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, AwAudioCourseActivity::class.java)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }


    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { finish() }
        mBinding.actionBar.layoutActionBarTitleTv.text = "桌面语音组件"
        // Both right-side action bar items are hidden, so the bar keeps only the back icon and the
        // "桌面语音组件" title.
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE

    }

}

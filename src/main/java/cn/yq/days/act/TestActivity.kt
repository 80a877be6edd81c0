/*
 * Sample screen with a custom action bar whose back icon closes it, plus two views that each show
 * a short toast when tapped.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityTestBinding

import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper

class TestActivity : SupperActivity<NoViewModel, ActivityTestBinding>(), View.OnClickListener {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TestActivity::class.java)
        }
    }

    /**
     * Takes a View only so it fits as a click-listener function reference.
     */
    private fun finishActivity(v: View) {
        finish()
    }

    @SuppressLint("ResourceType")
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        val statusStatusBar = mBinding.actionBar.layoutActionBarStatusBarView
        // Lets the shared base handle the status bar spacer for notched screens.
        handNotchWidget(statusStatusBar)
        mBinding.actionBar.layoutActionBarTitleTv.text = "sample"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(::finishActivity)
        mBinding.deleteMenu.setOnClickListener(this)
        mBinding.contentV.setOnClickListener(this)
    }

    /**
     * Views are matched by identity; any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.deleteMenu) {
            ToastHelper.showInfoToastWithDuration("delete", false)
        } else if (v == mBinding.contentV) {
            ToastHelper.showInfoToastWithDuration("content", false)
        }
    }
}

/*
 * Password-lock management screen offering reset and close actions. Reset logs, records a click
 * event and opens PwdSetActivity. Close records an event and shows an IpConfirmDialog whose
 * PwdConfirmListener does the clearing and finishes this activity. setupActionBar, run from
 * onCreate, sizes the status bar spacer, sets the title and wires the back and reset clicks.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityPwdManageBinding
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.PublicConfirmModel

import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 解锁密码管理
 *
 */
class PwdManageActivity : SupperActivity<NoViewModel, ActivityPwdManageBinding>() {


    /**
     * 重置密码点击
     */
    private fun handBtnByResetPwd(view : View){
        DebugLog.info(TAG,"handBtnByResetPwd(),重置密码锁~")
        try {
            // Wrapped so that a failing analytics call cannot stop the reset screen from opening.
            FailStatReporter.addEvent("321_password","321_password_reset_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = PwdSetActivity.createIntent(this,1)
        startActivity(intent)
    }


    /**
     *  关闭密码锁
     * @param v View
     */
    fun handBtnByClosePwd(v : View){
        //关闭密码锁点击
        FailStatReporter.addEvent("321_password","321_password_close_click")
        // The model, listener and show call below follow this; the listener is given the dialog so
        // it can dismiss it, and this activity so it can finish it.
        val confirmDialog = IpConfirmDialog.create(supportFragmentManager)
        val model = PublicConfirmModel(
            "确认要关闭密码锁吗？",
            "",
            "我再想想",
            -1,
            "确认关闭",
            -1
        )
        //设置数据
        confirmDialog.confirmModel = (model)
        //设置监听器
        confirmDialog.listener = (PwdConfirmListener(confirmDialog,this))
        //显示
        confirmDialog.show()
    }

    /**
     * 标题 ActionBr back点击事件
     */
    private fun handActionBarBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the binding views, so it runs after the base onCreate.
        setupActionBar()
    }

    // 设置处理ActionBar的高度，以及基本功能
    private fun setupActionBar() {
        // The status bar spacer is resized only when RomDetector.supportsImmersiveStatusBar(this) holds and the reported height is
        // positive. Otherwise it keeps its layout height.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            //获取状态栏高度
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                //设置状态栏高度
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, -1, statusBarHeight)
            }
        }

        //actionBar...
        mBinding.actionBar.layoutActionBarTitleTv.text = "设置密码锁"
        // The back icon only finishes the screen.
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this::handActionBarBackClick)
        //重置点击
        mBinding.actPwdManageResetIv.setOnClickListener(this::handBtnByResetPwd)
    }

    /**
     * Returns false for this screen; what the flag controls is decided in SupperActivity.
     */
    override fun needShowLock(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object{

        /**
         * The intent carries no extras; the screen reads nothing from it.
         */
        fun createIntent(context: Context):Intent{
            val i = Intent(context,PwdManageActivity::class.java)
            return i
        }
    }
}

/*
 * Shows a four-digit PIN keypad in one of two modes chosen by the "action_type" extra: mode 1 sets
 * a new lock password by asking for it twice, and mode 2 checks the entered PIN against the stored
 * one. Digit keys fill four slot views from left to right, delete clears them from the right, and
 * the OK handler joins the slots into the PIN. In mode 1 the first full entry is held in
 * firstInputPwd, and the second entry must match it. Saving requires a VIP user; otherwise the
 * matching PIN waits in pendingPwd while the membership page opens, and a login event later saves
 * it if the user is then VIP. AppConstants.lockPageShow is reset to false both in finish and in
 * onDestroy.
 */
package cn.yq.days.act

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityPwdSetBinding
import cn.yq.days.event.OnPwdChangedEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.fragment.IpForgotPwdDialog
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.AppUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.o1.MainHandler
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.FeedbackPlayer
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置密码锁界面
 */
class PwdSetActivity : SupperActivity<NoViewModel, ActivityPwdSetBinding>() {
    /**
     * Null or empty until the first full entry in mode 1. It is not cleared after a mismatch, so
     * after a retry the next entry is compared against this same first PIN.
     */
    private var firstInputPwd: String? = null//暂存密码

    /**
     * Zero means back has not been pressed yet, and onKeyDown treats that as a first press.
     */
    private var lastBackPressTime: Long = 0L//最后一次按下返回按钮的时间戳(连续点击两次可以关闭应用)

    /**
     * A missing extra yields 0, which matches neither mode: both action bars stay hidden, and OK
     * does nothing beyond the four-digit check.
     */
    private val actionType: Int by lazy { intent.getIntExtra("action_type", 0) }
    /**
     * Holds the confirmed PIN while the user is on the membership page. It starts empty, and
     * handOnLoginSucEvent treats blank as nothing pending.
     */
    private val pendingPwd = AtomicReference<String?>("")

    override fun needShowLock(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置密码锁启动页
        if (actionType == 2) {
            // Mode 2 logs under the "_launch" prefix, while every other mode, including 0, logs
            // the plain page view.
            FailStatReporter.addEvent(
                "${pageName}_launch",
                "${pageName}_launch_view"
            )
        } else {
            //设置密码锁页面
            FailStatReporter.addEvent(
                pageName,
                "${pageName}_view"
            )
        }
        // Views are set up once here, but the VIP entries are refreshed in onResume so they update
        // after returning from the membership page.
        setupViews()
    }

    override fun onDestroy() {
        // Cleared here as well as in finish(), so the flag is reset even when the activity is
        // destroyed without finish being called.
        AppConstants.lockPageShow = false
        super.onDestroy()
    }

    /**
     * 设置开通VIP的可操作性
     */
    private fun updateVipViews() {
        // Reads the stored user on each resume, so a user who became VIP elsewhere sees the paid
        // entries hidden; while non-VIP, the view event is logged on every resume.
        if (isVipUser()) {
            //已经开通VIP，则隐藏付费入口view
            mBinding.actPwdNoVip1Iv.visibility = View.INVISIBLE
            mBinding.actPwdNoVip2Iv.visibility = View.INVISIBLE
            // This layout collapses with GONE, while the image views keep their space with
            // INVISIBLE.
            mBinding.actPwdNoVip3Layout.visibility = View.GONE
            mBinding.actPwdNoVip4Iv.visibility = View.INVISIBLE
        } else {
            //未开通VIP，则显示付费入口
            mBinding.actPwdNoVip1Iv.visibility = View.VISIBLE
            mBinding.actPwdNoVip2Iv.visibility = View.VISIBLE
            mBinding.actPwdNoVip3Layout.visibility = View.VISIBLE
            mBinding.actPwdNoVip4Iv.visibility = View.VISIBLE
            //开通VIP展示
            FailStatReporter.addEvent(
                pageName,
                "${pageName}_vip_opening_view"
            )
        }
    }

    private fun setupViews() {
        //初始actionType值为action_bar和状态栏显示状态
        if (actionType == 1) {//设置密码锁
            mBinding.actPwdSetTipsIv.setImageResource(R.mipmap.pwd_tips_input_pwd)
            mBinding.actionBar.root.visibility = View.VISIBLE
            // The spacer is resized only when immersive mode is supported and the height is
            // positive; otherwise it keeps its layout height.
            if (RomDetector.supportsImmersiveStatusBar(this)) {
                val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
                if (statusBarHeight > 0) {
                    MyViewUtils.setLayoutParamsByPX(
                        mBinding.actionBar.layoutActionBarStatusBarView,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        statusBarHeight
                    )
                }
            }
            mBinding.actionBar.layoutActionBarTitleTv.text = "设置密码锁"
            // The back arrow is wired only in mode 1; mode 2 handles back in onKeyDown instead.
            mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { onBackClick(it) }
        } else if (actionType == 2) {//打开应用时，显示解锁密码界面
            mBinding.actPwdSetTipsIv.setImageResource(R.mipmap.pwd_tips_un_lock)
            mBinding.actPwdSetActionBar.visibility = View.VISIBLE
            if (RomDetector.supportsImmersiveStatusBar(this)) {
                val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
                if (statusBarHeight > 0) {
                    MyViewUtils.setLayoutParamsByPX(
                        mBinding.actPwdSetActionBarStatusView,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        statusBarHeight
                    )
                }
            }
            // The forgot-password link appears only in unlock mode.
            mBinding.actPwdSetForgotPwd.visibility = View.VISIBLE
        }

        //设置字体
        val typeface = AppConstants.typeFaceByHuangYou
        // The same typeface goes to the four display slots and the ten digit keys.
        mBinding.actPwdSetInputTv1.typeface = typeface
        mBinding.actPwdSetInputTv2.typeface = typeface
        mBinding.actPwdSetInputTv3.typeface = typeface
        mBinding.actPwdSetInputTv4.typeface = typeface
        mBinding.actPwdSetInputItem0.typeface = typeface
        mBinding.actPwdSetInputItem1.typeface = typeface
        mBinding.actPwdSetInputItem2.typeface = typeface
        mBinding.actPwdSetInputItem3.typeface = typeface
        mBinding.actPwdSetInputItem4.typeface = typeface
        mBinding.actPwdSetInputItem5.typeface = typeface
        mBinding.actPwdSetInputItem6.typeface = typeface
        mBinding.actPwdSetInputItem7.typeface = typeface
        mBinding.actPwdSetInputItem8.typeface = typeface
        mBinding.actPwdSetInputItem9.typeface = typeface
    }

    private fun isVipUser(): Boolean {
        val userInfo = MySharePrefUtil.getUserInfo()
        // A missing user counts as non-VIP.
        return userInfo != null && userInfo.isVip()
    }

    /**
     * Only the slots are cleared; firstInputPwd and pendingPwd keep their values.
     */
    private fun clearInputs() {
        mBinding.actPwdSetInputTv1.text = ""
        mBinding.actPwdSetInputTv2.text = ""
        mBinding.actPwdSetInputTv3.text = ""
        mBinding.actPwdSetInputTv4.text = ""
    }

    private fun savePassword(password: String) {
        MySharePrefUtil.savePassword(password)
        AppConstants.setPwdLockStatus(1)
        // Subscribers receive the new PIN inside OnPwdChangedEvent.
        BusUtil.get().postEvent(OnPwdChangedEvent(password))
        ToastHelper.showInfoToastWithDuration("设置成功~")
        //设置密码锁页面成功开启页面
        FailStatReporter.addEvent(
            pageName,
            "${pageName}_set_state",
            "已开启"
        )
        // Saving always closes the screen, through the overridden finish below.
        finish()
    }

    override fun finish() {
        AppConstants.lockPageShow = false
        super.finish()
    }

    /**
     * Clears the rightmost filled slot: with "1", "2", "3" filled, slot three is emptied and "12"
     * remains. Feedback plays even when every slot is already empty.
     */
    fun handBtnByDelete(v: View) {
        val inputPwd0 = mBinding.actPwdSetInputTv1.text.toString()
        val inputPwd1 = mBinding.actPwdSetInputTv2.text.toString()
        val inputPwd2 = mBinding.actPwdSetInputTv3.text.toString()
        val inputPwd3 = mBinding.actPwdSetInputTv4.text.toString()

        FeedbackPlayer.getInstance().playFeedback()
        if (StringHelper.isNotEmptyText(inputPwd3)) {
            mBinding.actPwdSetInputTv4.text = ""
        } else if (StringHelper.isNotEmptyText(inputPwd2)) {
            mBinding.actPwdSetInputTv3.text = ""
        } else if (StringHelper.isNotEmptyText(inputPwd1)) {
            mBinding.actPwdSetInputTv2.text = ""
        } else if (StringHelper.isNotEmptyText(inputPwd0)) {
            mBinding.actPwdSetInputTv1.text = ""
        }
    }

    fun handBtnByForgotPwd(v: View) {
        FailStatReporter.addEvent(
            "${pageName}_launch",
            "${pageName}_launch_service_click"
        )
        // The dialog is built with this activity's fragment manager and shown at once.
        val fragment = IpForgotPwdDialog.create(supportFragmentManager)
        fragment.show()
    }

    /**
     * The digit comes from the tapped key's label and goes into the leftmost empty slot.
     */
    fun handBtnByNumber(v: View) {
        val tv = v as TextView
        val number: String = tv.text.toString()
        val inputPwd0 = mBinding.actPwdSetInputTv1.text.toString()
        val inputPwd1 = mBinding.actPwdSetInputTv2.text.toString()
        val inputPwd2 = mBinding.actPwdSetInputTv3.text.toString()
        val inputPwd3 = mBinding.actPwdSetInputTv4.text.toString()

        if (inputPwd0.isEmpty()) {
            mBinding.actPwdSetInputTv1.text = number
            FeedbackPlayer.getInstance().playFeedback()
        } else if (inputPwd1.isEmpty()) {
            mBinding.actPwdSetInputTv2.text = number
            FeedbackPlayer.getInstance().playFeedback()
        } else if (inputPwd2.isEmpty()) {
            mBinding.actPwdSetInputTv3.text = number
            FeedbackPlayer.getInstance().playFeedback()
        } else if (inputPwd3.isEmpty()) {
            // In modes 1 and 2, filling the fourth slot triggers OK by performClick, and
            // handBtnByOK plays the feedback; in any other mode the digit is stored silently.
            mBinding.actPwdSetInputTv4.text = number
            if (actionType == 1) {
                mBinding.actPwdSetInputItemOk.performClick()
            }
            if (actionType == 2) {
                mBinding.actPwdSetInputItemOk.performClick()
            }
        } else {
            // All four slots are full, so the digit is dropped and only feedback plays.
            FeedbackPlayer.getInstance().playFeedback()
        }
    }

    fun handBtnByOK(v: View) {
        FeedbackPlayer.getInstance().playFeedback()
        val inputPwd0 = mBinding.actPwdSetInputTv1.text.toString()
        val inputPwd1 = mBinding.actPwdSetInputTv2.text.toString()
        val inputPwd2 = mBinding.actPwdSetInputTv3.text.toString()
        val inputPwd3 = mBinding.actPwdSetInputTv4.text.toString()
        //判单是否输满4位
        if (inputPwd3.isEmpty() || inputPwd0.isEmpty() || inputPwd1.isEmpty() || inputPwd2.isEmpty()) {
            ToastHelper.showFailToast("请输入4位密码~")
            return
        }
        //获取输入密码
        val inputPwd = inputPwd0 + inputPwd1 + inputPwd2 + inputPwd3
        if (actionType == 1) {
            // Example: the first entry 1234 is stored, the tips image changes and the slots clear.
            // A second 1234 matches; 1243 shows a toast and clears the slots, while 1234 stays
            // stored.
            if (firstInputPwd == null || firstInputPwd!!.isEmpty()) {//未暂存密码
                //当前输入密码号暂存
                firstInputPwd = inputPwd
                mBinding.actPwdSetTipsIv.setImageResource(R.mipmap.pwd_tips_input_pwd_again)
                clearInputs()
            } else {//已经暂存密码，当前为第二次输入，判断两次密码是否一致
                // Case is ignored, which makes no difference for digits.
                val isSame = firstInputPwd.equals(inputPwd, true)
                if (isSame) {
                    //保存密码之前，判单是否是VIP用户，不是VIP用户，需要先引导开通VIP或登录
                    if (isVipUser()) {
                        savePassword(inputPwd)
                    } else {
                        // firstInputPwd equals inputPwd at this point, so the confirmed PIN is
                        // kept.
                        pendingPwd.set(firstInputPwd)
                        launchVipOrLogin("2")
                    }
                } else {
                    ToastHelper.showFailToast("两次密码输入的不一致，请重新输入~")
                    clearInputs()
                }
            }
        } else if (actionType == 2) {
            // A null stored password never equals the four-character input, so unlocking fails.
            val tempdPwd = MySharePrefUtil.getPassword()
            if (inputPwd == tempdPwd) {//输入密码与已保存密码一致
                //解锁
                AppConstants.setPwdLockStatus(1)
                finish()
            } else {
                ToastHelper.showFailToast("密码错误，请重新输入~")
                //判断密码不对的提示动画
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                    mBinding.actPwdSetInputResultLayout,
                    "translationY",
                    0f,
                    (-10f).dp,
                    0f
                )
                //重复3次
                animator.repeatCount = 3
                // With 300 ms per run and repeatCount 3, there are four runs in about 1.2 s, each
                // moving 0 → -10dp → 0.
                animator.duration = 300
                animator.start() //开始播放动画

                // The slots clear at once, while the shake animation is still playing.
                clearInputs()
            }
        }
    }

    fun handBtnByOpenVip(v: View) {
        //启动VIP页面
        FailStatReporter.addEvent(
            pageName,
            "${pageName}_vip_opening_click"
        )
        launchVipOrLogin("1")
    }

    private fun launchVipOrLogin(loginCode: String) {
        // Opens the membership page; the way back into saving is the login event below, not an
        // activity result.
        startActivity(MembershipIntents.createIntent(this, 2))
    }

    /**
     * Runs on the main thread, so savePassword can update views and finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(userLoginSucEvent: OnUserLoginSucEvent) {
        DebugLog.debug(TAG, "handLoginSucEvent()")
        //判断是否是自动登录触发页面，并且是VIP用户成功登录(此时查询完用户并已经保存到本地)
        val pendingPassword = pendingPwd.get()
        // Both a pending PIN and VIP status are required. A non-VIP login leaves the PIN pending,
        // so a later login event can still save it.
        if (!pendingPassword.isNullOrBlank() && isVipUser()) {
            savePassword(pendingPassword)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Only the first down event (repeatCount 0) in mode 2 is consumed; other modes and
            // held-key repeats go to super.
            KeyEvent.KEYCODE_BACK -> if (event!!.repeatCount == 0 && actionType == 2) {
                //按back键, 并且是启动页, 3.5秒内连续按两次退出app
                if (lastBackPressTime != 0L && System.currentTimeMillis() - lastBackPressTime <= 3500) {
                    this.finish()
                    // The screen finishes first, then the analytics agent is told of the kill, and
                    // the app exits 500 ms later on the main handler.
                    MobclickAgent.onKillProcess(AppConstants.context)
                    MainHandler.get().postDelayed({
                        exitApp()
                    }, 500)
                    return true
                }
                ToastHelper.showToast("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks VIP status each time the screen returns to the front.
        updateVipViews()
    }

    //-------------------设置密码锁页面启动-------------------
    companion object Launcher {
        //页面名称
        const val pageName: String = "321_password"

        /**
         * actionType is read lazily from the "action_type" extra set here; flags come from
         * MainActivity.addNewTaskFlags.
         */
        fun createIntent(context: Context, actionType: Int): Intent {
            val intent = Intent(context, PwdSetActivity::class.java)
            intent.putExtra("action_type", actionType)
            MainActivity.addNewTaskFlags(intent)
            return intent
        }
    }

    //-----------------页面方法--------------------
    private fun onBackClick(view: View) {
        //设置密码锁页面点击返回键
        FailStatReporter.addEvent(
            pageName,
            "${pageName}_back_click"
        )
        // Leaving through the back arrow drops any first entry without saving.
        finish()
    }

    //退出应用
    private fun exitApp() {
        // Reached only from the delayed double-back exit in mode 2.
        AppUtils.exitApp()
    }
}

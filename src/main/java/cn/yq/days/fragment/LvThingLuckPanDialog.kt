/*
 * Shows a prize wheel in a dialog: it loads a ticket list, fills a six-slot wheel, spins it,
 * claims the landed ticket and then animates the won coupon card. Loading tries the server first
 * and falls back to a JSON cache file; a non-empty result is stored in ticketLst and handed to
 * buildPartLst2, which picks six tickets with images for initWheelParts and initWheel. When a spin
 * ends, submitTicket sends the ticket id and, on success, showTicketInfo loads its image through
 * Glide with this dialog as listener. The Glide callbacks start the card's fly-out animation, and
 * that animation's end reveals the four action buttons.
 */
package cn.yq.days.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.LvLoverCouponListActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogLvThingLuckPanBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvThingTicket
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cretin.view.WheelSurfView
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.ViewAnimations
import com.umeng.analytics.util.widget2.WeatherIconAnimator
import java.io.File
import java.util.Random

/**
 * 恋物转盘抽奖
 */
class LvThingLuckPanDialog : SupperDialogFragment<NoViewModel, DialogLvThingLuckPanBinding>(), RequestListener<Drawable>, Animator.AnimatorListener {

    /**
     * 远程接口1，请求列表数据
     */
    private var ticketLst: List<LvThingTicket>? = null


    /**
     * Cursor into ticketLst that persists between batches, so each "change" press continues after
     * the last ticket used instead of restarting at the start.
     */
    private var partIndex = 0

    /**
     * Set only after the server confirms the claim in submitTicket.
     */
    private var winTicket: LvThingTicket? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 按照步骤构建零件列表
     */
    private fun buildPartLst2() {
        val respLst = ticketLst
        // An empty list also returns here, because all() is true on an empty list. Requiring at
        // least one ticket with an image keeps the while loop below from spinning forever.
        if (null == respLst || respLst.all { it.zpImgUrl.isNullOrEmpty() }) {
            DebugLog.error(TAG, "buildPartLst(),respLst is empty")
            return
        }
        DebugLog.info(TAG, "buildPartLst(),respLst.size()=${respLst.size}")
        launchStart(
            {
                val speedLst = mutableListOf<LvThingTicket>()
                // Fills exactly partCount (6) slots, repeating tickets when fewer than six have
                // images. Example: four valid tickets and partIndex 0 give indices 1,2,3,0,1,2,
                // and the next batch starts at 3.
                while (speedLst.size < partCount) {
                    partIndex++
                    if (partIndex >= respLst.size || partIndex < 0) {
                        partIndex = 0
                    }
                    val record: LvThingTicket = respLst[partIndex]
                    // Tickets without a wheel image are skipped, but the cursor still advances
                    // past them.
                    if (record.zpImgUrl.isNullOrEmpty()) {
                        continue
                    }
                    speedLst.add(record)
                }
                speedLst
            }, {
                if (null != it) {
                    initWheelParts(it)
                }
            }
        )
    }

    /**
     * Runs once the won coupon's image is ready. Returning false lets Glide still put the drawable
     * into the ImageView.
     */
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        //计算动画最终值
        val locations1 = IntArray(2)
        mBinding.juanChuKou.getLocationOnScreen( locations1 )

        //获取卡券原始坐标
        val cdLocation = IntArray(2)
        mBinding.itemLvCouponCardLayout.getLocationOnScreen(cdLocation)

        // Vertical distance from the card to the exit slot, plus 7dp, minus half the card height.
        // Example: slot y=800, card y=300, 7dp=21px, height 200 gives 800-300+21-100=421.
        val firstY = locations1[1].toFloat() - cdLocation[1].toFloat() * 1.0f + 7F.dpInt - mBinding.itemLvCouponCardLayout.height.toFloat() / 2

        // The returned duration is reused for the fade below, so both animations run for the same
        // length of time. This dialog is the listener, so onAnimationEnd follows.
        val duration =
            WeatherIconAnimator.instance.startIconOutAnim(mBinding.itemLvCouponCardLayout, this@LvThingLuckPanDialog, firstY, mBinding.itemLvCouponCardLayout.height.toFloat())

        ViewAnimations.fadeOutWithDuration(
            mBinding.tmpLayout1, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.tmpLayout1.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            },
            duration
        )
        // The layout swap happens right away, while tmpLayout1 only becomes invisible once its
        // fade-out ends.
        mBinding.tmpLayout2.visibility = View.VISIBLE

        return false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * End of the card fly-out: the four buttons are made visible before their 400 ms fade-ins
     * start.
     */
    override fun onAnimationEnd(animation: Animator) {
        mBinding.tmpB1.visibility = View.VISIBLE
        mBinding.tmpB2.visibility = View.VISIBLE
        mBinding.tmpB3.visibility = View.VISIBLE
        mBinding.tmpB4.visibility = View.VISIBLE
        ViewAnimations.fadeInWithDuration(mBinding.tmpB1, null, 400)
        ViewAnimations.fadeInWithDuration(mBinding.tmpB2, null, 400)
        ViewAnimations.fadeInWithDuration(mBinding.tmpB3, null, 400)
        ViewAnimations.fadeInWithDuration(mBinding.tmpB4, null, 400)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Without an image there is no animation, so the layouts are swapped at once. The buttons
     * revealed by onAnimationEnd stay hidden on this path.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        mBinding.tmpLayout1.visibility = View.INVISIBLE
        mBinding.tmpLayout2.visibility = View.VISIBLE
        return false
    }

    /**
     * Claims the ticket on the server. The success path requires a non-null true result, and both
     * a false result and an exception show a failure toast.
     */
    private fun submitTicket(ticket: LvThingTicket) {
        launchStart(
            {
                HttpService.addUserVolume2(ticket.id)
            }, { success: Boolean? ->
            if (null != success && success) {
                winTicket = ticket
                showTicketInfo(ticket)
            } else {
                ToastHelper.showFailToast("")
            }
        }, { exception: Exception ->
            DebugLog.error(TAG, "handBtnEnd(),errMsg=${exception.message}")
            ToastHelper.showFailToast("")
        }
        )
    }


    /**
     * Builds one colour and one label per slot: even slots get the first colour and odd slots the
     * second, so six slots alternate three and three.
     */
    private fun initWheelParts(partLst: List<LvThingTicket>) {
        val partCount = partLst.size
        if (partCount == 0) {
            DebugLog.error(TAG, "initZpStep1(),partLst is empty")
            return
        }
        DebugLog.info(TAG, "initZpStep1(),partLst.size()=$partCount")
        val colorLst = arrayOfNulls<Int>(partCount)
        val textLst = arrayOfNulls<String>(partCount)
        val color1 = Color.parseColor("#F9E6EF")
        val color2 = Color.parseColor("#FFFFF5")
        for (i in 0 until partCount) {
            val thiRecord: LvThingTicket = partLst[i]
            if (i % 2 == 0) {
                colorLst[i] = color1
            } else {
                colorLst[i] = color2
            }
            textLst[i] = thiRecord.title
        }
        initWheel(colorLst, textLst, partLst)
    }

    /**
     * 初始化步骤二：绘制所有零件
     */
    private fun initWheel(colorLst: Array<Int?>, textLst: Array<String?>, partLst: List<LvThingTicket>) {
        DebugLog.info(TAG, "initZpStep2()")
        val wsv = mBinding.actPanWsv
        wsv.partLst = partLst
        // The slot count comes from the label array. The minimum turn count and the variable time
        // are passed to WheelSurfView unchanged.
        val config = WheelSurfView.Builder()
            .setmColors(colorLst)
            .setmDeses(textLst)
            .setmTypeNum(textLst.size)
            .setmMinTimes(3)
            .setmVarTime(300)
            .build()
        wsv.setConfig(config)
        wsv.setRotateListener(object : com.umeng.analytics.util.T1.RotateListener {
            override fun rotateBefore(goImg: ImageView) {
                // Picks a value from 1 to the slot count. The change button is disabled during the
                // spin, so the slots cannot be replaced mid-rotation.
                val rotateDegrees =
                    Random().nextInt(textLst.size) + 1
                wsv.startRotate(rotateDegrees)
                mBinding.btnChange.setEnabled(false)
            }

            override fun rotating(valueAnimator: ValueAnimator) {
            }

            override fun rotateEnd(index: Int, des: String) {
                mBinding.actPanWsv.resetClickStatus()
                // Maps the landed index back to the ticket list stored on the view. A failed cast
                // or a null list skips the claim.
                val record = mBinding.actPanWsv.partLst?.get(index) as? LvThingTicket
                if (null != record) {
                    submitTicket(record)
                }
                mBinding.btnChange.setEnabled(true)
            }
        })
    }

    /**
     * Loading starts before the click listeners are attached, and the results arrive through
     * launchStart callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_lottery_view")
        loadTicketLst()
        mBinding.btnStart.setOnClickListener {
            startSpin(it)
        }
        mBinding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }
        mBinding.btnClose1.setOnClickListener {
            onCloseButtonClicked(it)
        }
        mBinding.btnChange.setOnClickListener {
            onChangeClicked(it)
        }
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            onRetryClicked(it)
        }
        mBinding.tmpB4.setOnClickListener {
            onCouponsClicked(it)
        }
    }


    /**
     * 初始化步骤1:获取底层数据，从服务器获取
     */
    private fun loadTicketLst() {
        launchStart(
            {
                try {
                    // A null or empty server response falls back to the cached list, which may
                    // itself be null.
                    val resp = HttpService.loadCardVolumes()
                    if (null != resp && resp.isNotEmpty()) {
                        resp
                    } else {
                        getLvThingTicketResp()
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                    getLvThingTicketResp()
                } catch (t: Throwable) {
                    getLvThingTicketResp()
                    throw t
                }
            }, {
                // An empty result leaves the previous ticketLst in place, so a failed reload keeps
                // showing the old wheel.
                if (null != it && it.isNotEmpty()) {
                    ticketLst = it
                    buildPartLst2()
                }
                if (null != ticketLst && ticketLst!!.isNotEmpty()) {
                    // have data,data is not empty
                    hideEmptyView()
                } else {
                    //doesn't have data
                    showEmptyView()
                }
            },
            { exception: Exception ->
                DebugLog.error(TAG, "initZpStep1(),errMsg=${exception.message}")
                showEmptyView()
            }
            , {
            }, {
                // Fades in the wheel area only if a list exists, whether loaded now or earlier.
                if (null != ticketLst && ticketLst!!.isNotEmpty()) {
                    mBinding.tmpLayout1.visibility = View.VISIBLE
                    ViewAnimations.fadeInWithDuration(mBinding.tmpLayout1, null, 800)
                }
            }
        )
    }

    /**
     * 启动开始吧
     *
     * @param view
     */
    private fun startSpin(view: View?) {
        mBinding.actPanWsv.performClickByStart()
    }


    /**
     * 点击关闭按钮，退出页面
     *
     * @param view
     */
    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * 点击关闭按钮，退出页面
     *
     * @param view
     */
    private fun onCloseButtonClicked(view: View?) {
        dismiss()
    }

    /**
     * 点击换一批
     *
     * @param view
     */
    private fun onChangeClicked(view: View) {
        //如果已经加载过数据了，直接展示
        buildPartLst2()
    }

    /**
     * Hides the empty view before reloading. The success or error callbacks show it again if there
     * is still no data.
     */
    private fun onRetryClicked(view: View) {
        hideEmptyView()
        loadTicketLst()
    }


    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * Opens the coupon list only while the fragment is attached to an activity, but the dialog is
     * dismissed in either case.
     */
    private fun onCouponsClicked(view: View) {
        activity?.let {
            startActivity(LvLoverCouponListActivity.newIntent(it))
        }
        dismiss()
    }


    private fun showTicketInfo(ticket: LvThingTicket) {
        mBinding.ticketTitle.text = ticket.title

        mBinding.itemLvCouponTitleTv.text = ticket.title
        mBinding.itemLvCouponDescTv.text = ticket.desc

        context?.let {
            // Glide is skipped when the fragment has no context, and then no card animation or
            // layout swap happens.
            GlideApp.with(it)
                .load(ticket.tcImgUrl)
                .addListener(this).into(mBinding.itemLvCouponPicIv)
        }

    }



    companion object {

        /**
         * Number of wheel slots built per batch.
         */
        private val partCount = 6

        /**
         * Recomputed on each access from AppConstants.baseDirPath, so it follows any change to
         * that base directory.
         */
        private val cachePath: String
            get() = File(AppConstants.baseDirPath, "lv_thing_ticket_lst_resp.data").absolutePath

        fun newInstance(fm: FragmentManager): LvThingLuckPanDialog {
            val dialog = LvThingLuckPanDialog()
            dialog.setFragmentManager(fm)
            return dialog
        }

        /**
         * Returns null when the file is missing or its JSON cannot be read as a ticket list.
         */
        fun getLvThingTicketResp(): List<LvThingTicket>? {
            val cacheFile: String = cachePath
            if (FileUtils.isFileExists(cacheFile)) {
                try {
                    val tt =
                        object : TypeToken<List<LvThingTicket>>() {}.type
                    return MyGsonUtil.getGson().fromJson(FileIOUtils.readFile2String(cacheFile), tt)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Serialises the list as JSON to the same file that getLvThingTicketResp reads. Write
         * errors are only printed.
         */
        fun saveTicketLst(resp: List<LvThingTicket>) {
            try {
                FileIOUtils.writeFileFromString(cachePath, MyGsonUtil.getGson().toJson(resp))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}

/*
 * Shows the user's couple coupons as a list, grouped by status with alternating card colors, and
 * shows an empty view when no tickets come back. doOnCreate loads the tickets and the home page
 * model. loadCoupons clears the adapter, fetches the tickets and lets arrangeCoupons append
 * tickets, dash-line separators and a divider. Tapping a ticket's state icon opens a use dialog
 * whose callbacks either reload the list or open a share dialog that reloads when dismissed. After
 * a reload that carries a ticket id, a one-time guide overlay points at that ticket's state icon
 * until tapped, and the tap is recorded in shared preferences.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLvCouponListBinding
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.fragment.LvCouponUseDialog
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.lover.LvCouponDivider
import cn.yq.days.model.lover.LvDashLineItem
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvThingTicket
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.TextViewVertical
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.U0.CouponUseCallback
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 恋爱券列表页
 */
class LvLoverCouponListActivity :
    SupperActivity<NoViewModel, ActivityLvCouponListBinding>(),
    View.OnClickListener,
    OnItemChildClickListener,
    BaseLoadingImpl {

    /**
     * Registering the state icon as a child click view is what routes its taps to
     * onItemChildClick. Each binder maps one model class to its own layout, so the adapter's data
     * can mix tickets, dash lines and dividers.
     */
    private val adapter = BaseBinderAdapter().apply {
        addChildClickViewIds(R.id.item_lv_coupon_state_iv)
        addItemBinder(LvThingTicket::class.java, CouponBinder())
        addItemBinder(LvDashLineItem::class.java, DashLineBinder())
        addItemBinder(LvCouponDivider::class.java, DividerBinder())
    }

    /**
     * Stays null until loadHomePage succeeds, and each later successful load replaces it.
     */
    private var homePageModel: LvHomePageModel? = null

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarTitleTv.text = "我们的恋爱券"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE
        mBinding.lvCouponRv.adapter = adapter
        mBinding.emptyCouponBackIv.setOnClickListener(this)
        adapter.setOnItemChildClickListener(this)
        mBinding.guideV.setOnClickListener(this)
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // A null argument skips the guide check on the first load.
        loadCoupons(null)
        loadHomePage(1)
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent) {
        // Reloads the list after a lover binding and passes this text into the guide check in the
        // finish step.
        loadCoupons("绑定成功~")
    }

    private fun loadCoupons(toast: String?) {
        // The list is emptied before the request, so arrangeCoupons always appends to an empty
        // adapter and the finish step's empty check reflects only this response.
        adapter.setNewInstance(mutableListOf())
        launchStart({
            return@launchStart HttpService.loadUserVolumes()
        }, {
            it?.arrangeCoupons()
        }, {
            onCouponsError(it)
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
            // A null response or an empty ticket list leaves the adapter empty, so the empty
            // layout is shown instead of the list.
            if (adapter.data.isEmpty()) {
                showEmptyV()
            } else {
                hideEmptyV()
                showGuideForCoupon(toast)
            }
        })
    }

    /**
     * 按状态分组加入列表：状态1在前，状态0紧随其后，状态2以分隔项隔开放在最后；相邻卡片颜色交替
     */
    private fun List<LvThingTicket>.arrangeCoupons() {
        // Example with statuses [1,1,0,2,2]: first color, dash, second color, dash, status 0 in
        // first color, divider, first color, dash, second color. Tickets with any other status are
        // not added.
        val status0List = filter { it.status == 0 }
        val status1List = filter { it.status == 1 }
        val status2List = filter { it.status == 2 }
        // This toggle carries over from the status 1 run into the status 0 run, so colors keep
        // alternating across both groups.
        var lastIsThinsColor = true
        status1List.forEachIndexed { index, lvThingTicket ->
            lvThingTicket.cardColor = if (lastIsThinsColor) 0xFFC2C5F1.toInt() else 0xFFD5D8FD.toInt()
            adapter.addData(lvThingTicket)
            if (index < status1List.size - 1) {
                adapter.addData(LvDashLineItem())
            }
            lastIsThinsColor = !lastIsThinsColor
        }
        if (status0List.isNotEmpty()) {
            if (status1List.isNotEmpty()) {
                adapter.addData(LvDashLineItem())
            }
            status0List.forEachIndexed { index, lvThingTicket ->
                lvThingTicket.cardColor = if (lastIsThinsColor) 0xFFC2C5F1.toInt() else 0xFFD5D8FD.toInt()
                adapter.addData(lvThingTicket)
                if (index < status0List.size - 1) {
                    adapter.addData(LvDashLineItem())
                }
                lastIsThinsColor = !lastIsThinsColor
            }
        }
        if (status2List.isNotEmpty()) {
            adapter.addData(LvCouponDivider(0))
            // The status 2 group restarts at the first color, regardless of how the earlier groups
            // ended.
            var isThinsColor = true
            status2List.forEachIndexed { index, lvThingTicket ->
                lvThingTicket.cardColor = if (isThinsColor) 0xFFC2C5F1.toInt() else 0xFFD5D8FD.toInt()
                adapter.addData(lvThingTicket)
                if (index < status2List.size - 1) {
                    adapter.addData(LvDashLineItem())
                }
                isThinsColor = !isThinsColor
            }
        }
    }

    private fun onCouponsError(error: Exception?) {
    }

    override fun showLoading() {
    }

    override fun loadingComplete() {
    }

    override fun hideEmptyV() {
        mBinding.emptyCouponLayout.visibility = View.GONE
    }

    override fun showEmptyV() {
        mBinding.emptyCouponLayout.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.emptyCouponBackIv) {
            finish()
        } else if (v == mBinding.guideV) {
            // Recording completion makes showGuideForCoupon return early from then on, so the
            // guide appears at most until it is tapped once.
            MySharePrefUtil.markLvThinsCouponComplete()
            mBinding.guideV.visibility = View.GONE
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Looks the item up in this activity's binder adapter rather than in the adapter
        // parameter. Taps on a dash line or a divider do nothing.
        this.adapter.getItem(position)?.run {
            if (this is LvThingTicket) {
                // Tickets with status 2 ignore taps, so no use dialog opens for them.
                if (this.status == 2) {
                    return
                }
                LvCouponUseDialog.create(supportFragmentManager).apply {
                    ticket = (this@run)
                    listener = (object : CouponUseCallback {
                        override fun onCouponCompleted() {
                            loadCoupons(null)
                        }

                        override fun onCouponUsed(ticket: LvThingTicket?, ticketUrl: String?) {
                            // Without an image url the list reloads with the ticket id, so the
                            // guide can target this ticket. With a url the reload is deferred
                            // until the share dialog is dismissed.
                            if (ticketUrl.isNullOrBlank()) {
                                loadCoupons(ticket!!.id)
                            } else {
                                showShareDialog(ticket!!, ticketUrl)
                            }
                        }

                    })
                }.show()
            }
        }
    }

    private fun showShareDialog(ticket: LvThingTicket, path: String?) {
        val param = ShareParam(ShareActionType.IMAGE)
            .setImgFilePath(path)
        ShareFragment.create(
            supportFragmentManager,
            param,
            mapOf("type" to "恋爱券"),
            "恋爱券"
        )
            .makeDismissListener {
                // Reloads only after the share dialog closes, passing the id so the guide check
                // can find this ticket again.
                loadCoupons(ticket.id)
            }
            .show()
    }

    private inner class CouponBinder : QuickItemBinder<LvThingTicket>() {
        override fun getLayoutId(): Int = R.layout.item_lv_coupon_layout

        override fun convert(holder: BaseViewHolder, data: LvThingTicket) {
            holder.setImageResource(R.id.item_lv_coupon_state_iv, data.loadStateResByStatus())
            holder.getView<LinearLayout>(R.id.item_lv_coupon_card_bg_iv)
                .run {
                    background = GradientDrawable().apply {
                        // The color comes from cardColor, which arrangeCoupons sets before the
                        // items are added, so each card shows its alternating color with 6 dp
                        // rounded corners.
                        setColor(data.cardColor)
                        cornerRadius = 6F.dp
                    }
                }
            holder.getView<TextViewVertical>(R.id.item_lv_coupon_desc_tv)
                .run {
                    setText(data.desc)
                }
            holder.getView<TextViewVertical>(R.id.item_lv_coupon_title_tv)
                .run {
                    setText(data.title)
                }
            holder.getView<ImageView>(R.id.item_lv_coupon_pic_iv)
                .run {
                    GlideApp.with(this)
                        .load(data.tcImgUrl)
                        .into(this)
                }
            // The count label is hidden for a single ticket and shown otherwise; for num 3 it
            // reads "x3". Its text is set even while hidden.
            holder.setVisible(R.id.item_lv_coupon_count_tv, data.num > 1)
            holder.setText(
                R.id.item_lv_coupon_count_tv,
                String.format(Locale.getDefault(), "x%d", data.num)
            )

        }


    }

    private inner class DashLineBinder : QuickItemBinder<LvDashLineItem>() {
        override fun getLayoutId(): Int = R.layout.item_lv_coupon_layout_dash

        /**
         * The dash layout is static, so nothing needs binding.
         */
        override fun convert(holder: BaseViewHolder, data: LvDashLineItem) {
        }
    }

    private inner class DividerBinder : QuickItemBinder<LvCouponDivider>() {
        override fun getLayoutId(): Int = R.layout.item_lv_coupon_layout_divider

        /**
         * The divider layout is static, and the value passed to LvCouponDivider is not read here.
         */
        override fun convert(holder: BaseViewHolder, data: LvCouponDivider) {

        }
    }

    private fun loadHomePage(from: Int) {
        launchStart({
            // With from 1, a cached home page model is preferred and the network is used only when
            // none is cached. Any other value, such as the 2 passed after a binding, always
            // fetches fresh data.
            return@launchStart if (from == 1) {
                LvHomePageFragment.getCachedHomePageModel() ?: HttpService.loadLoveHomePage2()
            } else {
                HttpService.loadLoveHomePage2()
            }
        }, {
            it?.apply {
                homePageModel = this
            }
        })
    }

    private class BindCallback(paramAct: LvLoverCouponListActivity) :
        LoverInviteCallback {

        /**
         * Holding the activity weakly keeps this callback from retaining it. Once the activity is
         * collected, every callback that uses it does nothing.
         */
        private val activityRef = WeakReference<LvLoverCouponListActivity>(paramAct)

        override fun onLoverBound() {
            ToastHelper.showSuccessToast("绑定成功~")
            activityRef.get()?.loadHomePage(2)
        }

        override fun onExperienceModeEntered() {

        }

        override fun onShareInviteCode(userNum: String) {
            activityRef.get()?.let {
                // Falls back to a fixed store page when the online argument gives no url.
                val url = MySharePrefUtil.getOnlineArgument().apkYyBUrl
                    ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                val bindMsg = LvInviteCodeDialog.buildInviteMessage(userNum)
                val bindHint = LvInviteCodeDialog.buildInviteHint()
                val param = ShareParam(ShareActionType.IMAGE_TEXT)
                    .setTitle(bindMsg)
                    .setImgResourceId(R.mipmap.ic_launcher)
                    .setContent(bindHint)
                    .setTargetURL(url)
                ShareFragment.create(
                    it.supportFragmentManager,
                    param,
                    mapOf("type" to "邀请码"),
                    "100件小事"
                )
                    .show()
            }
        }
    }

    companion object Starter {
        fun newIntent(context: Context): Intent {
            return Intent(context, LvLoverCouponListActivity::class.java)
        }
    }

    private fun showGuideForCoupon(thingId: String?) {
        // The guide is skipped when the list is empty, when no id was passed, or when the guide
        // was already completed.
        if (adapter.data.isEmpty()) {
            return
        }
        if (thingId == null) {
            return
        }
        if (MySharePrefUtil.isLvThinsCouponComplete()) {
            return
        }
        // Iterates over a copy of the adapter data. Only the first ticket whose id matches gets
        // the guide, because the return exits the whole function.
        adapter.data.toMutableList().apply {
            forEachIndexed { index, lvModel ->
                if (lvModel is LvThingTicket && lvModel.id == thingId) {
                    postShowGuideView(index)
                    return
                }
            }
        }
    }

    fun canShowGuide(): Boolean {
        return false
    }

    private fun postShowGuideView(position: Int) {
        // The 200 ms delay gives the list time to lay out the newly added items before a child
        // view is looked up.
        mBinding.lvCouponRv.postDelayed({
            showGuideView(position)
        }, 200)
    }

    private fun showGuideView(position: Int) {
        // A failure here, such as no child view at that index, only prints the stack trace, and
        // the guide overlay stays visible.
        try {
            mBinding.guideV.visibility = View.VISIBLE
            mBinding.lvCouponRv.run {
                // Takes the list's child at the adapter position and points the guide at that
                // row's state icon.
                getChildAt(position).run {
                    val childGoodsV = findViewById<ImageView>(R.id.item_lv_coupon_state_iv)
                    mBinding.guideV.setDisplayGuideV(
                        childGoodsV
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

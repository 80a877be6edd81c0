/*
 * Runs the VIP purchase screen: a horizontal row of recharge cards, a tabbed pager of benefit
 * pages, a user and VIP status header, ticket and countdown rows, and a pay button. onViewCreated
 * calls initViews and then handleIntent. handleIntent loads cards with argument 1, selects card 0
 * and then always asks for argument 2. That second list replaces the cards only when the MD5 of
 * its JSON differs from lastServerDataKey. The selected card sets the agreement checkbox, the
 * payment radio and the button text, and a pay click becomes a PayExtParam handed to
 * SupperActivity. Pay results come back as EventBus events for tabPos 0, which reload the user,
 * the cards and the banner config kept in a companion AtomicReference.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FgVipOpenBinding
import cn.yq.days.event.ChangeVpIndexEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.event.VipV2BackEvent
import cn.yq.days.event.VipV2NewIntentEvent
import cn.yq.days.event.VipV2PayFailEvent
import cn.yq.days.event.VipV2PaySucEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.DialogVipXyFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.OpByMemberCenter
import cn.yq.days.model.OrderSource
import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.PayExtParam
import cn.yq.days.model.UserType
import cn.yq.days.model.VipItemByOptions
import cn.yq.days.model.VipItemByRecharge
import cn.yq.days.model.temp.TempRechargeInfo
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnCountDownTimeViewEventListener
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.EventTracker
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.VipRechargeItemBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DecimalUtil
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.StringUtils2
import com.umeng.analytics.util.widget2.DateUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import cn.yq.days.model.UserInfo
import kotlinx.coroutines.delay
import org.apache.commons.lang3.exception.ExceptionUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Binds FgVipOpenBinding with no view model, listens for card clicks from mAdapter, and listens
 * for tab changes on actTabLayout, which is attached only after the first tab is picked.
 */
class VipOpenFragment : SupperFragment<NoViewModel, FgVipOpenBinding>(),
    OnItemClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Set in initViews, which onViewCreated runs before any load, because every load callback and
     * click handler reads it.
     */
    private lateinit var mAdapter: BaseBinderAdapter

    /**
     * The card the user is buying. It stays null until selectRechargeItem first runs, and onResume
     * and the server-load completion use that null to decide whether to refresh or select.
     */
    private var selectedRecharge: VipItemByRecharge? = null

    /**
     * Holds the selected card id, which the binder uses to draw the highlight. selectRechargeItem
     * updates it and redraws all cards.
     */
    private val vipItemBinder by lazy { VipRechargeItemBinder() }
    /**
     * A value of 0 (also the default when the argument is absent) means no forced option, so
     * buildSkipPos2 keeps its defaults.
     */
    private val firstOption by lazy { arguments?.getInt("first_option", 0) ?: 0 }
    /**
     * Computed once as (tab index, card index inside that tab). initTabs uses the first value for
     * the start page, and the second is passed to every child page as card_pos.
     */
    private val skipPos by lazy { buildSkipPos2(firstOption) }
    /**
     * toString() on the nullable argument yields the text "null" when the argument is absent, so
     * this value is never null.
     */
    private val callFromDesc by lazy { arguments?.getString("call_from_desc").toString() }
    private val ugcRawSourceId by lazy { arguments?.getString("ugc_raw_source_id") }
    /**
     * Lazy because it reads arguments and the host activity, so it must not be touched before the
     * fragment is attached.
     */
    private val orderSource by lazy { createOrderSource() }

    /**
     * 0=未手动操作(自动勾选), 1=已勾选, 2=未勾选
     */
    private val vipXyCheckState = AtomicInteger(0)

    /**
     * Written on each pay click as title-money plus the 元 suffix. The success and failure handlers
     * read it later and append the payment method, so it must be set before a result event
     * arrives.
     */
    private var orderExtStr = ""

    /**
     * Shown in the status line when there is no stored user at all.
     */
    private val vipBenefitDesc = "开通会员，领取19大专属权益"

    /**
     * Keeps the pulse animation on the middle status text from being started more than once by
     * repeated updateUserLayout2 calls.
     */
    private val statusAnimationStarted = AtomicBoolean(false)

    /**
     * Set while a user-info request is in flight. Calls to loadUserInfo during that time return at
     * once instead of stacking requests.
     */
    private val userInfoLoading = AtomicBoolean(false)

    /**
     * 会员选项
     */
    private val lastServerDataKey = AtomicReference("_none_")
    /**
     * Set while a server card request runs, so the several triggers (resume, countdown end,
     * payment success, cache completion) collapse into one request.
     */
    private val serverLoading = AtomicBoolean(false)

    /**
     * When the activity is null or is not a SupperActivity, the safe call gives null and null ==
     * true is false, so this reports the activity as not gone.
     */
    private fun isActivityGone(): Boolean {
        return getSupperActivity()?.run { isDestroyed || isFinishing } == true
    }

    /**
     * Writes the price into the pay button as styled spans from the selected card. It does nothing
     * while no card is selected.
     */
    private fun updateRechargeButton() {
        selectedRecharge?.let {
            val builder = SpanUtils.with(mBinding.actVipOpenRechargeBtn)
            // A subscription with equal signMoney and presentMoney shows one monthly price. When
            // they differ it shows the first-month price plus a small grey line with the renewal
            // price, for example presentMoney 6 and signMoney 12 give a first month of 6 and a
            // later line of 12, each formatted by DecimalUtil.formatFloat.
            if (it.isSubscribe()) {
                if (it.signMoney == it.presentMoney) {
                    builder.append("每月 ")
                        .setFontSize(13, true)
                        .append("￥")
                        .setFontSize(11, true)
                        .append(DecimalUtil.formatFloat(it.presentMoney))
                        .setFontSize(23, true)
                        .create()
                } else {
                    builder.append("首月 ")
                        .setFontSize(13, true)
                        .append("￥")
                        .setFontSize(11, true)
                        .append(DecimalUtil.formatFloat(it.presentMoney))
                        .setFontSize(22, true)
                        .append("\u3000后续每月￥" + DecimalUtil.formatFloat(it.signMoney))
                        .setFontSize(9, true)
                        .setForegroundColor(Color.parseColor("#979797"))
                        .create()
                }
            } else {
                // One-off cards show buildPresentMoney() directly, the same value that
                // startRecharge converts to the amount charged.
                builder.append("￥")
                    .setFontSize(11, true)
                    .append("${it.buildPresentMoney()}")
                    .setFontSize(23, true)
                    .create()
            }

            // The button countdown follows the card's ticket expiry. setZero clears the countdown
            // when the card has no ticket.
            if (it.hasTicket()) {
                mBinding.actVipOpenBtnDjsTv.attachTimeConfig(it.expireTime)
            } else {
                mBinding.actVipOpenBtnDjsTv.setZero()
            }
        }
    }

    /**
     * Refreshes the login prompt, the countdown row, the avatar, the nickname and the VIP status
     * from the user stored in preferences. The from argument is only logged.
     */
    private fun updateUserLayout2(from: String) {
        DebugLog.info(TAG, "updateUserLayout(),from=$from")
        val userInfo = MySharePrefUtil.getUserInfo()
        // A missing user is treated like a temporary one, so the login prompt shows in both cases.
        val isTempUser = userInfo == null || userInfo.isTempUser()
        if (isTempUser) {
            SpanUtils.with(mBinding.actVipOpenLoginTv)
                .append("避免数据丢失，请先登录>")
                .setUnderline()
                .create()
            mBinding.actVipOpenLoginTv.visibility = View.VISIBLE
        } else {
            mBinding.actVipOpenLoginTv.visibility = View.GONE
        }

        // The button countdown row is visible only when the user is not a long VIP, the selected
        // card is a long-VIP card, and that card carries a ticket. Every other combination hides
        // it.
        selectedRecharge?.let {
            if (userInfo == null || !userInfo.isLongVip()) {
                if (!it.isLongVip()) {
                    mBinding.actVipOpenBtnDjsLayout.visibility = View.GONE
                } else {
                    if (it.hasTicket()) {
                        mBinding.actVipOpenBtnDjsLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.actVipOpenBtnDjsLayout.visibility = View.GONE
                    }
                }
            } else {
                //已经是永久(会员只显示状态)
                mBinding.actVipOpenBtnDjsLayout.visibility = View.GONE
            }
        }

        // With no stored user the header falls back to the placeholder avatar and the generic
        // benefit text. The pulse animation is also not started on this path.
        if (userInfo == null) {
            mBinding.actVipOpenUserTv.text = "去登录"
            mBinding.actVipOpenUserIv.setImageResource(R.mipmap.ic_user_tmp)
            mBinding.actVipOpenStatusTv.text = vipBenefitDesc
        } else {
            mBinding.actVipOpenUserTv.text =
                userInfo.emojiNickName()
            //头像
            val v = mBinding.actVipOpenUserIv
            // Any exception from loading the avatar is only printed, and the image view keeps
            // whatever it showed before.
            try {
                if (userInfo.userIconUrl.isNullOrEmpty()) {
                    v.setImageResource(R.mipmap.ic_user_tmp)
                } else {
                    GlideApp.with(v).load(userInfo.userIconUrl).into(v)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Non-VIPs get the benefit sentence split over three views, so the middle number can
            // pulse on its own. VIPs get the end date and the two side views are cleared.
            if (!userInfo.isVip() || userInfo.userVIP == null) {
                mBinding.actVipOpenStatusTv.text = "开通会员，领取"
                mBinding.actVipOpenStatusTv2.text = " 19 "
                mBinding.actVipOpenStatusTv3.text = "大专属权益"
            } else {
                val str: String
                // For a long VIP the button is disabled and relabelled, and the payment options
                // and pay layout are hidden, so no purchase can start from this screen.
                if (userInfo.isLongVip()) {
                    //按钮不可用
                    mBinding.actVipOpenRechargeBtn.isEnabled = false
                    mBinding.actVipOpenRechargeBtn.text = "你已是永久会员~"
                    //不显示支付方式
                    mBinding.dialogPayTypeRadioGroupParent.visibility = View.GONE
                    //不显示支付按钮
                    mBinding.actVipOpenBtnPayLayout.visibility = View.GONE
                    //会员时间显示成：永久
                    str = "会员到期时间：永久"
                } else {
                    // The check above has already ruled out a null userVIP, so the !! here does
                    // not see null. The end time is formatted as yyyy-MM-dd.
                    str = "会员到期时间：" + DateUtil.formatTime(userInfo.userVIP!!.vipEndTime, "yyyy-MM-dd")
                }
                mBinding.actVipOpenStatusTv.text = str
                mBinding.actVipOpenStatusTv2.text = ""
                mBinding.actVipOpenStatusTv3.text = ""
            }
            //放大缩小动画
            if (!statusAnimationStarted.get()) {
                mBinding.actVipOpenStatusTv2.post { startStatusAnimation() }
            }
        }
    }

    @SuppressLint("WrongConstant", "ResourceType", "ClickableViewAccessibility")
    private fun initViews() {
        // Gives the avatar a 2dp round gold border.
        mBinding.actVipOpenUserIv.let {
            it.setBorderWidthDP(2f)
            it.setOval(true)
            it.setBorderColor(Color.parseColor("#EED4A0"))
        }
        //点击登录
        ClickUtils.applySingleDebouncing(mBinding.actVipOpenLoginTv) {
            activity?.let {
                startActivity(
                    LoginActivity.createIntent(it)
                )
            }
        }
        //会员协议(点击)
        ClickUtils.applySingleDebouncing(mBinding.actVipOpenVipXyTv) {
            activity?.let {
                startActivity(
                    WebViewActivity.createIntent(
                        it, "http://www.app.example/ds/ds-menber-protocol.html", "会员服务协议"
                    )
                )
            }
        }
        //会员协议(勾选)
        mBinding.actVipOpenVipXyLayout.setOnClickListener {
            mBinding.actVipOpenVipXyCbVv.toggle()
            vipXyCheckState.set(if (isVipXyChecked()) 1 else 2)
        }
        //立即充值
        ClickUtils.applySingleDebouncing(mBinding.actVipOpenBtnPayLayout) {
            onRechargeClick()
        }
        //UserIcon(debug)
        if (AppConstants.isDebug || AppConstants.isTestMode) {
            mBinding.actVipOpenUserIv.setOnClickListener {
                ToastHelper.showInfoToastWithDuration(getOrderSourceValue2() ?: "null", true)
            }
        }
        //选中优惠券
        mBinding.actVipOpenTicketBodyCbLayout.setOnClickListener {
            mBinding.actVipOpenTicketBodyCbVv.toggle()
        }
        // Every check change flips the selected card's ticket state and reprices the button.
        // indexOfFirst matches by identity, and a missing card (-1) is clamped to 0, so a redraw
        // of item 0 happens instead of a crash.
        mBinding.actVipOpenTicketBodyCbVv.setOnCheckedChangeListener { _, _ ->
            selectedRecharge?.apply {
                this.changeTicketStatus()
                updateRechargeButton()
            }
            mAdapter.notifyItemChanged(mAdapter.data.indexOfFirst { it === selectedRecharge }.coerceAtLeast(0))
        }
        //RecyclerView
        val adapter = BaseBinderAdapter()
        adapter.setOnItemClickListener(this)
        adapter.addItemBinder(VipItemByRecharge::class.java, vipItemBinder, null)
        mAdapter = adapter
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mBinding.actVipOpenRechargeRv.layoutManager = layoutManager
        mBinding.actVipOpenRechargeRv.adapter = mAdapter
        // The scroll listener only logs the visible range once scrolling settles. It changes no
        // state.
        mBinding.actVipOpenRechargeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                DebugLog.info(TAG, "onScrollStateChanged(),first=$first,last=$last,mAdapter.size()=${mAdapter.data.size}")
            }
        })
        //ViewPager
        initTabs()
        //协议
        getSupperActivity()?.let {
            var str = MySharePrefUtil.getOnlineArgument().vipExplain
            str = if (str.isNullOrBlank()) {
                ""
            } else {
                str.trim().replace("#", "\n")
            }
            mBinding.actVipOpenServiceAgreementA.text = str
        }
        //运营倒计时
        mBinding.actVipOpenOpDjsTv.mOnCountDownTimeViewEventListener = OpLocCountDownListener(WeakReference(this))
        //待付款按钮倒计时
        mBinding.actVipOpenBtnDjsTv.mOnCountDownTimeViewEventListener = BtnCountDownListener(WeakReference(this))
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun selectRechargeItem(position: Int) {
        val item = mAdapter.getItem(position) as VipItemByRecharge
        selectedRecharge = item

        //未手动操作过协议时，按选项自动勾选
        updateAgreementCheck(item)

        // The binder id changes first, and the full redraw then moves the highlight from the old
        // card to the new one.
        vipItemBinder.setSelectedId(item.id)
        mAdapter.notifyDataSetChanged()
        // Subscription cards preselect ZFB. The configType branch below then forces ZFB again for
        // every card whose configType is not 1 and hides the WX option for those cards.
        if (item.isSubscribe()) {
            //订阅类默认使用支付宝支付
            mBinding.dialogPayTypeByZfb.isChecked = true
        }
        mBinding.actVipOpenRechargeRv.smoothScrollToPosition(position)
        selectedRecharge?.let {
            updateRechargeButton()
            // configType 1 is also the one case that startRecharge sends as Order_Type.BUY. Every
            // other value is sent as SUBSCRIBE.
            if (it.configType == 1) {
                mBinding.dialogPayTypeByWx.visibility = View.VISIBLE
                mBinding.actVipOpenServiceAgreementA.visibility = View.VISIBLE
            } else {
                mBinding.dialogPayTypeByWx.visibility = View.GONE
                mBinding.actVipOpenServiceAgreementA.visibility = View.VISIBLE
                mBinding.dialogPayTypeByZfb.isChecked = true
            }
        }
        //优惠券
        if (item.hasTicket()) {
            mBinding.actVipOpenBtnDjsLayout.visibility = View.VISIBLE
            mBinding.actVipOpenTicketIdsGroup.visibility = View.VISIBLE
            val s = item.ticketText?.trim() ?: ""
            if (s.contains("_")) {
                val arr = StringUtils2.splitString(s, "_")!!
                val s1 = arr.firstOrNull() ?: ""
                val s2 = arr.lastOrNull() ?: ""
                SpanUtils.with(mBinding.actVipOpenTicketBodyTitleTv)
                    .append(s1)
                    .setForegroundColor(Color.parseColor("#1E2046"))
                    .append(s2)
                    .setForegroundColor(Color.parseColor("#EE6F76"))
                    .create()
            } else {
                mBinding.actVipOpenTicketBodyTitleTv.text = s
            }
            // The ticket amount is shown with a leading minus sign, as a deduction.
            mBinding.actVipOpenTicketBodyMoneyTv.text = "-" + item.ticketMoney
        } else {
            mBinding.actVipOpenBtnDjsLayout.visibility = View.GONE
            mBinding.actVipOpenTicketIdsGroup.visibility = View.GONE
        }
    }

    /**
     * @param forceChecked =true强制勾选(自动勾选 或 开通充值)
     */
    private fun updateAgreementCheck(item: VipItemByRecharge, forceChecked: Boolean = false) {
        val v = mBinding.actVipOpenVipXyCbVv
        if (forceChecked) {
            v.isChecked = true
            vipXyCheckState.set(1)
        } else {
            if (vipXyCheckState.get() == 0) {
                //默认自动勾选
                v.isChecked = item.needAutoChecked()
            }
        }
    }

    /**
     * Builds the benefit pager and gives each tab a custom view, then opens the tab chosen by
     * skipPos. The selection listener is added last, so the opening selection posts no
     * ChangeVpIndexEvent.
     */
    private fun initTabs() {
        val adapter = TabViewPagerAdapter(childFragmentManager, firstOption, skipPos.second)
        with(mBinding.actVipOpenViewPager) {
            setAdapter(adapter)
            mBinding.actTabLayout.run {
                setupWithViewPager(this@with, true)
                // This resolves to the ViewPager receiver from the outer with, because TabLayout
                // has no such property. A limit of 4 keeps all five benefit pages alive, the
                // current page plus four.
                offscreenPageLimit = 4
            }
            for (i in 0 until adapter.count) {
                val tab = mBinding.actTabLayout.getTabAt(i)
                if (tab != null) {
                    // Every tab uses the same inflated layout. Only the title text differs, and
                    // the icon appears only on the tab at index 2.
                    val layoutRes = adapter.getTabLayoutRes()
                    val view: View = layoutInflater.inflate(layoutRes, null)
                    tab.customView = view
                    val tv = view.findViewById<TextView>(R.id.tv_tab)
                    tv.text = adapter.getPageTitle(i)
                    tv.setTextColor(adapter.getTextColorStateList())
                    val iv = view.findViewById<ImageView>(R.id.iv_tab)
                    if (i == 2) {
                        iv.visibility = View.VISIBLE
                    } else {
                        iv.visibility = View.GONE
                    }
                    // Applies the enlarged text style and the pager position for the start tab.
                    // currentItem is set again after the loop in case no tab view existed at that
                    // index.
                    if (i == skipPos.first) {
                        selectTab(tab, true)
                    }
                }
            }
            currentItem = skipPos.first
        }
        mBinding.actTabLayout.addOnTabSelectedListener(this)
    }

    /**
     * A selected tab moves the pager to its position and grows its title to 17dp. An unselected
     * tab shrinks to 13dp. A null tab is ignored.
     */
    private fun selectTab(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.let {
            if (selected) {
                mBinding.actVipOpenViewPager.currentItem = it.position
            }
            it.customView?.findViewById<TextView>(R.id.tv_tab)?.let { v ->
                if (selected) {
                    v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                } else {
                    v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                }
            }
        }
    }

    /**
     * Creates one VipOpenChildFragment per entry of tabItems. Every page receives the same
     * firstOption and card_pos, and only tab_id and tab_name differ.
     */
    private class TabViewPagerAdapter(fm: FragmentManager, val firstOption: Int, val cardPos: Int) :
        BaseTabPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabItems.size
        }

        override fun getItem(position: Int): Fragment {
            return VipOpenChildFragment().apply {
                arguments = Bundle().apply {
                    tabItems[position].let {
                        putString("tab_id", it.tabId)
                        putString("tab_name", it.name)
                        putInt("first_option", firstOption)
                        putInt("card_pos", cardPos)
                    }
                }
            }
        }

        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems[position].name
        }

        /**
         * Title colors come from the tab_layout_by_vip_change selector, so the selected and normal
         * tab colors follow the view state.
         */
        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(
                AppConstants.context, R.color.tab_layout_by_vip_change
            )!!
        }

        fun getTabLayoutRes(): Int {
            return R.layout.item_tab_layout_by_vip_options
        }
    }

    /**
     * Does nothing when no card is selected. Otherwise it records statistics and the tracking
     * event, then either sends the user to login or starts the payment.
     */
    private fun onRechargeClick() {
        selectedRecharge?.apply {
            // For a card titled Year whose present money builds to 68, this stores Year-68 plus
            // the 元 suffix. The result handlers later append the payment method.
            orderExtStr = title + "-" + buildPresentMoney() + "元"
            FailStatReporter.addEvent(PAGE_ID, PAGE_ID.plus("_pay"), orderExtStr)
            FailStatReporter.addEvent(PAGE_ID, "${PAGE_ID}_pay_source", getOrderSourceValue2())

            //支付前: 传递源
            ugcRawSourceId?.apply {
                proxyAdd(PAGE_ID, PAGE_ID.plus("_pay_data"), this)
            }

            EventTracker.trackEventWithExt(
                "OPEN_VIP_CLICK", PAGE_TITLE, buildCommonParams().apply {
                    put("order_info", orderExtStr)
                }
            )

            //vivo上未绑定账号的用户先去登录
            val userInfo = MySharePrefUtil.getUserInfo()
            val supperActivity = getSupperActivity()
            // When RomUtils.isVivo() reports true and the user is missing or bound to no account,
            // the user is sent to the temporary-user login instead of paying.
            if (supperActivity != null && RomUtils.isVivo() && (userInfo == null || userInfo.isNotBindAnyForUserID())) {
                startActivity(
                    LoginActivity.createIntent(supperActivity, UserType.Temp)
                )
            } else {
                startRecharge("立即解锁会员", this)
            }
        }
    }

    /**
     * The dialog's listener carries the card, so a confirm can resume the same purchase.
     */
    private fun showVipXyDialog(item: VipItemByRecharge) {
        val dialog = DialogVipXyFragment.create(childFragmentManager)
        dialog.listener = (AgreementConfirmListener(dialog, this, item))
        dialog.show()
    }

    private fun isVipXyChecked(): Boolean {
        return mBinding.actVipOpenVipXyCbVv.isChecked
    }

    /**
     * Stops and shows the agreement dialog while the box is unchecked. Otherwise it packs the
     * order parameters and dispatches to the host activity's pay method that matches the checked
     * radio button.
     */
    private fun startRecharge(from: String, item: VipItemByRecharge) {
        DebugLog.info(TAG, "handBtnByOpenVipImpl(),from=$from")
        if (!isVipXyChecked()) {
            showVipXyDialog(item)
            return
        }
        // productType is fixed at "2", and Id and OrderSource are sent as strings. The description
        // entry is added only when the fragment has an order_source_desc argument.
        val params = mutableMapOf<String, Any>()
        params["TipPrize"] = "VIP${item.title}会员"
        params["productType"] = "2"
        params["OrderSource"] = orderSource.value.toString()
        params["Id"] = item.id.toString()
        getOrderSourceDesc()?.let {
            params[KEY_ORDER_SOURCE_DESC] = it
        }
        val attach = mutableMapOf<String, Any>()
        attach["config_type"] = item.configType.toString()
        val orderType =
            if (item.configType == 1) Order_Type.BUY else Order_Type.SUBSCRIBE
        val orderExt = PayExtParam(params, attach, orderType)
        // WX is the fallback. Only an explicit ZFB or QQ radio choice changes it.
        var payMethod = Pay_Method.WX
        if (mBinding.dialogPayTypeRadioGroup.checkedRadioButtonId == mBinding.dialogPayTypeByZfb.id) {
            payMethod = Pay_Method.ZFB
        } else if (mBinding.dialogPayTypeRadioGroup.checkedRadioButtonId == mBinding.dialogPayTypeByQq.id) {
            payMethod = Pay_Method.QQ
        }
        val money = item.buildPresentMoney().toFloat()
        when (payMethod) {
            // For WX the card decides between the web flow (startPayByWap) and the in-app flow.
            // onResume reloads user info for web-flow cards, because that flow comes back without
            // a result event.
            Pay_Method.WX -> {
                if (item.useWapForWx()) {
                    getSupperActivity()?.startPayByWap(money, orderExt)
                } else {
                    getSupperActivity()?.startPayByWx(money, orderExt)
                }
            }
            Pay_Method.ZFB -> getSupperActivity()?.startPayByZfb(money, orderExt)
            Pay_Method.QQ -> getSupperActivity()?.startPayByQQ(money, orderExt)
            else -> {}
        }
    }

    /**
     * 获取用户信息
     * @param from -> 表明来源
     * @param delayMillis =0立即执行; =1000毫秒后执行
     */
    private fun loadUserInfo(from: String, delayMillis: Long = 0) {
        if (userInfoLoading.get()) {
            return
        }
        DebugLog.info(TAG, "startLoadUserInfo(),from=$from")
        userInfoLoading.set(true)
        launchStart({
            loadUserInfoAfterDelay(delayMillis)
        }, success = {
            it?.let {
                updateUserLayout2("1")
                BusUtil.get().postEvent(OnUserLoginSucEvent(it, UserType.Temp))
            }
        }, error = {
            DebugLog.error(TAG, "startLoadUserInfo()_error,errMsg=" + ExceptionUtils.getMessage(it))
        }, complete = {
            userInfoLoading.set(false)
        })
    }

    // 运营配置
    private fun loadOpLocation(from: String) {
        DebugLog.info(TAG, "startLoadOpLocationConfigs(),from=$from")
        setMemberCenter(null)
        launchStart({
            HttpService.getOpLocationConfig2()
        }, success = {
            setMemberCenter(it?.memberCenter)
            updateOpLayout2()
        }, error = {
            DebugLog.error(TAG, "startLoadOpLocationConfigs_err(),errMsg=" + it.message)
        })
    }

    /**
     * fromType is only logged. The list returned with argument 2 is hashed in the background
     * block. If the hash equals the last seen key the cards stay as they are, otherwise the
     * adapter contents are replaced. complete reselects card 0 when the list changed or nothing is
     * selected yet.
     */
    private fun startLoadDataFromServer2(from: String, fromType: Int) {
        if (serverLoading.get()) {
            return
        }
        DebugLog.info(TAG, "startLoadDataFromServer_start(),from=$from,fromType=$fromType")
        var hasUseNewServerData = false
        // Carries the hash from the background block into the success callback.
        val serverKey = AtomicReference("server")
        serverLoading.set(true)
        launchStart(
            {
                HttpService.loadVipConfigs(2).also {
                    serverKey.set(buildCacheKey(it))
                }
            },
            success = {
                if (it.isNullOrEmpty()) {
                    DebugLog.error(TAG, "startLoadDataServer(),success,数据为空~")
                } else if (serverKey.get() == lastServerDataKey.get()) {
                    hasUseNewServerData = false
                    DebugLog.debug(TAG, "startLoadDataFromServer(),success,数据没发生变化~")
                } else {
                    hasUseNewServerData = true
                    DebugLog.debug(TAG, "startLoadDataFromServer(),success,已使用服务器的数据~")
                    if (!isActivityGone()) {
                        with(mAdapter) {
                            // Clearing with an empty instance before addData replaces the whole
                            // list instead of appending to it.
                            setNewInstance(ArrayList())
                            addData(it)
                        }
                    }
                }
                lastServerDataKey.set(serverKey.get())
            },
            error = {
                DebugLog.error(TAG, "startLoadDataServer(),error,errMsg=" + it.message)
            },
            {},
            complete = {
                serverLoading.set(false)
                DebugLog.info(TAG, "startLoadDataServer(),complete,from=$from,mAdapter.size()=${mAdapter.data.size}")
                if (mAdapter.data.size > 0 && (hasUseNewServerData || selectedRecharge == null)) {
                    // This runs only when the list was replaced or nothing is selected yet. It
                    // resets the selection to the first card and reapplies its agreement, payment
                    // and ticket state.
                    selectRechargeItem(0)
                }
            }
        )
    }

    /**
     * Loads with argument 1 and records its hash as lastServerDataKey inside the background block,
     * so the later argument-2 load can tell whether anything changed. Success fills the adapter,
     * and complete selects card 0 if there is one and then always starts the argument-2 load, even
     * after an error.
     */
    private fun startLoadDataFromCache2() {
        launchStart(
            {
                val list = HttpService.loadVipConfigs(1).apply {
                    lastServerDataKey.set(buildCacheKey(this))
                }
                list
            },
            success = { data ->
                if (data.isNullOrEmpty()) {
                    DebugLog.error(TAG, "startLoadDataFromCache(),success,数据为空~")
                } else if (!isActivityGone()) {
                    with(mAdapter) {
                        setNewInstance(ArrayList())
                        addData(data)
                    }
                }
            },
            error = {
                DebugLog.error(TAG, "startLoadDataFromCache(),error,errMsg=" + it.message)
            },
            {},
            complete = {
                DebugLog.info(TAG, "startLoadDataFromCache(),complete,mAdapter.size()=${mAdapter.data.size}")
                if (mAdapter.data.size > 0) {
                    selectRechargeItem(0)
                }
                //默认：自动去服务器拉去数据
                startLoadDataFromServer2("缓存加载成功", 1)
            }
        )
    }

    /**
     * Maps the method to its label, for example WX becomes 微信, giving orderExtStr plus the suffix
     * -微信. It reports and tracks the success, saves a local recharge record keyed by user ID, and
     * reloads the user after 1000 ms. The finally block always posts RefreshUserEvent and reloads
     * the cards and the banner config, even if an earlier step threw.
     */
    private fun handOnPaySuc2(orderInfo: OrderInfo, payMethod: Pay_Method) {
        try {
            var payMethodStr = payMethod.name
            if (payMethod == Pay_Method.WX) {
                payMethodStr = "微信"
            } else if (payMethod == Pay_Method.ZFB) {
                payMethodStr = "支付宝"
            } else if (payMethod == Pay_Method.QQ) {
                payMethodStr = "QQ钱包"
            }
            // This local shadows the field, so the field itself stays unchanged for later events.
            val orderExtStr = this.orderExtStr + "-" + payMethodStr
            DebugLog.info(TAG, "handOnPaySuc(),orderExtStr=$orderExtStr")
            ToastHelper.showInfoToastWithDuration("充值成功~")

            FailStatReporter.addEvent(PAGE_ID, PAGE_ID.plus("_pay_succeed"), orderExtStr)
            FailStatReporter.addEvent(PAGE_ID, "${PAGE_ID}_pay_succeed_source", getOrderSourceValue2())
            ugcRawSourceId?.apply {
                proxyAdd(PAGE_ID, PAGE_ID.plus("_pay_succeed_data"), this)
            }
            EventTracker.trackEventWithExt("OPEN_VIP_PAY_SUC", PAGE_TITLE, buildCommonParams().apply {
                put("order_info", orderExtStr)
            })
            //支付记录
            run {
                val uid = AppConstants.getUserID()
                MySharePrefUtil.saveVipRechargeInfo(uid, TempRechargeInfo(
                    uid, System.currentTimeMillis(), orderInfo.sxOrderId, orderInfo.wxOrderId, orderExtStr
                ))
            }
            loadUserInfo("支付成功", 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            BusUtil.get().postEvent(RefreshUserEvent("VIP充值成功"))
            startLoadDataFromServer2("充值成功", 3)
            loadOpLocation("充值成功")
        }
    }

    /**
     * Only builds a failure string ending in the pay result's resultMsg and reports it. No screen
     * state changes.
     */
    private fun handOnPayFail2(orderInfo: OrderInfo, payMethod: Pay_Method) {
        try {
            var payMethodStr = payMethod.name
            if (payMethod == Pay_Method.WX) {
                payMethodStr = "微信"
            } else if (payMethod == Pay_Method.ZFB) {
                payMethodStr = "支付宝"
            } else if (payMethod == Pay_Method.QQ) {
                payMethodStr = "QQ钱包"
            }
            val orderExtStr = this.orderExtStr + "-" + payMethodStr + "-" + orderInfo.resultMsg
            DebugLog.info(TAG, "handOnPayFail(),orderExtStr=${this.orderExtStr},typeStr=$payMethodStr,resultMsg=${orderInfo.resultMsg}")
            FailStatReporter.addEvent(PAGE_ID, PAGE_ID.plus("_pay_failed"), orderExtStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the ticket countdown on the button ends, the cards are requested again, since the card
     * list may differ once the ticket has expired.
     */
    private fun onBtnCountDownFinish() {
        startLoadDataFromServer2("倒计时结束", 6)
    }

    /**
     * Only events with tabPos 0 belong to this screen. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2PaySucEvent(sucEvent: VipV2PaySucEvent) {
        DebugLog.debug(TAG, "handVipV2PaySucEvent(),tabPos=${sucEvent.tabPos}")
        if (sucEvent.tabPos != 0) {
            return
        }
        handOnPaySuc2(sucEvent.orderInfo, sucEvent.payMethod)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2PayFailEvent(failEvent: VipV2PayFailEvent) {
        DebugLog.debug(TAG, "handVipV2PayFailEvent(),tabPos=${failEvent.tabPos}")
        if (failEvent.tabPos != 0) {
            return
        }
        handOnPayFail2(failEvent.orderInfo, failEvent.payMethod)
    }

    /**
     * An MD5 hex string of the list's Gson JSON. Two lists serializing to the same JSON share a
     * key, and any change in a serialized field value or order gives a different one.
     */
    private fun buildCacheKey(list: List<VipItemByRecharge>): String {
        return EncryptUtils.encryptMD5ToString(MyGsonUtil.getGson().toJson(list))
    }

    /**
     * When the banner countdown runs out, the whole banner layout is hidden.
     */
    private class OpLocCountDownListener(val viewRef: WeakReference<VipOpenFragment>) :
        OnCountDownTimeViewEventListener {
        override fun onTimeFinish() {
            viewRef.get()?.let {
                it.mBinding.actVipOpenOpLocLayout.visibility = View.GONE
            }
        }
    }

    private class BtnCountDownListener(val viewRef: WeakReference<VipOpenFragment>) :
        OnCountDownTimeViewEventListener {
        override fun onTimeFinish() {
            viewRef.get()?.let {
                it.onBtnCountDownFinish()
            }
        }
    }

    /**
     * Pulses the middle status view between 0.7x and 1.2x around its centre. The pivot is in
     * absolute pixels, so a 40px-wide view scales around x = 20. Each pass takes 1000 ms and
     * reverses forever.
     */
    private fun startStatusAnimation() {
        val animation: Animation = ScaleAnimation(0.7f, 1.2f, 0.7f, 1.2f,
            Animation.ABSOLUTE, mBinding.actVipOpenStatusTv2.width / 2.toFloat(),
            Animation.ABSOLUTE, mBinding.actVipOpenStatusTv2.height / 2.toFloat())
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        mBinding.actVipOpenStatusTv2.startAnimation(animation)
        statusAnimationStarted.set(true)
    }

    /**
     * The left button means agree: it force-checks the box, closes the dialog and retries
     * startRecharge, which now passes the agreement check. The right button only closes the
     * dialog.
     */
    private class AgreementConfirmListener(private val dialog: DialogVipXyFragment,
                                           private val fragment: VipOpenFragment, private val item: VipItemByRecharge) : ConfirmDialogListener {
        override fun onDisplayed() {}

        override fun onConfirmLeftClick() {
            fragment.updateAgreementCheck(item, true)
            dialog.dismissAllowingStateLoss()
            fragment.startRecharge("勾选xydialog", item)
        }

        override fun onConfirmRightClick() {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Always includes call_from. user_status is added only when a user is stored, and its value
     * comes from UserInfo.buildUserStatus.
     */
    private fun buildCommonParams(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map.put("call_from", callFromDesc)
        MySharePrefUtil.getUserInfo()?.run {
            val s = buildUserStatus()
            map.put("user_status", s)
        }
        return map
    }

    /**
     * selectTab runs first and sets the pager position, so currentItem below matches the selected
     * tab. Any error while posting ChangeVpIndexEvent is only printed.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        DebugLog.info(TAG, "onTabSelected()")
        selectTab(tab, true)

        try {
            val position = mBinding.actVipOpenViewPager.currentItem
            BusUtil.get().postEvent(ChangeVpIndexEvent(tabItems[position].tabId, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        DebugLog.info(TAG, "onTabUnselected()")
        selectTab(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        DebugLog.info(TAG, "onTabReselected()")
    }

    /**
     * Refreshes the header, restarts both countdowns, then requests user info and card data. If
     * the web-flow branch already started a user request, the later loadUserInfo call returns at
     * once.
     */
    override fun onResume() {
        super.onResume()
        if (selectedRecharge == null) {
            updateUserLayout2("2")
        }
        selectedRecharge?.let {
            //微信WAP需要特殊处理
            if (it.useWapForWx()) {
                loadUserInfo("WAP支付发起后_再返回时检查~")
            } else {
                updateUserLayout2("3")
            }
        }
        //开始倒计时
        mBinding.actVipOpenOpDjsTv.handOnResume()
        mBinding.actVipOpenBtnDjsTv.handOnResume()

        loadUserInfo(FROM_ON_RESUME)
        //数据同步
        startLoadDataFromServer2(FROM_ON_RESUME, 7)
    }

    /**
     * Stops both countdowns while the screen is hidden. onResume restarts them.
     */
    override fun onPause() {
        super.onPause()
        //暂停倒计时
        mBinding.actVipOpenOpDjsTv.handOnStop()
        mBinding.actVipOpenBtnDjsTv.handOnStop()
    }

    /**
     * Only clicks on this fragment's adapter are handled. A card click is logged with its title
     * and price, then selected.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == this.mAdapter) {
            mAdapter.getItem(position).run {
                if (this is VipItemByRecharge) {
                    FailStatReporter.addEvent(PAGE_ID, PAGE_ID.plus("_price_item_click"), "$title-${buildPresentMoney()}")
                    selectRechargeItem(position)
                }
            }
        }
    }

    /**
     * Stops the pulse animation, shuts down both countdown views and drops their listeners, so no
     * finish callback arrives after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.actVipOpenStatusTv2.clearAnimation()
        mBinding.actVipOpenOpDjsTv.run {
            handOnDestroy()
            mOnCountDownTimeViewEventListener = null
        }
        mBinding.actVipOpenBtnDjsTv.run {
            handOnDestroy()
            mOnCountDownTimeViewEventListener = null
        }
    }

    /**
     * A back event from the host finishes the whole activity, not just this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2BackEvent(evt: VipV2BackEvent) {
        DebugLog.debug(TAG, "handVipV2BackEvent()")
        getSupperActivity()?.finish()
    }

    /**
     * A new intent reruns the same loading path that onViewCreated uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2NewIntentEvent(evt: VipV2NewIntentEvent) {
        DebugLog.debug(TAG, "handVipV2NewIntentEvent()")
        handleIntent("onNewIntent()")
    }

    /**
     * Gives the status-bar spacer the real status bar height when immersive bars are supported. It
     * then logs the view event with the order source, and calls initViews before handleIntent,
     * because the loads that handleIntent starts use mAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSupperActivity()?.run {
            if (RomDetector.supportsImmersiveStatusBar(this)) {
                val statusbarHeight = StatusBarUtil.getStatusBarHeight(this)
                if (statusbarHeight > 0) {
                    MyViewUtils.setLayoutParamsByPX(this@VipOpenFragment.mBinding.actionBarStatusView, -1, statusbarHeight)
                }
            }
        }
        val params = buildCommonParams()
        EventTracker.trackEventWithExt("OPEN_VIP_VIEW", PAGE_TITLE, params)
        proxyAdd(PAGE_ID, "${PAGE_ID}_view", callFromDesc)
        proxyAdd(PAGE_ID, "${PAGE_ID}_view_source", getOrderSourceValue2())
        ugcRawSourceId?.apply {
            proxyAdd(PAGE_ID, "${PAGE_ID}_view_data", this)
        }
        if (AppConstants.isDebug) {
            val s1 = getOrderSourceValue2()
            val s2 = getOrderSourceDesc()
            DebugLog.info(
                TAG, "onViewCreated(),firstOption=$firstOption" +
                        ",callFromDescStr=$callFromDesc,s1=$s1,s2=$s2,orderSource=${orderSource.name}"
            )
        }
        initViews()
        handleIntent("onCreate()")
    }

    /**
     * Draws the banner from whatever config is already held. Because memberCenter lives in the
     * companion, that config may come from an earlier instance. It then starts the card load and a
     * fresh banner request.
     */
    private fun handleIntent(from: String) {
        updateOpLayout2()
        startLoadDataFromCache2()
        //运营配置
        loadOpLocation("handIntent()<-$from")
    }

    /**
     * Shows the banner only for a valid config. Its countdown row appears only when hasDaoJiShi(),
     * with testExpireTime as the end time. A null config hides the banner.
     */
    private fun updateOpLayout2() {
        memberCenter.get()?.let {
            mBinding.actVipOpenOpLocTitle.text = it.copy
            DebugLog.info(TAG, "updateOpLayout(),wrConf.get().isValid()=${it.isValid()}")
            if (it.isValid()) {
                proxyAdd(PAGE_ID, "${PAGE_ID}_horn_view", it.buildDesc())
                mBinding.actVipOpenOpLocLayout.visibility = View.VISIBLE
                val v2 = mBinding.actVipOpenOpDjsTv
                if (it.hasDaoJiShi()) {
                    mBinding.actVipOpenOpDjsLayout.visibility = View.VISIBLE
                    v2.attachTimeConfig(it.testExpireTime)
                } else {
                    mBinding.actVipOpenOpDjsLayout.visibility = View.GONE
                }
            } else {
                mBinding.actVipOpenOpLocLayout.visibility = View.GONE
            }
        } ?: run {
            DebugLog.info(TAG, "updateOpLayout(),wrConf.get() is null")
            mBinding.actVipOpenOpLocLayout.visibility = View.GONE
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * An order source value starting with 开屏配置 always maps to Splash. Anything else is derived
     * from firstOption.
     */
    private fun createOrderSource(): OrderSource {
        getOrderSourceValue2()?.run {
            if (startsWith("开屏配置")) {
                return OrderSource.Splash
            }
        }
        return VipOpenV2Activity.toOrderSource(firstOption)
    }

    /**
     * The order_source_desc argument wins. An empty or absent argument falls back to the host
     * activity's value, and a null activity gives null.
     */
    private fun getOrderSourceValue2(): String? {
        val desc = getOrderSourceDesc()
        return if (desc.isNullOrEmpty()) getSupperActivity()?.getOrderSourceValue() else desc
    }

    private fun getOrderSourceDesc(): String? {
        return arguments?.getString("order_source_desc")
    }

    private fun getSupperActivity(): SupperActivity<*, *>? {
        return activity as? SupperActivity<*, *>
    }

    companion object {
        /**
         * Shared by every instance in the process, so a config fetched by one screen is drawn
         * first by the next one.
         */
        private val memberCenter = AtomicReference<OpByMemberCenter?>()
        const val TAB_ID_A: String = "ID_A"
        const val TAB_ID_B: String = "ID_B"
        const val TAB_ID_C: String = "ID_C"
        const val TAB_ID_D: String = "ID_D"
        const val TAB_ID_E: String = "ID_E"
        /**
         * The list order is A, B, C, E, D. TAB_ID_E is therefore at index 3 and TAB_ID_D at index
         * 4, and tab indexes must be looked up through tabIdToIndex.
         */
        private val tabItems: List<OtherTabItem> by lazy {
            listOf(
                OtherTabItem(name = "守护权益", tabId = TAB_ID_A),
                OtherTabItem(name = "工具权益", tabId = TAB_ID_B),
                OtherTabItem(name = "热门权益", tabId = TAB_ID_C),
                OtherTabItem(name = "倒数权益", tabId = TAB_ID_E),
                OtherTabItem(name = "基础权益", tabId = TAB_ID_D),
            )
        }

        const val PAGE_ID: String = "321_membership"
        const val PAGE_TITLE = "VIP开通页"
        const val KEY_ORDER_SOURCE_DESC = "OrderSourceDesc"

        private const val FROM_ON_RESUME = "onResume"

        /**
         * Returns the position of tabId in tabItems, or 2 when no tab matches, which is the same
         * default tab that buildSkipPos2 uses.
         */
        private fun tabIdToIndex(tabId: String): Int {
            tabItems.forEachIndexed { index, optionsTabItem ->
                if (tabId == optionsTabItem.tabId) {
                    return index
                }
            }
            return 2
        }

        /**
         * @param first 强制跳到某一个会员选项
         */
        private fun buildSkipPos2(first: Int): Pair<Int, Int> {
            //默认:热门权益
            var pos1 = 2
            var pos2 = 0

            // Values of 0 or less skip the search, so the type-0 entries present in every list are
            // never matched.
            if (first > 0) {
                var foundTabId: String? = null
                pos2 = 0
                for (tabId in listOf(TAB_ID_C, TAB_ID_A, TAB_ID_B, TAB_ID_D, TAB_ID_E)) {
                    val list = getOptions(tabId)
                    for (i in list.indices) {
                        val model = list[i]
                        if (model.type == first || model.firstOptions.contains(first)) {
                            foundTabId = tabId
                            pos2 = i
                            break
                        }
                    }
                    // The break above only leaves the inner loop. This check stops the tab search
                    // at the first tab that matched.
                    if (StringHelper.isNotEmptyText(foundTabId)) {
                        pos1 = tabIdToIndex(foundTabId!!)
                        break
                    }
                }
            }
            DebugLog.info("VipOpenFragment", "buildSkipPos(),first=$first,categoryIndex=$pos1,cardIndex=$pos2")
            return Pair(pos1, pos2)
        }

        /**
         * Every list begins with an entry whose type is list.size, which is 0 at that point, so
         * card indexes count that entry. A, B, D and E return their own lists, and C or any other
         * id falls through to the default list below.
         */
        fun getOptions(tabId: String): MutableList<VipItemByOptions> {
            val list = mutableListOf<VipItemByOptions>()
            list.add(
                VipItemByOptions(list.size, R.mipmap.vip_op_diy_n, R.mipmap.vip_op_diy_s, "会员权益",
                    R.mipmap.vip_op_diy_panel).setExtField("xxx")
            )
            when (tabId) {
                TAB_ID_A -> {
                    list.add(
                        VipItemByOptions(202, R.mipmap.ic_lover_card_op_4, R.mipmap.ic_lover_card_op_4, "恋爱场景",
                            R.mipmap.lover_card_op_4_panel).setExtField("多种沉浸式恋爱场景，任意切换心动瞬间")
                    )
                    list.add(
                        VipItemByOptions(203, R.mipmap.ic_lover_card_op_2, R.mipmap.ic_lover_card_op_2, "情侣轨迹",
                            R.mipmap.lover_card_op_2_panel).setExtField("守护你的另一半，实时了解TA的轨迹")
                    )
                    list.add(
                        VipItemByOptions(201, R.mipmap.ic_lover_card_op_5, R.mipmap.ic_lover_card_op_5, "时光相册",
                            R.mipmap.lover_card_op_5_panel).setExtField("用图片来记录你们每一个幸福的瞬间")
                    )
                    list.add(
                        VipItemByOptions(204, R.mipmap.ic_lover_card_op_3, R.mipmap.ic_lover_card_op_3, "安全监控",
                            R.mipmap.lover_card_op_3_panel).setExtField("设置安全区，提供安全且高效的守护")
                    )
                    list.add(
                        VipItemByOptions(208, R.mipmap.ic_lover_card_op_7, R.mipmap.ic_lover_card_op_7, "爱情证书",
                            R.mipmap.lover_card_op_7_panel).setExtField("领取一纸证书，写下对彼此爱情的誓言与承诺")
                    )
                    return list
                }
                TAB_ID_B -> {
                    // The type-4 icon card is left out when AppConstants.isXiaoMiPackage() is
                    // true, which shifts every later card index in this list down by one.
                    if (!AppConstants.isXiaoMiPackage()) {
                        list.add(
                            VipItemByOptions(4, R.mipmap.vip_op_change_icon_n, R.mipmap.vip_op_change_icon_s, "换APP图标",
                                R.mipmap.vip_op_change_icon_panel).setExtField("一键替换app图标，给你的应用建个新的快捷方式吧")
                        )
                    }
                    list.add(
                        VipItemByOptions(1, R.mipmap.vip_op_diy_n, R.mipmap.vip_op_diy_s, "DIY小组件",
                            R.mipmap.vip_op_diy_panel).setExtField("无限制使用所有小组件模板")
                    )
                    list.add(
                        VipItemByOptions(0, R.mipmap.vip_op_matter_s, R.mipmap.vip_op_matter_s, "待办事项",
                            R.mipmap.vip_op_matter_panel).setExtField("记录每日日程清单，不再错过日常琐事")
                            .addFirstOptions(mutableSetOf(28))
                    )
                    return list
                }
                TAB_ID_D -> {
                    list.add(
                        VipItemByOptions(0, R.mipmap.vip_op_no_ad_n, R.mipmap.vip_op_no_ad_s, "去广告",
                            R.mipmap.vip_op_no_ad_panel).setExtField("升级会员可100%纯净无广告")
                    )
                    list.add(
                        VipItemByOptions(2, R.mipmap.vip_op_pwd_n, R.mipmap.vip_op_pwd_s, "密码锁保护",
                            R.mipmap.vip_op_pwd_panel).setExtField("为你贴心打造超私密空间")
                    )
                    list.add(
                        VipItemByOptions(12, R.mipmap.vip_op_shz_n, R.mipmap.vip_op_shz_y, "解锁守护者",
                            R.mipmap.vip_op_shz_panel).setExtField("守护者不定时更新，会员第一时间享有")
                    )
                    list.add(
                        VipItemByOptions(11, R.mipmap.vip_op_splash_n, R.mipmap.vip_op_splash_y, "定制开屏",
                            R.mipmap.vip_op_splash_panel).setExtField("定制专属启动画面，app开屏也能独一无二")
                    )
                    list.add(
                        VipItemByOptions(21, R.mipmap.vip_op_category_n, R.mipmap.vip_op_category_y, "换分类图标",
                            R.mipmap.vip_op_category_panel).setExtField("分类图标也能私人定制哦，追星恋爱两不误")
                    )
                    list.add(
                        VipItemByOptions(0, R.mipmap.vip_op_flag_n, R.mipmap.vip_op_flag_s, "尊享标识",
                            R.mipmap.vip_op_flag_panel).setExtField("王冠只有尊贵的会员才能享有，给你的头像带个王冠吧")
                    )
                    return list
                }
                TAB_ID_E -> {
                    list.add(
                        VipItemByOptions(3, R.mipmap.vip_op_bi_zhi_n, R.mipmap.vip_op_bi_zhi_s, "解锁壁纸",
                            R.mipmap.vip_op_bi_zhi_panel).setExtField("美图背景不定时更新，任你挑选")
                    )
                    list.add(
                        VipItemByOptions(23, R.mipmap.ic_lover_card_calendar, R.mipmap.ic_lover_card_calendar, "日历视图",
                            R.mipmap.vip_op_calendar_panel).setExtField("把重要的日子写进日历，随时掌握日期变化")
                    )
                    list.add(
                        VipItemByOptions(18, R.mipmap.vip_op_at_y, R.mipmap.vip_op_at_y, "计时动画",
                            R.mipmap.vip_op_at_panel).setExtField("多种炫酷的计时动画供你选择")
                    )
                    list.add(
                        VipItemByOptions(19, R.mipmap.vip_op_style_y, R.mipmap.vip_op_style_y, "排版样式",
                            R.mipmap.vip_op_style_panel).setExtField("一键给呆板的排版换个新装吧")
                    )
                    list.add(
                        VipItemByOptions(0, R.mipmap.vip_op_remark_s, R.mipmap.vip_op_remark_s, "事件小记录",
                            R.mipmap.vip_op_remark_panel).setExtField("用图文记录下每个美好瞬间")
                            .addFirstOptions(mutableSetOf(7, 8, 9, 10))
                    )
                    return list
                }
            }
            list.add(
                VipItemByOptions(3, R.mipmap.vip_op_bi_zhi_n, R.mipmap.vip_op_bi_zhi_s, "解锁壁纸",
                    R.mipmap.vip_op_bi_zhi_panel).setExtField("美图背景不定时更新，任你挑选")
            )
            list.add(
                VipItemByOptions(1, R.mipmap.vip_op_diy_n, R.mipmap.vip_op_diy_s, "DIY小组件",
                    R.mipmap.vip_op_diy_panel).setExtField("无限制使用所有小组件模板")
            )
            // The same package check as in the B list also drops this card from the default list.
            if (!AppConstants.isXiaoMiPackage()) {
                list.add(
                    VipItemByOptions(4, R.mipmap.vip_op_change_icon_n, R.mipmap.vip_op_change_icon_s, "换桌面图标",
                        R.mipmap.vip_op_change_icon_panel).setExtField("一键替换app图标，给你的应用建个新的快捷方式吧")
                )
            }
            list.add(
                VipItemByOptions(18, R.mipmap.vip_op_at_y, R.mipmap.vip_op_at_y, "计时动画",
                    R.mipmap.vip_op_at_panel).setExtField("多种炫酷的计时动画供你选择")
            )
            list.add(
                VipItemByOptions(23, R.mipmap.ic_lover_card_calendar, R.mipmap.ic_lover_card_calendar, "日历视图",
                    R.mipmap.vip_op_calendar_panel).setExtField("把重要的日子写进日历，随时掌握日期变化")
            )
            list.add(
                VipItemByOptions(19, R.mipmap.vip_op_style_y, R.mipmap.vip_op_style_y, "排版样式",
                    R.mipmap.vip_op_style_panel).setExtField("一键给呆板的排版换个新装吧")
            )
            list.add(
                VipItemByOptions(2, R.mipmap.vip_op_pwd_n, R.mipmap.vip_op_pwd_s, "密码锁保护",
                    R.mipmap.vip_op_pwd_panel).setExtField("为你贴心打造超私密空间")
            )
            list.add(
                VipItemByOptions(203, R.mipmap.ic_lover_card_op_2, R.mipmap.ic_lover_card_op_2, "情侣轨迹",
                    R.mipmap.lover_card_op_2_panel).setExtField("守护你的另一半，实时了解TA的轨迹")
            )
            return list
        }

        /**
         * Only a non-null, valid config is kept. A null or invalid one clears the shared
         * reference, so updateOpLayout2 hides the banner.
         */
        fun setMemberCenter(center: OpByMemberCenter?) {
            if (center == null) {
                memberCenter.set(null)
                return
            }
            if (center.isValid()) {
                memberCenter.set(center)
            } else {
                memberCenter.set(null)
            }
        }
    }

    /**
     * Waits only for a positive delay, then requests the user. loadUserInfo calls this inside
     * launchStart, and the returned user drives its success callback.
     */
    internal suspend fun loadUserInfoAfterDelay(delayMillis: Long): UserInfo? {
        if (delayMillis > 0L) delay(delayMillis)
        return HttpService.loadUserInfo3()
    }
}

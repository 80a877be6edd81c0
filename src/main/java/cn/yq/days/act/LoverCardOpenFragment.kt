/*
 * Runs the lover-card purchase screen. It shows a pager of benefit pages, a horizontal list of
 * recharge tiers, both partners' avatars and the card's expiry date, and starts payment for the
 * chosen tier. On view creation the tiers load from loadVipConfigs(1). loadDataFromServer then
 * fetches loadVipConfigs(2) and replaces the list unless the two key strings match, and each load
 * selects index 0 into selectedRecharge. The pay button combines selectedRecharge with the checked
 * radio button to pick a channel on the hosting SupperActivity. Results return as EventBus events
 * that report stats, refresh the home-page model and reload the tiers.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FgLoverCardOpenBinding
import cn.yq.days.event.ChangeVpIndexEvent
import cn.yq.days.event.OnLoverCardOpendEvent
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.event.VipV2BackEvent
import cn.yq.days.event.VipV2NewIntentEvent
import cn.yq.days.event.VipV2PayFailEvent
import cn.yq.days.event.VipV2PaySucEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.VipOpFragment
import cn.yq.days.fragment.VipOpFragmentByLoverCard
import cn.yq.days.holder.Zoom2
import cn.yq.days.model.OrderSource
import cn.yq.days.model.PayExtParam
import cn.yq.days.model.UserType
import cn.yq.days.model.VipItemByOptions
import cn.yq.days.model.VipItemByRecharge
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import cn.yq.days.http.HttpService
import cn.yq.days.util.MySharePrefUtil
import com.umeng.analytics.util.events.EventTracker
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget.VipRechargeItemBinder

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.Lazy
import kotlin.math.roundToInt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  情侣卡开通_Fragment
 */
class LoverCardOpenFragment : SupperFragment<NoViewModel, FgLoverCardOpenBinding>(), OnItemClickListener {
    companion object{}

    // 是否在登录中，登录完成后继续支付
    private var loginPending = AtomicInteger(0)

    /**
     * Written only by loadHomePageModel's success callback, just before bindHomePageModel draws
     * the same model.
     */
    private var homePageModel: LvHomePageModel? = null

    /**
     * Resolved once. When first_option is 200 or more, this is the call_from_desc argument passed
     * through toString(), so a missing argument becomes the text "null". Otherwise it is the fixed
     * 会员中心 label, which tags the view stat and the call_from report field.
     */
    private val callFromDesc: String by lazy {
        if(firstOption>=200) {
            arguments?.getString("call_from_desc").toString()
        }else{
            "会员中心"
        }
    }

    /**
     * Uses the same 200 threshold. Higher values go through VipOpenV2Activity.toOrderSource, and
     * lower ones give PAGE_BY_VIP. startPayment sends its value field as the OrderSource pay
     * parameter.
     */
    private val orderSource by lazy {
        val fos = firstOption
        if(fos >= 200){
            VipOpenV2Activity.toOrderSource(fos)
        }else{
            OrderSource.PAGE_BY_VIP
        }
    }

    /**
     * At 200 or more, the host supplies the value, which is null when the host is not a
     * SupperActivity. Below 200, callFromDesc is reused. The result feeds the debug log and the
     * pay-success source stat.
     */
    private fun resolveOrderSourceValue(): String? {
        return if(firstOption>=200){
            (activity as? SupperActivity<*,*>)?.getOrderSourceValue()
        }else{
            callFromDesc
        }
    }

    // 服务端与缓存数据的Key，主要用于对比
    private val cacheKey = AtomicReference<String?>("cache")
    /**
     * Both keys start as different placeholder strings, so they cannot match before any load
     * finishes. Each load's block replaces its key with buildRechargeKey of the list it fetched.
     * Only loadDataFromServer with type 1 compares the two.
     */
    private val serverKey = AtomicReference<String?>("server")

    /**
     * Read once from the first_option argument. It is 0 when arguments or the key are missing, and
     * it drives callFromDesc, orderSource and the starting pager page.
     */
    private val firstOption: Int by lazy { arguments?.getInt("first_option", 0)?:0 }

    /**
     * Assigned in initViews. The loaders, the scroll reporter and onItemClick all read it, so they
     * rely on initViews having run first.
     */
    private lateinit var binderAdapter: BaseBinderAdapter

    /**
     * Kept as a Lazy so that selectRecharge can tell the same binder instance registered in
     * initViews which id is selected.
     */
    private val itemBinder:Lazy<VipRechargeItemBinder> = lazy { VipRechargeItemBinder() }

    // 支付结果后，用于统计的字符串
    private var orderExtStr: String? = null
    /**
     *  当前选中的充值项
     */
    private var selectedRecharge: VipItemByRecharge? = null

    /**
     * Order matters here: initViews must create binderAdapter before reloadOnNewIntent starts the
     * loads whose callbacks fill it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
        proxyAdd("321_lovers_vip","321_lovers_vip_view",callFromDesc)
        if(AppConstants.isDebug){
            DebugLog.info(TAG,"onViewCreated(),callFromDescStr=${callFromDesc},orderSourceValue=${resolveOrderSourceValue()}")
        }
        initViews()
        reloadOnNewIntent("onCreate()")
    }
    override fun useEventBus():Boolean{
        return true
    }

    /**
     * Acts only when the host is a SupperActivity that supports an immersive status bar. It sizes
     * the placeholder view to the status bar height so content sits below it, and a height of 0
     * leaves the layout unchanged.
     */
    private fun initStatusBar() {
        val act = activity as? SupperActivity<*,*>
        if(act != null && RomDetector.supportsImmersiveStatusBar(act)){
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(act)
            if(statusBarHeight>0){
                // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT.
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBarStatusView,-1,statusBarHeight)
            }
        }
    }

    /**
     * Returns false when the host is not a SupperActivity. Only a SupperActivity that is finishing
     * or destroyed blocks server data from being applied.
     */
    private fun isActivityGone(): Boolean {
        val act = activity as? SupperActivity<*,*>
        return act != null && (act.isDestroyed || act.isFinishing)
    }

    private fun initViews() {
        mBinding.actVipOpenRechargeBtn.setOnClickListener {
            startOpenVipPayment()
        }
        mBinding.actLoverCardIv1.apply {
            setBorderWidthDP(2f)
            setOval(true)
        }
        mBinding.actLoverCardIv2.apply {
            setBorderWidthDP(2f)
            setOval(true)
            setOnClickListener {
                // 点按： 上传头像
                proxyAdd("321_lovers_vip","321_lovers_vip_add_click")
            }
        }
        mBinding.actVipOpenRechargeBtn.typeface = AppConstants.typeFaceByBuDing
// 充值项 - BEGIN
        binderAdapter = BaseBinderAdapter().also {
            // The fragment itself is the click listener, so taps on tiers arrive at onItemClick.
            it.setOnItemClickListener(this)
            // The loaders put only VipItemByRecharge values into this adapter, and this binder
            // draws them.
            it.addItemBinder(VipItemByRecharge::class.java,itemBinder.value)
        }

        val rvByRecharge = mBinding.actVipOpenRechargeRv
        val layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }

        rvByRecharge.layoutManager = layoutManager
        rvByRecharge.adapter = binderAdapter

        // 高度按屏幕宽度与充值项宽高比计算（像素）
        val rechargeColumns = 3f
        val rechargeHorizontalSpacing = 104f
        val contentWidth = ScreenUtils.getScreenWidth() - rechargeHorizontalSpacing.dpInt
        // Three tiers share the width left after 104 dp of horizontal spacing.
        val itemWidth = (contentWidth / rechargeColumns).roundToInt()

        val rechargeItemWidth = 86
        val rechargeItemHeight = 102f
        // Height follows the 86:102 item ratio plus 10 dp. Example: a 1080 px screen at density 3
        // leaves 1080 - 312 = 768 px, or 256 px per tier. 256 × 102 / 86 ≈ 303.6, which rounds to
        // 304, and adding 30 px gives a 334 px list.
        val rvByRechargeHeight = (itemWidth*rechargeItemHeight/rechargeItemWidth).roundToInt() + 10f.dpInt

        MyViewUtils.setLayoutParamsByPX(rvByRecharge, ViewGroup.LayoutParams.MATCH_PARENT, rvByRechargeHeight)

        // Added after the adapter is set, so scroll callbacks can read its data.
        rvByRecharge.addOnScrollListener(VipItemScrollReporter(layoutManager,this))

// 充值项 - END

        val pageAdapter = ViewPagerAdapterByLover(childFragmentManager, createOptionItems())
        mBinding.actVipOpenViewPager.apply {
            pageMargin = 17f.dpInt
            clipChildren = false
            val pageTransformer = Zoom2()
            setPageTransformer(true, pageTransformer)
            offscreenPageLimit = 4
            adapter = pageAdapter
        }

        mBinding.contentVpIndicator.setViewPager(mBinding.actVipOpenViewPager)

        // The pager is the screen width minus 52 dp, with its height taken from the
        // vip_card_pager_height dimension.
        MyViewUtils.setLayoutParamsByPX(mBinding.actVipOpenViewPager, ScreenUtils.getScreenWidth() - 52f.dpInt,
            resources.getDimensionPixelSize(R.dimen.vip_card_pager_height))

        mBinding.actVipOpenViewPager.addOnPageChangeListener(TabPageChangeListener(mBinding.actVipOpenViewPager,pageAdapter,this))

        // Example: a first_option of 204 starts on index 5, 安全监控.
        val st = getInitialPageIndex()
        mBinding.actVipOpenViewPager.setCurrentItem(st)

        // The report names the initial page selected above, with the "默认_" prefix.
        val tabTitle = "默认_"+pageAdapter.getPageTitle(st)
        reportVipShow(tabTitle)

        // 将父布局的触摸事件转给ViewPager
        mBinding.actVipOpenVpParent.setOnTouchListener { v, event ->
            mBinding.actVipOpenViewPager.dispatchTouchEvent(event)
        }
    }

    /**
     * Does nothing for a null model. Each partner's avatar loads through Glide with a
     * gender-matched default as placeholder, error and fallback image, and the border colour also
     * follows gender. With no lover, the second slot shows an add icon in the user's own gender.
     * The expiry line appears only when haExpireDate is positive.
     */
    @SuppressLint("SetTextI18n")
    private fun bindHomePageModel(homePageModel: LvHomePageModel?) {
        if(homePageModel == null) return

        homePageModel.oneSelf?.let {
            it.userIcon?.let {uIcon->
                val errResId = if(it.isMan()) R.mipmap.ic_user_icon_boy else R.mipmap.ic_user_icon_girl
                GlideApp.with(mBinding.actLoverCardIv1).load(uIcon).error(errResId).placeholder(errResId).fallback(errResId).into(mBinding.actLoverCardIv1)
            }
            // 不同性别使用不同颜色
            if(it.isMan()){
                mBinding.actLoverCardIv1.setBorderColor(resources.getColor(R.color.ip_bg_man))
            }else{
                mBinding.actLoverCardIv1.setBorderColor(resources.getColor(R.color.ip_bg_woman))
            }

            // 未配对时显示添加图标
            if(!homePageModel.hasLover()){
                val p = if(it.isMan()) R.mipmap.ic_add_man else R.mipmap.ic_add_woman
                mBinding.actLoverCardIv2.setImageResource(p)
            }
        }

        homePageModel.lover?.let {
            it.userIcon?.let {uIcon->
                val errResId = if(it.isMan()) R.mipmap.ic_user_icon_boy else R.mipmap.ic_user_icon_girl
                GlideApp.with(mBinding.actLoverCardIv2).load(uIcon).error(errResId).placeholder(errResId).fallback(errResId).into(mBinding.actLoverCardIv2)
            }

            // 不同性别使用不同颜色
            if(it.isMan()){
                mBinding.actLoverCardIv2.setBorderColor(resources.getColor(R.color.ip_bg_man))
            }else{
                mBinding.actLoverCardIv2.setBorderColor(resources.getColor(R.color.ip_bg_woman))
            }
        }

        if(homePageModel.haExpireDate > 0){
            // The long-term check reads the stored user, not the model. If there is no stored user
            // or the user is not long-term, the formatted date is shown.
            val vcDesc=if(MySharePrefUtil.getUserInfo()?.isLongVip() == true) "永久" else DateUtil.formatDate(homePageModel.haExpireDate)
            mBinding.actLoverCardExpireDateTv.text= "情侣卡有效期至："+vcDesc
        }
    }

    /**
     *  构建权益页数据
     */
    private fun createOptionItems(): List<VipItemByOptions> {
        // Builds eight benefit pages in display order. The first constructor number is the item's
        // own id, not its position: position 3 holds id 4, and position 5 holds id 3. Each item
        // passes the same image as both its normal and checked icon.
        val dataList = mutableListOf<VipItemByOptions>()

        dataList.add(VipItemByOptions(0,R.mipmap.lover_card_item_title_1,R.mipmap.lover_card_item_title_1,
            "会员权益", R.mipmap.lover_card_rights_icon)
            .setExtField("xxx"))

        dataList.add(VipItemByOptions(1,R.mipmap.lover_card_item_title_1,R.mipmap.lover_card_item_title_1,
            "买一送一", R.mipmap.lover_card_item_icon_1)
            .setExtField("一人开通情侣卡，两人同享情侣特权"))

        dataList.add(VipItemByOptions(2,R.mipmap.lover_card_item_title_2,R.mipmap.lover_card_item_title_2,
            "轨迹查询", R.mipmap.lover_card_item_icon_2)
            .setExtField("守护你的另一半，实时了解TA的轨迹"))

        dataList.add(VipItemByOptions(4,R.mipmap.lover_card_item_title_4,R.mipmap.lover_card_item_title_4,
            "恋爱场景", R.mipmap.lover_card_item_icon_4)
            .setExtField("多种沉浸式恋爱场景，任意切换心动瞬间"))

        dataList.add(VipItemByOptions(5,R.mipmap.lover_card_item_title_5,R.mipmap.lover_card_item_title_5,
            "时光相册", R.mipmap.lover_card_item_icon_5)
            .setExtField("用图片来记录你们每一个幸福的瞬间"))

        dataList.add(VipItemByOptions(3,R.mipmap.lover_card_item_title_3,R.mipmap.lover_card_item_title_3,
            "安全监控", R.mipmap.lover_card_item_icon_3)
            .setExtField("设置安全区，提供安全且高效的守护"))

        dataList.add(VipItemByOptions(6,R.mipmap.lover_card_item_title_6,R.mipmap.lover_card_item_title_6,
            "恋爱存档", R.mipmap.lover_card_item_icon_6)
            .setExtField("恋爱磨合期难免吵闹，可一键恢复恋爱档案"))

        dataList.add(VipItemByOptions(7,R.mipmap.lover_card_item_title_7,R.mipmap.lover_card_item_title_7,
            "爱情证书", R.mipmap.lover_card_item_icon_7)
            .setExtField("领取一纸证书，写下对彼此爱情的誓言与承诺"))

        return dataList
    }

    /**
     * Maps first_option to a pager index: 201→4 (时光相册), 202→3 (恋爱场景), 203→2, 204→5, 207→6, 208→7.
     * Any other value, including those under 200, gives 0.
     */
    private fun getInitialPageIndex(): Int {
        val firstOption = firstOption
        return when(firstOption) {
            202 -> 3
            203 -> 2
            204 -> 5
            201 -> 4
            207 -> 6
            208 -> 7
            else -> 0 // 默认首页
        }
    }

    /**
     *  VIP充值项-显示统计
     */
    class VipItemScrollReporter(private val manager:LinearLayoutManager,private val fragment: LoverCardOpenFragment): RecyclerView.OnScrollListener() {
        // 显示统计：防重复添加
        private val reportedTitles = mutableMapOf<String,String>()

        /**
         * RecyclerView also calls this after a layout with dx and dy of 0, so tiers that are
         * visible without scrolling are reported too.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Both return RecyclerView.NO_POSITION (-1) when nothing is laid out. The range -1..-1
            // is then skipped by the bounds check below.
            val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            // Adapter positions count header rows, so index subtracts headerLayoutCount. Example:
            // with one header, positions 0..3 skip 0 and map to indices 0..2.
            val firstHeadPos = fragment.binderAdapter.headerLayoutCount
            val dataSize = fragment.binderAdapter.data.size
            val itemSize = fragment.binderAdapter.itemCount
            if (dataSize > 0) {
                for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                    // 当前位置越界
                    if(position >= itemSize || position < 0) continue

                    // 当前显示为头布局
                    if(firstHeadPos > 0 && position <= (firstHeadPos -1)) continue

                    // 计算当前位置（去掉头布局偏移）
                    val index = position - firstHeadPos

                    if (index >= dataSize) continue
                    // A row that is not a VipItemByRecharge fails the cast, and that failure is
                    // logged rather than ending the scroll callback.
                    try {
                        val item = fragment.binderAdapter.getItem(index) as VipItemByRecharge

                        // Keyed by title, so tiers that share a title report once. The map lives
                        // as long as this listener, so each title is reported at most once per
                        // view.
                        if(!reportedTitles.containsKey(item.title)){
                            reportedTitles[item.title] = item.title
                            fragment.proxyAdd("321_lovers_vip", "321_lovers_vip_price_item_view", "${item.title}-${item.presentMoney}")
                        }
                    }catch (e: Exception) {
                        DebugLog.errorWithThrowable(fragment.TAG,"errMsg=",e)
                    }
                }
            }
        }
    }

    /**
     * Viewpager-化版本
     */
    class ViewPagerAdapterByLover(fm: FragmentManager
                                  , val dataLst: List<VipItemByOptions>
    ): BaseTabPagerAdapter(fm) {
        /**
         * Pressed and selected states show the selected drawable, while enabled and the empty
         * catch-all show the default. StateListDrawable takes the first matching state in the
         * order added, so the empty set must stay last.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun createTabIcon(@DrawableRes defaultId: Int, @DrawableRes selectedId: Int): StateListDrawable {
            val app = AppConstants.context
            val  normalDrawable:Drawable?= app.resources.getDrawable(defaultId)
            val  pressedDrawable:Drawable?= app.resources.getDrawable(selectedId)
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)
                addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
                addState(intArrayOf(), normalDrawable)
            }
        }

        override fun getCount() = dataLst.size
        override fun getPageBackground(position: Int): Drawable? = null
        override fun getPageImage(position: Int): Drawable {
            val item = dataLst[position]
            return createTabIcon(item.normalIcon, item.checkedIcon)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return dataLst[position].title
        }

        /**
         * Position 0 gets VipOpFragmentByLoverCard and every other position gets VipOpFragment.
         * Each fragment receives its own item under KEY_OPTION_ITEM.
         */
        override fun getItem(position: Int): Fragment {
            val args = Bundle()

            val item = dataLst[position]
            val fg = when (position) {
                0 -> {
                    VipOpFragmentByLoverCard()
                }

                else -> {
                    VipOpFragment()
                }
            }

            // putSerializable needs a Serializable, and the cast fails at runtime if the item is
            // not one.
            args.putSerializable("KEY_OPTION_ITEM",item as Serializable)
            fg.arguments = args
            return fg
        }
    }

    class TabPageChangeListener(private val pager: ViewPager
                                ,private val lover:ViewPagerAdapterByLover
                                ,private val fragment: LoverCardOpenFragment
    ):ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * Each selection is reported with the 切换_ prefix, which separates it from the 默认_ report
         * sent for the starting page in initViews.
         */
        override fun onPageSelected(position: Int) {
            pager.setCurrentItem(position, true)

            val pageTitle = lover.getPageTitle(position).toString()
            DebugLog.info(fragment.TAG, "onTabSelected(),title=${pageTitle}")
            fragment.apply{
                reportVipShow("切换_"+lover.getPageTitle(position))
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    /**
     * Sends VIP_OP_SHOW with a single title field, in an ordered map.
     */
    private fun reportVipShow(tabTitle: String) {
        val param: MutableMap<String, Any> =LinkedHashMap()
        param["title"]=tabTitle
        EventTracker.trackEventWithExt("VIP_OP_SHOW", "VIP权益展示", param)
    }

    /**
     *  初始化充值项
     */
    private fun loadCachedRecharges() {
        // The block stores cacheKey before success sees the list. Success fills the adapter only
        // when the list is non-empty. Complete then selects the first tier if any row exists, and
        // starts the server load with type 1 so it can be compared against this key.
        launchStart(
            block = {
                val value = HttpService.loadVipConfigs(1)
                cacheKey.set(buildRechargeKey(value))
                return@launchStart value
        },
            success = {
                if (it.isNullOrEmpty()) {
                    DebugLog.error(TAG, "startLoadDataFromCache(),success,数据为空~")
                } else {
                    // Copied into a new MutableList<Any>, the adapter's element type.
                    val dataList = mutableListOf<Any>()
                    it.forEach {
                        dataList.add(it)
                    }
                    binderAdapter.setNewInstance(dataList)
                }
        }, error = {
                DebugLog.error(TAG, "startLoadDataFromCache(),error,errMsg=${it.message}")
        }, pre = {
            // empty
        }, complete = {
            DebugLog.info(TAG, "startLoadDataFromCache(),complete,mAdapter.size()=${binderAdapter.data.size}")
            if (binderAdapter.data.size > 0) {
                selectRecharge(0)
            }
            loadDataFromServer("缓存加载成功",1)
        })
    }

    /**
     * type sets the skip rule. Only type 1, the call chained after the first load, keeps the
     * current list when the keys match. Types 2 and 3, sent after pay failure and success, always
     * replace it. Example: if both loads return the same tiers in the same order, the keys are
     * equal and the earlier list and selection remain.
     */
    private fun loadDataFromServer(from:String,type:Int) {
        DebugLog.info(TAG, "startLoadDataFromServer(),start,from=${from}")
        launchStart(
            block = {
                val value = HttpService.loadVipConfigs(2)
                serverKey.set(buildRechargeKey(value))
                return@launchStart value
        },
            success = {
                if (it.isNullOrEmpty()) {
                    DebugLog.error(TAG, "startLoadDataFromServer(),success,数据为空~")
                } else if (type==1&&serverKey.get()==cacheKey.get()) {
                    DebugLog.info(TAG, "startLoadDataFromServer(),success,数据没发生变化~")
                } else {
                    DebugLog.info(TAG, "startLoadDataFromServer(),success,已使用服务器的数据~")
                    // View updates are skipped once the host is finishing or destroyed.
                    if(!isActivityGone()){
                        // The list is cleared, then refilled, and index 0 is reselected, so any
                        // tier the user picked earlier is replaced by the first tier.
                        binderAdapter.setNewInstance(mutableListOf())
                        binderAdapter.addData(it)

                        if (binderAdapter.data.size > 0) {
                            selectRecharge(0)
                        }
                    }
        }
        },
            error = {
                DebugLog.error(TAG, "startLoadDataFromServer(),error,errMsg=${it.message}")
        }, pre = {
            // empty
        }, complete = {
            DebugLog.info(TAG, "startLoadDataFromServer(),complete,from=${from},mAdapter.size()=${binderAdapter.data.size}")
        })
    }

    /**
     * type 1 tries LvHomePageFragment's cached model and calls loadLoveHomePage2 only when nothing
     * is cached. type 2 always calls the network. A null result leaves the stored model and views
     * as they were.
     */
    private fun loadHomePageModel(type: Int,from:String) {
        launchStart(
            block = {
                // type==1 时先取缓存，取不到或 type==2 时从接口获取
                val cachedModel = if (type == 1) LvHomePageFragment.getCachedHomePageModel() else null
                return@launchStart if (cachedModel == null || type == 2) HttpService.loadLoveHomePage2() else cachedModel
                      },
            success = {mdl->
                mdl?.let {
                    homePageModel =it
                    bindHomePageModel(it)
                }
            },
        )
    }

    /**
     * pos must point at a VipItemByRecharge in data, or the cast fails. All rows are redrawn so
     * the binder's new selected id updates both the old and the new highlight. The list then
     * scrolls to pos, and btnText is passed to updateRechargeButton.
     */
    private fun selectRecharge(pos: Int) {
        selectedRecharge = binderAdapter.getItem(pos) as VipItemByRecharge
        itemBinder.value.setSelectedId(selectedRecharge!!.id)
        binderAdapter.notifyDataSetChanged()
        // 滚动到选中项
        mBinding.actVipOpenRechargeRv.smoothScrollToPosition(pos)

        selectedRecharge?.let {
            updateRechargeButton(it.btnText.toString())
        }
    }

    private fun updateRechargeButton(priceStr: String) {
    }

    // 开通会员
    private fun startOpenVipPayment() {
        // Nothing happens until a load or a tap has set a tier.
        if(selectedRecharge == null) return

        // 【情侣卡】点按统计
        orderExtStr="${selectedRecharge!!.title}-${selectedRecharge!!.presentMoney}元"
        FailStatReporter.addEvent("321_lovers_vip","321_lovers_vip_pay",orderExtStr)

        orderExtStr?.let { extStr ->
            val paraMap = buildReportParams().also {
                it["order_info"]=extStr
            }
            EventTracker.trackEventWithExt("OPEN_VIP_CLICK","情侣卡开通页",paraMap)
        }

        var needPayment=true
        val userInfo= MySharePrefUtil.getUserInfo()
        (activity as? SupperActivity<*,*>)?.let {
            // Only on vivo devices: when there is no stored user, or the user has no bound
            // account, the user is sent to LoginActivity as a temp user. loginPending then makes
            // onResume start the payment after the user returns, instead of paying now.
            if(RomUtils.isVivo() && (userInfo==null || userInfo.isNotBindAnyForUserID())){
                startActivity(LoginActivity.createIntent(it, UserType.Temp))
                loginPending.set(1)
                needPayment=false
            }
        }

        if(needPayment){
            startPayment("A")
        }
    }

    @JvmName("getCallFromDescValue") // the lazy callFromDesc already compiles to getCallFromDesc()
    private fun getCallFromDesc(): String {
        return callFromDesc
    }

    /**
     * call_from is always present, while user_status is added only when a stored user exists.
     * LinkedHashMap keeps the insertion order.
     */
    private fun buildReportParams(): MutableMap<String, Any> {
        val paraMap: MutableMap<String, Any> = LinkedHashMap()
        val cfd   = getCallFromDesc()
        paraMap["call_from"] = cfd
        val ui=MySharePrefUtil.getUserInfo()
        ui?.let {
            paraMap["user_status"]=it.buildUserStatus()
        }
        return paraMap
    }

    /**
     * from is used only for logging. The pay parameters carry the tier's gearDesc, a fixed
     * productType of 3, orderSource's value and the tier id.
     */
    private fun startPayment(from: String) {
        if(selectedRecharge == null) return

        DebugLog.info(TAG, "handBtnByOpenVipImpl(),from=$from")
        val ustom = LinkedHashMap<String, Any>()
        selectedRecharge?.let {
            ustom.put("TipPrize","情侣卡-"+it.gearDesc)
            ustom.put("productType","3")
            ustom.put("OrderSource",orderSource.value.toString())
            ustom.put("Id",it.id.toString())
        }
        if(ustom.isEmpty()){
            return
        }
        val payParam=PayExtParam(ustom,LinkedHashMap(),Order_Type.BUY)

        // WeChat is the default unless the Alipay or QQ button is checked, so having no button
        // checked also pays by WeChat.
        var payMethod=Pay_Method.WX
        val checkedId=mBinding.dialogPayTypeRadioGroup.checkedRadioButtonId
        if(checkedId == mBinding.dialogPayTypeByZfb.id){
            payMethod=Pay_Method.ZFB
        }else if(checkedId==mBinding.dialogPayTypeByQq.id){
            payMethod=Pay_Method.QQ
        }

        val origPrice=selectedRecharge!!.presentMoney
        // A tier whose useWapForWx is true pays WeChat through the WAP flow. When the user comes
        // back, onResume reloads the home-page model from the network.
        if(payMethod == Pay_Method.WX){
            if (selectedRecharge?.useWapForWx() == true) {
                (activity as? SupperActivity<*,*>)?.startPayByWap(origPrice, payParam)
            }else {
                (activity as? SupperActivity<*,*>)?.startPayByWx(origPrice, payParam)
            }
        }else if(payMethod==Pay_Method.ZFB){
            (activity as? SupperActivity<*,*>)?.startPayByZfb(origPrice, payParam)
        }else if(payMethod==Pay_Method.QQ){
            (activity as? SupperActivity<*,*>)?.startPayByQQ(origPrice, payParam)
        }
    }

    /**
     * Finishes the host activity when a VipV2BackEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2BackEvent(evt: VipV2BackEvent) {
        DebugLog.debug(TAG, "handVipV2BackEvent()")
        (activity as? SupperActivity<*,*>)?.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2PayFailEvent(failEvent: VipV2PayFailEvent) {
        DebugLog.debug(TAG, "handVipV2PayFailEvent(),tabPos=${failEvent.tabPos}")
        // Only events with tabPos 1 are handled, and all others are ignored.
        if(failEvent.tabPos!= 1) return

        handlePayFailure(failEvent.orderInfo, failEvent.payMethod)
    }

    /**
     * Records a stat shaped like "title-price元-支付宝-resultMsg", using the Chinese channel name when
     * one is known. The finally block always reloads tiers with type 2, which replaces the list
     * even when it is unchanged and reselects the first tier.
     */
    private fun handlePayFailure(
        orderInfo: OrderInfo,
        payMethod: Pay_Method
    ){
        try{
            var payTypeStr=payMethod.name
            if(payMethod==Pay_Method.WX){
                payTypeStr="微信"
            }else if(payMethod==Pay_Method.ZFB){
                payTypeStr="支付宝"
            }else if(payMethod==Pay_Method.QQ){
                payTypeStr="QQ钱包"
            }
            val typeStr="${orderExtStr}-$payTypeStr-${orderInfo.resultMsg}"
            DebugLog.info(TAG, "handOnPayFail(),orderExtStr=${orderExtStr},typeStr=$payTypeStr,resultMsg=${orderInfo.resultMsg}")
            FailStatReporter.addEvent("321_lovers_vip", "321_lovers_vip_pay_failed", typeStr)
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            loadDataFromServer("handOnPayFail()",2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2PaySucEvent(sucEvent: VipV2PaySucEvent) {
        DebugLog.debug(TAG, "handVipV2PaySucEvent(),tabPos=${sucEvent.tabPos}")
        // Uses the same tabPos 1 filter as the failure handler.
        if(sucEvent.tabPos != 1) return

        handlePaySuccess(sucEvent.orderInfo, sucEvent.payMethod)
    }

    /**
     * Shows a toast, records stats, posts OnLoverCardOpendEvent(1) and reloads the home-page model
     * from the network to redraw the avatars and expiry. The finally block posts RefreshUserEvent
     * and reloads tiers with type 3 even if an earlier step threw.
     */
    private fun handlePaySuccess(
        orderInfo: OrderInfo,
        payMethod: Pay_Method
    ){
        try {
            var payTypeStr = payMethod.name
            if (payMethod == Pay_Method.WX) {
                payTypeStr = "微信"
            } else if (payMethod == Pay_Method.ZFB) {
                payTypeStr = "支付宝"
            } else if (payMethod == Pay_Method.QQ) {
                payTypeStr = "QQ钱包"
            }
            val typeStr = "${orderExtStr}-$payTypeStr"
            DebugLog.info(TAG, "handOnPaySuc(),orderExtStr=${typeStr}")

            ToastHelper.showInfoToastWithDuration("充值成功~")
            FailStatReporter.addEvent("321_lovers_vip", "321_lovers_vip_pay_succeed", typeStr)
            FailStatReporter.addEvent("321_lovers_vip", "321_lovers_vip_pay_succeed_source",resolveOrderSourceValue())

            val paraMap = buildReportParams().also {
                it["order_info"] = typeStr
            }
            EventTracker.trackEventWithExt("OPEN_VIP_PAY_SUC", "情侣卡开通页", paraMap)

            //【情侣卡开通页】支付成功
            BusUtil.get().postEvent(OnLoverCardOpendEvent(1))

            // 刷新首页参数
            loadHomePageModel(2,"支付成功")
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            BusUtil.get().postEvent(RefreshUserEvent("VIP充值成功"))
            // 重新从服务器加载充值项
            loadDataFromServer("handOnPaySuc()",3)
        }
    }

    /**
     * Joins id, title and presentMoney for each tier in list order, with no separator. Example:
     * tiers (1, 月卡, 30) and (2, 年卡, 98) give "1月卡302年卡98", and the same tiers in reverse order
     * give a different key.
     */
    private fun buildRechargeKey(data: List<VipItemByRecharge>): String {
        val builder = StringBuilder()
        data.forEach {
            builder.append(it.id).append(it.title).append(it.presentMoney)
        }
        return builder.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handChangeVpIndexEvent(sucEvent: ChangeVpIndexEvent) {
        // Lets another component move the pager to newPos, for tabPos 1 only. If the page changes,
        // the listener then reports a 切换_ selection.
        DebugLog.debug(TAG, "handChangeVpIndexEvent(),tabPos=${sucEvent.tabPos}")
        if(sucEvent.tabPos!=1) return

        mBinding.actVipOpenViewPager.currentItem = sucEvent.newPos
    }

    /**
     * Has two exclusive paths. After a login detour, the flag is cleared first so the payment
     * starts at most once, and only if the user is now bound. Otherwise, when no tier is selected
     * yet, the home-page model comes from cache (type 1). Once a tier is selected it always comes
     * from the network, since both inner branches use type 2 and differ only in their label.
     */
    override fun onResume() {
        super.onResume()

        if (loginPending.get()==1) {
            loginPending.set(0)

            val userInfo= MySharePrefUtil.getUserInfo()
            if(userInfo!=null&&!userInfo.isNotBindAnyForUserID()){
                startPayment("登录完成后购买~")
            }
        }else{
            if(selectedRecharge==null){
                loadHomePageModel(1,"onResume_1()")
            }

            selectedRecharge?.let {
                if(it.useWapForWx()){
                    loadHomePageModel(2,"WAP支付发起后_再返回时检查~")
                }
                else{
                    loadHomePageModel(2,"onResume_2()")
                }
            }
        }
    }

    /**
     * Starts the tier chain: the first load, then the server load. It is called from onViewCreated
     * and on VipV2NewIntentEvent.
     */
    private fun reloadOnNewIntent(from: String) {
        loadCachedRecharges()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVipV2NewIntentEvent(evt: VipV2NewIntentEvent) {
        DebugLog.debug(TAG, "handVipV2NewIntentEvent()")
        reloadOnNewIntent("onNewIntent()")
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*,*>,
        view: View,
        position: Int
    ) {
        // Only taps on the tier list that land on a VipItemByRecharge react: they record a click
        // stat, then select that same position.
        if(adapter==binderAdapter){
            val item = binderAdapter.getItem(position)
            if(item is VipItemByRecharge){
                proxyAdd("321_lovers_vip","321_lovers_vip_price_item_click","${item.title}-${item.presentMoney}")
                selectRecharge(position)
            }
        }
    }
}

package cn.yq.days.act

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.DialogVipXyFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.OpLocation
import cn.yq.days.model.UserInfo
import cn.yq.days.model.VipItemByRecharge
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.util.widget2.DebugLog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay

class VipOpenFragment : BaseMainAdFragment<VipPriceViewModel>() {
    private var viewType: Int = 1

    private var discountCode: String? = null

    private val mAdapter: BaseQuickAdapter<VipItemByRecharge, BaseViewHolder> =
        object : BaseQuickAdapter<VipItemByRecharge, BaseViewHolder>(R.layout.adapter_vip_home_item) {
            override fun convert(holder: BaseViewHolder, item: VipItemByRecharge) {
                bindVipOpenItem(item, holder, this@VipOpenFragment.viewType)
            }
        }

    private var opLocation: OpLocation? = null

    private var rechargeItems: List<VipItemByRecharge> = emptyList()

    private var userInfo: UserInfo? = null

    private val cacheKey = AtomicReference("")

    override fun initViewModelObservers() {
        super.initViewModelObservers()
    }

    override val layoutId: Int
        get() = R.layout.fragment_vip_open

    override fun enableMarginStatusView(): Boolean = false

    /**
     * Thresholds are checked from largest down and the first match wins, so 200 days gives
     * "订阅180+天". A null day count counts as 0 (new user). A null user, or 0 < days < 7, falls
     * through to "<1天用户".
     */
    private fun getCurUserDays(): String {
        val userInfo = this.userInfo
        if (userInfo != null) {
            val subscriptionDays = (userInfo.getSubscriptionDays() ?: 0.0) as Double
            if (subscriptionDays <= 0.0) {
                return "新开通用户"
            }
            if (subscriptionDays >= 365.0) {
                return "订阅365+天"
            }
            if (subscriptionDays >= 180.0) {
                return "订阅180+天"
            }
            if (subscriptionDays >= 90.0) {
                return "订阅90+天"
            }
            if (subscriptionDays >= 30.0) {
                return "订阅30+天"
            }
            if (subscriptionDays >= 7.0) {
                return "订阅7+天"
            }
        }
        return "<1天用户"
    }

    /**
     * Joins item ids with "_": ids 3, 5, 8 give "3_5_8". A null or empty list gives "".
     */
    private fun buildCacheKey(priceItems: List<VipItemByRecharge>?): String {
        if (priceItems == null || priceItems.isEmpty()) return ""
        val builder = StringBuilder()
        for ((index, item) in priceItems.withIndex()) {
            if (index > 0) builder.append("_")
            builder.append(item.id)
        }
        return builder.toString()
    }

    /**
     * Reports a view event for each price item that scrolls into sight.
     */
    private class VipOpenFragmentExposureListener(
        private val layoutManager: LinearLayoutManager,
        private val fragment: VipOpenFragment
    ) : RecyclerView.OnScrollListener() {
        val tjMap: MutableMap<String, String> = mutableMapOf()

        private val vipOpenAdapter: BaseQuickAdapter<VipItemByRecharge, BaseViewHolder>
            get() = fragment.mAdapter

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With no visible rows both positions are -1, and the bounds check below skips that
            // position.
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val adapter = vipOpenAdapter
            val headerCount = adapter.headerLayoutCount
            val dataSize = adapter.data.size
            val totalCount = adapter.itemCount
            if (dataSize <= 0) return
            for (position in firstVisible..lastVisible) {
                if (position >= totalCount || position < 0) continue
                // Header rows come first in adapter positions and carry no data item.
                if (headerCount > 0 && position <= headerCount - 1) continue
                // Converts an adapter position to a data index: with 1 header, position 3 is item
                // 2.
                val dataIndex = position - headerCount
                if (dataIndex >= dataSize) continue
                // A failure on one item is logged, and the loop goes on with the next position.
                try {
                    val item = vipOpenAdapter.getItem(dataIndex) as VipItemByRecharge
                    val vipId = item.id
                    val vipTitle = item.title
                    val exposureStatKey = vipTitle
                    // The key is the title, not the id, so items with equal titles share one key.
                    if (!tjMap.containsKey(exposureStatKey)) {
                        val presentPrice = item.buildPresentMoney()
                        fragment.proxyAdd("321_membership", "321_membership_price_item_view", "$vipId-$vipTitle-$presentPrice")
                    }
                } catch (e: Exception) {
                    DebugLog.errorWithThrowable(fragment.TAG, "errMsg=", e)
                }
            }
        }
    }

    private class VipOpenFragmentAgreementConfirmListener(
        private val dialog: DialogVipXyFragment,
        private val fragment: VipOpenFragment,
        private val selectedVip: VipItemByRecharge
    ) : ConfirmDialogListener {
        override fun onDisplayed() {}

        override fun onConfirmLeftClick() {
            super.onConfirmLeftClick()
            // The agreement is marked accepted before recharge starts, so the recharge runs with
            // it recorded.
            dialog.dismiss()
            fragment.updateAgreementStatic(selectedVip, true)
            fragment.startRechargeStatic("同意协议并开通", selectedVip)
        }

        /**
         * Right click only leaves the dialog as it is; no agreement or recharge step runs.
         */
        override fun onConfirmRightClick() {}
    }

    internal fun loadRechargeItems(
        holder: AtomicReference<String>,
        fragment: VipOpenFragment,
    ): List<VipItemByRecharge>? {
        val allConfigs = HttpService.loadVipConfigs(2)
        // The cache key is stored as a side effect of each load. A null result stores "".
        holder.set(fragment.buildCacheKey(allConfigs))
        return allConfigs
    }

    internal fun loadOpLocation(): OpLocation = HttpService.getOpLocationConfig2()

    internal suspend fun loadUserInfoAfterDelay(delayMillis: Long): UserInfo? {
        // A zero or negative delay loads at once.
        if (delayMillis > 0L) delay(delayMillis)
        return HttpService.loadUserInfo3()
    }
}

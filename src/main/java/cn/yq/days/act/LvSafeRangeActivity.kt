/*
 * Shows the safe-range list belonging to the user in the passed LvHomePageModel, fetched through
 * HttpService, with an add footer and an empty view. createIntent stores the model, homePage reads
 * it back lazily, and doOnCreate plus every LvSafeRangeChangeEvent call loadSafeRanges. When a
 * load finishes, showEmptyV or hideEmptyV picks between the empty view and the list. Clicks on the
 * empty view or the footer open LvSafeRangeAddActivity with a null item. A row click passes that
 * row's item instead. The footer add button is hidden once three or more entries exist.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLvSafeRangeBinding
import cn.yq.days.databinding.EmptyLvSafeRangeBinding
import cn.yq.days.databinding.FooterLvSafeRangeBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvSafeRangeChangeEvent
import cn.yq.days.model.lover.LvSafeRangeItem
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.decodeEmoji
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class LvSafeRangeActivity : SupperActivity<NoViewModel, ActivityLvSafeRangeBinding>(),
    View.OnClickListener, OnItemClickListener, BaseLoadingImpl {

    companion object {
        private const val ARG_LOVER_USER = "ARG_LOVER_USER"

        fun createIntent(
            context: Context,
            homePage: LvHomePageModel?
        ): Intent = Intent(context, LvSafeRangeActivity::class.java)
            .apply {
                // The model travels as a Serializable extra; a null model makes homePage null, so
                // loadSafeRanges returns without loading.
                putExtra(ARG_LOVER_USER, homePage)
            }
    }

    private fun isEditable(): Boolean? = true

    /**参数*/
    private val homePage: LvHomePageModel? by lazy {
        val obj = intent.getSerializableExtra(ARG_LOVER_USER)
        // Any extra that is missing or of another type yields null rather than a cast failure.
        return@lazy if (obj is LvHomePageModel) obj else null
    }

    /**
     * Declared as an inner class so convert can read homePage for the user icon.
     */
    private val adapter = LvSafeRangeAdapter()
    private val emptyBinding: EmptyLvSafeRangeBinding by lazy {
        return@lazy EmptyLvSafeRangeBinding.inflate(LayoutInflater.from(this))
    }
    private val footerBinding: FooterLvSafeRangeBinding by lazy {
        return@lazy FooterLvSafeRangeBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The activity itself handles the footer click, and onClick tells it apart by identity.
     */
    private fun setupFooter() {
        val footerView: View = footerBinding.root
        adapter.addFooterView(footerView)
        footerBinding.footerAddSafeRangeIv.setOnClickListener(this@LvSafeRangeActivity)
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val actionBarStatusBarView: View =
            mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(actionBarStatusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.text = "添加地点通知"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this@LvSafeRangeActivity)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE

        //设置插入数据，页脚view
        setupFooter()

        // The adapter is attached after setupFooter, so the footer already exists when the list
        // first binds.
        mBinding.lvSafeRangeRv.adapter = adapter
        adapter.setOnItemClickListener(this@LvSafeRangeActivity)
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        loadSafeRanges()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSafeRangeChangeEvent(event: LvSafeRangeChangeEvent){
        // Each change event refetches the whole list rather than patching single rows.
        loadSafeRanges()
    }

    private fun loadSafeRanges() {
        val uid = homePage?.oneSelf?.userId ?: ""
        // With no user id nothing is cleared and no loading dialog appears.
        if (uid.isBlank()) return

        // Clearing first means the addData below replaces the old rows instead of appending to
        // them. On failure the list stays empty, and the last block then shows the empty view.
        adapter.setNewInstance(mutableListOf())
        launchStart({ HttpService.loadLvSafeRangeList(uid) }, {
            // A null response or null items adds nothing, so data stays empty and showEmptyV
            // follows.
            adapter.addData(it?.items ?: emptyList())
        }, {
            ToastHelper.showInfoToastWithDuration("加载失败，请稍后重试")
        }, {
            showLoading()
        }, {
            loadingComplete()
            // Runs after either outcome, so the empty-or-list state always matches adapter.data.
            if (adapter.data.isEmpty()) showEmptyV()
            else hideEmptyV()
        })
    }

    override fun hideEmptyV() {
        if (adapter.hasEmptyView()) adapter.removeEmptyView()
        footerBinding.root.visibility = View.VISIBLE
        // With 3 entries the add icon is gone; with 2 it is visible. This matches the limit
        // enforced in onClick.
        if (adapter.data.size >= 3) {
            footerBinding.footerAddSafeRangeIv.visibility = View.GONE
        } else {
            footerBinding.footerAddSafeRangeIv.visibility = View.VISIBLE
        }
    }

    override fun loadingComplete() {
        closeLoadingDialog()
    }

    override fun onClick(v: View?) {
        when {
            v === mBinding.actionBar.layoutActionBarBackIv -> {
                finish()
            }
            // Both targets exist only while the empty view is set. Null as the item asks for a new
            // entry.
            v === emptyBinding.emptyLvSafeRangeItemLayout || v === emptyBinding.emptyAddSafeRangeIv -> {
                if (isEditable() == null) return
                val intent = LvSafeRangeAddActivity.createIntent(
                    this@LvSafeRangeActivity,
                    null,
                    homePage?.lover)
                startActivity(intent)
                FailStatReporter.addEvent("321_lovers_care", "321_lovers_care_region_add_click")
            }
            v === footerBinding.footerAddSafeRangeIv -> {
                if (isEditable() == null) return
                // This second check covers a click arriving while the icon is still visible, for
                // example before a reload finishes.
                if (adapter.data.size >= 3) {
                    ToastHelper.showInfoToastWithDuration("最多只能创建3个安全区哦～")
                    return
                }
                val intent = LvSafeRangeAddActivity.createIntent(
                    this@LvSafeRangeActivity,
                    null,
                    homePage?.lover)
                startActivity(intent)
                FailStatReporter.addEvent("321_lovers_care", "321_lovers_care_region_add_click")
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isEditable() == null) return
        // Uses the activity's adapter field, because the parameter named adapter shadows it.
        val item = this@LvSafeRangeActivity.adapter.getItem(position)

        val intent = LvSafeRangeAddActivity.createIntent(
            this@LvSafeRangeActivity,
            item,
            homePage?.lover)
        startActivity(intent)
        FailStatReporter.addEvent("321_lovers_care", "321_lovers_care_region_item_click")
    }

    override fun showEmptyV() {
        // Removing first avoids stacking a second empty view. The listeners are set again on every
        // call.
        if (adapter.hasEmptyView()) adapter.removeEmptyView()
        val emptyView: View = emptyBinding.root
        adapter.setEmptyView(emptyView)
        emptyBinding.emptyLvSafeRangeItemLayout.setOnClickListener(this@LvSafeRangeActivity)
        emptyBinding.emptyAddSafeRangeIv.setOnClickListener(this@LvSafeRangeActivity)
        // Hiding the footer leaves only the empty view's own add controls.
        footerBinding.root.visibility = View.GONE
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    inner class LvSafeRangeAdapter :
        BaseQuickAdapter<LvSafeRangeItem, BaseViewHolder>(R.layout.item_lv_safe_range) {

        override fun convert(holder: BaseViewHolder, item: LvSafeRangeItem) {
            holder.setText(R.id.item_lv_safe_range_title_tv, item.title.decodeEmoji())
            holder.setText(
                R.id.item_lv_safe_range_time_tv,
                String.format(
                    Locale.getDefault(),
                    "%s创建",
                    TimeUtils.millis2String(item.addTime, "yyyy年MM月dd日")
                )
            )
            holder.setText(
                R.id.item_lv_safe_range_radius_tv,
                String.format(Locale.getDefault(), "半径：%d米内", item.scope)
            )
            holder.setText(
                R.id.item_lv_safe_range_address_tv,
                if (item.location.isNullOrBlank()) "地址待设置" else item.location
            )

            val desc = item.safeDesc ?: ""
            // The view is hidden for a blank description, but its text is still set, to an empty
            // string.
            holder.setVisible(R.id.item_lv_safe_range_desc_tv, desc.isBlank().not())
            holder.setText(R.id.item_lv_safe_range_desc_tv, desc.decodeEmoji())

            val iconView: ImageView = holder.getView(R.id.item_lv_safe_range_user_icon_iv)
            val oneHomePage = homePage
            val oneLover = oneHomePage?.lover
            val userIconURL = oneLover?.userIcon
            // Every row uses the same lover icon from homePage. Without a URL the method returns
            // and no image load starts.
            val v = userIconURL ?: return
            GlideApp.with(iconView)
                .load(v)
                .into(iconView)
        }
    }
}

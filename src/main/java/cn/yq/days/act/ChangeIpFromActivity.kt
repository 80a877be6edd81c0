/*
 * Shows a looping pager of character forms and lets the user pick a skin, save it onto a reminder
 * and return the chosen brand name as the activity result. The page list is built once, and the
 * same list instance is handed to the pager adapter, so a slot replaced from either side is seen
 * by both. Event bus subscribers replace pages when a form is received or the user logs in, and
 * the skin dots inside each page report back through onChoiceSkinChange. A reward marquee in the
 * header is loaded over the network, starts and stops flipping with onStart and onStop, and opens
 * the reward page when tapped.
 */
package cn.yq.days.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import cn.yq.days.R
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityChangeIpFromBinding
import cn.yq.days.databinding.ItemChangeIpFormBinding
import cn.yq.days.databinding.ItemRewardTidLayoutBinding
import cn.yq.days.databinding.LayoutIpSkinIndexBinding
import cn.yq.days.db.EventManager
import cn.yq.days.event.ChristmasDeerIpReceiveEvent
import cn.yq.days.event.IpFromChangeEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.event.SpringFestivalCattleReceiveEvent
import cn.yq.days.fragment.IpPrivacyPolicyDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.ChangeIpItem
import cn.yq.days.model.IPForm
import cn.yq.days.model.IPFormConverter
import cn.yq.days.model.OnChoiceItemSkinChangeListener
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.RewardTidItem
import cn.yq.days.model.RewardTidResult
import cn.yq.days.model.extCreateChangeIpItem
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.SlowMotionModel
import cn.yq.days.widget.SlowMotionView
import cn.yq.days.widget.marquee2.MarqueeFactory

import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.adapter.AbsStaticPagerAdapter
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.P0.SkinTheme
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.upload.RecordUploader

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeIpFromActivity : SupperActivity<NoViewModel, ActivityChangeIpFromBinding>()
    , View.OnClickListener, ViewPager.OnPageChangeListener, OnChoiceItemSkinChangeListener {

    /**
     * Read lazily from the launch intent; an empty or blank value makes the initial page the first
     * real form instead of a searched one.
     */
    private val brandName by lazy { readBrandNameExtra(this) }
    /**
     * Null when the extra is absent or is not a RemindEvent, because of the safe cast; saving then
     * skips the database update.
     */
    private val remindEvent by lazy { loadRemindEvent(this) }
    /**
     * Built on first access and shared by reference with pagerAdapter, so index i means the same
     * page in both.
     */
    private val changeIpItems by lazy { buildChangeIpItems() }
    private val pagerAdapter by lazy { createPagerAdapter(this) }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        FailStatReporter.addEvent("321_ip", "321_ip_view")

        // Only on ROMs with an immersive status bar: the placeholder view takes the status bar
        // height, and the divider grows to 56dp plus that height, e.g. 168px + 72px = 240px at
        // density 3.
        if(RomDetector.supportsImmersiveStatusBar(this)){
            val statusHeight = StatusBarUtil.getStatusBarHeight(this)
            if(statusHeight > 0){
                MyViewUtils.setLayoutParamsByPX(mBinding.activityChangeIpHeadLayout.layoutActionBarStatusBarView
                    , ConstraintLayout.LayoutParams.MATCH_PARENT, statusHeight)
                MyViewUtils.setLayoutParamsByPX(mBinding.activityChangeIpHeadLayout.dividerLayout
                    , ConstraintLayout.LayoutParams.MATCH_PARENT
                    , 56f.dpInt + statusHeight)
            }
        }


        // Posted to the pager's queue so the jump runs after the current setup pass instead of
        // during it.
        mBinding.activityChangeIpVp.post { selectInitialPage(this) }
    }

    private fun readBrandNameExtra(activity: ChangeIpFromActivity): String =
        activity.intent.getStringExtra(EXTRA_BRAND_NAME).toString()

    /**
     * 每个形象一页，首尾各多放一页用于循环滑动：
     * 首页是最后一个形象，尾页是第一个形象
     */
    private fun buildChangeIpItems(): ArrayList<ChangeIpItem> {
        // Result for N forms has N + 2 entries, e.g. with 5 forms: [ZIWUZHU "5/5", form1 "1/5" …
        // form5 "5/5", PENGUIN "1/5"].
        val list = ArrayList<ChangeIpItem>()
        val forms = IPForm.values()
        val total = forms.size
        var index = 1
        for (form in forms) {
            val item = form.extCreateChangeIpItem()
            item.indexDesc = "$index/$total"
            list.add(item)
            index++
        }
        val tailItem = IPForm.PENGUIN.extCreateChangeIpItem()
        tailItem.indexDesc = "1/$total"
        val headItem = IPForm.ZIWUZHU.extCreateChangeIpItem()
        headItem.indexDesc = "$total/$total"
        list.add(0, headItem)
        list.add(tailItem)
        return list
    }

    private fun selectInitialPage(activity: ChangeIpFromActivity){
        // Index 1 is the first real form, since index 0 is the leading wrap page.
        if(activity.brandName.isNotBlank()) activity.scrollToBrand()
        else mBinding.activityChangeIpVp.setCurrentItem(1)
    }

    private fun openRewardPage(){

        // In browse mode only the privacy dialog is shown, and no statistics are recorded.
        if (MySharePrefUtil.isBrowseMode()) {
            val ipPrivacyPolicyDialog =
                IpPrivacyPolicyDialog.create(supportFragmentManager)
            ipPrivacyPolicyDialog.show()
            return
        }

        val currentItem = mBinding.activityChangeIpVp.currentItem
        // Guards against an empty adapter or a position outside the list before indexing.
        if (currentItem < 0 || currentItem >= pagerAdapter.changeIpItems.size) {
            return
        }

        val changeIpItem = pagerAdapter.changeIpItems[currentItem]
        val currentBrandName = changeIpItem.getCurrIpSkinItem()?.ipName ?: ""
        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "赏口饭_button",
            actionParams = mapOf("pet" to currentBrandName)))
        FailStatReporter.addEvent("321_ip", "321_ip_reward_click", currentBrandName)
        // The page's ipFormName is converted back to an IPForm for the reward screen.
        val rewardDialog = RewardActivity.createIntent(this, IPFormConverter.extValueOfBy(changeIpItem.ipFormName))
        this.startActivity(rewardDialog)
    }

    private fun loadRemindEvent(activity: ChangeIpFromActivity): RemindEvent? =
        activity.intent.getSerializableExtra(EXTRA_REMIND_EVENT) as? RemindEvent

    private fun createPagerAdapter(activity: ChangeIpFromActivity): IPFormPagerAdapter =
        IPFormPagerAdapter(activity, activity.changeIpItems, activity)

    /**
     * 更新选择按钮文案及提示
     */
    private fun updateChoiceView(item: ChangeIpItem) {
        // When the page has no current skin item, the button text and tip keep whatever they last
        // showed.
        val currItem = item.getCurrIpSkinItem()
        if (currItem != null) {
            mBinding.activityChangeIpChoiceTv.text = currItem.choiceTvDesc
            // A null or empty tip hides the whole tip row with GONE, so it takes no space.
            if (currItem.choiceTipDesc.isNullOrEmpty()) mBinding.activityChangeIpChoiceTipLl.visibility =
                View.GONE
            else {
                mBinding.activityChangeIpChoiceTipLl.visibility = View.VISIBLE
                mBinding.activityChangeIpChoiceTipTv.text = currItem.choiceTipDesc
            }
        }
    }

    private fun scrollToBrand() {
        // 查找第一个匹配的位置；若为首页则改用最后一个匹配的位置
        var targetIndex: Int = changeIpItems.indexOfFirst { brandName.contains(it.ipFormName) }
        // A first match at 0 is the leading wrap page; the search then runs backwards, so in a
        // 7-entry list it lands on the real copy at index 5 rather than staying on the duplicate.
        if (targetIndex == 0) {
            targetIndex = -1
            val it = changeIpItems.listIterator(changeIpItems.size)
            while (it.hasPrevious()){
                val temp = it.previous()
                if(brandName.contains(temp.ipFormName)){
                    // previous() has just stepped past the match, so nextIndex() is that match's
                    // own index.
                    targetIndex = it.nextIndex()
                    break
                }
            }
        }
        mBinding.activityChangeIpVp.setCurrentItem(targetIndex)
        // The theme comes from the brand name itself, not from the page that was found.
        applySlowMotionTheme(ThemeFactory.INSTANCE.getThemeByForm(brandName))
    }

    private fun applySlowMotionTheme(theme: SkinTheme): SlowMotionView =
        mBinding.activityChangeIpSmv.attachSlowModel(SlowMotionModel(theme.slowMotionIcon, theme.tertiaryColor))

    /**
     * 顶部赏饭滚动广告区域
     */
    private fun loadRewardTids() {
        // The first block fetches the reward list, and the second receives its result and hands it
        // to showRewardTids.
        launchStart(
            { HttpService.loadRewardData2() },
            { result -> showRewardTids(this, result) }
        )
    }

    private fun showRewardTids(activity: ChangeIpFromActivity, result: RewardTidResult?) {
        // A null result leaves the header layouts as the layout file set them.
        if (result == null) {
            return
        }
        val mRewardTidItems = result.tids

        // A null or empty tid list hides the divider and reward row with INVISIBLE, which keeps
        // their space, rather than GONE.
        if(mRewardTidItems?.isNotEmpty() == true) {
            activity.mBinding.activityChangeIpHeadLayout.dividerLayout.visibility = View.VISIBLE
            activity.mBinding.activityChangeIpHeadLayout.rewardLayout.visibility = View.VISIBLE
            val mRewardTidMarqueeFactory = RewardMarqueeFactory(activity)
            mRewardTidMarqueeFactory.setData(result.tids)
            activity.mBinding.activityChangeIpHeadLayout.marqueeView.setMarqueeFactory(mRewardTidMarqueeFactory)
            activity.mBinding.activityChangeIpHeadLayout.marqueeView.startFlipping()
            // Tapping a marquee line is forwarded to the reward row, so both taps reach onClick
            // and then openRewardPage.
            activity.mBinding.activityChangeIpHeadLayout.marqueeView.setOnItemClickListener { view, data, position -> onMarqueeItemClick(activity, view, data, position) }
            activity.mBinding.activityChangeIpHeadLayout.rewardLayout.setOnClickListener(activity)
        }else{
            activity.mBinding.activityChangeIpHeadLayout.dividerLayout.visibility = View.INVISIBLE
            activity.mBinding.activityChangeIpHeadLayout.rewardLayout.visibility = View.INVISIBLE
        }
    }

    private fun onMarqueeItemClick(activity: ChangeIpFromActivity, view: View?, data: Any?, position: Int) {
        // The arguments are ignored; every marquee line leads to the same reward action.
        activity.mBinding.activityChangeIpHeadLayout.rewardLayout.performClick()
    }

    override fun configWidgetEvent() {
        // The default slow-motion model runs until a page selection swaps in a theme-specific one.
        mBinding.activityChangeIpSmv.attachSlowModel(SlowMotionView.defaultSlowMotionModel()).start()
        mBinding.activityChangeIpScrollLeftIv.setOnClickListener(this)
        mBinding.activityChangeIpScrollRightIv.setOnClickListener(this)
        mBinding.activityChangeIpHeadLayout.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.activityChangeIpVp.addOnPageChangeListener(this)
        mBinding.activityChangeIpChoiceTv.setOnClickListener(this)

        mBinding.activityChangeIpVp.adapter = pagerAdapter
        // Observing the lifecycle lets the slow-motion view react to the activity's lifecycle
        // changes.
        lifecycle.addObserver(mBinding.activityChangeIpSmv)
        mBinding.activityChangeIpChoiceTv.setTextColor(Color.BLACK)
        // Gives the choice button a white pill background with a 23dp corner radius and a 2dp
        // black outline.
        val drawable = GradientDrawable()
        drawable.setColor(Color.WHITE)
        drawable.cornerRadius = 23f.dp
        drawable.setStroke(2f.dpInt, Color.BLACK)
        mBinding.activityChangeIpChoiceTv.background = drawable

        loadRewardTids()
    }

    /**
     * 领取形象后替换对应页的形象数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCattleReceiveEvent(event: SpringFestivalCattleReceiveEvent) {
        // Every page whose form matches is replaced, the wrap duplicate included, and each keeps
        // its old index label.
        val size = changeIpItems.size
        for (i in 0 until size) {
            val item = changeIpItems[i]
            if (item.ipFormName == event.receiveIpForm.name) {
                val temp = event.receiveIpForm.extCreateChangeIpItem()
                temp.indexDesc = item.indexDesc
                // Both assignments write the same slot, since the adapter holds this same list.
                pagerAdapter.changeIpItems[i] = temp
                changeIpItems[i] = temp

                // Runs for each matching page, whether or not it is the one on screen.
                updateChoiceView(temp)
            }
        }
        // Rebinds the pages so the received form's new data is drawn.
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * 领取圣诞鹿形象后替换对应页的形象数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handDeerIpReceiveEvent(event: ChristmasDeerIpReceiveEvent) {
        val size = changeIpItems.size
        for (i in 0 until size) {
            val item = changeIpItems[i]
            // Always rebuilds the DEER pages, whatever the event carries.
            if (item.ipFormName == IPForm.DEER.name) {
                val temp = IPForm.DEER.extCreateChangeIpItem()
                temp.indexDesc = item.indexDesc
                pagerAdapter.changeIpItems[i] = temp
                changeIpItems[i] = temp

                updateChoiceView(temp)
            }
        }
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * @param event: 用户登录成功事件, 当用户登录成功后更新VIP专属形象的状态。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSuccessEvent(event: OnUserLoginSucEvent) {
        val size = changeIpItems.size
        for (i in 0 until size) {
            val item = changeIpItems[i]
            // valueOf succeeds for these names because every page was created from an IPForm
            // constant.
            val ipForm = IPForm.valueOf(item.ipFormName)
            if (ChangeIpItem.vipIpForms.contains(ipForm)){
                val temp = ipForm.extCreateChangeIpItem()
                temp.indexDesc = item.indexDesc
                pagerAdapter.changeIpItems[i] = temp
                changeIpItems[i] = temp
                // Unlike the receive handlers, the button is refreshed only for the page on
                // screen.
                if(mBinding.activityChangeIpVp.currentItem == i){ // 当前正在显示的是我 则更新我
                    updateChoiceView(temp)
                }
            }
        }
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * 选择了形象皮肤，会更新
     * @param index: 选中形象的位置（会更新 changeIpItems 的内容）。
     * @see changeIpItems
     */
    override fun onChoiceSkinChange(index: Int) {
        // 保存用户选择
        val changeIpItem = pagerAdapter.changeIpItems[index]
        // The dot's click listener has already changed skinIndex on this item, so this assignment
        // stores the same object in the same slot.
        changeIpItems[index] = changeIpItem
        RecordUploader.addToDB(
            makePageCenterSR(
                StatActionType.click, "形象切换_button",
                actionParams = mapOf("num" to "形象${changeIpItem.skinIndex + 1}")
            )
        )
        // skinIndex is zero-based, so the first skin is reported as "1".
        FailStatReporter.addEvent("321_ip", "321_ip_switch_click", "${changeIpItem.skinIndex + 1}")
        updateChoiceView(changeIpItem)
    }

    override fun onClick(v: View?) {
        when {
            v == mBinding.activityChangeIpHeadLayout.layoutActionBarBackIv -> {
                RecordUploader.addToDB2(makePageCenterSR(StatActionType.click, "返回_button"))
                FailStatReporter.addEvent("321_ip", "321_ip_back_click")
                finish()
            }
            // Arrows move one page; reaching a wrap page is corrected in onPageScrollStateChanged
            // once the scroll settles.
            v == mBinding.activityChangeIpScrollLeftIv -> { mBinding.activityChangeIpVp.currentItem = mBinding.activityChangeIpVp.currentItem - 1 }
            v == mBinding.activityChangeIpScrollRightIv -> { mBinding.activityChangeIpVp.currentItem = mBinding.activityChangeIpVp.currentItem + 1 }
            v == mBinding.activityChangeIpChoiceTv -> {
                val currentItem = mBinding.activityChangeIpVp.currentItem
                // Reads the shared page list at the pager's current position.
                val changeIpItem = changeIpItems[currentItem]
                val ipFormItem = changeIpItem.getCurrIpSkinItem()
                if(ipFormItem != null) {
                    // A received form is saved right away; an unreceived one does something only
                    // when it belongs to the VIP set.
                    if(ipFormItem.receivedState) {
                        FailStatReporter.addEvent(
                            "321_ip",
                            "321_ip_item_click",
                            changeIpItem.getCurrIpSkinItem()?.ipName ?: ""
                        )
                        saveBrandName(ipFormItem.brandName)
                    }
                    else {
                        // 未领取的VIP形象
                        if (ChangeIpItem.vipIpForms.contains(IPForm.valueOf(ipFormItem.brandName))){
                            // The order source is set before the membership screen opens.
                            setOrderSourceValue("守护者")
                            this.startActivity(MembershipIntents.createIntent(this, 12))
                            FailStatReporter.addEvent("321_ip", "321_ip_VipUse_click")
                        }
                    }
                }
            }
            v == mBinding.activityChangeIpHeadLayout.rewardLayout ->{
                openRewardPage()
            }
        }
    }

    /**
     * 点击了保存按钮
     *
     * @param brandName: 选中形象的品牌
     */
    private fun saveBrandName(brandName: String) {
        // The first block updates the reminder's brand in the database and prints and swallows any
        // exception, so its result is always true; the second block then finishes with the brand.
        launchStart(
            {
                if (remindEvent != null) {
                    try {
                        remindEvent!!.brandName = brandName
                        EventManager.get().update(remindEvent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                true
            },
            { b -> finishWithBrand(this, brandName, b) }
        )
    }

    private fun finishWithBrand(activity: ChangeIpFromActivity, brandName: String, b: Boolean?) {
        // Widgets are told about the change even when remindEvent is null.
        BaseDaysAppWidget.sendEventTopChange(activity, activity.remindEvent)
        AwBaseDaysAppWidget.broadcastToAllWidgets(
            activity,
            "cn.yq.days.aw.widget.event.change"
        )

        // The brand is delivered both to bus subscribers and through the activity result under
        // EXTRA_BRAND_NAME; the Boolean b is not read.
        BusUtil.get().postEvent(IpFromChangeEvent(brandName, activity.remindEvent))
        val intent = Intent()
        intent.putExtra(EXTRA_BRAND_NAME, brandName)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {
        // State 0 means the pager is idle, so the jump happens after the animation and is
        // invisible.
        if(state == 0){
            val index = mBinding.activityChangeIpVp.currentItem
            if(index == 0){
                //如果滑动到了最左边，显示最右边，即倒数第二个
                mBinding.activityChangeIpVp.setCurrentItem(changeIpItems.size - 2, false)
            }else if(index == changeIpItems.size - 1){
                //如果滑动到了最右边，显示最左边
                mBinding.activityChangeIpVp.setCurrentItem(1, false)
            }
        }
    }
    override fun onPageSelected(position: Int) {
        val changeIpItem = changeIpItems[position]
        // Wrap pages are skipped for statistics, so a view is logged only on real pages and not
        // again after the silent jump.
        if(position != 0 && position != changeIpItems.size - 1) {
            val currentBrandName = changeIpItem.getCurrIpSkinItem()?.ipName
            RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "守护者_item", actionParams = mapOf("pet" to currentBrandName)))
            FailStatReporter.addEvent("321_ip", "321_ip_item_view", currentBrandName ?: "")
        }

        // Theme and button still update on wrap pages, which show the same form as their real
        // counterpart.
        applySlowMotionTheme(changeIpItem.skinTheme)
        updateChoiceView(changeIpItem)
    }

    override fun onStart() {
        super.onStart()
        // Flipping runs only while the reward row is shown, which happens only after a non-empty
        // reward list arrives.
        if(mBinding.activityChangeIpHeadLayout.rewardLayout.visibility == View.VISIBLE) {
            mBinding.activityChangeIpHeadLayout.marqueeView.startFlipping()
        }
    }

    override fun onStop() {
        super.onStop()
        if(mBinding.activityChangeIpHeadLayout.rewardLayout.visibility == View.VISIBLE) {
            mBinding.activityChangeIpHeadLayout.marqueeView.stopFlipping()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 形象皮肤的ViewPager适配器
     * @param context 上下文
     * @param changeIpItems 形象皮肤列表
     * @param choiceListener 皮肤选择监听器
     * @see ChangeIpItem 形象皮肤实体类
     * @see OnChoiceItemSkinChangeListener 皮肤选择监听器
     */
    inner class IPFormPagerAdapter(val context: Context,
                                   val changeIpItems: MutableList<ChangeIpItem>,
                                   var choiceListener: OnChoiceItemSkinChangeListener? = null)
        : AbsStaticPagerAdapter() {

        /**
         * Built once from the given context and reused for every page and every skin dot.
         */
        private val inflater = LayoutInflater.from(context)

        /**
         * Includes the two wrap pages.
         */
        override fun getCount(): Int =changeIpItems.size

        /**
         * Inflated without a parent; the base adapter adds it and then calls onBind.
         */
        override fun getView(container: ViewGroup, position: Int): View = ItemChangeIpFormBinding.inflate(inflater).root

        override fun onBind(itemView: View, position: Int) {
            val changeIpItem = changeIpItems[position]
            val formIv = itemView.findViewById<ImageView>(R.id.item_change_ip_form_iv)
            val formNameTv = itemView.findViewById<TextView>(R.id.item_change_ip_form_name_tv)
            val formDescTv = itemView.findViewById<TextView>(R.id.item_change_ip_form_desc_tv)
            val indexTv = itemView.findViewById<TextView>(R.id.item_change_ip_form_index_tv)

            val obtainDescLayout = itemView.findViewById<LinearLayout>(R.id.item_change_ip_form_obtain_desc_layout)
            val obtainDescIv = itemView.findViewById<ImageView>(R.id.item_change_ip_form_obtain_desc_iv)
            val obtainDescTv = itemView.findViewById<TextView>(R.id.item_change_ip_form_obtain_desc_tv)

            // 显示 i/num 格式的第几个/总数
            indexTv.text = changeIpItem.indexDesc
            val skinItem = changeIpItem.getCurrIpSkinItem()
            // Without a skin item the obtain hint is hidden, but the name, description and image
            // keep the layout's values.
            if (skinItem == null) obtainDescLayout.visibility = View.GONE
            else {
                formNameTv.text = skinItem.ipName
                formDescTv.text = skinItem.ipDesc
                formIv.setImageResource(skinItem.skinRes)

                val limitItem = skinItem.limitItem
                // The obtain hint appears only when the skin has a limit item, with its icon and
                // text.
                if (limitItem == null) obtainDescLayout.visibility = View.GONE
                else {
                    obtainDescLayout.visibility = View.VISIBLE
                    obtainDescIv.setImageResource(limitItem.limitRes)
                    obtainDescTv.text = limitItem.limitDesc
                }
            }
            // 加载皮肤列表
            val skinIndexLayout = itemView.findViewById<LinearLayout>(R.id.skin_index_ll)
            val count = changeIpItem.skinList.size
            val selectedIndex = changeIpItem.skinIndex

            // Cleared on every bind so rebinds after notifyDataSetChanged do not pile up duplicate
            // dots.
            skinIndexLayout.removeAllViews()
            // Dots appear only for two or more skins; e.g. 3 skins with skinIndex 1 gives dots
            // "1", "2", "3" with only the second underline visible.
            if (count > 1) {
                for (i in 0 until count) {
                    val itemBinding = LayoutIpSkinIndexBinding.inflate(inflater)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.leftMargin = 15f.dpInt
                    layoutParams.rightMargin = 15f.dpInt
                    skinIndexLayout.addView(itemBinding.root, layoutParams)

                    val skinIndexTv = itemBinding.indexTv
                    skinIndexTv.text = (i + 1).toString()
                    // INVISIBLE instead of GONE keeps every dot the same height.
                    val visibility = if (selectedIndex == i) View.VISIBLE else View.INVISIBLE
                    itemBinding.choiceDivider.visibility = visibility

                    // 点击切换皮肤
                    itemBinding.root.setOnClickListener { v: View? ->
                        changeIpItem.skinIndex = i
                        // The item is changed in place, then all pages are rebound before the
                        // listener is told which page changed.
                        notifyDataSetChanged()
                        choiceListener?.onChoiceSkinChange(position)
                    }
                }
            }
        }
    }

    /**
     * 赏饭Text滚动广告适配器
     * @param context 上下文
     */
    inner class RewardMarqueeFactory(val context: Context) : MarqueeFactory<RelativeLayout, RewardTidItem>(context) {
        override fun generateMarqueeItemView(data: RewardTidItem?): RelativeLayout {
            val itemRewardTidLayoutBinding = ItemRewardTidLayoutBinding.inflate(LayoutInflater.from(context))
            // A transparent highlight stops a colored flash when the span text is tapped.
            itemRewardTidLayoutBinding.rewardTidTitleTv.highlightColor = Color.TRANSPARENT

            // A null item yields the inflated row with no title text.
            data?.let {
                // Produces nickname + "赏了" + brand + 「prize」; the foreground color applies to the
                // prize segment, the last one appended before it.
                SpanUtils.with(itemRewardTidLayoutBinding.rewardTidTitleTv)
                    .append(data.userNickName.toString() + "").append("赏了")
                    .append(data.tipBrand.toString() + "").append("「" + data.tipPrize + "」")
                    .setForegroundColor(0xFF6475FF.toInt()).create()
            }
            return itemRewardTidLayoutBinding.root
        }
    }

    companion object {
        /**
         * The same key carries the brand in the launch intent and in the result intent.
         */
        const val EXTRA_BRAND_NAME = "KEY_BRAND_NAME"
        const val EXTRA_REMIND_EVENT = "KEY_REMIND_EVENT"

        /**
         * Puts the brand name and optional reminder into the launch intent; a null event leaves
         * remindEvent null in the activity.
         */
        fun createIntent(context: Context, brandName: String, event: RemindEvent? = null): Intent{
            val intent = Intent(context, ChangeIpFromActivity::class.java)
            intent.putExtra(EXTRA_BRAND_NAME, brandName)
            intent.putExtra(EXTRA_REMIND_EVENT, event)
            return intent
        }

    }
}

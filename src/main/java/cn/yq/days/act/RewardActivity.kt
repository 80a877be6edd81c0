/*
 * Shows a looping carousel of reward pages, one per character form, each listing three priced
 * gifts, and records view and click statistics for the screen. RewardItemAdapter builds its item
 * list once, when the activity is constructed, and pads it with a copy of the last item in front
 * and a copy of the first at the end. The ViewPager pages through that list. On each selection,
 * changePos2 first moves the pager off a copy onto the real page, and then refreshPage updates the
 * "n/total" title, restarts the themed background animation and reports each brand and gift at
 * most once. The brand_name extra in the launch intent chooses the starting page.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityRewardBinding
import cn.yq.days.fragment.RewardFragment
import cn.yq.days.model.AwardItem
import cn.yq.days.model.IPForm
import cn.yq.days.model.IPFormConverter
import cn.yq.days.model.RewardItem
import cn.yq.days.model.extIPName
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.SlowMotionModel
import cn.yq.days.widget.SlowMotionView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog

/**
 * Carousel screen with no view model; every view is reached through mBinding.
 */
class RewardActivity : SupperActivity<NoViewModel, ActivityRewardBinding>() {

    /**
     * The page-view event is sent before any UI wiring. initViewPager2 runs last because it ends
     * in refreshPage, which reads the pager's current item and needs the adapter attached.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super<SupperActivity>.doOnCreate(savedInstanceState)
        FailStatReporter.addEvent(pageId, "321_reward_view")
        initActionBar()
        initViewPager2()
    }

    /**
     * Initialized during construction, before doOnCreate, so buildItems and its online price
     * lookup run before any view exists. The arrow listeners, changePos2 and refreshPage all index
     * into this one instance.
     */
    private val adapter = RewardItemAdapter(supportFragmentManager)

    private fun initActionBar() {
        // The status-bar spacer is set to the measured status bar height only when immersive
        // status bars are supported and the height is positive; otherwise the layout's own height
        // stays.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val h = StatusBarUtil.getStatusBarHeight(this)
            if (h > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    h
                )
            }
        }
        // Back records a click stat row and a fail-stat event, then closes the screen.
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { v ->
            "返回_button".let { actName ->
                val sr = createStatRecord(StatActionType.click, actName)
                RecordUploader.addToDB(sr)
            }
            FailStatReporter.addEvent(pageId, "321_reward_back_click")
            finish()
        }
        mBinding.actionBar.layoutActionBarTitleTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        // From the leading copy at 0, the left arrow jumps to count - 2, the last real item;
        // otherwise it steps back one. Landing on 0 is then redirected by changePos2 in
        // onPageSelected. With three real items (count 5), position 1 goes to 0, which changePos2
        // turns into 3.
        mBinding.actArrowLeft.setOnClickListener { v ->
            var newPos = mBinding.actCustomViewPager.currentItem
            if (newPos == 0) {
                newPos = adapter.count - 2
            } else {
                newPos--
            }
            mBinding.actCustomViewPager.currentItem = newPos
        }
        // From the trailing copy at count - 1, the right arrow jumps to 2; otherwise it steps
        // forward, and reaching count - 1 is redirected to 1 by changePos2. With count 5, position
        // 3 goes to 4, which becomes 1.
        mBinding.actArrowRight.setOnClickListener { v ->
            var newPos = mBinding.actCustomViewPager.currentItem
            if (newPos == adapter.count - 1) {
                newPos = 2
            } else {
                newPos++
            }
            mBinding.actCustomViewPager.currentItem = newPos
        }
    }


    /**
     * Maps the pager position to a 1-based number over the real items and shows it as the title.
     * It then restarts the background animation and reports anything on this page that has not
     * been reported yet.
     */
    private fun refreshPage(){
        val currentItem = mBinding.actCustomViewPager.currentItem
        val pageCount = adapter.count - 2
        // A copy shows the number of the item it duplicates. With count 5 (three real items),
        // position 0 shows "3/3", position 4 shows "1/3", and positions 1 to 3 show their own
        // index.
        val pageIndex = if (currentItem == 0) {
            pageCount
        } else if (currentItem == adapter.count - 1) {
            1
        } else {
            currentItem
        }
        val title = "$pageIndex/$pageCount"
        mBinding.actionBar.layoutActionBarTitleTv.text = title
        val item = adapter.getItemAt(currentItem)

        //slow motion
        try {
            // A new slow-motion model, themed by the item's brand name, is attached to the
            // background on every refresh. An exception here or in the gift loop is printed and
            // stops the remaining gift reports, but the brand report below still runs.
            startSlowMotion(ThemeFactory.INSTANCE.getThemeByForm(item.brandName)).start()
            for (awd in item.awardLst) {
                // The gift key joins brand and title, so each gift is reported once per activity
                // instance. Copy pages share brand names with the real pages, so visiting a copy
                // never reports twice.
                buildGiftKey(item, awd).let { itemKey ->
                    if (!reportedKeys.containsKey(itemKey)) {
                        //没上报过的
                        reportedKeys.put(itemKey, itemKey)
                        // The same form name labels the stat record and the fail-stat payload,
                        // which has the form form-title-price元. For example, the first gift at the
                        // default price gives form-香水-6.0元.
                        val form = IPFormConverter.extValueOfBy(item.brandName).extIPName()
                        "礼物_button".let { actName ->
                            val sr = createStatRecord(StatActionType.view, actName)
                            sr.addParamForAction("pet", form)
                            sr.addParamForAction("title", awd.title)
                            sr.addParamForAction("price", awd.price)
                            RecordUploader.addToDB(sr)
                        }
                        FailStatReporter.addEvent(pageId, "321_reward_gift_view", form +
                                "-" + awd.title +
                                "-" + awd.price + "元")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The brand view is reported outside the try, so a failed theme lookup or gift report does
        // not stop it; it runs once per brand for this activity instance.
        buildBrandKey(item).let { itemKey ->
            if (!reportedKeys.containsKey(itemKey)) {
                //没上报过的
                reportedKeys.put(itemKey, itemKey)
                "守护者_item".let { actName ->
                    val sr = createStatRecord(StatActionType.view, actName)
                    val form = IPFormConverter.extValueOfBy(item.brandName).extIPName()
                    sr.addParamForAction("pet", form)
                    RecordUploader.addToDB(sr)
                }
            }
        }
    }

    /**
     * Used as a set, with the same string as key and value. It only grows and belongs to one
     * activity instance, so reopening the screen reports everything again.
     */
    private val reportedKeys = mutableMapOf<String, String>()
    private fun buildBrandKey(item: RewardItem): String {
        return "key1_${item.brandName}"
    }
    private fun buildGiftKey(item: RewardItem, award: AwardItem): String {
        return "key1_${item.brandName}_${award.title}"
    }

    /**
     * Moves from a boundary copy to the real page it duplicates: position 0 becomes count - 2,
     * count - 1 becomes 1, and other positions stay. Both branches jump without animation. When
     * smooth is true the call is made even when the position is already real; otherwise it is made
     * only when the target differs. With count 5, position 4 moves to 1 and position 2 is left
     * alone.
     */
    private fun changePos2(position: Int, callFrom: String, smooth: Boolean = false) {
        var realPos = adapter.count
        val pageIndex = if (position == 0) {
            realPos - 2
        } else if (position == realPos - 1) {
            1
        } else {
            position
        }
        DebugLog.info(TAG, "changePos(),position=${position},pageIndex=${pageIndex},callFrom=${callFrom}")
        if (smooth) {
            mBinding.actCustomViewPager.setCurrentItem(pageIndex, false)
        } else {
            if (position != pageIndex) {
                mBinding.actCustomViewPager.setCurrentItem(pageIndex, false)
            }
        }
    }

    private fun initViewPager2() {
        val vp = mBinding.actCustomViewPager
        vp.adapter = adapter
        // Only selection drives behaviour; the scroll callbacks just log.
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                DebugLog.info(TAG, "onPageScrollStateChanged()")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                DebugLog.info(TAG, "onPageScrolled()")
            }

            // changePos2 runs before refreshPage so that the refreshed page is the pager's current
            // item after any jump off a copy.
            override fun onPageSelected(position: Int) {
                DebugLog.info(TAG, "onPageSelected()")
                changePos2(position,"onPageSelected()")
                refreshPage()
            }
        })

        // The starting page is the first index whose brand name matches the extra, ignoring case.
        // Index 0 holds a copy of the last item, so a match on the last form gives tmpPos 0, which
        // changePos2 turns into count - 2. No match also leaves 0 and lands on the last real item.
        val brandName = intent.getStringExtra("brand_name")
        if (brandName != null) {
            var tmpPos = 0
            adapter.count.let { n ->
                for (i in 0 until n) {
                    val bn = adapter.getItemAt(i).brandName
                    if (brandName.equals(bn, true)) {
                        tmpPos = i
                        break
                    }
                }
            }
            DebugLog.info(TAG, "initViewPager(),brandName=$brandName,tmpPos=$tmpPos")
            changePos2(tmpPos, "initViewPager()", true)
        }
        // Called directly so the title, animation and stats are set even when no page change is
        // dispatched, for example when no brand_name extra is given.
        refreshPage()
    }

    /**
     * Builds a slow-motion model from the theme's icon and tertiary color, attaches it to the
     * background view and returns that view for the caller to start.
     */
    private fun startSlowMotion(resources: com.umeng.analytics.util.P0.SkinTheme): SlowMotionView {
        return mBinding.actRewardBgV.attachSlowModel(
            SlowMotionModel(
                resources.slowMotionIcon,
                resources.tertiaryColor
            )
        )
    }

    /**
     * pageId tags each FailStatReporter event sent from this screen.
     */
    companion object Launcher {
        private val pageId = "321_reward"
        fun getPageId(): String {
            return pageId
        }

        /**
         * Stores the form's enum name under brand_name. Items are named with form.name as well, so
         * initViewPager2 finds the form whenever that form produced an item. The default is
         * PENGUIN.
         */
        fun createIntent(context: Context, ip: IPForm = IPForm.PENGUIN): Intent? {
            val intent = Intent(context, RewardActivity::class.java)
            //定位到指定形象
            intent.putExtra("brand_name", ip.name)
            return intent
        }

    }

    /**
     * Pages are RewardFragment instances built on demand from a list fixed at construction.
     * Behavior flag 0 is FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
     */
    class RewardItemAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, 0) {
        private val items: List<RewardItem> = buildItems()
        private fun buildItems(): List<RewardItem> {
            val forms = IPForm.values().toMutableList()
            val lst = mutableListOf<RewardItem>()
            var p1 = 0F
            var p2 = 0F
            var p3 = 0F
            // Gift prices come in three tiers shared by every form: the online values when
            // present, otherwise 6, 12 and 36. A debug build overrides either source with 0.01,
            // 0.02 and 0.03.
            var model = MySharePrefUtil.getOnlineArgument()
            if (model != null) {
                p1 = model.rewardPrice1
                p2 = model.rewardPrice2
                p3 = model.rewardPrice3
            } else {
                p1 = 6F
                p2 = 12F
                p3 = 36F
            }
            if (AppConstants.isDebug) {
                p1 = 0.01F
                p2 = 0.02F
                p3 = 0.03F
            }
            // Each handled form gets three gifts at tiers p1, p2 and p3 in that order, plus its
            // big and share icons. A form with no matching branch keeps bigIcon 0 and is left out
            // by the check after the branches.
            for (form in forms) {
                val awardArr = mutableListOf<AwardItem>()
                var bigIcon = 0
                var shareIcon =0
                //构造各形象的礼物数据
                if (form == IPForm.PENGUIN) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_pengui_1,
                            "香水",
                            p1,
                            "哇~是爱情的味道"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_pengui_2,
                            "项链",
                            p2,
                            "立马带上参加名媛舞会咯"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_pengui_3,
                            "包治百病",
                            p3,
                            "老娘更富有啦"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_penguin
                    shareIcon = R.mipmap.award_share_penguin
                } else if (form == IPForm.GOOSE) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_goose_1,
                            "包子",
                            p1,
                            "大哥又可以多挨几顿饿了"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_goose_2,
                            "可乐",
                            p2,
                            "干了这杯可乐，一起活力四射"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_goose_3,
                            "鹅腿",
                            p3,
                            "吃啥补啥，瞬间精神抖擞"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_goose
                    shareIcon = R.mipmap.award_share_goose
                } else if (form == IPForm.BEAR) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_bear_1,
                            "塑料假发",
                            p1,
                            "我的头顶不再闪闪发光了"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_bear_2,
                            "生发液",
                            p2,
                            "我的头上感到了勃勃生机"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_bear_3,
                            "定制假发",
                            p3,
                            "有头发了，再也不是笨笨熊了"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_bear
                    shareIcon = R.mipmap.award_share_bear
                }
                else if (form == IPForm.FROG) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_frog_1,
                            "增高鞋垫",
                            p1,
                            "再也没人嫌我矮啦"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_frog_2,
                            "高乐高",
                            p2,
                            "喝高乐高，长高高哦"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_frog_3,
                            "吕朋友",
                            p3,
                            "哭了！终于有吕朋友了"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_frog
                    shareIcon = R.mipmap.award_share_frog
                } else if (form == IPForm.DUCK) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_duck_1,
                            "翻个白眼",
                            p1,
                            "翻个白眼，继续往前冲"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_duck_2,
                            "重锤火花",
                            p2,
                            "带着火花冲鸭！"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_duck_3,
                            "竹笋炒肉",
                            p3,
                            "屁股上多了两道红杠呢"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_duck
                    shareIcon = R.mipmap.award_share_duck
                } else if (form == IPForm.RABBIT) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_rabbit_1,
                            "盗版磁带",
                            p1,
                            "约上集美去嗨~"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_rabbit_2,
                            "高级唱片",
                            p2,
                            "哇啊哦~"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_rabbit_3,
                            "猫王音响",
                            p3,
                            "我必将成为广场C位"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_rabbit
                    shareIcon = R.mipmap.award_share_rabbit
                } else if (form == IPForm.FOX) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_fox_1,
                            "四叶草",
                            p1,
                            "我的幸运分你一半"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_fox_2,
                            "魔法棒",
                            p2,
                            "就喜欢你一言不合送魔法棒"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_fox_3,
                            "水晶鞋",
                            p3,
                            "穿上水晶鞋，快乐加倍"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_fox
                    shareIcon = R.mipmap.award_share_fox
                } else if (form == IPForm.DEER) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_deer_1,
                            "电瓶车",
                            p1,
                            "电瓶来了，省力50%"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_deer_2,
                            "游艇",
                            p2,
                            "这片鱼塘我承包啦~"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_deer_3,
                            "直升机",
                            p3,
                            "从此山高水远我都不怕啦"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_deer
                    shareIcon = R.mipmap.award_share_deer
                } else if (form == IPForm.CATTLE) {
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_cattle_1,
                            "存钱罐",
                            p1,
                            "存满钱钱，带你去旅游"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_cattle_2,
                            "刷哇滴卡",
                            p2,
                            "买买买，刷刷刷"
                        )
                    )
                    awardArr.add(
                        AwardItem(
                            R.mipmap.reward_sm_cattle_3,
                            "吐钞机",
                            p3,
                            "今日小目标，吐出一个亿"
                        )
                    )
                    bigIcon = R.mipmap.reward_big_cattle
                    shareIcon = R.mipmap.award_share_cattle
                }
                if (bigIcon != 0) {
                    lst.add(RewardItem(bigIcon, form.name, awardArr,shareIcon))
                }
            }
            // Wraps the list for looping. The first item is captured, the last item is inserted at
            // the front and the captured first item is appended, so [A, B, C] becomes [C, A, B, C,
            // A] and count is the number of real items plus 2. The copies are the same objects as
            // the originals. first() throws NoSuchElementException if no form produced an item.
            lst.first().let { item0 ->
                lst.add(0, lst.last())
                lst.add(item0)
            }
            return lst
        }

        /**
         * Each call creates a new fragment and passes it the item as a Serializable under
         * KEY_REWARD_ITEM.
         */
        override fun getItem(position: Int): Fragment {
            val data = items[position]
            val fg: Fragment = RewardFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_REWARD_ITEM", data)
            fg.setArguments(bundle)
            return fg
        }

        /**
         * Positions are pager positions, so 0 and count - 1 return the wrapped copies.
         */
        fun getItemAt(position: Int): RewardItem {
            return items[position]
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Returning POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged
         * and rebuild it through getItem.
         */
        override fun getItemPosition(fg: Any): Int {
            return -2//POSITION_NONE;
        }
    }

    /**
     * Builds a stat row for this page through makePageCenterSR, passing this class's name.
     * Optional action and page params are stored as Gson JSON; every caller in this file passes
     * neither.
     */
    private fun createStatRecord(
        action: StatActionType,
        actName: String,
        actParam: Any? = null,
        pageParam: Any? = null
    ): StatRecord {
        val sr = makePageCenterSR(
            action,
            actName,
            RewardActivity::class.java.name
        )
        if (actParam != null) {
            sr.actionParams = MyGsonUtil.getGson().toJson(actParam)
        }
        if (pageParam != null) {
            sr.pageParams = MyGsonUtil.getGson().toJson(pageParam)
        }
        return sr
    }


}

/*
 * Shows a fixed list of 23 membership benefits in a RecyclerView and refreshes a live text line on
 * the ninth entry once a second. configWidgetEvent sets up the action bar, attaches the adapter,
 * fills it from buildInterestList and only then starts tipTimer, because each tick writes into
 * adapter position 8. VipInterestAdapter shows that text only for the row whose id is "09", which
 * is that same entry. The timer is cancelled in onDestroy so ticks stop touching the adapter once
 * the screen is gone.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityVipInterestBinding
import cn.yq.days.model.VipInterestItem
import cn.yq.days.widget.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hanks.htextview.rainbow.RainbowTextView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.bgupload.DefaultEventsTask

/**
 * 会员特权列表
 *
 */
class VipInterestListActivity : SupperActivity<NoViewModel, ActivityVipInterestBinding>(), View.OnClickListener {

    /**
     * Builds a plain explicit Intent for this screen with no extras; nothing in this activity
     * reads any.
     */
    companion object VipInterestNavigator {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, VipInterestListActivity::class.java)
            return intent
        }
    }

    /**
     * One adapter instance is shared by the RecyclerView and tipTimer; the timer reaches rows
     * through it by position.
     */
    private val adapter: VipInterestAdapter = VipInterestAdapter()

    //含会员特权的item
    inner class VipInterestAdapter :
        BaseQuickAdapter<VipInterestItem, BaseViewHolder>(R.layout.item_vip_interest_layout) {
        // Binds one benefit row: the icon gets a 2dp border with a 10dp corner radius, and the id,
        // title and description go into their text views.
        override fun convert(holder: BaseViewHolder, item: VipInterestItem) {
            val rivInterestIcon = holder.getView<RoundImageView>(R.id.vip_interest_riv)
            rivInterestIcon.setBorderWidthDP(2.0F)
            rivInterestIcon.setBorderColor(Color.parseColor("#2A2C32"))
            rivInterestIcon.setBorderRadius(10.0F.dp)
            rivInterestIcon.setImageResource(item.itemImgRes)
            holder.setText(R.id.item_vip_interest_index_tv, item.itemId)
            holder.setText(R.id.item_vip_interest_title_tv, item.itemTitle)
            holder.setText(R.id.item_vip_interest_desc_tv, item.itemDesc)

            // Only the row with id "09" shows the animated extra text; it is the entry at list
            // index 8, the one tipTimer updates. Every other row sets the view to GONE so recycled
            // holders do not keep showing it.
            val isLastOne = item.itemId == "09"
            val rainTv = holder.getView<RainbowTextView>(R.id.item_vip_interest_rain_tv)
            if (isLastOne) {
                rainTv.visibility = View.VISIBLE
                // The rainbow animation restarts with the latest itemExt each time this row is
                // rebound, which happens once per timer tick.
                rainTv.animateText(item.itemExt)
            } else {
                rainTv.visibility = View.GONE
            }
        }
    }


    /**
     * Runs for 24 hours with one tick per second, up to 86,400 ticks (24*60*60*1000 ms / 1000 ms).
     * The remaining time passed to onTick is ignored; each tick only refreshes the text.
     */
    private val tipTimer = object : CountDownTimer(24 * 60 * 60 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                // Any exception here, for example when position 8 does not exist, is printed and
                // that tick is skipped, so the timer keeps running.
                val tipMsg = DefaultEventsTask.createDefaultEvents().differByDHMS.tipMsg
                // Index 8 is the ninth item, id "09", in buildInterestList; reordering that list
                // would put the text on an item whose row never displays it.
                adapter.getItem(8).itemExt = tipMsg
                adapter.notifyItemChanged(8)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Nothing happens when the 24 hours run out; the last text stays on screen.
        override fun onFinish() {

        }
    }


    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.setText("会员权益")
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.INVISIBLE
        // A change duration of 0 stops the item animator from cross-fading the row on every
        // per-second notifyItemChanged.
        mBinding.interestRv.itemAnimator?.changeDuration = 0
        mBinding.interestRv.adapter = adapter
        // Data must be added before tipTimer.start(), since the first tick comes right after start
        // and reads position 8.
        adapter.addData(buildInterestList())
        tipTimer.start()
    }


    /**
     * Builds the benefits in display order with ids "01" to "23"; tipTimer depends on id "09"
     * sitting at index 8.
     */
    private fun buildInterestList(): List<VipInterestItem> {
        val list = mutableListOf<VipInterestItem>()

        list.add(
            VipInterestItem(
                "01", R.mipmap.vip_op_diy_panel, "DIY小组件", "无限制使用所有小组件模板"
            )
        )
        list.add(
            VipInterestItem(
                "02", R.mipmap.vip_op_pwd_panel, "密码锁保护", "为你贴心打造超私密空间"
            )
        )
        list.add(
            VipInterestItem(
                "03", R.mipmap.vip_op_no_ad_panel, "去广告", "升级会员可100"
            )
        )




        list.add(
            VipInterestItem(
                "04", R.mipmap.vip_op_bi_zhi_panel, "解锁壁纸", "美图背景不定时更新"
            )
        )




        list.add(
            VipInterestItem(
                "05", R.mipmap.vip_op_remark_panel, "事件小记录", "用图文记录下每个美好瞬间"
            )
        )
        list.add(
            VipInterestItem(
                "06",
                R.mipmap.vip_op_change_icon_panel,
                "换APP图标",
                "一键替换app图标，给你的应用建个新的快捷方式吧"
            )
        )


        list.add(
            VipInterestItem(
                "07", R.mipmap.vip_op_splash_panel, "定制开屏", "定制专属启动画面，app开屏也能独一无二"
            )
        )
        list.add(
            VipInterestItem(
                "08", R.mipmap.vip_op_shz_panel, "解锁守护者", "守护者不定时更新，会员第一时间享有"
            )
        )
        list.add(
            VipInterestItem(
                "09", R.mipmap.vip_op_at_panel, "计时动画", "多种炫酷的计时动画供你选择"
            )
        )






        list.add(
            VipInterestItem(
                "10", R.mipmap.vip_op_style_panel, "排版样式", "一键给呆板的排版换个新装吧"
            )
        )
        list.add(
            VipInterestItem(
                "11", R.mipmap.vip_op_vr_panel, "自定义录屏", "轻松一按，生成专属你的创意视频"
            )
        )
        list.add(
            VipInterestItem(
                "12", R.mipmap.vip_op_category_panel, "换分类图标", "分类图标也能私人定制哦，追星恋爱两不误"
            )
        )
        list.add(
            VipInterestItem(
                "13", R.mipmap.vip_op_flag_panel, "尊享标识", "王冠只有尊贵的会员才能享有，给你的头像戴个王冠吧"
            )
        )
        list.add(
            VipInterestItem(
                "14", R.mipmap.vip_op_recover_panel, "事件回收站", "事件误删不用怕，回收站可一键还原"
            )
        )
        list.add(
            VipInterestItem(
                "15", R.mipmap.lover_card_op_2_panel, "轨迹查询", "守护你的另一半，实时了解TA的轨迹"
            )
        )
        list.add(
            VipInterestItem(
                "16",
                R.mipmap.lover_card_op_4_panel,
                "恋爱场景",
                "多种沉浸式恋爱场景，任意切换心动瞬间"
            )
        )
        list.add(
            VipInterestItem(
                "17",
                R.mipmap.lover_card_op_5_panel,
                "时光相册",
                "用图片来记录你们每一个幸福的瞬间"
            )
        )
        list.add(
            VipInterestItem(
                "18", R.mipmap.lover_card_op_3_panel, "安全监控", "设置安全区，提供安全且高效的守护"
            )
        )
        list.add(
            VipInterestItem(
                "19",
                R.mipmap.lover_card_op_6_panel,
                "恋爱存档",
                "恋爱磨合期难免吵闹，可一键恢复恋爱档案"
            )
        )
        list.add(VipInterestItem("20", R.mipmap.lover_card_op_7_panel, "爱情证书", "领取一纸证书，写下对彼此爱情的誓言与承诺"))




        list.add(
            VipInterestItem(
                "21", R.mipmap.vip_op_calendar_panel, "倒数日历", "把重要的日子写进日历，随时掌握日期变化"
            )
        )
        list.add(
            VipInterestItem(
                "22", R.mipmap.vip_op_matter_panel, "待办事项", "记录每日日程清单，不再错过日常琐事"
            )
        )
        list.add(
            VipInterestItem(
                "23", R.mipmap.vip_op_daka_panel, "习惯打卡", "立下目标，养成打卡习惯，助你更快实现目标"
            )
        )
        return list
    }


    /**
     * Only the back icon is registered with this listener; tapping it closes the screen.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so the timer no longer updates the adapter after the activity is
        // destroyed.
        tipTimer.cancel()
    }
}

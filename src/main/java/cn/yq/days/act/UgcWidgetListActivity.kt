/*
 * Shows one pager page of widgets for a UgcCard passed in the start intent, titled with the card's
 * title. createIntent stores the card and a widget size taken from the card's first raw source.
 * The activity reads both back lazily, and WidgetListAdapter passes 0 for SMALL or 1 for any other
 * size, together with the card, to UgcWidgetListFragment. configWidgetEvent wires up the pager, a
 * page callback that restyles the two size buttons through updateTabStyle, and the click handlers,
 * then hides both buttons. onDestroy unregisters the callback.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityWidgetListBinding
import cn.yq.days.fragment.UgcWidgetListFragment
import cn.yq.days.model.ugc.UgcCard

import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter

/**
 * 组件列表
 */
class UgcWidgetListActivity : SupperActivity<NoViewModel, ActivityWidgetListBinding>(), View.OnClickListener {

    /**
     * Resolved on first access from the intent extra written by createIntent; if the extra is
     * absent, the size falls back to SMALL.
     */
    private val widgetSize: AwWidgetSize by lazy {
        resolveWidgetSize(this)
    }

    /**
     * Null when the card extra is missing or is not a UgcCard, but the adapter below needs it to
     * be non-null.
     */
    private val card: UgcCard? by lazy {
        resolveCard(this)
    }

    // ViewPager 添加 ItemByAndroidX
    inner class WidgetListAdapter : FragmentStateAdapter(this@UgcWidgetListActivity) {
        override fun createFragment(position: Int): Fragment {
            // card!! throws a NullPointerException when the activity was started without a card,
            // for example with an intent not built by createIntent.
            return UgcWidgetListFragment.newInstance(if (widgetSize == AwWidgetSize.SMALL) 0 else 1,
               card!!
            )
        }

        /**
         * With a single page, the position is not used, and only the size flag differs from one
         * launch to the next.
         */
        override fun getItemCount(): Int = 1
    }


    // 动态更新 Tab 样式
    private fun updateTabStyle(position: Int) {
        // 初始化两个按钮的背景（默认透明）
        var smallDrawable = android.graphics.drawable.GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
        }
        var middleDrawable = android.graphics.drawable.GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
        }
        // The same selected drawable goes to whichever button matches the position, and the other
        // button keeps its fresh transparent drawable.
        val selectedDrawable = android.graphics.drawable.GradientDrawable().apply {
            setColor(0xFFDFD0F7.toInt())
            cornerRadius = 22f.dp
        }

        // The defaults describe the middle button as selected. Position 0 swaps them, giving small
        // black text on #DFD0F7 and middle grey text, and any other position gives the reverse.
        var colorS = 0xFF7B7B88.toInt()
        var colorM = Color.BLACK
        // 根据当前选中的位置更新按钮背景
        when (position) {
            0 -> {
                smallDrawable = selectedDrawable   // 选中按钮样式
                colorM = 0xFF7B7B88.toInt()
                colorS = Color.BLACK
            }
            else -> {
                middleDrawable = selectedDrawable
            }
        }
        mBinding.actionBar.widgetListSmallTv.background = smallDrawable
        mBinding.actionBar.widgetListSmallTv.setTextColor(colorS)
        mBinding.actionBar.widgetListMiddleTv.background = middleDrawable
        mBinding.actionBar.widgetListMiddleTv.setTextColor(colorM)
    }
    // 页面切换时更新 Tab 样式
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTabStyle(position)
        }
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        //沉浸状态栏
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.widgetListSmallTv.setOnClickListener(this)
        mBinding.actionBar.widgetListMiddleTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.widgetListVp.setAdapter(WidgetListAdapter())
        // 初始化第一个按钮选中状态
        updateTabStyle(0)
        mBinding.widgetListVp.setOffscreenPageLimit(2)
        // 注册监听
        mBinding.widgetListVp.registerOnPageChangeCallback(pageChangeCallback)
        // Both size buttons are hidden, so only the pager content and the title are visible,
        // although the callback still keeps the buttons' styles in step with the page.
        mBinding.actionBar.widgetListSmallTv.visibility = View.GONE
        mBinding.actionBar.widgetListMiddleTv.visibility = View.GONE
        // The string template shows the text "null" when the card or its title is missing.
        mBinding.actionBar.titleTv.text = "${card?.title}"
    }

    override fun onClick(v: View?) {
       if(v == mBinding.actionBar.layoutActionBarBackIv){
           FailStatReporter.addEvent("321_Featured_more","321_Featured_more_back_click","小组件")
           finish()
       }else if(v == mBinding.actionBar.widgetListSmallTv){
           mBinding.widgetListVp.setCurrentItem(0)
       }else if(v == mBinding.actionBar.widgetListMiddleTv){
           // ViewPager2 clamps the index to the last item, so with one page this still lands on
           // page 0.
           mBinding.widgetListVp.setCurrentItem(1)
       }
    }
    override fun onDestroy() {
        super.onDestroy()
        // 解绑回调，避免内存泄漏
        mBinding.widgetListVp.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    companion object {
        //参数值为UgcCard类型
        private const val argCardItem = "ARG_CARD_ITEM"

        private fun resolveWidgetSize(activity: UgcWidgetListActivity): AwWidgetSize {
            val dbJson = activity.getIntent()?.getIntExtra("_aw_widget_size_", AwWidgetSize.SMALL.dbValue)
            return AwWidgetSize.fromDbValue(dbJson?:AwWidgetSize.SMALL.dbValue)
        }

        private fun resolveCard(activity: UgcWidgetListActivity): UgcCard? {
            // Reads the same key that createIntent writes, and the safe cast gives null for a
            // value of any other type.
            val appInfo = activity.intent.getSerializableExtra("ARG_CARD_ITEM")
            return appInfo as? UgcCard
        }

        //固定写法
        fun createIntent(context: Context, cardItem: UgcCard): Intent {
            val intent = Intent(context, UgcWidgetListActivity::class.java)
            intent.putExtra("ARG_CARD_ITEM",cardItem)
            //查找第一个raw的尺寸
            val nativeSize = cardItem.rawSourceLst?.firstOrNull()?.templateType ?: AwWidgetSize.SMALL.dbValue
            // The first raw source's templateType decides the size. A null or empty list, or a
            // null type, falls back to SMALL, and the value goes through fromDbValue before it is
            // stored.
            intent.putExtra("_aw_widget_size_", AwWidgetSize.fromDbValue(nativeSize).dbValue)
            return intent
        }
    }

}

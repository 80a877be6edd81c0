/*
 * Settings screen that lists a fixed set of menu entries in one multi-type recycler list. Each
 * entry class is paired with its own binder, which draws it. A click looks up the item at the
 * tapped position and passes MenuInfo items to handleMenuClick, which routes on the ids supplied
 * by MenuFragment. The desktop widget tutorial and about entries open their screens, and the
 * widget click also records a stat event.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActSettingBinding
import cn.yq.days.fragment.MenuFragment
import cn.yq.days.model.MenuInfo
import cn.yq.days.model.MenuInfo2
import cn.yq.days.model.MenuInfoByEmptyLine

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.MenuEmptyLineBinder
import com.umeng.analytics.util.X0.MenuByNormalBinder
import com.umeng.analytics.util.widget.MenuItemBinder

class UserSettingActivity : SupperActivity<NoViewModel, ActSettingBinding>(), OnItemClickListener {
    //数据源
    private val menuItems = arrayListOf<Any>(
        MenuInfo2(MenuFragment.getIdShowAlready(), "显示已经还有", R.mipmap.icon_menu_display),
        MenuInfo2(MenuFragment.getIdAutoSort(), "自动排序", R.mipmap.icon_menu_sort, true),
        MenuInfoByEmptyLine(2),
        MenuInfo(MenuFragment.getIdDesktopWidget(), "桌面小组件教程", R.mipmap.icon_menu_desk_top),
        MenuInfo(MenuFragment.getIdAboutUs(), "关于我们", R.mipmap.icon_menu_about_us, 0, showDivider = false)
    )

    //适配器
    private val adapter = BaseBinderAdapter().also {
        // Each item class in menuItems needs a binder registered here, or the adapter has no way
        // to draw entries of that class.
        it.addItemBinder(MenuInfo::class.java, MenuByNormalBinder())
        it.addItemBinder(MenuInfo2::class.java, MenuItemBinder())
        it.addItemBinder(MenuInfoByEmptyLine::class.java, MenuEmptyLineBinder())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.text = "设置"


        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener {
            closeOnBack(it)
        }

        // The click listener and the adapter are set before the data is handed over.
        adapter.setOnItemClickListener(this)
        mBinding.fragmentToolRv.adapter = adapter
        adapter.setNewInstance(menuItems)
    }

    private fun closeOnBack(v: View) {
        finish()
    }

    private fun handleMenuClick(itemId: Int, info: MenuInfo? = null) {
        val helper = MenuFragment
        // Branches compare against MenuFragment's id getters, so an item only reacts if its itemId
        // equals one of them. If two getters returned the same value, the first matching branch
        // would win.
        when (itemId) {

            helper.getIdDesktopWidget() -> {
                startActivity(DesktopWidgetGuideActivity.createIntent(this))

                // The stat event is logged after the tutorial screen is started.
                FailStatReporter.addEvent("321_set", "321_set_widget_click")
            }

            helper.getIdAutoSort() -> {
            }

            helper.getIdShowAlready() -> {
            }

            helper.getIdAboutUs() -> {
                // 关于我们
                startActivity(AboutUSActivity.createIntent(this))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter hides the field, so this@ is needed to read from the
        // activity's own adapter. Items that aren't MenuInfo instances, such as the empty-line
        // spacer, are ignored.
        val item = this@UserSettingActivity.adapter.getItem(position)
        if (item is MenuInfo) {
            handleMenuClick(item.itemId, item)
        }
    }

    companion object {
        /**
         * No extras are needed, since the menu content is fixed in the class.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UserSettingActivity::class.java)
        }
    }
}

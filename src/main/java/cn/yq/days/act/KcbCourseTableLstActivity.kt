/*
 * Lists the current user's course tables, flags the one whose id came with the launch intent, and
 * lets the user open, add, edit or delete tables. The list is read from KcbCourseTableDao on every
 * onResume, after a successful delete, and on each OnKcbCourseTableSavedEvent, so no dialog
 * updates the adapter directly. A row tap saves that table as current and hands off to
 * KcbHomePageActivity. A swipe menu sends position 0 to the edit dialog and position 1 to a delete
 * confirmation. The launch id and request code are read from the intent when needed and passed on
 * to the dialogs, the home page and posted events.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat

import cn.yq.days.R
import cn.yq.days.act.kcb.KcbHomePageActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityKcbTableLstBinding
import cn.yq.days.db.KcbCourseDao
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.db.KcbCourseTimeIntervalDao
import cn.yq.days.event.OnKcbCourseTableSavedEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.kcb.KcbTableSettingDialog
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.util.MySharePrefUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.NetWordRequest
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.ToastHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KcbCourseTableLstActivity : SupperActivity<NoViewModel, ActivityKcbTableLstBinding>(),
    OnItemClickListener,
    SwipeMenuCreator, OnItemMenuClickListener, NetWordRequest {
    /**
     * Built on first use in onCreate and seeded with the launch id, so that table's row shows the
     * selected flag.
     */
    private val courseAdapter by lazy { createAdapter(this) }

    companion object {
        /**
         * kcbId marks the current table: its row is flagged and gets no swipe menu. reqCode is
         * passed on to the home page, the add dialog and delete events. Both default to 0.
         */
        fun createIntent(context: Context, kcbId: Long = 0, reqCode: Int = 0): Intent {
            return Intent(context, KcbCourseTableLstActivity::class.java).apply {
                putExtra("_KCB_ID_", kcbId)
                putExtra("_KCB_REQ_CODE_", reqCode)
            }
        }
    }

    //region................点击已选课表..................
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val table: KcbCourseTable = courseAdapter.getItem(position)
        // Stores the tapped table as current before opening its home page, then finishes so this
        // list is not left behind it.
        MySharePrefUtil.setCurKcbId(table.rrId)
        startActivity(KcbHomePageActivity.createIntent(getThis(), table.rrId, getReqCode()))
        finish()
    }
    //endregion................点击已选课表..................

    //region................滑动菜单选择..................
    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        if (null == menuBridge) return
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        // Only the right-side menu is filled in onCreateMenu, so only the right direction (-1) is
        // handled. The menu position follows the order the items were added.
        if (direction == -1) {
            val menuPosition = menuBridge.position
            // 0：编辑，1：删除
            when (menuPosition) {
                0 -> {
                    showEditDialog(adapterPosition)
                }
                1 -> {
                    confirmDeleteAt(adapterPosition)
                }
            }
        }
    }
    //endregion................滑动菜单选择..................

    private fun onDeleteError(it: Exception) {
        ToastHelper.showFailToast("删除失败，请重试~")
    }

    private fun showDeleteConfirm(courseTable: KcbCourseTable) {
        val rrId = courseTable.rrId
        // A table with id 0 is rejected with a toast before any dialog is shown.
        if (rrId == 0L) {
            ToastHelper.showInfoToastWithDuration("id is null")
            return
        }
        val manager = supportFragmentManager
        val dialog = IpConfirmDialog.create(manager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "温馨提示",
                "删除后不可恢复哦~，确认要删除吗？",
                "我再想想", -1, "确认删除", -1
            )
        )
        dialog.listener = object : ConfirmDialogListener {
            override fun onDisplayed() {

            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            // Starts the delete before dismissing. The list refresh comes from deleteCourseTable's
            // success callback, not from here.
            override fun onConfirmRightClick() {
                deleteCourseTable(courseTable)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showEditDialog(adapterPosition: Int) {
        val dataSize = courseAdapter.data.size
        // Returns on an empty list or out-of-range position. For example, with 3 rows, position 3
        // does nothing.
        if (dataSize == 0 || adapterPosition < 0 || adapterPosition >= dataSize) {
            return
        }
        val data = courseAdapter.getItem(adapterPosition)
        val manager = supportFragmentManager
        // Passes the row's id with request code 0, whereas showSettingDialog passes id 0 with the
        // launch request code. This method does not refresh the list; onResume or the saved-event
        // handler does.
        KcbTableSettingDialog.newInstance(manager, data.rrId, 0).show()
    }

    private fun confirmDeleteAt(adapterPosition: Int) {
        val dataSize = courseAdapter.data.size
        if (dataSize == 0 || adapterPosition < 0 || adapterPosition >= dataSize) {
            return
        }
        val data: KcbCourseTable = courseAdapter.getItem(adapterPosition)
        showDeleteConfirm(data)
    }

    private fun createAdapter(activity: KcbCourseTableLstActivity): KcbTableChoiceAdapter {
        val adapter = KcbTableChoiceAdapter()
        adapter.setSelectedRrId(activity.getKcbId())
        return adapter
    }

    private fun getKcbId(): Long {
        // A missing intent or extra gives 0, which matches no stored table in the adapter's flag
        // check.
        return intent?.getLongExtra("_KCB_ID_", 0L) ?: 0L
    }

    private fun getReqCode(): Int {
        return intent?.getIntExtra("_KCB_REQ_CODE_", 0) ?: 0
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAddClicked(view: View) {
        showSettingDialog()
    }

    private fun loadTables() {
        // The query result from the first block is handed to applyTables in the second block.
        launchStart({
            KcbCourseTableDao.get().getAllByCurUserId()
        }, {
            applyTables(it)
        })
    }

    private fun applyTables(tables: MutableList<KcbCourseTable>?) {
        // A null result keeps whatever the adapter already shows rather than clearing it.
        if (null != tables) {
            courseAdapter.setNewInstance(tables)
        }
    }

    private fun showSettingDialog() {
        val manager = supportFragmentManager
        KcbTableSettingDialog.newInstance(manager, 0, getReqCode()).show()
    }

    private fun deleteCourseTable(kcbTable: KcbCourseTable) {
        val rrId = kcbTable.rrId
        if (rrId == 0L) {
            ToastHelper.showFailToast("id is null")
            return
        }
        val ab = AtomicBoolean(false)
        launchStart({
            // Removes the table first, then its courses and time intervals by the same id, all
            // inside one launchStart block.
            KcbCourseTableDao.get().removeById(rrId)
            KcbCourseDao.get().removeByKcbTableId(rrId)
            KcbCourseTimeIntervalDao.get().removeByKcbTableId(rrId)
        }, {
            // A null result from the block skips both the event and the reload. A non-null result
            // posts the event with type 3 and then reloads.
            if (null != it) {
                ab.set(it)
                BusUtil.get().postEvent(OnKcbCourseTableSavedEvent(kcbTable, getReqCode(), 3))
                loadTables()
            }
        }, {
            onDeleteError(it)
        }, {
        }, {
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnKcbCourseTableSavedEvent(event: OnKcbCourseTableSavedEvent) {
        // Reloads for any saved table, including ones saved from the dialogs opened here.
        loadTables()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent("321_widget_select", "321_widget_select_view")
        //region.actionBar...
        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.text = "所有课表"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { onBackClicked(it) }
        mBinding.actionBar.layoutActionBarRightIv.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_kcb_add_course_table)
            setOnClickListener { onAddClicked(it) }
        }
        //endregion.actionBar...

        mBinding.eventRv.setSwipeMenuCreator(this)
        mBinding.eventRv.setOnItemMenuClickListener(this)
        // Swiping a row only reveals its menu; swipe-to-dismiss is off.
        mBinding.eventRv.setItemViewSwipeEnabled(false)
        mBinding.eventRv.adapter = courseAdapter
        //事件监听
        courseAdapter.setOnItemClickListener(this)
    }

    //region................侧滑创建..................
    override fun onCreateMenu(
        leftMenu: SwipeMenu?,
        rightMenu: SwipeMenu?,
        adapterPosition: Int
    ) {
        // No menu is built for an empty list, header rows, positions past the data, rows with
        // extraFlag 1, or the current table. Those rows cannot be edited or deleted by swiping.
        if (courseAdapter.data.isEmpty()) {
            return
        }

        if (courseAdapter.hasHeaderLayout()) {
            val headerLayoutCount = courseAdapter.headerLayoutCount
            if (adapterPosition < headerLayoutCount) {
                return
            }
        }

        if (adapterPosition >= courseAdapter.data.size) {
            return
        }
        val data = courseAdapter.getItem(adapterPosition)
        if (data.extraFlag == 1) {
            return
        }

        //当前使用的课表不提供删除
        if (data.rrId == getKcbId()) {
            return
        }

        // Both items are 51dp square, converted to pixels once.
        val width = 51f.dpInt
        val height = 51f.dpInt
        val editItem = SwipeMenuItem(this).apply {
            setText("编辑") // 文字。
            setTextSize(12) // 文字大小。
            setWidth(width) // 宽度。
            setHeight(height) // 高度。
            setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.sh_matter_fga_menu_bg_edit,
                    null
                )
            )
            setTextColor(Color.WHITE) //字体颜色
        }

        val delItem = SwipeMenuItem(this).apply {
            setText("删除") // 文字。
            setTextSize(12) // 文字大小。
            setWidth(width) // 宽度。
            setHeight(height) // 高度。
            setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.sh_matter_fga_menu_bg_remove,
                    null
                )
            )
            setTextColor(Color.WHITE) //字体颜色
        }

        // The add order sets the menu positions, edit 0 and delete 1, which onItemClick relies on.
        rightMenu?.addMenuItem(editItem) // 添加菜单到右侧。
        rightMenu?.addMenuItem(delItem) // 添加菜单到右侧。
    }
    //endregion................侧滑创建..................

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so tables changed on other screens appear.
        loadTables()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}

/*
 * Shows the reminder categories in a grid where the user can drag items to reorder them, add
 * categories, or edit them; in choice mode, tapping a category instead hands it back and closes
 * the screen. Data is held twice: `adapter.data` is the shown order, and `categories` is a second
 * list that event handlers and dialogs update by categoryId. Change and delete events from the
 * event bus keep both lists in step. A drag sets `orderChanged`, and `onPause` then writes the
 * adapter order through `CategoryUsedInfoDao`. The scroll listener sends each visible category's
 * view stat at most once per activity instance.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityCategoryEditBinding
import cn.yq.days.db.CategoryUsedInfoDao
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.event.CategoryChangeEvent
import cn.yq.days.event.CategoryCheckedEvent
import cn.yq.days.event.CategoryDeleteEvent
import cn.yq.days.event.CategoryOrderNumChangedEvent
import cn.yq.days.fragment.CategoryEditDialog
import cn.yq.days.model.RemindCategory
import cn.yq.days.tj.StatActionType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.ext.getCategoryCoverRes
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
分类编辑
 */
class CategoryEditActivity: SupperActivity<NoViewModel, ActivityCategoryEditBinding>(), View.OnClickListener,
    OnItemClickListener {
    companion object Launcher {
        /**
         * The choice flag goes under the "is_choice_mode" extra, which is the key `readChoiceMode`
         * reads back; the intent is also passed through `MainActivity.addNewTaskFlags` before it
         * is returned.
         */
        fun createIntent(context: Context, isChoiceMode: Boolean = false): Intent {
            val dest = Intent(context, CategoryEditActivity::class.java)
            dest.putExtra("is_choice_mode", isChoiceMode)
            MainActivity.addNewTaskFlags(dest)
            return dest
        }
    }
    /**
     * Holds the list exactly as displayed, including the user's drag reordering; `saveSortOrder`
     * persists this order.
     */
    private val adapter = CategoryEditAdapter()
    /**
     * Field initializers run before the activity has its intent, so the extra is read lazily on
     * first use and cached from then on.
     */
    private val choiceModeLazy by lazy { readChoiceMode() }
    /**
     * On every scroll, checks positions from the first visible item to the last completely visible
     * one. For example, first = 2 and last = 7 checks items 2 through 7. If no item is fully
     * visible, last is -1 and the range is empty.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                //每个item滑动出现了上报一次
                if (adapter.itemCount == 0) {
                    return
                }
                val layoutManager = recyclerView.layoutManager
                if (layoutManager !is GridLayoutManager) {
                    return
                }
                layoutManager.run {
                    // 拿到当前第一个显示项的位置
                    val firstPosition = findFirstVisibleItemPosition()
                    // 拿到当前最后一个完整显示项的位置
                    val lastPosition = findLastCompletelyVisibleItemPosition()

                    //找到哪些位置显示了
                    for (i in firstPosition..lastPosition) {
                        //先判断上报过了没
                        val categoryId = adapter.getItem(i).categoryId
                        // Entries with a null or empty id are never reported, and an id already in
                        // `reportedIds` is skipped, so each category is reported once.
                        if (categoryId.isNullOrEmpty() || reportedIds.containsKey(categoryId)) {
                            continue
                        }
                        RecordUploader.addToDB(
                            makePageCenterSR(
                                StatActionType.view,
                                "分类_item",
                                actionParams = mapOf("categoryId" to adapter.getItem(i).categoryId)
                            )
                        )
                        FailStatReporter.addEvent(
                            "321_type",
                            "321_type_item_view",
                            adapter.getItem(i).categoryName ?: ""
                        )
                        // Only the key matters, so the map is used as a set. It is never cleared,
                        // so an id is never reported again while this activity lives.
                        reportedIds[categoryId] = ""
                    }
                }
            } catch (e: Exception) {
                // A failure while reporting is only printed, so scrolling carries on.
                e.printStackTrace()
            }
        }
    }

    /**
     * Connects the adapter, click handlers, scroll reporting and drag-to-reorder; the title and
     * the add icon are set up here too.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        adapter.setOnItemClickListener(this)
        mBinding.categoryEditRv.adapter = adapter
        // Choice mode reuses the same screen and only changes the title, the edit icon on each
        // item and the tap behaviour.
        val actionTitle: String = if (isChoiceMode()) {
            "选择分类"
        } else {
            "编辑分类"
        }
        mBinding.categoryEditActionBar.layoutActionBarTitleTv.text = actionTitle
        mBinding.categoryEditActionBar.run {
            layoutActionBarRightIv.run {
                setImageResource(R.mipmap.icon_home_add)
                // Adds 24dp of padding on every side of the add icon.
                val padding = 24f.dpInt
                this.setPadding(padding, padding, padding, padding)
            }
        }
        mBinding.categoryEditActionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.categoryEditActionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.categoryEditRv.addOnScrollListener(scrollListener)
        mBinding.categoryEditRv.isLongPressDragEnabled = true
        mBinding.categoryEditRv.setOnItemMoveListener(object : OnItemMoveListener {
            // Moves the dragged item one step at a time with adjacent swaps. Moving from 1 to 4
            // swaps (1,2), (2,3) and (3,4), so the item lands at 4 and the old items 2 to 4 each
            // shift up by one. Moving from 4 to 1 swaps (4,3), (3,2) and (2,1).
            override fun onItemMove(srcHolder: RecyclerView.ViewHolder?, targetHolder: RecyclerView.ViewHolder?): Boolean {
                if (srcHolder == null || targetHolder == null) {
                    return false
                }
                // Marks the order as unsaved so `onPause` persists it; it also keeps a later add
                // event from reloading the list.
                orderChanged.set(true)
                val fromPosition = srcHolder.adapterPosition
                val toPosition = targetHolder.adapterPosition
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter.data, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo (toPosition + 1)) {
                        Collections.swap(adapter.data, i, i - 1)
                    }
                }
                // A single move notification updates the view without rebinding the whole list
                // while the drag is in progress.
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder?) {

            }
        })
    }

    /**
     * Records the screen open, sizes the status-bar spacer, then starts the first load.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        //上报打开次数
        FailStatReporter.addEvent("321_type", "321_type_view")
        //按需设置状态栏占位高度
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusHeight: Int = StatusBarUtil.getStatusBarHeight(this)
            // The spacer is only resized when a positive height is returned.
            if (statusHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.categoryEditActionBar.layoutActionBarStatusBarView, -1, statusHeight)
            }
        }
        loadCategories()
    }

    /**
     * An edit copies the name and icon index into the matching entries of both lists, matched by
     * id, and refreshes only that row. An add appends to both lists when there is an unsaved drag
     * order, because reloading from the database would lose that order. Otherwise the list is
     * rebuilt from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryChangeEvent(changeEvent: CategoryChangeEvent) {
        val remindCategory = changeEvent.remindCategory
        val isAdded = changeEvent.isAdded
        //修改
        if (!isAdded) {
            //本地分类列表
            val categoryIndex = categories.indexOfFirst {
                it.categoryId == remindCategory.categoryId
            }
            if (categoryIndex != -1) {
                categories[categoryIndex].categoryName = remindCategory.categoryName
                categories[categoryIndex].categoryIconIndex = remindCategory.categoryIconIndex
            }
            //适配器
            val adapterIndex = adapter.data.indexOfFirst {
                it.categoryId == remindCategory.categoryId
            }
            if (-1 == adapterIndex) {
                return
            }
            adapter.getItem(adapterIndex).categoryName = remindCategory.categoryName
            adapter.getItem(adapterIndex).categoryIconIndex = remindCategory.categoryIconIndex
            adapter.notifyItemChanged(adapterIndex)
        } else {
            //添加成功了，刷新列表
            if (orderChanged.get()) {
                categories.add(remindCategory)
                adapter.addData(remindCategory)
                return
            }
            // `loadCategories` appends with `addData`, so the adapter must be emptied first or
            // every entry would appear twice.
            adapter.setNewInstance(mutableListOf())
            loadCategories()
        }
    }

    /**
     * Removes the category by id from each list on its own, since after dragging the two lists can
     * hold the same entries in different orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryDeleteEvent(deleteEvent: CategoryDeleteEvent) {
        val remindCategory = deleteEvent.remindCategory
        //本地分类列表
        val categoryIndex = categories.indexOfFirst {
            it.categoryId == remindCategory.categoryId
        }
        if (categoryIndex != -1) {
            categories.removeAt(categoryIndex)
        }

        //适配器
        val adapterIndex = adapter.data.indexOfFirst {
            it.categoryId == remindCategory.categoryId
        }
        if (adapterIndex == -1) {
            return
        }
        adapter.removeAt(adapterIndex)
    }

    /**
     * Back records the click and closes the screen. Add opens the edit dialog with no category
     * set, passing the current `categories` list.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.categoryEditActionBar.layoutActionBarBackIv) {
            RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "返回_button"))
            //点击了返回
            FailStatReporter.addEvent(
                "321_type",
                "321_type_back_view"
            )
            finish()
        } else if (v == mBinding.categoryEditActionBar.layoutActionBarRightIv) {
            //点击了新建
            FailStatReporter.addEvent(
                "321_type",
                "321_type_add_click"
            )
            RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "新建_button"))
            //添加分类
            val dialog = CategoryEditDialog.newInstance(this@CategoryEditActivity.supportFragmentManager)
            dialog.categoryList = (categories)
            dialog.show()
        }
    }

    /**
     * Detaches the scroll reporter added in `configWidgetEvent`.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.categoryEditRv.removeOnScrollListener(scrollListener)
    }

    /**
     * The position refers to the displayed order, so it is read from the adapter. In choice mode,
     * the category is posted and the screen closes without opening the edit dialog or recording
     * click stats.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val category = this.adapter.getItem(position)
        if (isChoiceMode()) {
            BusUtil.get().postEvent(CategoryCheckedEvent(category))
            finish()
            return
        }
        //修改分类
        val dialog = CategoryEditDialog.newInstance(supportFragmentManager)
        // Passing an existing category opens the dialog for editing it; the add button passes
        // none.
        dialog.category = (category)
        dialog.categoryList = (categories)
        dialog.show()

        //上报点击了itemView
        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "分类_item", actionParams = mapOf("categoryId" to category.categoryId)))
        FailStatReporter.addEvent(
            "321_type",
            "321_type_item_click",
            category.categoryName ?: ""
        )
    }

    /**
     * Updated by loads and events but never reordered by dragging; this is the list the dialogs
     * receive.
     */
    private val categories = mutableListOf<RemindCategory>()
    //缓存的上报过的数据
    private val reportedIds = mutableMapOf<String, String>()


    /**
     * Clears `categories` right away, then reads every category from `RemindCategoryDao`. A
     * database exception is printed and becomes null, so success adds nothing and both lists stay
     * empty. On success, results are appended to the adapter and to `categories`, and a drag hint
     * is shown. The adapter is not cleared here, so callers must empty it first.
     */
    private fun loadCategories() {
        DebugLog.debug(TAG, "startLoadCategoryLst(),start")
        categories.clear()
        launchStart(block = {
            DebugLog.debug(TAG, "startLoadCategoryLst(),block()")
            System.currentTimeMillis()
            val result = try {
                RemindCategoryDao.get().all
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            DebugLog.debug(TAG, "startLoadCategoryLst(),result.size()=${result?.size}")
            result
        }, success = { result: MutableList<RemindCategory>? ->
            if (result != null) {
                adapter.addData(result)
                categories.addAll(result)
                ToastHelper.showInfoToastWithDuration("长按可拖动排序哦！", true)
            }
        }, error = { errMsg ->
            DebugLog.errorWithThrowable(TAG, "startLoadCategoryLst(),error(),errMsg=", errMsg)
        }, pre = {
            DebugLog.debug(TAG, "startLoadCategoryLst(),pre()")
        }, complete = {
            DebugLog.debug(TAG, "startLoadCategoryLst(),complete()")
        })
    }

    private fun isChoiceMode(): Boolean {
        return choiceModeLazy
    }

    private fun readChoiceMode(): Boolean {
        return intent.getBooleanExtra("is_choice_mode", false)
    }

    /**
     * Does nothing when the list is empty or unchanged. The flag is cleared before the background
     * work starts, so a later pause with no new drag skips the save. The block turns the adapter
     * order into ids, drops nulls, passes them to `resetData`, then posts
     * `CategoryOrderNumChangedEvent`.
     */
    private fun saveSortOrder() {
        if (adapter.data.isEmpty() || !orderChanged.get()) {
            return
        }
        orderChanged.set(false)
        launchStart(block = {
            val data = adapter.data
            val categoryIDs = data.map { it.categoryId }.filterNotNull()
            //重置分类的排序编号
            CategoryUsedInfoDao.get().resetData(categoryIDs)
            //发事件，通知排序已改变
            BusUtil.get().postEvent(CategoryOrderNumChangedEvent())
            true
        }, success = { state: Boolean? ->
            Log.i(TAG, "save remindCategory sort state = $state")
        })
    }

    /**
     * Set by drags, cleared when saving, and checked by the add-event handler.
     */
    private val orderChanged = AtomicBoolean(false)

    /**
     * Saves the drag order each time the screen pauses, which also happens when it finishes.
     */
    override fun onPause() {
        super.onPause()
        saveSortOrder()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * An inner class so that binding can read the activity's choice mode.
     */
    private inner class CategoryEditAdapter: BaseQuickAdapter<RemindCategory, BaseViewHolder>(R.layout.item_category_edit)  {
        override fun convert(holder: BaseViewHolder, item: RemindCategory) {
            val coverIV: ImageView = holder.getView(R.id.item_category_cover_iv)
            // A result of -1 means there is no local cover resource for this category, so
            // `categoryIconIndex` is handed to Glide instead.
            val iconRes = item.getCategoryCoverRes()
            if (iconRes == -1) {
                GlideApp.with(coverIV).load(item.categoryIconIndex).into(coverIV)
            } else {
                holder.setImageResource(R.id.item_category_cover_iv, iconRes)
            }

            //编辑按钮
            holder.setVisible(R.id.item_category_edit_iv, !isChoiceMode())
            //分类名称
            holder.setText(R.id.item_category_title_tv, item.categoryName)
        }
    }

}

/*
 * Shows the locally stored remind events that are not already in the uuid list passed by the
 * caller, and lets the user tick some of them. createIntent packs that list, and configWidgetEvent
 * copies it into a lookup map. loadEvents reads every event from RemindEventDao, and
 * showLoadedEvents drops the listed ones, sorts the rest and fills a two-type adapter. Tapping a
 * row toggles its check. The OK button sends the checked uuids through HttpService.addRemarkDay,
 * marks those events isJiNian locally and posts OnAddMarkDayEvent before finishing.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLvMarkDayEventListBinding
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindEventDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.Divider
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.OnAddMarkDayEvent
import cn.yq.days.model.lover.RemindEventCheckModel
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * 已有事件的列表
 */
class LvMarkDayEventListActivity : SupperActivity<NoViewModel, ActivityLvMarkDayEventListBinding>(),
    View.OnClickListener, OnItemClickListener {

    companion object {

        /**
         * Key under which createIntent stores the uuid list and readExistIdList reads it back.
         */
        private const val EXTRA_EXIST_ID_LIST = "ARG_EXIST_ID_LIST"

        fun createIntent(
            context: Context,
            existIdList: ArrayList<String>,
        ): Intent {
            val intent = Intent(context, LvMarkDayEventListActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_EXIST_ID_LIST, existIdList)
            return intent
        }
    }

    /**
     * Read from the launch intent on first access only; a missing extra gives an empty list, so no
     * event is hidden.
     */
    private val existIdList: List<String> by lazy {
        readExistIdList()
    }

    /**
     * Serves purely as a uuid lookup set for filtering; every value stored is an empty string.
     */
    private var existIds:MutableMap<String, String> = mutableMapOf()

    /**
     * Rows are either RemindEventCheckModel or Divider, each drawn by its own binder, so adapter
     * positions count divider rows too.
     */
    private val adapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(RemindEventCheckModel::class.java, com.umeng.analytics.util.markday.MarkDayEventBinder(), null)
        addItemBinder(Divider::class.java, com.umeng.analytics.util.markday.DividerBinder(), null)
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.text = "已有事件"
        mBinding.actionBar.layoutActionBarTitleTv.typeface = Typeface.DEFAULT_BOLD
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.okTv.setOnClickListener(this)
        adapter.setOnItemClickListener(this)
        // Fills the set that showLoadedEvents checks, so uuids must be in it before the loaded
        // list is shown.
        getExistIdList().forEach {
            existIds[it] = ""
        }
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        mBinding.eventListRv.adapter = adapter
        loadEvents()
    }

    private fun readExistIdList(): List<String> {
        val args = intent.getStringArrayListExtra(EXTRA_EXIST_ID_LIST)
        return args ?: arrayListOf()
    }

    @JvmName("getExistIdListValue") // the lazy existIdList already compiles to getExistIdList()
    private fun getExistIdList(): List<String> {
        return existIdList
    }

    private fun loadEvents() {
        // The first lambda reads all events from the DAO; the second hands the result to
        // showLoadedEvents.
        launchStart({
            RemindEventDao.get().all
        }, {
            showLoadedEvents(it)
        })
    }

    /**
     * A null list adds nothing. Dividers go only between events: three remaining events become
     * event, divider, event, divider, event, which is five rows.
     */
    private fun showLoadedEvents(list: List<RemindEvent>?) {
        if (list != null) {
            val needAddList = mutableListOf<RemindEvent>()
            list.forEach { e->
                if (!existIds.containsKey(e.uuid)) {
                    needAddList.add(e)
                }
            }
            val sortList = EventManager.autoSortForList(needAddList)
            for (index in sortList.indices) {
                adapter.addData(RemindEventCheckModel.createByEvent(sortList[index]))
                if (index < sortList.size -1) {
                    adapter.addData(Divider())
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.okTv) {
            saveCheckedEvents()
        }
    }

    private fun saveCheckedEvents() {
        // The type check skips dividers, so the cast only ever sees event rows.
        val rs = adapter.data.filter { it is RemindEventCheckModel && it.checkState }.map {
            it as RemindEventCheckModel
        }
        if (rs.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请选择需要展示的事件～")
        } else {
            val remindEvents = rs.map {
                it.remindEvent
            }
            val uuidList = remindEvents.map { it.uuid }
            // The remote call runs first, and events are flagged and updated locally only if it
            // returns without throwing. An Exception is passed to onSaveError instead. The last
            // two lambdas show and close the loading dialog.
            launchStart({
                HttpService.addRemarkDay(uuidList)
                remindEvents.forEach {
                    it.isJiNian = true
                    RemindEventDao.get().update(it)
                }
                true
            }, {
                onSaveResult(it)
            }, {
                onSaveError(it)
            }, {
                showSaveLoading()
            }, {
                hideSaveLoading()
            })
        }
    }

    private fun onSaveError(e: Exception) {
        ToastHelper.showInfoToastWithDuration("添加纪念日异常，请稍后再试~")
    }

    private fun showSaveLoading() {
        showLoadingDialog()
    }

    private fun hideSaveLoading() {
        closeLoadingDialog()
    }

    /**
     * A null result is ignored. True toasts success, posts OnAddMarkDayEvent to bus subscribers
     * and closes the screen. False only shows a failure toast.
     */
    private fun onSaveResult(success: Boolean?) {
        if (success != null) {
            if (success) {
                ToastHelper.showInfoToastWithDuration("添加纪念日成功")
                BusUtil.get().postEvent(OnAddMarkDayEvent())
                finish()
            } else {
                ToastHelper.showInfoToastWithDuration("添加纪念日失败，请稍后再试~")
            }
        }
    }

    /**
     * Reads from this activity's adapter rather than the parameter. Divider taps do nothing, while
     * event taps flip checkState and redraw just that row.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        if(item is RemindEventCheckModel) {
            item.checkState = !item.checkState
            this.adapter.notifyItemChanged(position)
        }
    }
}

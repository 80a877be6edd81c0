/*
 * Star search screen: it loads the full star list once, then filters it by substring of realName
 * as the user types, submits a search or taps a history tag, and shows either the search-history
 * view or the result list. The mode field picks which of the two views is visible, and
 * updateModeViews must run after every change to it. Typing, the keyboard search key and
 * history-tag taps all end in the same filter over starList, so results depend on the load having
 * finished. Viewed result items and history tags are reported at most once per screen instance
 * through the two reported maps, while clicks are reported every time.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityStarMouldSearchBinding
import cn.yq.days.databinding.EmptyStarSearchBinding
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.StarInfoQo
import cn.yq.days.tj.StatActionType
import cn.yq.days.widget.OnStarSearchHistoryEventListener

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.StarListBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.ToastHelper

class StartMouldSearchActivity : SupperActivity<NoViewModel, ActivityStarMouldSearchBinding>(), View.OnClickListener,
    TextView.OnEditorActionListener, OnStarSearchHistoryEventListener, OnItemClickListener {
    companion object {
        /**
         * Builds a plain explicit intent with no extras, since the screen reads nothing from its
         * caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, StartMouldSearchActivity::class.java)
        }
    }

    //关联列表
    private val adapter = BaseBinderAdapter()

    /**
     * Starts in HISTORY; any text change or submitted search moves to ASSOCIATION, and the back
     * key moves back to HISTORY.
     */
    private var mode = PageMode.HISTORY
    /**
     * Only afterTextChanged does work, re-filtering on every edit, including edits made by setText
     * from a history tag.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // The list is cleared before the checks below, so an emptied field or an unloaded star
            // list leaves no stale matches and the empty view shows instead.
            adapter.setNewInstance(mutableListOf())
            if (mode != PageMode.ASSOCIATION) {
                mode = PageMode.ASSOCIATION
                updateModeViews()
            }

            // starList 不能有空 空就直接退出
            if (starList.isEmpty()) {
                return
            }

            //获取输入的关联关键词
            val str = mBinding.searchEdi.text.toString()
            if (str.isEmpty()) {
                return
            }
            //遍历list
            adapter.addData(starList.filter {
                //将所有包含关键词的选中
                val realName = it.realName
                // Case-sensitive substring match, e.g. names Anna, Hanna and Bob with input "nna"
                // give Anna and Hanna, while ANNA would not match.
                !realName.isNullOrEmpty() && realName.contains(str)
            })
        }
    }

    //所有明星列表
    private var starList = arrayListOf<StarInfoQo>()
    /**
     * Reports each star in the result list as viewed the first time it scrolls into sight.
     */
    private val associationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With no items the positions below are meaningless, so nothing is checked.
            if (adapter.itemCount < 1)
                return

            // 获取 RecyclerView 的布局管理器
            val layoutManager = mBinding.searchAssociationRv.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val startPosition = layoutManager.findFirstVisibleItemPosition()
                // The first item counts even if partly visible, but at the bottom only fully
                // visible ones do, e.g. first visible 3 and last completely visible 7 checks
                // positions 3 through 7.
                val endPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                val key = mBinding.searchEdi.text.toString()
                // Any exception inside the loop is printed and ends this pass, leaving later
                // positions for the next scroll event.
                try {
                    for (i in startPosition..endPosition) {
                        val dat = adapter.getItem(i)
                        if (dat is StarInfoQo) {
                            // 明星id
                            val starId = dat.id
                            if (starId.isNullOrEmpty()) continue
                            // Each star id is reported only once while this activity lives,
                            // however often it scrolls back into view.
                            if (reportedStarIds.containsKey(starId)) {
                                continue
                            }
                            reportedStarIds[starId] = ""
                            RecordUploader.addToDB(
                                makePageCenterSR(
                                    StatActionType.view,
                                    "明星列表_item",
                                    actionParams = dat.createStatAP().toMutableMap().apply {
                                        put("keyword", key)
                                        // The item's own "from" entry is dropped and the current
                                        // search text is sent as "keyword".
                                        remove("from")
                                    })
                            )
                            FailStatReporter.addEvent(
                                "321_idol_search",
                                "321_idol_search_item_view",
                                "${key}-${dat.stagName}"
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // Logged each time the widgets are set up, i.e. once per screen creation.
        FailStatReporter.addEvent("321_idol_search", "321_idol_search_view")
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            // The status bar spacer is resized only when immersive mode is supported and a
            // positive height comes back; otherwise it keeps its layout height.
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.layoutActionBarStatusBarView,
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
            }
        }

        // Loads all stars asynchronously; the second callback appends a non-empty result to
        // starList, and the last two show and close a loading dialog. Searches made before this
        // finishes find nothing.
        launchStart(
            { HttpService.loadStars() },
            {
                if (!it.isNullOrEmpty()) {
                    starList.addAll(it)
                }
            },
            {

            },
            {
                showLoadingDialog()
            },
            {
                closeLoadingDialog()
            }
        )

        val inflater = EmptyStarSearchBinding.inflate(LayoutInflater.from(this))
        // Shown whenever the adapter holds no items, which includes no matches and the cleared
        // state.
        adapter.setEmptyView(inflater.root)
        inflater.emptyStarSearchCreateTv.setOnClickListener {
            ToastHelper.showInfoToastWithDuration("内测中，随机对部分小可爱开放", false)
            RecordUploader.addToDB(
                makePageCenterSR(
                    StatActionType.click,
                    "创建_button"
                )
            )
            FailStatReporter.addEvent("321_idol_search", "321_idol_create_click")
        }

        if (mode != PageMode.HISTORY) {
            mode = PageMode.HISTORY
            updateModeViews()
        }

        mBinding.searchCancelTv.setOnClickListener(this)
        mBinding.searchEdi.setOnEditorActionListener(this)
        mBinding.searchHistoryV.mOnStarSearchHistoryEventListener = (this)
        // Registered after the initial mode setup, so only user edits and later setText calls
        // trigger filtering.
        mBinding.searchEdi.addTextChangedListener(searchTextWatcher)

        // StarInfoQo items are drawn by StarListBinder.
        adapter.addItemBinder(StarInfoQo::class.java, StarListBinder(), null)
        mBinding.searchAssociationRv.adapter = adapter
        adapter.setOnItemClickListener(this)
        mBinding.searchAssociationRv.addOnScrollListener(associationScrollListener)
    }

    /**
     * Only the cancel text is handled; it logs and closes the screen.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.searchCancelTv -> {
                FailStatReporter.addEvent("321_idol_search", "321_idol_search_back_click")
                finish()
            }
        }
    }

    /**
     * Asks for confirmation before wiping all stored search history.
     */
    override fun onDeleteClick() {
        IpConfirmDialog.create(supportFragmentManager)
            .also {
                it.confirmModel = (
                    PublicConfirmModel(
                        "提示", "确认清除所有搜索历史吗？", "确认删除",
                        Color.WHITE,
                        "我再想想",
                        Color.WHITE,
                        0xFFED6863.toInt(),
                        Color.BLACK
                    )
                )
                it.listener = (object : ConfirmDialogListener {
                    // The left button carries the confirm label, so it is the one that clears the
                    // history; the right button does nothing here.
                    override fun onConfirmLeftClick() {
                        super.onConfirmLeftClick()
                        mBinding.searchHistoryV.clearHistoryData()
                    }

                    override fun onConfirmRightClick() {
                    }
                })
            }
            .show()
    }

    /**
     * The watcher and scroll listener are removed so they stop reaching mBinding once the screen
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.searchEdi.removeTextChangedListener(searchTextWatcher)
        mBinding.searchAssociationRv.removeOnScrollListener(associationScrollListener)
    }

    /**
     * Handles only the keyboard search action; a non-empty query is saved to history and then
     * filtered.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val str = mBinding.searchEdi.text.toString()
            // Returning true here keeps the keyboard open and consumes the action without
            // searching.
            if (str.isEmpty()) {
                ToastHelper.showInfoToastWithDuration("请输入爱豆名称！", false)
                return true
            }

            KeyboardUtils.hideSoftInput(mBinding.searchEdi)

            // Saved before filtering, so a query that matches nothing still enters the history.
            mBinding.searchHistoryV.addNewSearch(str)
            //过滤明星
            filterStars(str)
            return true
        }
        // Other editor actions are left to default handling.
        return false
    }

    /**
     * Opens the template screen for the tapped star, passing its realName, the fixed value 1 and
     * its id.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dat = this.adapter.getItem(position)
        if (dat is StarInfoQo) {
            val realName = dat.realName
            // Items without realName are ignored, since the next screen is opened by name.
            if (realName != null) {
                // 明星id
                val starId = dat.id
                val key = mBinding.searchEdi.text.toString()
                RecordUploader.addToDB(
                    makePageCenterSR(
                        StatActionType.click,
                        "明星列表_item",
                        actionParams = dat.createStatAP().toMutableMap().apply {
                            put("keyword", key)
                            remove("from")
                        })
                )
                FailStatReporter.addEvent("321_idol_search", "321_idol_search_item_click", "${key}-${dat.stagName}")

                startActivity(EventTemplateActivity.createIntent(this, realName, 1, starId))
            }
        }
    }

    /**
     * Back in ASSOCIATION mode returns to history instead of leaving; back in HISTORY mode
     * finishes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first press acts; held-key repeats fall through to the default handling.
            if (event!!.repeatCount == 0) {
                if (mode == PageMode.HISTORY) {
                    finish()
                } else {
                    mode = PageMode.HISTORY
                    updateModeViews()
                }

                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Same filter as the text watcher, but with no empty check here because onEditorAction rejects
     * empty input, which would otherwise match every named star.
     */
    private fun filterStars(key: String) {
        adapter.setNewInstance(mutableListOf())
        if (mode != PageMode.ASSOCIATION) {
            mode = PageMode.ASSOCIATION
            updateModeViews()
        }
        adapter.addData(starList.filter {
            val realName = it.realName
            !realName.isNullOrEmpty() && realName.contains(key)
        })
    }

    /**
     * Keeps exactly one of the history view and the result list visible for the current mode.
     */
    private fun updateModeViews() {
        when (mode) {
            PageMode.HISTORY -> {
                mBinding.searchHistoryV.visibility = View.VISIBLE
                mBinding.searchAssociationRv.visibility = View.GONE
            }

            PageMode.ASSOCIATION -> {
                mBinding.searchAssociationRv.visibility = View.VISIBLE
                mBinding.searchHistoryV.visibility = View.GONE
            }

        }
    }

    /**
     * Tags already reported as viewed, keyed by tag text; values are unused.
     */
    private val reportedTags = hashMapOf<String, String>()
    /**
     * Null tags are ignored; otherwise the tap is logged and the tag is copied into the search
     * field.
     */
    override fun onTagClick(position: Int, tag: String?) {
        if (tag == null) {
            return
        }
        RecordUploader.addToDB(makePageCenterSR(
            StatActionType.click,
            "搜索历史_item",
            actionParams = mutableMapOf("keyword" to tag)))
        FailStatReporter.addEvent(
            "321_idol_search",
            "321_idol_search_history_item_click",
            tag
        )

        mBinding.searchEdi.let {
            // Setting the text fires the watcher, so results are filtered by the tag at once; the
            // whole text is then selected so new typing replaces it.
            it.setText(tag)
            it.setSelection(0, tag.length)
        }
    }

    /**
     * Called with the history list; each distinct tag is reported as viewed once per screen
     * instance, even if the list is reloaded.
     */
    override fun onTagListLoaded(tagList: MutableList<String>) {
        tagList.forEach {
            if (!reportedTags.containsKey(it)) {
                RecordUploader.addToDB(makePageCenterSR(
                    StatActionType.view,
                    "搜索历史_item",
                    actionParams = mutableMapOf("keyword" to it)))

                FailStatReporter.addEvent(
                    "321_idol_search",
                    "321_idol_search_history_item_view",
                    it
                )
                reportedTags[it] = ""
            }
        }
    }
    /**
     * Declared after the scroll listener that reads it, which works because that listener only
     * runs once construction has finished.
     */
    private val reportedStarIds =  hashMapOf<String, String>()
}

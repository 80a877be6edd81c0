/*
 * Shows a keyword search screen for UGC cards. Each edit to the search field either clears the
 * list or starts a request through launchStart, and its callbacks manage the loading, error,
 * no-data and no-input layers. A successful result goes through bindCards, which flattens every
 * card into a mixed row list for one BaseBinderAdapter that dispatches on each row's class. The
 * searchSeq counter is shared by the text watcher and the request callbacks, so results from a
 * superseded search are dropped.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActUgcSearchBinding
import cn.yq.days.holder.UgcStyle1Holder
import cn.yq.days.holder.UgcStyle2Holder
import cn.yq.days.holder.UgcStyle3Holder
import cn.yq.days.http.HttpService
import cn.yq.days.model.RowItemByEmptyLine
import cn.yq.days.model.RowItemByEmptyWhiteLine
import cn.yq.days.model.RowItemBySubTitle
import cn.yq.days.model.RowItemByTitle
import cn.yq.days.model.UgcRawSourceStyle1Lst
import cn.yq.days.model.UgcRawSourceStyle2Lst
import cn.yq.days.model.UgcRawSourceStyle3Lst
import cn.yq.days.model.UgcRawSourceStyle4Lst
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource

import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.UgcCardBinder
import com.umeng.analytics.util.widget.EmptyLineBinder
import com.umeng.analytics.util.X0.WhiteEmptyLineBinder
import com.umeng.analytics.util.X0.SubTitleRowBinder
import com.umeng.analytics.util.widget.ToolsTitleBinder
import com.umeng.analytics.util.widget.UgcStyle4Binder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller

class UgcSearchActivity : SupperActivity<NoViewModel, ActUgcSearchBinding>(), TextWatcher, View.OnClickListener {

    /**
     * Each row class bindCards can emit is registered here. A row object of an unregistered class
     * would have no binder to draw it, so any new row type needs a matching addItemBinder call.
     */
    private val adapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(RowItemByTitle::class.java, ToolsTitleBinder())
        addItemBinder(RowItemBySubTitle::class.java, SubTitleRowBinder())
        addItemBinder(RowItemByEmptyLine::class.java, EmptyLineBinder())
        addItemBinder(RowItemByEmptyWhiteLine::class.java, WhiteEmptyLineBinder())
        addItemBinder(UgcCard::class.java, UgcCardBinder())
        addItemBinder(UgcRawSourceStyle1Lst::class.java, UgcStyle1Holder(1))
        addItemBinder(UgcRawSourceStyle2Lst::class.java, UgcStyle2Holder())
        addItemBinder(UgcRawSourceStyle3Lst::class.java, UgcStyle3Holder())
        addItemBinder(UgcRawSourceStyle4Lst::class.java, UgcStyle4Binder())
    }
    /**
     * This is the number of spec-3 sources per row when a card does not scroll horizontally.
     */
    private val itemsPerRow = 2

    /**
     * Incremented for every search; only the latest search may update the list.
     */
    private var searchSeq = 0

    companion object {
        /**
         * The intent carries no extras, so the screen always opens with an empty query.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UgcSearchActivity::class.java)
        }
    }

    /**
     * Only the error callback of loadData shows this layer. The retry handler and a successful
     * response hide it.
     */
    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun loadData(keyWord: String) {
        DebugLog.info(TAG, "startLoadData(),keyWord=${keyWord}")
        // Each callback captures seq. Success, error and complete compare it with searchSeq, so if
        // a second search starts before the first returns, the first one's callbacks exit without
        // touching the views.
        val seq = ++searchSeq
        launchStart(
            { HttpService.loadProductsByKeyWords(keyWord) },
            { result ->
                if (seq != searchSeq) return@launchStart
                hideEmptyView()

                // A null or empty result clears the list. The complete callback then finds
                // adapter.data empty and shows the no-data layer.
                if (result.isNullOrEmpty()) {
                    DebugLog.info(TAG, "startLoadData(),success(),result没有数据")
                    adapter.setNewInstance(mutableListOf())
                } else {
                    DebugLog.info(TAG, "startLoadData(),success(),result.size()=${result.size}")
                    bindCards(result)
                }
            },
            { e ->
                if (seq != searchSeq) return@launchStart
                // The error path leaves the adapter contents as they were. The complete callback
                // still runs its no-data check against whatever rows remain.
                showEmptyView()
                DebugLog.info(TAG, "startLoadData(),error(),errMsg=${e.message}")
            },
            {
                showLoadingView()
            },
            {
                DebugLog.info(TAG, "startLoadData(),complete()")
                if (seq != searchSeq) return@launchStart
                // The no-data check runs here, after success or error has already updated the
                // adapter, so it reflects this search's final contents.
                if (adapter.data.isEmpty()) {
                    showNoDataView()
                } else {
                    hideNoDataView()
                }
                closeLoadingView()
                // Each finished search returns the list to its first row.
                RecyclerScroller.scrollToPositionSmoothly(mBinding.fragmentToolRv, 0)
            }
        )
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * For each card, bindCards adds the card row, then its sources grouped by scImgSpec, then
     * spacer rows. Example: a card with five spec-3 sources and canHorScroll other than 1 yields
     * the card, then rows of 2, 2 and 1 sources, then a white spacer. Spec-4 sources are chunked
     * by four, so six of them give rows of 4 and 2.
     */
    private fun bindCards(result: List<UgcCard>?) {
        val list = mutableListOf<Any>()
        result?.let {
            for ((index, item) in it.withIndex()) {
                list.add(item)
                val raw1List = mutableListOf<UgcRawSource>()
                val raw2List = mutableListOf<UgcRawSource>()
                val raw3List = mutableListOf<UgcRawSource>()
                val raw4List = mutableListOf<UgcRawSource>()
                // Sources whose scImgSpec is not 1 to 4 go into no row. A source with scType 0
                // takes the card's cardType, and this changes the source object itself, even when
                // the source is not shown.
                item.rawSourceLst?.forEach { raw ->
                    when (raw.scImgSpec) {
                        1 -> raw1List.add(raw)
                        2 -> raw2List.add(raw)
                        3 -> raw3List.add(raw)
                        4 -> raw4List.add(raw)
                    }
                    if (raw.scType == 0) {
                        raw.scType = item.cardType
                    }
                }
                // Spec-1 sources are wrapped in UgcRawSourceStyle3Lst and spec-3 sources in
                // UgcRawSourceStyle1Lst, so the spec number and the wrapper number differ on
                // purpose here.
                if (raw1List.isNotEmpty()) {
                    list.add(UgcRawSourceStyle3Lst(raw1List, item))
                }
                if (raw2List.isNotEmpty()) {
                    list.add(UgcRawSourceStyle2Lst(raw2List, item))
                }
                if (raw3List.isNotEmpty()) {
                    // With canHorScroll equal to 1, all spec-3 sources go into one row instead of
                    // being split into pairs.
                    if (item.canHorScroll == 1) {
                        list.add(UgcRawSourceStyle1Lst(raw3List, "${item.title}"))
                    } else {
                        var tempDatas = mutableListOf<UgcRawSource>()
                        for (itemData in raw3List) {
                            tempDatas.add(itemData)
                            if (tempDatas.size >= itemsPerRow) {
                                list.add(UgcRawSourceStyle1Lst(tempDatas, "${item.title}"))
                                tempDatas = mutableListOf()
                            }
                        }
                        if (tempDatas.size > 0) {
                            list.add(UgcRawSourceStyle1Lst(tempDatas, "${item.title}"))
                        }
                    }
                }
                if (raw4List.isNotEmpty()) {
                    var tempDatas = mutableListOf<UgcRawSource>()
                    for (itemData in raw4List) {
                        tempDatas.add(itemData)
                        if (tempDatas.size >= 4) {
                            list.add(UgcRawSourceStyle4Lst(tempDatas, item))
                            tempDatas = mutableListOf()
                        }
                    }
                    if (tempDatas.size > 0) {
                        list.add(UgcRawSourceStyle4Lst(tempDatas, item))
                    }
                }
                // Every card gets a white spacer after it. The divider line goes only between
                // cards, so the last card has none.
                list.add(RowItemByEmptyWhiteLine())
                //计算一个分割线
                if (index != it.size - 1) {
                    list.add(RowItemByEmptyLine())
                }
            }
        }
        // The list is cleared first and the new rows are appended, which replaces everything from
        // the previous search.
        adapter.setNewInstance(mutableListOf())
        adapter.addData(list)
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun hideNoDataView() {
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    private fun hideNoInputView() {
        mBinding.fgToolsNoInputLayout.visibility = View.GONE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun initViews() {
        mBinding.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actSearchEditText.addTextChangedListener(this)
        mBinding.fragmentToolRv.adapter = this.adapter

        // Retry repeats the search with the field's current trimmed text. It uses a fresh seq, so
        // any older response is still ignored.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideEmptyView()
            showLoadingView()
            loadData("${mBinding.actSearchEditText.text?.trim()}")
        }
    }

    private fun showNoDataView() {
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    private fun showNoInputView() {
        mBinding.fgToolsNoInputLayout.visibility = View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = "${s?.trim()}"
        if (text.isNullOrEmpty() || text.isBlank()) {
            showNoInputView()
            // Bumping the counter makes a search that is still running discard its callbacks.
            // Without this, a late response could refill the list after the field was cleared.
            searchSeq++
            closeLoadingView()
            //清除数据
            adapter.setNewInstance(mutableListOf())
        } else {
            hideNoInputView()
            // Every edit that leaves non-blank text starts a new request. Only the newest one can
            // update the views.
            loadData(text)
        }
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        handNotchWidget(mBinding.layoutActionBarStatusBarView)
        initViews()
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // The back icon is the only view wired to this listener, and clicking it closes the
        // screen.
        if (v == mBinding.layoutActionBarBackIv) {
            finish()
        }
    }
}

/*
 * Shows a list of decision problems in two sections: the user's own problems, which are paged and
 * load more on scroll, and a fixed set of system templates. Page 1 requests both lists at once,
 * then rebuilds the adapter with a title row before each non-empty section. Later pages insert
 * user items just after the last user row, so they stay above the templates. The `loading` flag
 * lets only one request run at a time. Tapping a row posts a choice event and closes the screen;
 * the edit icon opens an edit dialog, and a modify event reloads from page 1.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityDecisionPanListBinding
import cn.yq.days.fragment.SmallDecisionPanModifyDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.SmallDecisionChoiceEvent
import cn.yq.days.model.SmallDecisionModifyEvent
import cn.yq.days.model.SmallDecisionProblemItem
import cn.yq.days.model.TitleItem
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.events.FailStatReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

class SmallDecisionPanListActivity : SupperActivity<NoViewModel, ActivityDecisionPanListBinding>(), View.OnClickListener,
    OnItemClickListener, OnItemChildClickListener {

    /**
     * Last page whose result was applied; it changes only in the result handler, so a failed
     * load-more asks for the same next page again.
     */
    private var pageIndex = 1
    /**
     * Takes the `isEnd` flag of the last user page and decides whether the load-more footer ends
     * or just completes.
     */
    private val endReached = AtomicBoolean(false)
    /**
     * Any call made while a request is in flight returns without loading, and that includes a
     * page-1 reload from the modify event.
     */
    private val loading = AtomicBoolean(false)
    /**
     * System templates from page 1; emptied when a page-1 load starts and shown after the user
     * section.
     */
    private val templateList: MutableList<SmallDecisionProblemItem> = ArrayList()

    //当前选中的问题id
    private val choiceProblemUuid: String by lazy {
        // Empty when the extra is missing, and then the blank checks skip marking any row as
        // checked.
        intent?.getStringExtra(PROBLEM_UUID_EXTRA_KEY) ?: ""
    }

    /**
     * Only the edit icon is registered for child clicks; each item class is bound to its own
     * layout by a binder.
     */
    private val adapter = DecisionListAdapter().apply {
        addChildClickViewIds(R.id.decision_problem_edit_iv)
        addItemBinder(SmallDecisionProblemItem::class.java, ProblemItemBinder(), null)
        addItemBinder(TitleItem::class.java, TitleItemBinder(), null)
    }

    private fun setupList() {
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.run {
            // Load-more does not trigger when the first page does not fill the list.
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                loadPage(pageIndex+1)
            }
        }
        mBinding.panListRv.adapter = adapter
        loadPage(pageIndex)
    }

    private fun loadPage(page: Int, showLoading: Boolean = false) {
        if(loading.get()){
            return
        }
        loading.set(true)
        // Cleared before the request. The adapter keeps its old rows until a successful page 1
        // replaces them.
        if(page == 1){
            templateList.clear()
        }
        launchStart({
            // The user request starts first and runs alongside the system request on the IO
            // dispatcher.
            val userDataDef = async(Dispatchers.IO) {
                val result = HttpService.loadSmallDecisionProblems("user",page)
                result
            }
            if(page == 1) {
                // Templates are always read as system page 1, so they load only once per reload.
                val systemDataDef = async(Dispatchers.IO) {
                    val smallDecisionProblemListResult = HttpService.loadSmallDecisionProblems("system",1)
                    smallDecisionProblemListResult
                }
                // Templates go into templateList here, before the user result is awaited and
                // returned.
                val smallDecisionProblemListResult = systemDataDef.await()
                val lists : List<SmallDecisionProblemItem> = smallDecisionProblemListResult?.lists ?: mutableListOf()
                if(lists.isNotEmpty() && choiceProblemUuid.isNotBlank()){
                    lists.forEach {
                        it.checkState = it.uuId == choiceProblemUuid
                    }
                }
                templateList.addAll(lists)
            }
            // This value, the user page, is what the result handler below receives.
            userDataDef.await()
        },{ smallDecisionProblemListResult ->
            smallDecisionProblemListResult?.apply {
                val lists :List<SmallDecisionProblemItem> = this.lists ?: mutableListOf()
                if(page == 1) {
                    // Page 1 replaces all rows, old templates included, with an empty list.
                    adapter.setNewInstance(mutableListOf<Any>())
                }
                if (lists.isNotEmpty()) {
                    if(choiceProblemUuid.isNotBlank()) {
                        lists.forEach {
                            it.checkState = it.uuId == choiceProblemUuid
                        }
                    }
                    if(page != 1) {
                        // Example: rows [title, u1, u2, title, t1] give index 2, so new items go
                        // in at 3, before the template title. With no user rows, -1 inserts at 0.
                        val position = adapter.data.indexOfLast {
                            it is SmallDecisionProblemItem && it.problemType == "user"
                        }
                        adapter.addData(position + 1, lists)
                    }else{
                        // The user title is added only when page 1 has user items.
                        adapter.addData(TitleItem(itemTitle = "自定义决定"))
                        adapter.addData(lists)
                    }
                }
                // Templates come after the user section, so page 1 shows as: user title, user
                // items, template title, templates.
                if(page == 1 && templateList.isNotEmpty()){
                    adapter.addData(TitleItem(itemTitle = "模版"))
                    adapter.addData(templateList)
                }
                // The page number is stored only after its rows are in place.
                pageIndex = page
                endReached.set(isEnd)
                if (endReached.get()) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
            } ?: adapter.loadMoreModule.loadMoreComplete()
        },{exception ->
            adapter.loadMoreModule.loadMoreFail()
        },{
            if(showLoading){
                showLoadingDialog()
            }
        },{
            if(showLoading){
                closeLoadingDialog()
            }
            // The flag is cleared in this last handler so the next load can start.
            loading.set(false)
        })
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val titleBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(titleBarView)
        //回退
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        //标题
        mBinding.actionBar.layoutActionBarTitleTv.text = "决定列表"
        //右边文字
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        //右边图标
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        val rightIv = mBinding.actionBar.layoutActionBarRightIv
        rightIv.setImageResource(R.mipmap.ic_lv_thing_category_add)
        rightIv.visibility = View.VISIBLE
        // A 59dp square with 15dp padding on each side leaves 29dp for the add icon.
        MyViewUtils.setLayoutParamsByPX(rightIv,59f.dpInt,59f.dpInt)
        val paddingNum = 15f.dpInt
        rightIv.setPadding(paddingNum,paddingNum,paddingNum,paddingNum)
        setupList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSmallDecisionChangeEvent(event: SmallDecisionModifyEvent){
       // After an add or edit, the whole list rebuilds from page 1, templates included.
       pageIndex = 1
       loadPage(page = pageIndex)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when{
            v == mBinding.actionBar.layoutActionBarBackIv -> {
                finish()
            }
            v == mBinding.actionBar.layoutActionBarRightIv -> {
                SmallDecisionPanModifyDialog.createAddDialog(supportFragmentManager).show()
                FailStatReporter.addEvent("321_decision","321_decision_list_add_click")
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is looked up in the activity's adapter, and title rows are ignored.
        val bean = this.adapter.getItem(position)
        if(bean is SmallDecisionProblemItem) {
            BusUtil.get().postEvent(SmallDecisionChoiceEvent(bean))
            finish()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the edit icon being clicked only on problem rows; any other item type
        // would throw ClassCastException here.
        val bean = this.adapter.getItem(position) as SmallDecisionProblemItem
        SmallDecisionPanModifyDialog.createEditDialog(supportFragmentManager,bean).show()
    }

    inner class DecisionListAdapter : BaseBinderAdapter(), LoadMoreModule
    inner class ProblemItemBinder : QuickItemBinder<SmallDecisionProblemItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_small_decision_problem
        }

        override fun convert(holder: BaseViewHolder, data: SmallDecisionProblemItem) {
            // The row matching the uuid from the intent gets the highlight fill, and every other
            // row is white.
            val defColor = if (data.checkState) {
                Color.parseColor("#FFEBCE")
            } else {
                Color.WHITE
            }

            val layer = holder.getView<ConstraintLayout>(R.id.out_layer_layout)
            // A new drawable is built on each bind, with a 6dp radius and a 2dp black border.
            val selectedBg = GradientDrawable().apply {
                setColor(defColor)
                cornerRadius = 6f.dp
                setStroke(2f.dpInt, Color.BLACK)
            }
            layer.background = selectedBg
            holder.setText(R.id.decision_problem_tv, data.title)
        }

    }

    inner class TitleItemBinder : QuickItemBinder<TitleItem>(){
        override fun getLayoutId(): Int {
            return R.layout.item_small_decision_problem_title
        }

        override fun convert(holder: BaseViewHolder, data: TitleItem) {
            holder.setText(R.id.decision_problem_title_tv,data.itemTitle)
        }

    }

    companion object {
        private const val PROBLEM_UUID_EXTRA_KEY = "ARG_PROBLEM_UUID_KEY"
        /**
         * The uuid passed here marks as checked the user or template row whose `uuId` is equal to
         * it.
         */
        fun createIntent(context: Context, choiceProblemUuId: String): Intent {
            val intent = Intent(context, SmallDecisionPanListActivity::class.java)
            intent.putExtra(PROBLEM_UUID_EXTRA_KEY,choiceProblemUuId)
            return intent
        }
    }
}

/*
 * Shows reminder categories in a four-column grid inside a dialog pinned to the top, lets the user
 * pick one and records views and clicks for statistics. initView sets up the adapter, footer, grid
 * and scroll listener, then calls loadCategories. loadCategories builds the list inside the first
 * block passed to launchStart, puts a synthetic "全部" entry first, and sizes the list in the
 * success block. The two EventBus handlers keep the shown list in step with category edits and
 * deletions by changing only the adapter data. Tapping a category posts
 * OnRemindCategoryChangedEvent and dismisses; the edit button opens CategoryEditActivity and
 * dismisses too.
 */
package cn.yq.days.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.act.CategoryEditActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.FooterCategoryRvLayoutBinding
import cn.yq.days.databinding.FragmentCategoryLstBinding
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.event.CategoryChangeEvent
import cn.yq.days.event.CategoryDeleteEvent
import cn.yq.days.event.OnRemindCategoryChangedEvent
import cn.yq.days.model.RemindCategory
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.RemindCategoryBinder
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog

import java.util.ArrayList
import java.util.LinkedHashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryLstFragment : SupperDialogFragment<NoViewModel, FragmentCategoryLstBinding>(),
    OnItemClickListener {
    private var selectedCategory: RemindCategory? = null//当前所选的category
    private lateinit var mCategoryBinder: RemindCategoryBinder
    private lateinit var mAdapter: BaseBinderAdapter

    //创建统计记录，可附带action参数和page参数（以json保存）
    private fun makeStatRecord(type: StatActionType, actionName: String, actionParams: Any? = null, pageParams: Any? = null): StatRecord {
        // The base record comes from makePageCenterSR. Each extra that is not null is turned into
        // JSON with the shared Gson, so passing null leaves that field as the base record set it.
        val record = makePageCenterSR(type, actionName)
        if (actionParams != null) {
            record.actionParams = MyGsonUtil.getGson().toJson(actionParams)
        }
        if (pageParams != null) {
            record.pageParams = MyGsonUtil.getGson().toJson(pageParams)
        }
        return record
    }

    private fun loadCategories(iFrom:Int) {
        DebugLog.debug(TAG, "startLoadCategoryLst(),start")
        launchStart({
            DebugLog.debug(TAG, "startLoadCategoryLst(),block()")
            val ots = System.currentTimeMillis()
            var result: MutableList<RemindCategory>? = null
            // A DAO failure is only printed and leaves result null, which the next branch treats
            // the same as an empty table.
            try {
                result = RemindCategoryDao.get().getAll()
            } catch (e:Exception){
                e.printStackTrace()
            }
            val defaultList = ArrayList<RemindCategory>()
            defaultList.add(createAllCategory())
            // Either way the "全部" entry ends up at index 0. For example, six stored categories
            // give a seven-item list, and a failed or empty read gives a one-item list.
            if(result.isNullOrEmpty()){
                result = defaultList
            } else {
                result.add(0, createAllCategory())
            }
            DebugLog.debug(TAG, "startLoadCategoryLst(),result.size()=${result.size}")
            result
        },{
            DebugLog.debug(TAG, "startLoadCategoryLst(),success()")
            // Items are appended, not replaced, so a caller reloading an adapter that already has
            // data must clear it first, as handCategoryChangeEvent does.
            if(it !=null){
                for (item in it) {
                    mAdapter.addData(item)
                }

                //动态设置recyclerView的高度
                val totalCount: Int = it.size
                // This is the ceiling of size/4, matching the four grid columns. Seven items give
                // 2 rows and a height of 210dp with the shadow hidden. Nine items give 3 rows, so
                // the height is capped at 265dp and the shadow is shown to hint that the list
                // scrolls.
                val lineCount = totalCount/4 + if(totalCount%4 !=0) 1 else 0
                if(lineCount>=3){
                    mBinding.fclRecyclerView.layoutParams.height = 265f.dpInt
                    mBinding.fclRecyclerViewShadow.visibility = View.VISIBLE
                }else{
                    mBinding.fclRecyclerView.layoutParams.height = (lineCount* 105f).dpInt
                    mBinding.fclRecyclerViewShadow.visibility = View.GONE
                }

            }
        },{
            DebugLog.errorWithThrowable(TAG, "startLoadCategoryLst(),error(),errMsg=", it)
        },{
            DebugLog.debug(TAG, "startLoadCategoryLst(),pre()")
        },{
            DebugLog.debug(TAG, "startLoadCategoryLst(),complete()")
            // The edit button is made visible only in this completion callback.
            mAdapter.notifyDataSetChanged()
            mBinding.fclBtnEdit.visibility = View.VISIBLE
        })
    }

    /**
     * An edited category is patched in place. A newly added one triggers a full clear and reload,
     * so it appears in the order the DAO returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryChangeEvent(changeEvent: CategoryChangeEvent){
        val categoryNew = changeEvent.remindCategory
        val isAdded = changeEvent.isAdded
        if(!isAdded){
            //update item on list

            var existPosition = -1
            // This is a linear scan where the first id match wins. The cast holds because only
            // RemindCategory items are ever added to the adapter data.
            for ((i,item) in mAdapter.data.withIndex()) {
                if((item as RemindCategory).categoryId == categoryNew.categoryId){
                    existPosition = i
                    break
                }
            }

            // An id that is not in the list is ignored.
            if(existPosition ==-1){
                return
            }

            //只修改列表中的数据，不修改数据库
            val item = mAdapter.getItem(existPosition) as RemindCategory
            item.categoryName = categoryNew.categoryName
            item.categoryIconIndex = categoryNew.categoryIconIndex

            mAdapter.notifyItemChanged(existPosition)

        }else{
            // The adapter is cleared first because loadCategories appends to whatever the adapter
            // already holds.
            mAdapter.setNewInstance(ArrayList())
            loadCategories(3)
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryDeleteEvent(deleteEvent: CategoryDeleteEvent){
        val categoryDelete = deleteEvent.remindCategory

        var existPosition = -1
        for ((i,item) in mAdapter.data.withIndex()) {
            if((item as RemindCategory).categoryId == categoryDelete.categoryId){
                existPosition = i
                break
            }
        }

        if(existPosition ==-1){
            return
        }

        //只修改列表中的数据，不修改数据库
        mAdapter.removeAt(existPosition)

    }

    companion object{
        /**
         * The manager is passed to the base class setter on the new instance.
         */
        fun newInstance(fragmentManager: FragmentManager): CategoryLstFragment{
            val fragment =
                CategoryLstFragment()
            fragment.setFragmentManager(fragmentManager)
            return fragment
        }


        //创建系统中已定义的所有分类信息
        fun createBirthdayCategory()= RemindCategory("6","生日", "13")
        fun createAnniversaryCategory() = RemindCategory("4","纪念日","4")
        fun createLifeCategory() = RemindCategory("1","生活","1")
        fun createOtherCategory() = RemindCategory("5","其他","5")
        fun createStudyCategory() = RemindCategory("3","学习","3")
        fun createWorkCategory() = RemindCategory("2","工作","2")
        /**
         * The "全部" entry has a null id, so the scroll listener never reports it as viewed.
         */
        fun createAllCategory() = RemindCategory(null,"全部","0")
        /**
         * The category selected when none was passed in: the first system category (life).
         */
        fun getDefaultCategory() = createLifeCategory()
        /**
         * The order is 全部 (optional), 生活, 工作, 学习, 纪念日, 生日, 其他. Passing false gives only the six
         * system categories.
         */
        fun createCategoryList(isWithAll:Boolean = true): List<RemindCategory> {
            val result = ArrayList<RemindCategory>()
            if(isWithAll){
                result.add(createAllCategory())
            }
            result.add(createLifeCategory())//添加生活分类
            result.add(createWorkCategory())//添加工作分类
            result.add(createStudyCategory())//添加学习分类
            result.add(createAnniversaryCategory())//添加纪念日分类
            result.add(createBirthdayCategory())//添加生日分类
            result.add(createOtherCategory())//添加其他分类
            return result
        }
    }

    /**
     * With top gravity and a WRAP_CONTENT height, the dialog's size follows the recycler height
     * set in loadCategories.
     */
    override fun getGravity(): Int {
        return  Gravity.TOP
    }

    override fun getHeight(): Int {
        return  ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        // The click is recorded in both stat channels before the dialog closes.
        mBinding.fclBtnEdit.setOnClickListener {
            startActivity(CategoryEditActivity.createIntent(activity!!))
            val record = makeStatRecord(StatActionType.click,"编辑分类_button")
            RecordUploader.addToDB(record)
            FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_type_edit_click")
            dismiss()
        }
        mCategoryBinder = RemindCategoryBinder(R.layout.item_category_for_gridview)
        mAdapter = BaseBinderAdapter()
        mAdapter.setOnItemClickListener(this)
        mAdapter.addItemBinder(RemindCategory::class.java, mCategoryBinder)
        val  footerView = FooterCategoryRvLayoutBinding.inflate(layoutInflater).root
        mAdapter.addFooterView(footerView)

        //recyclerView使用gridLayoutManager
        val gridLayoutManager = GridLayoutManager(activity, 4)
        // The grid has four columns, and the row-count formula in loadCategories assumes this
        // value.
        mBinding.fclRecyclerView.layoutManager = gridLayoutManager
        mBinding.fclRecyclerView.adapter = mAdapter
        mBinding.fclRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            //已上报过曝光的分类id
            val tjMap: MutableMap<String, String> = LinkedHashMap()
            // tjMap belongs to this listener, so each category id is reported as viewed at most
            // once while the listener exists.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPos =gridLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPos = gridLayoutManager.findLastVisibleItemPosition()
                val itemCount = mAdapter.data.size
                if(itemCount<=0){
                    return
                }
                // The loop variable shadows the outer value. The range can include the footer
                // position, which is at least itemCount, or -1 when nothing is visible, and both
                // are skipped by the bounds check below.
                for(firstVisibleItemPos in firstVisibleItemPos..lastVisibleItemPos){

                    if (firstVisibleItemPos >= itemCount || firstVisibleItemPos<0) {
                        continue
                    }
                    try {
                        val item = mAdapter.getItem(firstVisibleItemPos) as RemindCategory?
                        if(item !=null ){
                            val id = item.categoryId
                            // Ids that are null or already in tjMap are skipped, which is what
                            // keeps each exposure report unique.
                            if( id !=null && !tjMap.containsKey(id)){
                                val record = makeStatRecord(StatActionType.view,"分类_item")
                                record.addParamForAction("type",item.categoryName)
                                RecordUploader.addToDB(record)
                                tjMap[id] = id
                                val typeName =item.categoryName
                                if(typeName!=null){
                                    FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_type_view", typeName)
                                }
                            }
                        }
                    }catch (e:Exception){
                        DebugLog.errorWithThrowable(TAG,"errMsg:",e)
                    }
                }


            }
        })

        loadCategories(2)
    }

    /**
     * Any item that is not a RemindCategory is ignored. Otherwise the selection is stored,
     * broadcast, recorded and the dialog is dismissed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter.getItem(position).apply {
            if(this is RemindCategory){
                this@CategoryLstFragment.selectedCategory = this
                BusUtil.get().postEvent(OnRemindCategoryChangedEvent(this))
                val record = makeStatRecord(StatActionType.click,"分类_item")
                RecordUploader.addToDB(record)
                val typeName = this.categoryName
                if(typeName!=null){
                    FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_type_click", typeName)
                }
                dismiss()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }


}

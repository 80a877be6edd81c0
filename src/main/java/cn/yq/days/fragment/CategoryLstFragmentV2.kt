/*
 * Shows remind categories in a four-column grid dialog, lets the user pick one and hands its id
 * back through the "category_id" extra before dismissing. initView builds the binder, adapter,
 * footer and scroll listener, then calls loadCategories, which reads every stored category inside
 * launchStart, puts the default category first and selects it. Item clicks reach selectCategory
 * through onItemClick; the edit button passes currentCategory to confirmCategory, which returns a
 * stored id directly or hands a new category to saveCategory for local saving and upload.
 * currentCategory, defaultCategory and the binder's selectedCategoryId are shared across these
 * paths, and mAdapter and mCategoryBinder exist only once initView has run.
 */
package cn.yq.days.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.FooterCategoryRvLayoutBinding
import cn.yq.days.databinding.FragmentCategoryLstV2Binding
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.event.CategoryChangeEvent
import cn.yq.days.http.HttpService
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
import com.umeng.analytics.util.widget.CategoryBinder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryLstFragmentV2 :
    SupperDialogFragment<NoViewModel, FragmentCategoryLstV2Binding>(), OnItemClickListener {

    /**
     * Selection the edit button acts on; null until loadCategories picks the default or an item is
     * clicked, and a null value makes the button show a toast instead.
     */
    private var currentCategory: RemindCategory? = null
    /**
     * Filled by newInstance; when still null, loadCategories takes it from
     * CategoryLstFragment.getDefaultCategory() before matching it against the stored list.
     */
    private var defaultCategory: RemindCategory? = null

    private lateinit var mAdapter: BaseBinderAdapter
    /**
     * Its selectedCategoryId decides which grid item is drawn as selected, so it must change
     * together with a full adapter refresh.
     */
    private lateinit var mCategoryBinder: CategoryBinder

    companion object {

        /**
         * defaultCategory is assigned on the new instance before it is shown, so loadCategories
         * uses it rather than the fallback.
         */
        fun newInstance(
            manager: FragmentManager,
            defaultCategory: RemindCategory
        ): CategoryLstFragmentV2 {

            return CategoryLstFragmentV2().apply {
                //默认分类
                this.setFragmentManager(manager)
                this.defaultCategory = defaultCategory
            }
        }
    }


    /**
     * A full refresh is needed because both the previously selected item and the new one change
     * appearance.
     */
    private fun selectCategory(category: RemindCategory) {
        currentCategory = category
        //刷新列表
        mCategoryBinder.selectedCategoryId = category.categoryId
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A null or empty id ends here with no feedback. A category already in the database only has
     * its id written back and the dialog closed; otherwise saveCategory starts its own launchStart
     * to store it first.
     */
    private fun confirmCategory(category: RemindCategory) {

        //是否先保存到数据库
        val categoryId = category.categoryId
        if (categoryId.isNullOrEmpty()) {
            return
        }

        launchStart(block = {
            //检查是否存在
            val existCategory =
                RemindCategoryDao.get().getByCategoryId(categoryId)

            if (existCategory == null) {
                //保存分类
                saveCategory(category)
            } else {
                if (StringHelper.isNotEmptyText(categoryId)) {
                    // putStringExtra and dismiss run on the main dispatcher because the
                    // surrounding block is switched back there explicitly.
                    withContext(Dispatchers.Main) {
                        putStringExtra(
                            "category_id",
                            categoryId
                        )
                        //关闭掉
                        dismiss()
                    }
                }

            }

        }, success = {

        })

    }

    /**
     * The local save, result extra, change event and dismiss all happen before the network upload,
     * so the dialog closes without waiting for the server.
     */
    private fun saveCategory(category: RemindCategory) {
        val categoryId = category.categoryId
        if (categoryId.isNullOrEmpty()) {
            return
        }

        launchStart(block = {
            //保存分类
            RemindCategoryDao.get().addOrUpdate(category)

            withContext(Dispatchers.Main) {
                putStringExtra(
                    "category_id",
                    categoryId
                )
                //通知
                BusUtil.get().postEvent(CategoryChangeEvent(category, true))
                //关闭掉
                dismiss()
            }
            var result = false
            try {
                // Any exception here is printed and leaves result false, so it falls into the same
                // handling as a rejected upload.
                result = HttpService.addRemindCategory(category)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // On failure the category is written again with syncStatus 1, the value this code
                // uses to mark a category not yet stored on the server.
                if (false == result) {
                    //失败，先设置成1
                    category.syncStatus = 1
                    RemindCategoryDao.get().addOrUpdate(category)
                    DebugLog.error(
                        TAG,
                        "handSaveCategory(),分类上传服务器失败，设置syncStatus=1"
                    )
                }
            }

        }, success = {

        }, error = {
            //保存失败，上传失败
            ToastHelper.showFailToast("保存失败${it.message}")
        })
    }

    //region >>>>>>>>>埋点相关

    /**
     * 埋点构建相关
     */
    private fun buildStatRecord(
        actionType: StatActionType,
        actionId: String,
        actionParams: Any? = null,
        pageParams: Any? = null,
    ): StatRecord {
        // Starts from the page record; actionParams and pageParams are each serialized to JSON
        // with Gson only when non-null, otherwise those fields stay as makePageCenterSR left them.
        val tjRecord = makePageCenterSR(actionType, actionId)
        if (null != actionParams) {
            tjRecord.actionParams = MyGsonUtil.getGson().toJson(actionParams)
        }
        if (null != pageParams) {
            tjRecord.pageParams = MyGsonUtil.getGson().toJson(pageParams)
        }
        return tjRecord
    }

    //endregion<<<<<<<<<<<

    private fun loadCategories() {
        DebugLog.debug(TAG, "startLoadCategoryLst(),start")

        launchStart(block = {
            DebugLog.debug(TAG, "startLoadCategoryLst(),block()")
            val beginTime = System.currentTimeMillis()
            val tmpResult = try {
                // A database exception is printed and treated as an empty list, so the dialog
                // still shows at least the default category.
                RemindCategoryDao.get().getAll()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (null == defaultCategory) {
                defaultCategory = CategoryLstFragment.getDefaultCategory()
            }
            val result = tmpResult ?: ArrayList()
            //寻找默认分类
            val defCategory =
                result.firstOrNull {
                    // Matching is by name ignoring case, not by id, so a stored "Work" matches a
                    // default named "work".
                    it.categoryName.equals(defaultCategory!!.categoryName, ignoreCase = true)
                }

            currentCategory = if (null == defCategory) {
                // No stored match: the default object itself is inserted at position 0, marked
                // recommended and selected.
                defaultCategory?.tmpRecommendStatus = 1
                result.add(0, defaultCategory!!);
                defaultCategory
            } else {
                // Removing before inserting at 0 moves the stored match to the front without
                // listing it twice.
                result.remove(defCategory)
                result.add(0, defCategory)
                defCategory.tmpRecommendStatus = 1
                defCategory
            }
            mCategoryBinder.selectedCategoryId = currentCategory?.categoryId
            DebugLog.debug(TAG, "startLoadCategoryLst(),result.size()=${result.size}")

            result
        },
            success = {
                DebugLog.debug(TAG, "startLoadCategoryLst(),success()")
                it?.run {

                    // Items are appended one by one to an adapter that holds only the footer at
                    // this point, since loadCategories is called once from initView.
                    forEach { r ->
                        mAdapter.addData(r)
                    }

                    //高度处理一下
                    val count =
                        it.size / 4 + if (it.size % 4 != 0) {
                            1
                        } else {
                            0
                        }

                    // count is the number of four-wide rows, rounded up: 9 items give 2 + 1 = 3
                    // rows, so the list is fixed at 265dp with the shadow shown; 6 items give 2
                    // rows, 210dp, shadow hidden.
                    if (count >= 3) {
                        //显示阴影
                        mBinding.fclRecyclerView.layoutParams.height =
                            265f.dpInt
                        mBinding.fclRecyclerViewShadow.visibility = View.VISIBLE
                    } else {
                        mBinding.fclRecyclerView.layoutParams.height =
                            (count * 105f).dpInt
                        mBinding.fclRecyclerViewShadow.visibility = View.GONE
                    }

                }
            },
            error = {
                DebugLog.errorWithThrowable(TAG, "startLoadCategoryLst(),error(),errMsg=", it)
            },
            pre = {
                DebugLog.debug(TAG, "startLoadCategoryLst(),pre()")
            },
            complete = {
                DebugLog.debug(TAG, "startLoadCategoryLst(),complete()")

                mAdapter.notifyDataSetChanged()

                mBinding.fclBtnEdit.visibility = View.VISIBLE
            }

        )
    }

    /**
     * The dialog is centered and sized to its content height.
     */
    override fun getGravity(): Int {
        return Gravity.CENTER;
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Binder and adapter must exist before loadCategories runs, because its block writes
     * mCategoryBinder.selectedCategoryId.
     */
    override fun initView(rootView: View) {
        super.initView(rootView)

        mBinding.fclBtnEdit.setOnClickListener {
            val category = currentCategory
            if (category == null) {
                ToastHelper.showFailToast("请选择一个分类~")
                return@setOnClickListener
            }
            confirmCategory(category)
        }

        mCategoryBinder = CategoryBinder()
        mAdapter = BaseBinderAdapter().apply {
            setOnItemClickListener(this@CategoryLstFragmentV2)
            addItemBinder(RemindCategory::class.java, mCategoryBinder)
        }

        // The footer sits after all category items and is not a RemindCategory, so the scroll and
        // click handlers never treat it as one.
        val footView = FooterCategoryRvLayoutBinding.inflate(layoutInflater).root
        mAdapter.addFooterView(footView)

        // Four columns here matches the divide-by-four row count used for the list height.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        val binding = mBinding.fclRecyclerView
        binding.layoutManager = gridLayoutManager
        binding.adapter = mAdapter

        binding.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Category ids already logged as viewed; kept for the listener's lifetime, so each
            // category logs at most one view per dialog.
            val tjMap = mutableMapOf<String, String>()
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var first = gridLayoutManager.findFirstVisibleItemPosition()
                val last = gridLayoutManager.findLastVisibleItemPosition()

                val myAdapter = mAdapter
                val size = myAdapter.data.size
                if (size <= 0) {
                    return
                }
                // Every continue below still passes through finally, which advances first or
                // breaks at last, so the loop cannot spin on one position.
                while (first <= last) {
                    try {
                        // Positions outside the data range, such as the footer's position equal to
                        // size, are skipped.
                        if (first >= size || first < 0) {
                            continue
                        }
                        val item = myAdapter.getItem(first) as RemindCategory?
                        if (item == null) {
                            continue
                        }

                        val itemType = item.categoryId
                        // Items without an id are never logged, and ids already in tjMap are
                        // skipped to avoid duplicate view records.
                        if (itemType == null || tjMap.containsKey(itemType)) {
                            continue
                        }

                        val tjRecord = this@CategoryLstFragmentV2.buildStatRecord(
                            StatActionType.view,
                            "分类_item",
                            null,
                            null
                        )
                        // The category name is attached as the type so each view record names the
                        // category seen.
                        tjRecord.addParamForAction("type", item.categoryName)
                        RecordUploader.addToDB(tjRecord)
                        tjMap[itemType] = itemType

                    } catch (e: Exception) {
                        DebugLog.errorWithThrowable(
                            TAG,
                            "errMsg:",
                            e
                        )
                    } finally {
                        if (first == last) {
                            break
                        }
                        first++
                    }
                }

            }
        })
        loadCategories()
    }

    /**
     * Positions holding anything but a RemindCategory are ignored; the click record, unlike the
     * view record, carries no category name.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item is RemindCategory) {
            selectCategory(item)
            val tjRecord = buildStatRecord(StatActionType.click, "分类_item", null, null)
            RecordUploader.addToDB(tjRecord)
        }
    }
}

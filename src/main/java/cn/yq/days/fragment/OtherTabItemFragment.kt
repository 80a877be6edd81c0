/*
 * Shows one tab's icon groups in a vertical RecyclerView, taking the tab id and category type from
 * the fragment arguments. On view creation the list is first filled from a JSON cache file named
 * after the tab id, and the finally step of that load always starts a server load. Each
 * OtherTabItemAB group is flattened with toLst() into rows that are bound by class-specific
 * binders. Both loads store an id string built with buildIdStr() in cacheIds or serverIds, and the
 * server result replaces the rows only when the two strings differ. Clicking an icon posts an
 * OnAppIconSelectedEvent and closes the host activity.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgOtherTabItemBinding
import cn.yq.days.event.OnAppIconSelectedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.OtherTabItemA
import cn.yq.days.model.OtherTabItemAB
import cn.yq.days.model.OtherTabItemB
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.IconClickListener
import com.umeng.analytics.util.widget.OtherTabItemABinder
import com.umeng.analytics.util.widget.OtherTabItemBBinder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicReference

class OtherTabItemFragment : SupperFragment<NoViewModel, FgOtherTabItemBinding>(), IconClickListener {

    private val tabName by lazy {
        readTabName()
    }

    /**
     * Both loads force this with !!, so the arguments must carry "tab_id" before either load runs.
     */
    private val tabId by lazy {
        readTabId()
    }

    /**
     * May be null, and is then passed unchanged to loadShortcutIconsByCid2.
     */
    private val catType by lazy {
        readCatType()
    }

    private fun readCatType(): String? {
        return if (null != arguments) {
            arguments?.getString("cat_type")
        } else {
            null
        }
    }

    private fun readTabId(): String? {
        return if (null != arguments) {
            arguments?.getString("tab_id")
        } else {
            null
        }
    }

    private fun readTabName(): String? {
        return if (null != arguments) {
            arguments?.getString("tab_name")
        } else {
            null
        }
    }

    private lateinit var mAdapter: BaseBinderAdapter

    private fun setupRecyclerView() {
        // 初始化 Adapter
        val helper = BaseBinderAdapter()
        // Binders are chosen by item class, so toLst() must yield only OtherTabItemA or
        // OtherTabItemB objects for rows to bind.
        helper.addItemBinder(
            OtherTabItemA::class.java, OtherTabItemABinder(), null
        )
        // OtherTabItemBBinder receives this fragment as its IconClickListener.
        helper.addItemBinder(
            OtherTabItemB::class.java, OtherTabItemBBinder(this), null
        )
        mAdapter = helper
        val rv1 = mBinding.actOtherTabRv
        val lm = LinearLayoutManager(activity)
        lm.orientation = LinearLayoutManager.VERTICAL //设置rv为垂直布局
        rv1.layoutManager = lm
        rv1.adapter = mAdapter
        val act = activity
        if (null != act) {
            // Built here but attached only by the server load's finally step; it stays null if
            // there is no activity at this point.
            emptyView = LayoutInflater.from(act).inflate(R.layout.item_empty_view, null)
            emptyView?.findViewById<View>(R.id.item_empty_view_retry_btn_layout)?.setOnClickListener { view ->
                onRetryClick(view)
            }
        }
    }

    private var emptyView: View? = null
    private fun onRetryClick(view: View) {
        startLoadDataFromServer(true)
    }

    /**
     * The seeds "server" and "cache" differ, so the server data is shown until both loads have
     * stored ids. A load that returns null or an empty list leaves its seed, or its earlier ids,
     * in place.
     */
    private val serverIds: AtomicReference<String> = AtomicReference("server")

    private val cacheIds: AtomicReference<String> = AtomicReference("cache")

    private fun startLoadDataFromCache() {
        DebugLog.error(TAG, "startLoadDataFromCache(),begin")
        // The first lambda's result reaches the second as list. The lambda marked finally starts
        // the server load, so the server is queried even when the cache file is missing or
        // unreadable.
        launchStart({
            val lst = getABLstFromFile(tabId!!)
            when {
                !lst.isNullOrEmpty() -> {
                    val s = StringBuilder()
                    lst.forEach {
                        s.append(it.buildIdStr())
                    }
                    cacheIds.set(s.toString())
                }
            }
            lst
        }, { list ->
            if (null != list) {
                val totalLst = arrayListOf<Any>()
                list@ for (ab: OtherTabItemAB in list) {
                    val xx = ab.toLst()
                    if (xx.isNotEmpty()) {
                        totalLst.addAll(xx)
                    }
                }
                DebugLog.error(TAG, "startLoadDataFromCache(),success,totalLst.size()=" + totalLst.size)
                // Resetting to an empty list before addData replaces the rows instead of appending
                // to them.
                mAdapter.setNewInstance(arrayListOf())
                mAdapter.addData(totalLst)
            }
        }, { e ->
                DebugLog.error(TAG, "startLoadDataFromCache(),errMsg=" + e.message)
        }, {}, { //finally
            startLoadDataFromServer(false)
        })
    }

    private fun startLoadDataFromServer(isRetry: Boolean = false) {
        DebugLog.error(TAG, "startLoadDataFromServer(),begin")
        launchStart({
            val lst: List<OtherTabItemAB>? = HttpService.loadShortcutIconsByCid2(tabId!!, catType)
            when {
                !lst.isNullOrEmpty() -> {
                    val s = StringBuilder()
                    lst.forEach {
                        s.append(it.buildIdStr())
                    }
                    serverIds.set(s.toString())
                }
            }
            lst
        }, { list ->
            if (cacheIds.get().equals(serverIds.get(), true)) {
                DebugLog.info(TAG, "startLoadDataFromServer(),success,数据未发生变化~")
            } else {
                // When the ids differ but list is null, the cached rows stay on screen.
                if (null != list) {
                    val totalLst = arrayListOf<Any>()
                    list@ for (ab: OtherTabItemAB in list) {
                        val xx = ab.toLst()
                        if (xx.isNotEmpty()) {
                            totalLst.addAll(xx)
                        }
                    }
                    DebugLog.info(TAG, "startLoadDataFromServer(),success,数据已发生变化,totalLst.size()=" + totalLst.size)
                    mAdapter.setNewInstance(arrayListOf())
                    mAdapter.addData(totalLst)
                }
            }
        }, { e ->
            DebugLog.error(TAG, "startLoadDataFromServer(),errMsg=" + e.message)
        }, {
            // Only a retry from the empty view shows the loading dialog; the first load runs
            // without one.
            if (isRetry) {
                showLoadingDialog()
            }
        }, { //finally
            if (isRetry) {
                closeLoadingDialog()
            }
            //注意：如果这回什么也请求不到，页面应该显示为空~
            if (mAdapter.data.size == 0) {
                if (mAdapter.hasEmptyView()) {
                    mAdapter.removeEmptyView()
                }
                if (null != emptyView) {
                    mAdapter.setEmptyView(emptyView!!)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        startLoadDataFromCache()
    }

    override fun useAutoStat(): Boolean {
        return false
    }

    override fun onIconClick(item: AppIconByOtherItem) {
        // Only iconUrl is carried over, wrapped in a new AppIconByOtherItem together with 2,
        // before the activity is finished.
        BusUtil.get().postEvent(OnAppIconSelectedEvent(AppIconByOtherItem(item.iconUrl, 2)))
        activity?.finish()
    }

    companion object {

        /**
         * Returns null when the file is missing, when StringHelper.isNotEmptyText rejects the text, or when reading or
         * parsing throws.
         */
        private fun getABLstFromFile(cid: String): List<OtherTabItemAB>? {
            var lst: List<OtherTabItemAB>? = null
            try {
                val filePath = getCacheFilePath(cid)
                if (!FileUtils.isFileExists(filePath)) return null
                val jsonStr: String? = FileIOUtils.readFile2String(filePath)
                if (StringHelper.isNotEmptyText(jsonStr)) {
                    val tt: Type = object : TypeToken<List<OtherTabItemAB>>() {}.type
                    lst = MyGsonUtil.getGson().fromJson(jsonStr, tt)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return lst
        }

        private fun getCacheFilePath(cid: String): String {
            // For cid "12" the path is otb_12.data under AppConstants.getCacheDirPath().
            return File(AppConstants.getCacheDirPath(), "otb_${cid}.data").absolutePath
        }

        fun saveListToFile(cid: String, items: List<OtherTabItemAB>) {
            // An empty list returns early, so it never overwrites an existing cache file. Write
            // errors are printed and dropped.
            if (items.isEmpty()) return
            try {
                FileIOUtils.writeFileFromString(getCacheFilePath(cid), MyGsonUtil.getGson().toJson(items))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}

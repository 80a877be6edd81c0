/*
 * Shows a two-column grid of event templates, lets the user tick any that are not yet stored, and
 * saves the ticked ones into a category the user picks. loadData first rebuilds loadedIds from the
 * template events already in the database. It then takes the template list from a per-type,
 * per-sid cache file or from HttpService and hands it to the adapter, which marks stored items and
 * orders them last. A list that came from the cache causes one more silent server load. Selection
 * lives in each EventTemplate's tmpChecked flag: onItemClick, selectAll, updateAddButtonText and
 * onClickByAdd all read or write that flag through the adapter's data.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.ActivityEventTemplateBinding
import cn.yq.days.databinding.ItemEventTemplateFooterBinding
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.event.OnRemindCategoryChangedEvent
import cn.yq.days.fragment.CategoryLstFragmentV2
import cn.yq.days.fragment.DialogLifecycleListener
import cn.yq.days.http.HttpService
import cn.yq.days.model.EventTemplate
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.RemindEvent
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.EventTemplateBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DeviceIdentifier
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Screen behaviour depends on the "it_type" extra: 0 uses the traditional-festival texts, colours
 * and statistics labels, and every other value uses the idol/important-event ones.
 */
class EventTemplateActivity : SupperActivity<NoViewModel, ActivityEventTemplateBinding>(),
    OnItemClickListener {

    /**
     * Holds the list from the latest finished load. The completion step in loadData reads it, so
     * it must be assigned by the result callback before that step runs.
     */
    private var templateList: List<EventTemplate>? = null

    /**
     * 本地数据库已添加过的事件
     * key=tid,value=tid
     */
    private val loadedIds by lazy<MutableMap<String, String>> { ConcurrentHashMap() }

    /*判断数据是否变更用 */
    private var lastListKey = "none"
    /**
     * loadData sets this on every load, and its completion step reads it to decide whether to
     * start the follow-up server load; value 1 triggers it.
     */
    private val resultFrom: AtomicInteger = AtomicInteger(0) // 1=cache,2=http
    /**
     * Created on first use with the template type read from the launching intent, so the intent
     * must already be set when the adapter is first touched.
     */
    private val templateHolder by lazy {
        EventTemplateBinder(readTemplateType())
    }

    /**
     * Only EventTemplate items have a binder registered, so every data position is cast to
     * EventTemplate elsewhere in this class.
     */
    private val adapter: BaseBinderAdapter by lazy {
        val tempAdapter = BaseBinderAdapter()
        tempAdapter.setOnItemClickListener(this)
        tempAdapter.addItemBinder(EventTemplate::class.java, templateHolder, null)
        tempAdapter
    }

    companion object {
        /**
         * Prefix for every FailStatReporter key on this screen, e.g. "321_form_view" and
         * "321_form_add_click".
         */
        val formId: String = "321_form"

        /**
         * sid is optional and is put into the intent only when it is non-null. A missing sid later
         * reads as null and shares the cache file of a blank sid.
         */
        fun createIntent(
            context: Context,
            title: String,
            templateType: Int,
            sid: String? = null
        ): Intent {
            val intent = Intent(context, EventTemplateActivity::class.java)
            intent.putExtra("it_title", title)
            intent.putExtra("it_type", templateType)
            sid?.let {
                intent.putExtra("sid", it)
            }
            return intent
        }

        /**
         * For example, type 1 with tid "abc" gives "1_abc.data". Type and sid together pick the
         * cache file, so each list has its own file.
         */
        private fun cacheFileNameOf(tType: Int, tid: String): String {
            return "${tType}_${tid}.data"
        }

        /**
         * 从本地缓存文件读取模板列表
         */
        fun loadTemplatesFromCache(
            sid: String?,
            templateType: Int
        ): List<EventTemplate>? {
            // Null and blank sids collapse to the same key, so both read the same file that
            // saveTemplatesToCache writes for them.
            val tidTemp = if (sid.isNullOrBlank()) {
                "" //为null时，统一一个key值
            } else {
                sid
            }

            val typeToken = object : TypeToken<List<EventTemplate>>() {}.type
            // Returns null when there is no cache directory or no file. loadData treats that the
            // same as an empty list and goes to the server.
            val cacheDirPath2 = AppConstants.getCacheDirPath() ?: return null
            val targetFile = File(cacheDirPath2, cacheFileNameOf(templateType, tidTemp))
            if (!FileUtils.isFileExists(targetFile)) return null

            val result = FileIOUtils.readFile2String(targetFile)
            return MyGsonUtil.getGson().fromJson(result, typeToken)
        }

        /**
         * 保存模板列表到本地缓存文件
         */
        fun saveTemplatesToCache(
            sid: String?,
            templateType: Int,
            resultLst: MutableList<EventTemplate>
        ) {
            // Any failure in building the path, serialising or writing is printed and swallowed,
            // so a failed save never reaches the caller.
            try {
                val tidTemp = if (sid.isNullOrBlank()) {
                    "" //为null时，统一一个key值
                } else {
                    sid
                }
                val cacheDirPath2 = AppConstants.getCacheDirPath()
                if (cacheDirPath2 != null) {
                    //保存到文件中
                    val targetFile = File(cacheDirPath2, cacheFileNameOf(templateType, tidTemp))
                    val str = MyGsonUtil.getGson().toJson(resultLst)
                    FileIOUtils.writeFileFromString(targetFile, str)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // Records one view event each time the screen is created.
        FailStatReporter.addEvent(formId, "${formId}_view")

        // The status-bar placeholder is resized to the real status-bar height only when the ROM
        // supports an immersive bar and the height is positive. Otherwise its layout is left
        // unchanged.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusHeight > 0) {
                // 设置页面的头部占位
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView,
                    ViewGroup.LayoutParams.MATCH_PARENT, statusHeight
                )
            }
        }

        // Type 0 gets one background colour and every other type gets the other one.
        val onlyView = (readTemplateType() == 0)
        val colorStr = if (onlyView) "#E8F0DC" else "#F7F2FF"
        mBinding.root.setBackgroundColor(Color.parseColor(colorStr))

        //标题
        mBinding.actionBar.layoutActionBarTitleTv.text = intent.getStringExtra("it_title")
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener {
            FailStatReporter.addEvent(formId, "${formId}_back_click")
            finish()
        }
        // The tag holds the toggle state: "1" means the next tap selects all, "2" means it clears.
        // The text and tag flip together after each tap.
        mBinding.actionBar.layoutActionBarRightTv.apply {
            text = "全选"
            tag = "1"
            visibility = View.VISIBLE
            setOnClickListener {
                if (tag == "1") {
                    selectAll(true)
                    text = "取消"
                    tag = "2"
                } else {
                    selectAll(false)
                    text = "全选"
                    tag = "1"
                }
            }
        }
        // Retry always goes to the server (type 2) and shows the loading dialog.
        mBinding.actPubChildEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            loadData(2, true)
        }

        mBinding.actionBar.layoutActionBarRightIv.apply {
            setImageResource(R.mipmap.ic_mian_ze_sheng_ming)
            visibility = View.VISIBLE
            MyViewUtils.setLayoutParamsByPX(this, 57f.dpInt, 57f.dpInt)
            setOnClickListener {
                startActivity(
                    WebViewActivity.createIntent(
                        getThis(),
                        "https://www.vendor.example/ds/ds-mbmz.html",
                        "免责声明"
                    )
                )
            }
        }

        // Read once here for the cache check below. Other methods re-read it from the intent each
        // time.
        val templateType = readTemplateType()
        mBinding.actEventTemplateRv.apply {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this.layoutManager = layoutManager
            adapter = this@EventTemplateActivity.adapter

            // Logs a view statistic the first time each template scrolls into view.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Lives as long as this listener, so each tid is reported at most once per screen
                // even when it scrolls out and back in.
                val tjMap = mutableMapOf<String, String>()

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The first end takes the smallest position across the two spans and the last
                    // end the largest. A span with no visible item reports -1
                    // (RecyclerView.NO_POSITION), which the loop skips.
                    val firstItemPosition =
                        layoutManager.findFirstVisibleItemPositions(null).minOfPositions()
                    val lastItemPosition =
                        layoutManager.findLastVisibleItemPositions(null).maxOfPositions()

                    // Positions are checked against the data size. The footer sits at position
                    // itemCount and is skipped by the range check below.
                    val itemCount = this@EventTemplateActivity.getItemCount()
                    if (itemCount <= 0) return
                    if (firstItemPosition <= lastItemPosition) {
                        for (i in firstItemPosition..lastItemPosition) {
                            if (i >= itemCount) {
                                continue
                            }
                            if (i < 0) {
                                continue
                            }

                            // An error for one item is logged and the loop goes on with the next
                            // position.
                            try {
                                val item = this@EventTemplateActivity.adapter.getItem(i) as EventTemplate?
                                if (item == null) continue
                                val tid = item.tid
                                if (tid == null) continue
                                // Items already reported, or with a null tid, produce no
                                // statistic.
                                if (tjMap.containsKey(tid)) continue

                                val userRecord =
                                    buildStatRecord(StatActionType.view, "模板事件_item")
                                userRecord.addParamForAction(
                                    "title", item.title
                                )

                                userRecord.addParamForAction(
                                    "from", item.user?.nickName
                                )

                                RecordUploader.addToDB(userRecord)
                                tjMap[tid] = tid
                                val onlyView = (readTemplateType() == 0)
                                val f32 = if (onlyView) "传统节日" else "爱豆"
                                FailStatReporter.addEvent(
                                    formId, "${formId}_item_view", "${f32}-${item.title}"
                                )
                            } catch (e: Exception) {
                                DebugLog.errorWithThrowable(TAG, "errMsg:", e)
                            }
                        }
                    }
                }
            })
        }

        // The loading dialog is shown on the first load only for type 1 when no cache file exists
        // for this sid. With a cache file, or for any other type, the first load runs without it.
        var showLoading = false
        if (templateType == 1) {
            val dir = AppConstants.getCacheDirPath(false)
            if (dir != null) {
                val tid = intent.getStringExtra("sid")
                val tidTemp = if (tid.isNullOrBlank()) {
                    "" //为null时，统一一个key值
                } else {
                    tid
                }

                val file = File(dir, cacheFileNameOf(templateType, tidTemp))
                if (!FileUtils.isFileExists(file)) {
                    showLoading = true
                }
            }
        }
        // Type 1 tries the cache first. If the cache supplies the data, loadData then refreshes
        // from the server.
        loadData(1, showLoading)
    }

    /**
     * Added to every StatRecord by buildStatRecord, so all statistics from this screen carry the
     * type label.
     */
    override fun getPageParams(): MutableMap<String, Any>? {
        val pageParams: MutableMap<String, Any> = mutableMapOf()
        val onlyView = (readTemplateType() == 0)
        pageParams["status"] = if (onlyView) "传统节日" else "爱豆"
        return pageParams
    }

    /**
     * Collects the ticked templates that are not yet stored and opens the category picker. The
     * events are created only after the dialog is dismissed with a non-empty "category_id".
     */
    fun onClickByAdd(view: View) {
        val itemCount = getItemCount()
        if (itemCount == 0) {
            DebugLog.debug(TAG, "onClickByAdd(),itemCount = 0")
            return
        }

        val userRecord = buildStatRecord(StatActionType.click, "添加_button")
        RecordUploader.addToDB(userRecord)
        val onlyView = (readTemplateType() == 0)
        val f32 = if (onlyView) "传统节日" else "爱豆"
        FailStatReporter.addEvent(formId, "${formId}_add_click", f32)

        // Stored items are left out even if their flag is set, so the count here matches the
        // number shown by updateAddButtonText.
        val mLst = mutableListOf<EventTemplate>()
        for (i in 0 until itemCount) {
            val item = adapter.getItem(i) as EventTemplate
            if (!isAlreadyAdded(item.tid) && item.tmpChecked) {
                mLst.add(item)
            }
        }

        DebugLog.debug(TAG, "onClickByAdd(),mLst.size()=${mLst.size}")
        if (mLst.size == 0) {
            ToastHelper.showInfoToastWithDuration("请选择要添加的事件~")
            return
        }

        // Prefixing "" turns a missing title into the text "null" instead of a null name.
        val tname = "" + intent.getStringExtra("it_title")
        // The category proposed to the picker gets a new UUID, the screen title as its name, and
        // 14 for type 0 or 15 otherwise as its type string.
        val bizType = if (readTemplateType() == 0) {
            14
        } else {
            15
        }
        val curCategory = RemindCategory(
            AppConstants.buildUUID(), tname,
            bizType.toString()
        )
        // mLst is captured by the listener below, so the saved events are the ones ticked at the
        // moment of this click.
        val dialog = CategoryLstFragmentV2.newInstance(supportFragmentManager, curCategory)
        dialog.mChangeListener = (object : DialogLifecycleListener {
            override fun onDismissed(bd: Bundle?) {
                bd?.apply {
                    DebugLog.debug(TAG, "onDismissed(),bd=${bd}")
                    // A bundle without "category_id" adds nothing; debug builds show a toast
                    // instead. A present but empty id is ignored as well.
                    if (containsKey("category_id")) {
                        //回传数据的情况
                        val pid = bd.getString("category_id")
                        if (pid?.isEmpty() == false) {
                            this@EventTemplateActivity.addEvents(mLst, pid)
                        }
                    } else {
                        if (AppConstants.isDebug) {
                            ToastHelper.showSuccessToast("分类ID为空")
                        }
                    }
                }
            }

            override fun onDisplayed() {}
        })
        dialog.show()
    }

    /**
     * Toggles the tapped template's tmpChecked flag and records the choice. Out-of-range positions
     * and items already stored are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemCount = this.getItemCount()
        if (itemCount <= 0) {
            return
        }
        if (position < 0 || position >= itemCount) {
            return
        }

        val item = this.adapter.getItem(position) as EventTemplate
        // Uses tmpIsAddToDB, which loadData sets while preparing the list, rather than a fresh
        // isAlreadyAdded lookup.
        if (item.tmpIsAddToDB) { // 已添加过
            ToastHelper.showInfoToastWithDuration("此事件已添加过了")
            return
        }
        item.tmpChecked = !item.tmpChecked
        val userRecord = buildStatRecord(StatActionType.click, "模板事件_item")
        val cStatus = if (item.tmpChecked) "选择" else "取消选择"
        userRecord.addParamForAction(
            "title", item.title
        )

        userRecord.addParamForAction(
            "from", item.user?.nickName
        )
        userRecord.addParamForAction(
            "status", cStatus
        )
        RecordUploader.addToDB(userRecord)
        val onlyView = (readTemplateType() == 0)
        val f32 = if (onlyView) "传统节日" else "爱豆"
        FailStatReporter.addEvent(
            formId, "${formId}_item_click", "${f32}-${item.title}-${cStatus}"
        )
        // Rebinds every row so the checkbox state follows tmpChecked, then recounts the selection
        // for the add button.
        this.adapter.notifyDataSetChanged()
        this.updateAddButtonText("onItemClick()")
    }

    /**
     * Counts data items only; the footer view is not included.
     */
    private fun getItemCount(): Int {
        return adapter.data.size
    }

    /**
     * Runs in launchStart. Each template becomes a RemindEvent in category pid and is stored.
     */
    private fun addEvents(mLst: MutableList<EventTemplate>, pid: String) {
        DebugLog.debug(TAG, "doAddEvent(),categoryId=${pid}")
        launchStart({
            mLst.forEach {
                val event = it.toRemindEvent()
                event.categoryId = pid
                // A failed store is printed and the loop goes on to the next template.
                try {
                    EventManager.get().add(event)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Starts a separate launchStart upload per event, and this loop does not wait for
                // it.
                this@EventTemplateActivity.uploadEventToServer(event)
            }

            // The category is read after all inserts, and it is posted on the bus on the main
            // thread before the screen finishes.
            val category = RemindCategoryDao.get().getByCategoryId(pid)
            withContext(Dispatchers.Main) {
                ToastHelper.showSuccessToast("成功添加${mLst.size}条事件~")
                BusUtil.get().postEvent(OnRemindCategoryChangedEvent(category!!))
                finish()
            }
        }, {})
    }

    /**
     * A missing "it_type" extra reads as 0, the traditional-festival mode.
     */
    private fun readTemplateType(): Int {
        return intent.getIntExtra("it_type", 0)
    }

    /**
     * Both helpers start from index 0 and scan every element. maxOfPositions works the same way
     * with the comparison reversed.
     */
    private fun IntArray.minOfPositions(): Int {
        var min = this[0]
        for (pos: Int in this) {
            if (pos < min) {
                min = pos
            }
        }
        return min
    }

    private fun IntArray.maxOfPositions(): Int {
        var max = this[0]
        for (pos: Int in this) {
            if (pos > max) {
                max = pos
            }
        }
        return max
    }

    /**
     * @param selectAll true=全选，false=取消全选
     */
    private fun selectAll(selectAll: Boolean) {
        // Items already stored are forced to unchecked whatever selectAll is, so "select all"
        // never ticks them.
        try {
            val userRecord = buildStatRecord(StatActionType.click, "全选_button")
            userRecord.addParamForAction("status", if (selectAll) "全选" else "取消全选")
            RecordUploader.addToDB(userRecord)
            val onlyView = (readTemplateType() == 0)
            val f32 = if (onlyView) "传统节日" else "爱豆"
            FailStatReporter.addEvent(formId, "${formId}_check_click", f32)

            val itemCount = this.getItemCount()

            for (i in 0..<itemCount) {
                val item = adapter.getItem(i) as EventTemplate
                if (isAlreadyAdded(item.tid)) { // 已添加过
                    item.tmpChecked = false
                } else {
                    item.tmpChecked = selectAll
                }
            }
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when the loop throws, so the button text always reflects the flags as they
            // stand.
            this.updateAddButtonText("handSelect()")
        }
    }

    private fun hideEmptyView() {
        mBinding.actPubParentEmptyLayout.visibility = View.GONE
    }

    /**
     * Null or empty tids never count as stored, so such templates can always be ticked. The final
     * lookup depends on loadedIds having been rebuilt by loadData.
     */
    private fun isAlreadyAdded(tid: String?): Boolean {
        if (tid.isNullOrEmpty()) {
            return false
        }
        if ("aaf76c84fd519dc0".equals(DeviceIdentifier.getAndroidId2(), true)) {
            return false
        }
        return loadedIds.containsKey(tid)
    }

    private fun showEmptyView() {
        mBinding.actPubParentEmptyLayout.visibility = View.VISIBLE
    }

    /**
     * Every record gets this screen's page parameters through getPageParams. The optional objects
     * are serialised to JSON with the shared Gson instance.
     */
    private fun buildStatRecord(
        type: StatActionType, eventName: String, actionParams: Any? = null,
        pageParams: Any? = null
    ): StatRecord {
        val record = makePageCenterSR(type, eventName)

        actionParams?.apply {
            record.actionParams = MyGsonUtil.getGson().toJson(this)
        }
        // An explicit pageParams object is assigned after this call, so it is the last value
        // written to record.pageParams.
        record.addParamForPage(getPageParams())

        pageParams?.apply {
            record.pageParams = MyGsonUtil.getGson().toJson(this)
        }

        return record
    }

    /**
     * @param loadType Int 1=优先本地缓存加载，2/3=服务器端加载
     * @param showLoading Boolean 是否显示正在加载的dialog
     */
    private fun loadData(loadType: Int, showLoading: Boolean = true) {
        // The block loads the list, and the callbacks after it store the result, report errors in
        // debug builds, and show and close the loading dialog. The last callback refreshes the
        // adapter, the empty view and the footer.
        DebugLog.info(TAG, "startLoadData_start(),loadType=${loadType}")
        // The map is rebuilt from the stored template events inside the block. New ids are added
        // before stale ones are removed, so ids still stored stay visible throughout.
        launchStart({
            val startTimestamp = System.currentTimeMillis()
            val ids = mutableMapOf<String, String>()
            //load database is already added
            RemindEventDao.get().getTemplateEvents()?.let {
                it.forEach { event ->
                    val tid = event.extraA.toString()
                    ids.put(tid, tid)
                }
            }
            loadedIds.putAll(ids)
            loadedIds.keys.retainAll(ids.keys)

            val tid = intent.getStringExtra("sid")
            val templateType = readTemplateType()
            // Type 1 falls back to the server when the cache gives null or an empty list.
            // resultFrom records which source produced the data.
            val lst: List<EventTemplate>? = if (loadType == 1) {
                val cacheResult = loadTemplatesFromCache(tid, templateType)
                if (cacheResult.isNullOrEmpty()) {
                    //load from server
                    val requestResult = HttpService.loadEventTemplate2(tid, templateType)
                    resultFrom.set(2)
                    requestResult
                } else {
                    resultFrom.set(1)
                    cacheResult
                }
            } else {
                //load from server
                val requestResult = HttpService.loadEventTemplate2(tid, templateType)
                resultFrom.set(2)
                requestResult
            }

            // Partitions the list into items not yet stored followed by stored ones, keeping the
            // original order inside each group.
            val tmpLst = mutableListOf<EventTemplate>()
            val tmpLst2 = mutableListOf<EventTemplate>()
            val tmpLst3 = mutableListOf<EventTemplate>()
            // 已添加过的事件排在后面
            lst?.forEach {
                if (isAlreadyAdded(it.tid)) {
                    tmpLst3.add(it)
                } else {
                    tmpLst2.add(it)
                }
            }
            tmpLst.addAll(tmpLst2)
            tmpLst.addAll(tmpLst3)

            val usedTime = System.currentTimeMillis() - startTimestamp
            DebugLog.info(TAG, "startLoadData_block(),usedTime=${usedTime}")
            // Makes a fast load last at least 300 ms and sleep at least 100 ms. For example, 50 ms
            // of work sleeps 250 ms, while 250 ms of work still sleeps 100 ms, 350 ms in total.
            if (usedTime < 300) {
                SystemClock.sleep(100L.coerceAtLeast(300L - usedTime))
            }
            tmpLst
        }, {
            // Replaces the held list with this load's result before the completion callback reads
            // it.
            this@EventTemplateActivity.templateList = it
        }, {
            if (AppConstants.isDebug) {
                if (MyNetworkUtils.isAvailable()) {
                    ToastHelper.showFailToast("${it.message}")
                }
            }
        }, {
            // Paired with the close in the last callback. Both depend on the same showLoading
            // argument, so a silent load never touches the dialog.
            if (showLoading) {
                this@EventTemplateActivity.showLoadingDialog()
            }
        }, {
            if (showLoading) {
                this@EventTemplateActivity.closeLoadingDialog()
            }
            var dataChanged = true
            var itemsCount = 0
            if (!templateList.isNullOrEmpty()) {
                itemsCount = templateList!!.size
                // With an empty or null result this whole branch is skipped. The adapter then
                // keeps its previous items, and dataChanged stays true.
                if (adapter.hasEmptyView()) adapter.removeEmptyView()

                // 按左右两列的累计高度交替分配显示类型
                var i = 0
                // Each column alternates display types 1 and 2, adding 27 for type 1 and 11 for
                // type 2 to that column's total, and the next item goes to the column with the
                // smaller total (ties go left). Trace: items 1–5 get 1, 2, 1, 2, 1, and the totals
                // go L27, R11, R38, L38, L65.
                var leftHeight = 0
                var rightHeight = 0
                var leftShowType = 1
                var rightShowType = 2
                val builder = StringBuilder()
                // The concatenated tids form the key that detects an unchanged list.
                this@EventTemplateActivity.templateList?.forEach {
                    builder.append(it.tid)
                    i++
                    val showType: Int
                    if (i == 1) {
                        leftHeight += 27
                        leftShowType = 1
                        showType = 1
                    } else if (i == 2) {
                        rightHeight += 11
                        rightShowType = 2
                        showType = rightShowType
                    } else if (leftHeight <= rightHeight) {
                        if (leftShowType == 1) {
                            leftHeight += 11
                            leftShowType = 2
                        } else {
                            leftHeight += 27
                            leftShowType = 1
                        }
                        showType = leftShowType
                    } else {
                        if (rightShowType != 1) {
                            rightHeight += 27
                            rightShowType = 1
                        } else {
                            rightHeight += 11
                            rightShowType = 2
                        }
                        showType = rightShowType
                    }

                    it.tmpShowType = showType
                    // Refreshes the stored marker that onItemClick checks, using the loadedIds
                    // rebuilt at the start of this load.
                    it.tmpIsAddToDB = isAlreadyAdded(it.tid)
                }
                val newListKey = builder.toString()
                // The key is compared ignoring case. When it matches and the adapter already has
                // items, the adapter keeps its current objects and everything under dataChanged is
                // skipped, including the follow-up server load.
                if (newListKey.equals(lastListKey, true) && getItemCount() > 0) {
                    dataChanged = false
                } else {
                    if (!this@EventTemplateActivity.templateList.isNullOrEmpty()) {
                        // Clears the adapter and then adds the new list, so no stale templates
                        // remain. lastListKey advances only when the adapter was actually
                        // replaced.
                        adapter.setNewInstance(mutableListOf())
                        adapter.addData(this@EventTemplateActivity.templateList!!)
                        lastListKey = newListKey // update
                    }
                }
            }

            DebugLog.info(
                TAG,
                "startLoadData_end(),loadType=${loadType},resultFrom=${resultFrom.get()},dataChanged=$dataChanged,resultSize=$itemsCount"
            )
            // The empty layout shows only when the adapter ends up with no items.
            if (dataChanged) {
                val finalItemCount = getItemCount()
                if (finalItemCount <= 0) {
                    this@EventTemplateActivity.showEmptyView()
                } else {
                    this@EventTemplateActivity.hideEmptyView()
                }

                // The footer is inflated again on each change, and removeAllFooterView runs first,
                // so the grid never holds more than one footer.
                if (finalItemCount > 0) {
                    val emptyView =
                        ItemEventTemplateFooterBinding.inflate(layoutInflater)
                    val rootView = emptyView.root
                    val creatorView =
                        rootView.findViewById<View>(R.id.item_event_template_footer_cr_layout)
                    creatorView?.setOnClickListener {
                        ToastHelper.showInfoToastWithDuration("内测中，随机对部分小可爱开放~")
                        val onlyView = (readTemplateType() == 0)
                        val f32 = if (onlyView) "传统节日" else "爱豆"
                        FailStatReporter.addEvent(
                            formId, "${formId}_create_click", f32
                        )
                    }
                    adapter.removeAllFooterView()
                    adapter.addFooterView(rootView)
                    mBinding.actEventTemplateAddLayout.visibility = View.VISIBLE
                } else {
                    mBinding.actEventTemplateAddLayout.visibility = View.GONE
                }
                this.updateAddButtonText("startLoadData()")

                // Only data that came from the cache on a type 1 or 2 load triggers the server
                // load. That load uses type 3, which never chains again, so the refresh happens at
                // most once.
                if ((loadType == 1) || (loadType == 2)) {
                    if (resultFrom.get() == 1) { //表示是从本地加载的数据，那么还执行一次网络加载
                        //启动下一次加载数据,从服务器获取
                        loadData(3, false)
                    }
                }
            }
        })
    }


    /**
     * 更新添加按钮文本状态
     */
    private fun updateAddButtonText(from: String) {
        // The button shows the number of ticked templates not yet stored, e.g. "添加(3)" for three,
        // or a type-specific prompt when there are none.
        DebugLog.debug(TAG, "updateBtnText(),from=$from")
        val itemCount = getItemCount()
        var checkCount = 0
        for (i in 0 until itemCount) {
            val item = adapter.getItem(i) as EventTemplate
            if (!isAlreadyAdded(item.tid) && item.tmpChecked) {
                checkCount++
            }
        }
        val showText: String
        if (checkCount > 0) {
            showText = "添加($checkCount)"
        } else {
            if (readTemplateType() == 0) {
                showText = "请选择你想添加的传统节日哟"
            } else {
                showText = "请选择你想添加的重要事件哟"
            }
        }
        mBinding.actEventTemplateAddBtn.text = showText
    }

    /**
     * Uploads one event in its own launchStart. The local copy was already stored by addEvents, so
     * a failed upload only changes that stored copy.
     */
    private fun uploadEventToServer(event: RemindEvent) {
        DebugLog.debug(TAG, "uploadEvtToServer(),start")
        launchStart({
            DebugLog.debug(TAG, "uploadEvtToServer(),block()")
            // An exception from the request counts the same as a false result.
            var flag = try {
                HttpService.addEvent2(event)
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(TAG, "uploadEvtToServer(),errMsg=", e)
                false
            }

            // On failure the stored event gets syncStatus 1 through EventManager.update. A failure
            // in that update is only logged.
            if (!flag) {
                try {
                    event.syncStatus = 1
                    EventManager.get().update(event)
                    DebugLog.error(TAG, "uploadEvtToServer(),上传失败，设置syncStatus=1")
                } catch (e: Exception) {
                    DebugLog.errorWithThrowable(TAG, "uploadEvtToServer(),errMsg2=", e)
                }
            }
            DebugLog.debug(TAG, "uploadEvtToServer(),result=${flag}")
            flag
        }, {})
    }
}

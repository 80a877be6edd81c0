/*
 * Shows a star picker: a horizontal strip of hot stars sits in the header of a vertical list that
 * groups all stars under letter title rows, with a side index bar and a create footer. Data
 * arrives in two passes. loadAllStars reads JSON cache files and appends them to the adapters, and
 * loadStars fetches from HttpService and replaces the lists only when the concatenated id strings
 * differ from the cached ones. Scroll listeners report each star id as viewed once, side-bar
 * touches jump to a title row, and item taps open EventTemplateActivity. The companion reads and
 * writes the two cache files.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityStarMouldListBinding
import cn.yq.days.databinding.FooterStarCreateVBinding
import cn.yq.days.databinding.HeaderStarMouldListBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.StarInfoQo
import cn.yq.days.model.StarListTitleItem
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.OnIndexChangeListener

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.StarListBinder
import com.umeng.analytics.util.X0.StarListTitleBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import net.sourceforge.pinyin4j.PinyinHelper

/**
 * 明星列表查询，
 *
 */
class StarMouldListActivity : SupperActivity<NoViewModel, ActivityStarMouldListBinding>(),
    View.OnClickListener, OnIndexChangeListener, OnItemClickListener {

    /**
     * Feeds the horizontal hot-star list inside the header; its exposure reporting is tracked
     * separately from the main list in hotStarShownIds.
     */
    private val hotStarAdapter = HotStarAdapter()
    /**
     * Holds a mixed list of StarListTitleItem rows and StarInfoQo rows, each drawn by the binder
     * registered for its class in configWidgetEvent.
     */
    private val binderAdapter = BaseBinderAdapter()

    /**
     * Created on first access, which happens in setupHotStarHeader; being lazy, inflation waits
     * until the activity exists as a Context.
     */
    private val headerBinding: HeaderStarMouldListBinding by lazy {
        HeaderStarMouldListBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Inflated on first access in addCreateFooter, then reused by the scroll listener to reveal
     * the create views.
     */
    private val footerBinding: FooterStarCreateVBinding by lazy {
        FooterStarCreateVBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Used as a set of hot-star ids already reported as viewed; the values are always empty
     * strings and nothing removes keys, so each id is reported at most once per activity instance.
     */
    private val hotStarShownIds = hashMapOf<String, String>()

    private val mHotStarScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //防止崩溃
            if (hotStarAdapter.itemCount < 1) {
                return
            }
            // The safe cast means a different layout manager silently disables exposure reporting
            // instead of throwing.
            val mLayoutManager = (headerBinding.hotStarRv.layoutManager as? LinearLayoutManager)
                ?: return
            try {
                val firstPos = mLayoutManager.findFirstVisibleItemPosition()
                // The range runs from the first partly visible item to the last fully visible one,
                // so an item cut off at the trailing edge is not counted until it is fully on
                // screen.
                val lastPos = mLayoutManager.findLastCompletelyVisibleItemPosition()
                for (itemPos in firstPos..lastPos) {
                    //可能防止崩溃
                    val realPos = itemPos - hotStarAdapter.headerLayoutCount
                    if (realPos < 0 || realPos >= hotStarAdapter.data.size) {
                        continue
                    }
                    val item = hotStarAdapter.getItem(realPos)
                    val key = item.id
                    // Items with no id cannot be de-duplicated and are skipped; already-seen ids
                    // are skipped so a star scrolled back into view is not reported twice.
                    if (key.isNullOrEmpty() || hotStarShownIds.containsKey(key)) {
                        continue
                    }
                    //埋点
                    hotStarShownIds[key] = ""
                    //曝光
                    RecordUploader.addToDB(
                        makePageCenterSR(
                            StatActionType.view,
                            "热门明星_item",
                            actionParams = item.createStatAP()
                        )
                    )
                    FailStatReporter.addEvent(
                        "321_idol",
                        "321_idol_hot_item_view",
                        item.stagName ?: ""
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same role as hotStarShownIds, but for StarInfoQo rows of the main list; title rows never
     * enter it.
     */
    private val allStarShownIds = hashMapOf<String, String>()

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //防止崩溃
            if (binderAdapter.data.size < 1) {
                return
            }

            val mLayoutManager = (mBinding.starRv.layoutManager as? LinearLayoutManager) ?: return
            try {
                val firstPos0 = mLayoutManager.findFirstVisibleItemPosition()
                // Position 0 is the hot-star header view added in setupHotStarHeader, so the
                // letter index bar appears only once the header has started to scroll off the top.
                if (firstPos0 > 0) {
                    mBinding.starIndexBar.visibility = View.VISIBLE
                } else {
                    mBinding.starIndexBar.visibility = View.GONE
                }
                val firstPos = firstPos0
                val lastPos = mLayoutManager.findLastCompletelyVisibleItemPosition()
                for (itemPos in firstPos..lastPos) {
                    //可能防止崩溃
                    val realPos = itemPos - binderAdapter.headerLayoutCount
                    if (realPos < 0 || realPos >= binderAdapter.data.size) {
                        continue
                    }
                    val item = binderAdapter.getItem(realPos)
                    // Title rows are skipped, so only real stars produce view events.
                    if (item is StarInfoQo) {
                        val key = item.id
                        if (key.isNullOrEmpty() || allStarShownIds.containsKey(key)) {
                            continue
                        }
                        //埋点
                        allStarShownIds[key] = ""
                        //曝光
                        RecordUploader.addToDB(
                            makePageCenterSR(
                                StatActionType.view,
                                "明星列表_item",
                                actionParams = item.createStatAP()
                            )
                        )
                        FailStatReporter.addEvent(
                            "321_idol",
                            "321_idol_item_view",
                            item.stagName ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            //防止崩溃
            if (binderAdapter.itemCount < 1) {
                return
            }
            // Side-bar syncing and footer reveal run only when scrolling settles, not on every
            // frame.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            val lmr = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
            //防止崩溃
            updateSideBar(lmr)
            // When the create views are still hidden and the last visible position is within the
            // last two adapter positions (itemCount includes header and footer, so with 50
            // positions lastPos must be at least 48), they are shown after a two-second delay.
            if (footerBinding.createTv.visibility != View.VISIBLE) {
                val lastPos = lmr.findLastVisibleItemPosition()
                if (lastPos >= lmr.itemCount - 2) {
                    mBinding.root.postDelayed({
                        footerBinding.createTv.visibility = View.VISIBLE
                        footerBinding.textView8.visibility = View.VISIBLE
                    }, 2_000L)
                }
            }
        }
    }

    //v1上次的数据
    private val cachedHotStarIds = AtomicReference("v1")
    /**
     * Each holds the concatenated ids of a list. The cached pair is filled from the files and the
     * new pair from the network. Because the start values "v1" and "v2" differ, loadStars sees
     * "unchanged" only when both sides of a pair were actually set to equal strings.
     */
    private val cachedAllStarIds = AtomicReference("v1")

    //v2网络的数据
    private val newHotStarIds = AtomicReference("v2")
    private val newAllStarIds = AtomicReference("v2")

    /**
     * 添加创建footer
     */
    private fun addCreateFooter() {
        // The footer is added as an adapter footer view, so it stays after all data rows even when
        // setNewInstance replaces the data.
        footerBinding.run {
            val view: View = root
            binderAdapter.addFooterView(view)
            createTv.setOnClickListener(::onCreateClicked)
        }
    }

    /**
     * 点击了明星创建按钮
     * @param view View
     */
    private fun onCreateClicked(view: View) {
        // No creation happens here: the button only shows a toast and records click statistics.
        ToastHelper.showInfoToastWithDuration("内测中，随机对部分小可爱开放")
        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "创建_button"))
        FailStatReporter.addEvent("321_idol", "321_idol_create_click")
    }

    /**
     * 设置热门明星的头部view~
     */
    private fun setupHotStarHeader() {
        headerBinding.run {
            // Adding the header before the adapter is attached puts it at adapter position 0,
            // which the scroll listener, updateSideBar and onIndexChanged all offset by
            // headerLayoutCount.
            binderAdapter.addHeaderView(root)
            headerBinding.hotStarRv.adapter = hotStarAdapter
            headerBinding.hotStarRv.addOnScrollListener(mHotStarScrollListener)
            // Hot-star taps go to the same onItemClick as main-list taps, which tells them apart
            // by adapter identity.
            hotStarAdapter.setOnItemClickListener(this@StarMouldListActivity)
        }
    }

    /**
     * 更新侧边栏
     * @param mLayoutManager 布局管理器
     */
    private fun updateSideBar(mLayoutManager: LinearLayoutManager) {
        try {
            //防止崩溃
            val itemPos = mLayoutManager.findFirstCompletelyVisibleItemPosition()
            // Returns when the first fully visible position is the header (0) or lies past the
            // data; for example, with one header and 30 data rows, position 31 maps to index 30
            // and is rejected.
            if (itemPos < 1 || itemPos - binderAdapter.headerLayoutCount >= binderAdapter.data.size) {
                return
            }
            val item = binderAdapter.getItem(itemPos - binderAdapter.headerLayoutCount)
            // Title rows and stars both carry indexTag, so the side bar highlights the letter of
            // whichever kind is on top; any other type passes null.
            val index = when (item) {
                is StarListTitleItem -> item.indexTag
                is StarInfoQo -> item.indexTag
                else -> null
            }
            mBinding.starSideBar.onScrollMakePosChange(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * State 1 always hides the error view, and the retry path uses it before reloading. Any other
     * state shows the view when the main list holds two or fewer entries, such as one title row
     * plus a single star.
     */
    private fun updateErrorView(state: Int = 0) {
        if (state == 1) {
            mBinding.errorView.root.visibility = View.GONE
        } else {
            mBinding.errorView.root.visibility = if (binderAdapter.data.size <=2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * 给明星设置indexTag
     *
     * @param list List<StarInfoQo>?
     */
    private fun assignIndexTags(list: List<StarInfoQo>) {
        // Each tag comes from the first character of realName. An uppercase A–Z letter is kept, a
        // lowercase letter is uppercased, and any other character is looked up with pinyin4j,
        // which yields readings like "zhang1" for a Chinese character, giving "Z". Characters with
        // no reading, such as digits, and empty names get "#".
        for (item in list) {
            val userName = item.realName
            if (userName.isNullOrEmpty()) {
                item.indexTag = "#"
                continue
            }
            val dateReg = "[A-Z]".toRegex()
            // Only the first UTF-16 unit is taken, and both regexes match that whole one-character
            // string.
            val result = userName.substring(0, 1)
            //大写英文字母
            if (dateReg.matches(result)) {
                item.indexTag = result
                continue
            }
            //小写字母，变大写
            if ("[a-z]".toRegex().matches(result)) {
                item.indexTag = result.uppercase(Locale.getDefault())
                continue
            }
            //中文
            val pinyinArray = PinyinHelper.toHanyuPinyinStringArray(result[0])
            if (pinyinArray.isNullOrEmpty()) {
                item.indexTag = "#"
                continue
            }
            // The first reading is used for characters with several pronunciations; the extra A–Z
            // check guards against readings that do not start with a plain letter.
            val bigChar = pinyinArray[0].substring(0, 1).uppercase(Locale.getDefault())
            if (dateReg.matches(bigChar)) {
                item.indexTag = bigChar
                continue
            }
            item.indexTag = "#"
        }

        //排序，默认#在后面
        Collections.sort(list) { o1, o2 ->
            if ("#" == o1.indexTag) {
                if ("#" == o2.indexTag) 0 else 1
            } else if ("#" == o2.indexTag) {
                -1
            } else {
                o1.indexTag.compareTo(o2.indexTag)
            }
        }

    }

    /**
     * Collects distinct tags in list order. Because the list is already sorted and each tag is one
     * character, the result reads like "ABZ#" and becomes the side bar's letter set.
     */
    private fun buildIndexString(list: List<StarInfoQo>): String {
        val sb = StringBuilder()
        for (item in list) {
            val tag = item.indexTag
            if (!sb.contains(tag)) {
                sb.append(tag)
            }
        }
        return sb.toString()
    }

    /**
     * 构建出TitleItemList
     *
     * @param list List<StarInfoQo>
     * @return List<StarListTitleItem>
     */
    private fun buildTitleItems(list: List<StarInfoQo>): MutableList<StarListTitleItem> {
        // Emits one title per distinct tag in sorted order, built from the uppercased tag and the
        // tag itself; tags are already uppercase or "#", so uppercasing leaves them unchanged.
        val titleTags = mutableListOf<StarListTitleItem>()
        val sb = StringBuilder()
        for (item in list) {
            val tag = item.indexTag
            if (!sb.contains(tag)) {
                sb.append(tag)
                titleTags.add(StarListTitleItem(tag.uppercase(Locale.getDefault()), tag))
            }
        }
        return titleTags
    }

    /**
     * All three action-bar buttons route to onClick, which dispatches on the view instance.
     */
    private fun setupActionBar() {
        mBinding.actionBar.run {
            layoutActionBarTitleTv.text = "选择你喜欢的爱豆吧~"

            layoutActionBarBackIv.setOnClickListener(this@StarMouldListActivity)
            layoutActionBarRightIv1.setImageResource(R.mipmap.ic_mian_ze_sheng_ming2)
            layoutActionBarRightIv1.setOnClickListener(this@StarMouldListActivity)

            layoutActionBarRightIv2.setImageResource(R.mipmap.icon_search)
            layoutActionBarRightIv2.setOnClickListener(this@StarMouldListActivity)
        }
    }

    /**
     * The order matters: listeners and binders are set up, then the header and footer are
     * attached, then the adapter is set, and only then does loading start, so the first data lands
     * behind an existing header.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()

        FailStatReporter.addEvent("321_idol", "321_idol_view")
        // On ROMs that allow an immersive status bar, the placeholder view in the action bar is
        // sized to the status bar height; -1 is ViewGroup.LayoutParams.MATCH_PARENT for the width.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView,
                    -1,
                    statusBarHeight
                )
            }
        }

        setupActionBar()

        mBinding.starRv.addOnScrollListener(mOnScrollListener)
        mBinding.starSideBar.listener = (this)

        //绑定数据适配器
        binderAdapter.addItemBinder(StarInfoQo::class.java, StarListBinder())
            .addItemBinder(StarListTitleItem::class.java, StarListTitleBinder())

        // One listener serves both adapters; see onItemClick.
        binderAdapter.setOnItemClickListener(this@StarMouldListActivity)

        setupHotStarHeader()
        addCreateFooter()

        mBinding.starRv.adapter = binderAdapter

        mBinding.errorView.itemEmptyViewRetryBtnLayout.setOnClickListener(this)

        loadAllStars()
    }


    /**
     * Dispatches by comparing the clicked view against each known button instance; unmatched views
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_idol", "321_idol_back_click")
                finish()
            }
            mBinding.actionBar.layoutActionBarRightIv1 -> {
                startActivity(
                    WebViewActivity.createIntent(
                        getThis(),
                        "https://www.maker.example/ds/ds-mbmz.html",
                        "免责声明"
                    )
                )
            }
            //跳转搜索
            mBinding.actionBar.layoutActionBarRightIv2 -> {
                startActivity(StartMouldSearchActivity.createIntent(this))
            }
            mBinding.errorView.itemEmptyViewRetryBtnLayout -> {
                // Retry hides the error view first, then goes straight to the network load without
                // rereading the cache files.
                updateErrorView(1)
                loadStars()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches both scroll listeners so they stop running after the activity is destroyed.
        mBinding.starRv.removeOnScrollListener(mOnScrollListener)
        headerBinding.hotStarRv.removeOnScrollListener(mHotStarScrollListener)
    }

    /**
     * 加载所有的明星列表
     */
    private fun loadAllStars() {
        DebugLog.info(TAG, "startLoadDataV1_start()")
        // The first block reads both cache files concurrently on the IO dispatcher. Any exception
        // in a read becomes null, so a corrupt file acts like a missing one. The last callback
        // passed to launchStart starts loadStars.
        launchStart({
            val deferredHotStars = async {
                withContext(Dispatchers.IO) {
                    try {
                        val hot = getHotStarResultFromFile()
                        if (hot != null) {
                            val sb = StringBuilder()
                            for (item in hot) {
                                sb.append(item.id)
                            }
                            // Records the cached id string that loadStars compares against the
                            // network result.
                            cachedHotStarIds.set(sb.toString())
                        }
                        hot
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val deferredAllStars = async {
                withContext(Dispatchers.IO) {
                    try {
                        val all = getAllStarResultFromFile()
                        if (all != null) {
                            val sb = StringBuilder()
                            for (item in all) {
                                sb.append(item.id)
                            }
                            cachedAllStarIds.set(sb.toString())
                        }
                        all
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val hotStars = deferredHotStars.await()
            val allStars = deferredAllStars.await()
            withContext(Dispatchers.Main) {
                DebugLog.info(TAG, "startLoadDataV1_end()")
                // With no cached data nothing is drawn here, and the screen stays empty until
                // loadStars fills it.
                if (hotStars.isNullOrEmpty() && allStars.isNullOrEmpty()) {
                    return@withContext
                }

                //热门明星
                if (!hotStars.isNullOrEmpty()) {
                    //热门明星有数据
                    headerBinding.titleGroup.visibility = View.VISIBLE
                    // addData appends, which is correct only because this is the first fill of an
                    // empty adapter.
                    hotStarAdapter.addData(hotStars)
                }
                //全部明星
                if (!allStars.isNullOrEmpty()) {
                    // Tags must be assigned and the list sorted before the side bar string and
                    // title rows are built, since both read indexTag in list order.
                    assignIndexTags(allStars,)
                    //构建侧边栏信息
                    mBinding.starSideBar.indexStr = (buildIndexString(allStars))
                    val titleItems = buildTitleItems(allStars)
                    // Appends each title row followed by its stars, for example title A, A stars,
                    // title B, B stars, then title # last.
                    for (item in titleItems) {
                        binderAdapter.addData(item)
                        val starLst = allStars.filter {
                            it.indexTag == item.indexTag
                        }
                        binderAdapter.addData(starLst)
                    }
                }
            }
        }, {}, {}, {
        }, {
            loadStars()
        })

    }


    /**
     * 加载所有的明星列表
     */
    private fun loadStars() {
        // Mirrors loadAllStars but reads from HttpService and replaces the adapter contents
        // instead of appending to them.
        DebugLog.info(TAG, "startLoadDataV2_start()")
        launchStart({
            val hotStars = async {
                withContext(Dispatchers.IO) {
                    try {
                        val hot = HttpService.loadHotStars2()
                        if (hot != null) {
                            val sb = StringBuilder()
                            for (item in hot) {
                                sb.append(item.id)
                            }
                            // A failed or null fetch leaves the previous value here, either "v2"
                            // or the last successful string.
                            newHotStarIds.set(sb.toString())
                        }
                        hot
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val allStars = async {
                withContext(Dispatchers.IO) {
                    try {
                        val all = HttpService.loadStars()
                        if (all != null) {
                            val sb = StringBuilder()
                            for (item in all) {
                                sb.append(item.id)
                            }
                            newAllStarIds.set(sb.toString())
                        }
                        all
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val hotStars2 = hotStars.await()
            val allStars2 = allStars.await()
            // For example, if the cache held ids "1234" and the network also returns "1234" for
            // both lists, the pass ends without touching the UI, so the cached rendering stays.
            val sameHot = cachedHotStarIds.get() == newHotStarIds.get()
            val sameAll = cachedAllStarIds.get() == newAllStarIds.get()
            if (sameHot && sameAll){
                DebugLog.info(TAG, "startLoadDataV2_end(),数据没有发生变化~")
                return@launchStart
            }
            DebugLog.info(TAG, "startLoadDataV2_end(),数据发生了变化~")
            withContext(Dispatchers.Main) {
                // A change was detected but neither list has data, so the current rows are left in
                // place.
                if (hotStars2.isNullOrEmpty() && allStars2.isNullOrEmpty()) {
                    return@withContext
                }

                //热门明星
                if (!hotStars2.isNullOrEmpty()) {
                    //热门明星有数据
                    headerBinding.titleGroup.visibility = View.VISIBLE
                    //先消除再添加
                    hotStarAdapter.setNewInstance(ArrayList())
                    hotStarAdapter.addData(hotStars2)
                }
                //全部明星
                if (!allStars2.isNullOrEmpty()) {

                    assignIndexTags(allStars2,)
                    //构建侧边栏信息
                    mBinding.starSideBar.indexStr = (buildIndexString(allStars2))

                    val titleItems = buildTitleItems(allStars2)
                    // Only the data rows are cleared; the header and footer are adapter views and
                    // remain.
                    binderAdapter.setNewInstance(ArrayList())
                    for (item in titleItems) {
                        binderAdapter.addData(item)
                        val starLst = allStars2.filter {
                            it.indexTag == item.indexTag
                        }
                        binderAdapter.addData(starLst)
                    }
                }
            }
        }, {}, {}, {
        }, {
            // This last callback checks whether the list is still nearly empty and shows the error
            // view with its retry button if so.
            updateErrorView(0)
        })

    }

    /**
     * Finds the first title row whose tag matches the touched letter and scrolls it to the top.
     * For example, a title at data index 10 with one header scrolls to adapter position 11.
     * Letters with no title row do nothing.
     */
    override fun onIndexChanged(targetChar: String?) {
        if (targetChar.isNullOrEmpty() || binderAdapter.itemCount == 0) {
            return
        }

        var targetPos = -1
        for (i in binderAdapter.data.indices) {
            val item = binderAdapter.data[i]
            if (item is StarListTitleItem && targetChar == item.indexTag) {
                targetPos = i
                break
            }
        }
        if (targetPos != -1) {
            // The cast is unchecked here, unlike the safe casts in the scroll listeners.
            val mLayoutManager = mBinding.starRv.layoutManager as LinearLayoutManager
            //考虑加上头布局的大小
            mLayoutManager.scrollToPositionWithOffset(
                targetPos + binderAdapter.headerLayoutCount,
                0
            )
        }
    }

    /**
     * 热门明星的适配器
     */
    inner class HotStarAdapter : BaseQuickAdapter<StarInfoQo, BaseViewHolder>(
        R.layout.item_hot_star_layout
    ) {
        /**
         * Loads the icon with a default placeholder and error image, and uses the same default
         * directly when there is no icon URL, so recycled views never keep a previous star's
         * picture.
         */
        override fun convert(helper: BaseViewHolder, item: StarInfoQo) {
            //加载图标
            val girlIv = helper.getView<RoundImageView>(R.id.item_hot_star_icon_riv)
            if (!item.icon.isNullOrEmpty()) {
                GlideApp.with(girlIv).load(item.icon)
                    .placeholder(R.mipmap.default_hot_star)
                    .error(R.mipmap.default_hot_star)
                    .into(girlIv)
            } else {
                girlIv.setImageResource(R.mipmap.default_hot_star)
            }
            //明星名
            helper.setText(R.id.item_hot_star_name_tv, item.realName)

        }
    }

    /**
     * 热门明星及明星列表的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter reference decides which list was tapped; hot-star taps always resolve to
        // StarInfoQo.
        if (adapter == hotStarAdapter) {
            //热门明星的点击事件~
            val item = hotStarAdapter.getItem(position)
            val name = item.realName
            if (name != null) {
                //点击
                RecordUploader.addToDB(
                    makePageCenterSR(
                        StatActionType.click,
                        "热门明星_item",
                        actionParams = item.createStatAP()
                    )
                )
                FailStatReporter.addEvent(
                    "321_idol",
                    "321_idol_hot_item_click",
                    item.stagName ?: ""
                )

                //跳转去明星模板
                startActivity(
                    EventTemplateActivity.createIntent(this, name, 1, item.id)
                )
            }
        } else if (adapter == binderAdapter) {
            //明星的点击事件~
            val item = binderAdapter.getItem(position)
            // Title rows and stars without realName are ignored. Otherwise the click is recorded
            // and EventTemplateActivity opens with the name, the constant 1 and the star id, the
            // same arguments the hot-star path uses.
            if (item is StarInfoQo) {
                val name = item.realName
                if (name != null) {
                    //点击
                    RecordUploader.addToDB(
                        makePageCenterSR(
                            StatActionType.click,
                            "明星列表_item",
                            actionParams = item.createStatAP())
                    )

                    //跳转去明星模板
                    startActivity(
                        EventTemplateActivity.createIntent(this, name, 1, item.id)
                    )
                    FailStatReporter.addEvent(
                        "321_idol",
                        "321_idol_item_click",
                        item.stagName ?: ""
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Plain intent with no extras; the activity loads everything itself.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, StarMouldListActivity::class.java)
        }

        /**
         * Returns null when the cache directory or allStar.data is missing; a Gson parse error is
         * thrown to the caller, where loadAllStars turns it into null.
         */
        private fun getAllStarResultFromFile(): List<StarInfoQo>? {
            val tt = object : TypeToken<List<StarInfoQo>>() {}.type
            val cacheDir = AppConstants.getCacheDirPath() ?: return null
            val starsFile = File(cacheDir, "allStar.data")
            return if (FileUtils.isFileExists(starsFile)) {
                val json = FileIOUtils.readFile2String(starsFile)
                MyGsonUtil.getGson().fromJson(json, tt)
            } else {
                null
            }
        }

        /**
         * Same as getAllStarResultFromFile but reads hotStar.data, which fills cachedHotStarIds.
         */
        private fun getHotStarResultFromFile(): List<StarInfoQo>? {
            val tt = object : TypeToken<List<StarInfoQo>>() {}.type
            val cacheDir = AppConstants.getCacheDirPath() ?: return null
            val starsFile = File(cacheDir, "hotStar.data")
            return if (FileUtils.isFileExists(starsFile)) {
                val json = FileIOUtils.readFile2String(starsFile)
                MyGsonUtil.getGson().fromJson(json, tt)
            } else {
                null
            }
        }

        /**
         * 把明星列表写入文件中,注意，这个方法最好别在主线程上操作
         * @param resultLst List<StarInfoQo>
         */
        fun writeAllStarsFile(resultLst: List<StarInfoQo>) {
            // Overwrites allStar.data with the JSON of the list, which the next loadAllStars
            // reads; nothing is written when there is no cache directory, and any IO or
            // serialization error is printed and swallowed.
            try {
                val cacheDir = AppConstants.getCacheDirPath()
                if (cacheDir != null) {
                    val cacheFile = File(cacheDir, "allStar.data")
                    FileIOUtils.writeFileFromString(cacheFile, MyGsonUtil.getGson().toJson(resultLst))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 把热门明星列表写入文件中,注意，这个方法最好别在主线程上操作
         * @param resultLst List<StarInfoQo>
         */
        fun writeHotStarsFile(resultLst: List<StarInfoQo>) {
            // Counterpart for hotStar.data with the same overwrite and error handling.
            try {
                val cacheDir = AppConstants.getCacheDirPath()
                if (cacheDir != null) {
                    val cacheFile = File(cacheDir, "hotStar.data")
                    FileIOUtils.writeFileFromString(cacheFile, MyGsonUtil.getGson().toJson(resultLst))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}

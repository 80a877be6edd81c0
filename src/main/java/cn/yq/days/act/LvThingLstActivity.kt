/*
 * Shows one tab per category fetched from the server, each tab backed by a fresh list fragment,
 * plus a popup that filters the lists to all, finished or unfinished items. onCreate wires the
 * toolbar and starts loadCategories and loadHomePage, and the category load's completion callback
 * builds the pager and tabs once the list arrives. The chosen filter lives in a static counter
 * that other code reads through getSelectedIndex, and each choice is also broadcast as a
 * LvThingQueryEvent. Bus events trigger category reloads or, after a 300 ms delay, the edit, move
 * and wheel dialogs; the wheel also needs the home page model fetched earlier.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActLvThingLstBinding
import cn.yq.days.event.LvThingMoveEvent
import cn.yq.days.event.LvThingQueryEvent
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.event.OnLvThingCategoryLstChangedEvent
import cn.yq.days.event.OnLvThingEditEvent
import cn.yq.days.event.OnLvThingLstChangedEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvThingLstFragment
import cn.yq.days.fragment.LvThingLuckPanDialog
import cn.yq.days.fragment.LvThingMoveDialog
import cn.yq.days.fragment.LvThingUpdateDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvThingCategory
import cn.yq.days.model.star.StarMode
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnTabSelectedListener itself so setupViewPager can register the activity to restyle
 * tabs and track the selected category id.
 */
class LvThingLstActivity: SupperActivity<NoViewModel, ActLvThingLstBinding>(), OnTabSelectedListener {
    companion object{
        /**
         * Constant false, surfaced only through isEnabledByDefault.
         */
        const val ENABLED_FLAG: Boolean = false
        /**
         * Shared by every instance through the companion: 0 means all, 1 finished, 2 unfinished,
         * matching the numbers posted in LvThingQueryEvent. Each onCreate resets it, so opening a
         * second instance also resets the filter seen by the first.
         */
        private val index: AtomicInteger = AtomicInteger(0)
        const val ANALYTICS_PAGE_KEY: String = "321_lovers_trifle"

        /**
         * The parameter shadows the property, so this.index is needed to reach the AtomicInteger.
         */
        private fun setIndex(index: Int){
            this.index.set(index)
        }

        fun createIntent(context: Context): Intent{
            return Intent(context, LvThingLstActivity::class.java)
        }

        /**获取缓存路径 */
        private fun getCategoryFilePath(): String {
            // A fixed file name under AppConstants.baseDirPath, so save and load always use the
            // same single file and each save replaces the previous list.
            return File(AppConstants.baseDirPath, "lv_thing_category_lst_resp.data").absolutePath
        }

        /**加载缓存数据 */
        fun getLvThingCategoryResp(): List<LvThingCategory>? {
            // Returns null when the file is absent or when reading or parsing throws; Gson also
            // yields null for empty input, so callers must handle null as well as an empty list.
            val path: String = getCategoryFilePath()
            if(FileUtils.isFileExists(path)){
                try{
                    // The anonymous TypeToken subclass keeps the generic List<LvThingCategory>
                    // type, which a plain class literal would lose to erasure.
                    val tt = object : TypeToken<List<LvThingCategory>>(){}.type
                    val json = FileIOUtils.readFile2String(path)
                    val list: List<LvThingCategory>? = MyGsonUtil.getGson().fromJson<List<LvThingCategory>>(json, tt)
                    return list
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * 保存对象数据
         * @param resp
         */
        fun saveCategoryCache(resp: List<LvThingCategory>) {
            // Failures are only printed, so a failed write leaves whatever file was there before
            // and the caller is not told.
            try{
                val json = MyGsonUtil.getGson().toJson(resp)
                FileIOUtils.writeFileFromString(getCategoryFilePath(), json)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        /**
         * Read side of the static filter index; it is 0 right after any instance's onCreate until
         * a filter is picked.
         */
        fun getSelectedIndex(): Int{
            return this.index.get()
        }
    }

    /**
     * Holds the activity weakly so a pending invite callback does not keep a finished activity
     * alive; each callback returns quietly once the reference is cleared.
     */
    private class LoverBindCallback(paramAct: LvThingLstActivity): LoverInviteCallback {
        private val actRef: WeakReference<LvThingLstActivity> = WeakReference(paramAct)

        override fun onLoverBound() {
            // The toast is shown before the reference check, so it appears even if the activity is
            // already gone.
            ToastHelper.showSuccessToast("绑定成功~")
            val loverAct = actRef.get() ?: return
            // Type 2 makes loadHomePage skip the cached model and fetch from the server, so the
            // bind state checked by showLuckPanDialog is refreshed.
            loverAct.loadHomePage(2)
        }

        override fun onExperienceModeEntered() {
            val loverAct = actRef.get() ?: return
            loverAct.loadCategories("进入体验模式")
        }

        override fun onShareInviteCode(userNum: String) {
            val loverAct = actRef.get() ?: return
            // Falls back to a fixed store page when the online configuration has no URL.
            val shareTargetURL= MySharePrefUtil.getOnlineArgument().apkYyBUrl?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
            // run with LvInviteCodeDialog as receiver gives access to its buildInviteMessage and
            // buildInviteHint helpers.
            LvInviteCodeDialog.run {
                val title = buildInviteMessage(userNum)
                val content = buildInviteHint()
                val type = "邀请码"
                val param = ShareParam(ShareActionType.IMAGE_TEXT)
                    .setTitle(title)
                    .setImgResourceId(R.mipmap.ic_launcher)
                    .setContent(content)
                    .setTargetURL(shareTargetURL)

                // The map tags the share with its type for analytics reporting.
                val analyzeParams = mapOf("type" to type)
                ShareFragment.create(loverAct.supportFragmentManager, param, analyzeParams, "100件小事")
                    .show()
            }
        }
    }

    /**
     * Keeps the category list it was built with; a reload creates a new adapter rather than
     * changing this one.
     */
    private class ViewPagerAdapter(fm: FragmentManager, tabItems: List<LvThingCategory>): BaseTabPagerAdapter(fm) {
        private val categories: List<LvThingCategory> = tabItems

        override fun getCount(): Int {
            return categories.size
        }

        /**
         * Builds a new fragment on every call and hands over the category's id, name and system
         * flag as arguments under the keys tab_id, tab_name and is_system.
         */
        override fun getItem(position: Int): Fragment {
            val category = this.categories[position]
            val fragment: LvThingLstFragment = LvThingLstFragment()
            val bundle = Bundle()
            val categoryId = category.id
            bundle.putString("tab_id", categoryId)
            bundle.putString("tab_name", category.categoryName)
            bundle.putInt("is_system", category.isSystem)
            fragment.arguments = bundle
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            val categoryName: String? = this.categories.get(position).categoryName
            return "${categoryName}"
        }

        /**
         * No icon or background per tab; tabs are styled only through the custom view inflated in
         * setupViewPager.
         */
        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(
                AppConstants.context, R.color.tab_layout_by_icon_change)
        }

        /**
         * Not an override; setupViewPager calls it to inflate each tab's custom view.
         */
        fun getLayoutResId(): Int {
            return R.layout.item_tab_layout_by_category
        }

        fun getCategories(): List<LvThingCategory> {
            return categories
        }
    }

    fun isEnabledByDefault(): Boolean = ENABLED_FLAG

    /**弹窗延迟时间 */
    fun getDelayMillis(): Long = delayMillis

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent){
        // A bind elsewhere reloads the categories, which also rebuilds the tabs when the load
        // succeeds.
        loadCategories("绑定成功~")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handOnLvThingCategoryLstChangedEvent(evt: OnLvThingCategoryLstChangedEvent){
        loadCategories("分类发生变化")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handOnLvThingEditEvent(evt: OnLvThingEditEvent){
        // Delayed by getDelayMillis, 300 ms, and shown through this activity's fragment manager
        // from a later main-thread message.
        ThreadUtils.runOnUiThreadDelayed(
            { showThingUpdateDialog(this, evt) }, getDelayMillis())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handOnLvThingLstChangedEvent(evt: OnLvThingLstChangedEvent){
        //启动幸运转盘
        if(evt.type==4 && starMode == StarMode.LOVER){
            ThreadUtils.runOnUiThreadDelayed(
                { showLuckPanDialog(this) }, getDelayMillis())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handOnLvThingMoveEvent(evt: LvThingMoveEvent){
        // Counts the move click before the delayed dialog opens.
        FailStatReporter.addEvent(ANALYTICS_PAGE_KEY, "321_lovers_trifle_edit_move_click")
        ThreadUtils.runOnUiThreadDelayed(
            { showThingMoveDialog(this, evt) }, getDelayMillis())
    }

    /**
     * Read from shared preferences on first use and then fixed for the life of this instance, so a
     * later mode change needs a new activity.
     */
    private val starMode: StarMode by lazy { loadStarMode() }
    /**
     * LOVER mode gets one label, every other mode the other; the popup compares this exact text
     * against the title.
     */
    private val allTitle: String by lazy { if(starMode==StarMode.LOVER) "我们的小事" else "成长小事" }
    private val finishedText: String = "已完成"
    private val unfinishedText: String = "未完成"

    /**
     * Stays null until loadHomePage succeeds with a non-null model; until then isBoundToLover
     * reports false.
     */
    private var homePageModel: LvHomePageModel? = null    //首页数据
    /**
     * Kept so closePopupWindow2 can dismiss the current popup before a new one opens or when a
     * filter is chosen.
     */
    private var popupWindow: PopupWindow? = null
    private val delayMillis: Long = 300L

    /**
     * Replaced by each successful category load; setupTabs and selectTab index into it by tab
     * position.
     */
    private var categories: List<LvThingCategory>? = null //分类数据
    /**
     * Set to the first category after a load and updated on each tab selection.
     */
    private var categoryId: String? = null   //当前选中的分类id

    override fun onCreate(savedInstanceState: Bundle?) {
        // After base setup the static filter is reset to all, matching the title text set just
        // below.
        super.onCreate(savedInstanceState)
        //重置为全部
        setIndex(0)

        //所有
        mBinding.actLvThingChoiceTv.text = allTitle
        //上报浏览量统计
        FailStatReporter.addEvent(ANALYTICS_PAGE_KEY, "321_lovers_trifle_view")

        // Only where the status bar can be drawn over does the spacer view take the bar's height;
        // a zero height leaves the layout untouched.
        if(RomDetector.supportsImmersiveStatusBar(this)){
            // 状态栏占位
            val heightPX = StatusBarUtil.getStatusBarHeight(this)
            if(heightPX>0){
                MyViewUtils.setLayoutParamsByPX(mBinding.layoutActionBarStatusBarView,
                        ViewGroup.LayoutParams.MATCH_PARENT, heightPX)
            }
        }

        //返回操作
        mBinding.layoutActionBarBackIv.setOnClickListener {
            FailStatReporter.addEvent(ANALYTICS_PAGE_KEY, "321_lovers_trifle_back_click")
            finish()
        }

        //打开卡券列表
        mBinding.layoutActionBarRightLayout1.setOnClickListener {
            FailStatReporter.addEvent(ANALYTICS_PAGE_KEY, "321_lovers_trifle_card_click")
            val intent: Intent = LvLoverCouponListActivity.newIntent(this)
            this.startActivity(intent)
        }

        //打开小事相册列表
        mBinding.layoutActionBarRightLayout2.setOnClickListener {
            FailStatReporter.addEvent(ANALYTICS_PAGE_KEY, "321_lovers_trifle_volume_click")
            val intent: Intent = LvAlbumActivity.createIntent(this)
            this.startActivity(intent)
        }

        //重试事件
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            // Retry swaps the error view for the spinner before asking for the categories again.
            hideEmptyView()
            showLoadingView()
            loadCategories("重试")
        }

        //分类点击事件
        mBinding.actLvThingCategoryIv.setOnClickListener {
            FailStatReporter.addEvent(ANALYTICS_PAGE_KEY, "321_lovers_trifle_editType_click")
            // Changes made on that screen reach this one only through
            // OnLvThingCategoryLstChangedEvent, which reloads the tabs.
            val intent = LvThingCategoryLstActivity.createIntent(getThis())
            this.startActivity(intent)
        }

        mBinding.actLvThingChoiceLayout.setOnClickListener {
            showCategoryPopup(it)
        }

        // Both loads start here without waiting on each other, so a wheel event arriving before
        // the home page returns finds no bind state and shows nothing.
        loadCategories("onCreate()")
        //异步加载首页数据
        loadHomePage(1)

        // SECRET mode swaps the header art and hides the coupon entry; other modes keep the layout
        // defaults.
        when(starMode){
            StarMode.SECRET->{
                //加载背景
                mBinding.actLvPhotoTopBg.setImageResource(R.mipmap.ic_lv_thing_header_secret)
                //隐藏入口
                mBinding.layoutActionBarRightLayout1.visibility = View.GONE
                //所有
                mBinding.actLvThingChoiceTv.text = allTitle
            }
            else -> {}
        }
    }

    /**隐藏无数据视图 */
    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**设置TabLayout */
    private fun setupTabs(){
        // Returns without touching the pager when no categories have loaded or the list is empty,
        // so any earlier tabs remain.
        val list: List<LvThingCategory> = this.categories ?: return
        if(list.isNullOrEmpty()){
            return
        }
        val adapter = ViewPagerAdapter(supportFragmentManager, list)
        setupViewPager(adapter)
    }

    /**是否绑定了另一半 */
    private fun isBoundToLover(): Boolean{
        // False while the home page has not loaded or when isBind gives null.
        return this.homePageModel?.isBind()?: false
    }

    /**显示筛选弹窗 */
    private fun showCategoryPopup(view: View) {
        //设置My PopupWindow View
        val aView = layoutInflater.inflate(R.layout.popup_lv_thing_category, null)

        // Fixed popup width of 91dp, converted to pixels.
        val contentWidth = 91f.dpInt

        //初始化当前选中的的标题
        val currentTitle = mBinding.actLvThingChoiceTv.text.toString()
        // The option whose label equals the current title gets this tint and bold type, so the
        // title text doubles as the record of the active filter.
        val bgColor = Color.parseColor("#E5EAFD")

        //初始化"所有"按钮
        aView.findViewById<TextView>(R.id.popup_thing_category_all).run {
            text = allTitle
            setOnClickListener {
                onFilterAllClick(it)
            }
            if(currentTitle== allTitle){
                setBackgroundColor(bgColor)
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        //初始化"已完成"按钮
        aView.findViewById<TextView>(R.id.popup_thing_category_finish_yes).run {
            setOnClickListener {
                onFilterFinishedClick(it)
            }
            if(currentTitle== finishedText){
                setBackgroundColor(bgColor)
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        //初始化"未完成"按钮
        aView.findViewById<TextView>(R.id.popup_thing_category_finish_no).run {
            setOnClickListener {
                onFilterUnfinishedClick(it)
            }
            if(currentTitle== unfinishedText){
                setBackgroundColor(bgColor)
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        // Any popup still showing is dismissed first so two never stack.
        closePopupWindow2("F")
        // The fourth argument makes the popup focusable, so it takes touches and the back key
        // while open.
        val popupWindow = PopupWindow(aView, contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            // An empty BitmapDrawable gives the window a non-null, transparent background.
            setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            animationStyle = R.style.PopupWindowAnimation_Top_To_Bottom
            isClippingEnabled = false
        }

        val viewLocs = intArrayOf(0, 0)
        view.getLocationInWindow(viewLocs)
        //向下偏移30dp
        val offsetY = 30f.dpInt
        val gravity = Gravity.NO_GRAVITY
        // Placed at the clicked view's window coordinates shifted down 30dp: with the view at (40,
        // 200) px on a density-3 screen, offsetY is 90 and the popup's top-left lands at (40,
        // 290).
        popupWindow.showAtLocation(view, gravity, viewLocs[0], viewLocs[1] + offsetY)
        // The arrow points up while open; the dismiss listener turns it back down, whatever closed
        // the popup.
        mBinding.actLvThingChoiceIv.setImageResource(R.mipmap.ic_lv_thing_arrow_up)
        this.popupWindow = popupWindow
        popupWindow.setOnDismissListener {
            mBinding.actLvThingChoiceIv.setImageResource(R.mipmap.ic_lv_thing_arrow_down)
        }
    }

    override fun onTabSelected(tab: Tab) {
        selectTab(tab, true)
    }

    override fun onTabUnselected(tab: Tab) {
        selectTab(tab, false)
    }

    override fun onTabReselected(tab: Tab) {

    }

    /**
     * @param select true，选中
     */
    private fun selectTab(tab: Tab?, select: Boolean) {
        tab?:return

        val customView = tab.customView
        if(customView!=null){
            val tabTextView = customView.findViewById<TextView>(R.id.tv_tab)
            val checkTextView = customView.findViewById<TextView>(R.id.tv_check_status)
            // Selected tabs use 15dp bold black text and show the status view; unselected ones
            // drop to 14dp regular grey and hide it with INVISIBLE, which keeps its space so the
            // tab width does not change.
            if(select){
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                tabTextView.setTextColor(Color.BLACK)
                tabTextView.typeface= Typeface.DEFAULT_BOLD
                checkTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                checkTextView.visibility= View.VISIBLE
            }else{
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                tabTextView.setTextColor(Color.parseColor("#3D3F4B"))
                tabTextView.typeface=Typeface.DEFAULT
                checkTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                checkTextView.visibility = View.INVISIBLE
            }
        }

        // The category id is recorded only on selection and only when the position fits the
        // current list, so position 3 with three categories is ignored.
        if(select){
            val list: List<LvThingCategory> = this.categories ?: return
            val position = tab.position
            if(position>=0 && position<list.size){
                val categoryId = list[position].id
                setCategoryId(categoryId.toString())
            }
        }
    }

    private fun setCategoryId(id: String) {
        this.categoryId = id
    }

    private fun setupViewPager(adapter: ViewPagerAdapter){
        //绑定ViewPager
        val viewPager = mBinding.actViewPager
        viewPager.adapter = adapter

        val tabLayout = mBinding.actTabLayout
        // Passing true lets the TabLayout repopulate itself when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true)

        // Keeps up to three pages on each side of the current one alive, so moving among nearby
        // tabs does not recreate their fragments.
        viewPager.offscreenPageLimit = 3

        //加载Tab自定义布局
        for(i in 0..adapter.count-1){
            val tab = tabLayout.getTabAt(i)
            if(tab!=null){
                val tabLayoutId = adapter.getLayoutResId()
                val customView = layoutInflater.inflate(tabLayoutId, null)
                tab.customView = customView
                //设置自定义标题
                val titleView = customView.findViewById<TextView>(R.id.tv_tab)
                titleView.setTextColor(tabLayout.tabTextColors)
                titleView.text =  adapter.getPageTitle(i)
                titleView.setTextColor(adapter.getTextColorStateList())

                val titleTextView = customView.findViewById<TextView>(R.id.tv_check_status)
                titleTextView.text = titleView.text

                // The listener is added only after this loop, so the first tab's selected style
                // and category id are applied here by hand.
                if(i==0){
                    selectTab(tab, true)
                }
            }
        }

        //设置Tab选中事件回调
        tabLayout.addOnTabSelectedListener(this)
    }

    /**加载所有分类 */
    private fun loadCategories(from: String) {
        DebugLog.info(TAG, "startLoadCategory_begin(),from=${from}")
        // Shared by the callbacks below: it starts false and only onSuccess sets it, so onComplete
        // shows the retry view whenever the success callback has not run.
        val success: AtomicBoolean = AtomicBoolean(false)
        val doBlock: suspend CoroutineScope.() -> List<LvThingCategory>? = {
            try {
                val resp = HttpService.loadSmallEventCategories()
                resp
            }catch (e: Exception){
                e.printStackTrace()
                // Rethrown after printing so a failure is not turned into a null result that would
                // look like success.
                throw e
            }
        }
        val onSuccess: (List<LvThingCategory>?)->Unit = {
            success.set(true)
            categories = it
        }
        val onError: (e: Exception)->Unit = {
            success.set(false)
            DebugLog.info(TAG, "startLoadCategory_error(),errMsg=${it.message}")
        }
        val onStart: ()->Unit = {
            showLoadingView()
        }
        val onComplete: ()->Unit = {
            DebugLog.info(TAG, "startLoadCategory_complete()")
            closeLoadingView()

            if(success.get()){
                //加载分类数据
                hideEmptyView()
                val list: List<LvThingCategory>? = categories
                // A successful load with a null or empty list shows the no-data image instead of
                // tabs.
                if(list.isNullOrEmpty()){
                    mBinding.fgToolsNoDataIv.setImageResource(R.mipmap.ic_wish_no_data_by_all)
                    mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
                }else{
                    mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                    // The first category becomes current before the tabs are built.
                    val id: String? = list.get(0).id
                    setCategoryId(id.toString())
                    setupTabs()
                }

            }else{
                //显示无数据视图
                showEmptyView()
                mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
            }
        }

        launchStart(doBlock, onSuccess, onError, onStart, onComplete)
    }

    /**加载首页数据 */
    private fun loadHomePage(type: Int) {
        //定义操作
        val doBlock: suspend CoroutineScope.() -> LvHomePageModel? = {
            //优先使用已加载的首页数据
            var c: LvHomePageModel? = if(type==1){ LvHomePageFragment.getCachedHomePageModel() } else null
            if(c==null || type==2){
                c = HttpService.loadLoveHomePage2()
            }
            c
        }
        val onSuccess: (LvHomePageModel?)->Unit = { model ->
            if(model!=null){
                homePageModel = model
            }
        }

        launchStart(doBlock, onSuccess)
    }

    /**显示无数据视图 */
    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**显示加载框 */
    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    /**关闭加载框 */
    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**过滤item */
    private fun onFilterAllClick(view: View) {
        closePopupWindow2("C")
        // The index is set before posting, so code reading getSelectedIndex while handling the
        // event sees the new value; the three filter methods differ only in index, title and tag.
        LvThingLstActivity.setIndex(0)
        //通知事件
        mBinding.actLvThingChoiceTv.text = allTitle
        BusUtil.get().postEvent(LvThingQueryEvent(0))
    }

    /**加载完成 */
    private fun onFilterFinishedClick(view: View) {
        closePopupWindow2("D")
        LvThingLstActivity.setIndex(1)
        //通知事件
        mBinding.actLvThingChoiceTv.text = finishedText
        BusUtil.get().postEvent(LvThingQueryEvent(1))
    }

    /**加载未完成 */
    private fun onFilterUnfinishedClick(view: View) {
        closePopupWindow2("E")
        LvThingLstActivity.setIndex(2)
        //通知事件
        mBinding.actLvThingChoiceTv.text = unfinishedText
        BusUtil.get().postEvent(LvThingQueryEvent(2))
    }

    /**关闭PopupWindow */
    private fun closePopupWindow2(from: String) {
        // Copied to a local so the null check holds for the calls below.
        val popupWindow = this.popupWindow
        // A popup that is no longer showing stays in the field; the next showCategoryPopup
        // overwrites it.
        if(popupWindow!=null && popupWindow.isShowing){
            DebugLog.info(TAG, "closePopupWindow(),from=$from")
            popupWindow.dismiss()
            this.popupWindow = null
        }
    }

    /**读取当前模式 */
    private fun loadStarMode(): StarMode {
        // Maps the stored mode id through StarMode.valueById.
        return StarMode.valueById(MySharePrefUtil.getStarModeId())
    }

    /**显示编辑对话框 */
    private fun showThingUpdateDialog(act: LvThingLstActivity, evt: OnLvThingEditEvent) {
        // Any exception from creating or showing the dialog is printed and swallowed, so the
        // screen stays up without the dialog.
        try{
            LvThingUpdateDialog.newInstance(act.supportFragmentManager, evt.item).show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun showLuckPanDialog(act: LvThingLstActivity) {
        // No dialog appears when not bound, which includes the time before the home page has
        // loaded.
        if(act.isBoundToLover()){
            val dialog = LvThingLuckPanDialog.newInstance(act.supportFragmentManager)
            dialog.show()
        }
    }

    private fun showThingMoveDialog(act: LvThingLstActivity, evt: LvThingMoveEvent) {
        try{
            LvThingMoveDialog.newInstance(act.supportFragmentManager, evt.thing).show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}

/*
 * Loads a list of LvThingCategory items over HTTP into a binder adapter and opens dialogs to add a
 * category or edit a tapped one. loadData clears the list and starts a request through
 * launchStart. Its success, error and complete callbacks share one AtomicBoolean, so the complete
 * step can choose between showing the list, a no-data image or the retry view. Two EventBus events
 * and the invite callback trigger reloads. The home page model is loaded on its own path and kept
 * in homePageModel.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActLvThingCategoryLstBinding
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.event.OnLvThingCategoryLstChangedEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvThingCategoryCreateDialog
import cn.yq.days.fragment.LvThingCategoryEditDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvThingCategory
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget.LoverCategoryBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class LvThingCategoryLstActivity : SupperActivity<NoViewModel, ActLvThingCategoryLstBinding>() {

    override fun useEventBus() = true

    companion object {
        /**
         * Used as the page key and as the prefix of the stat event names, so the edit event
         * becomes "321_lovers_trifle_type_edit_click".
         */
        const val PAGE_NAME = "321_lovers_trifle"

        fun createIntent(paramContext: Context): Intent {
            return Intent(paramContext, LvThingCategoryLstActivity::class.java)
        }

        /**
         * Gives the nested callback a way to call the private loadData; from only ends up in the
         * log line.
         */
        fun reloadData(paramAct: LvThingCategoryLstActivity, from: String) {
            paramAct.loadData(from)
        }

        /**
         * fromType 2 skips the cached model, so a reload after binding always goes to HttpService.
         */
        fun reloadHomePage(paramAct: LvThingCategoryLstActivity, fromType: Int) {
            paramAct.loadHomePage(fromType)
        }
    }

    /**
     * Holds the activity weakly so a callback that outlives it does not keep it alive. Once the
     * activity is gone, onLoverBound still shows its toast but skips the reload, and the other two
     * methods do nothing.
     */
    private class ActivityWeakCallback(paramAct: LvThingCategoryLstActivity) : LoverInviteCallback {

        private val activityRef = WeakReference(paramAct)

        override fun onLoverBound() {
            ToastHelper.showSuccessToast("绑定成功~")
            activityRef.get()?.let {
                reloadHomePage(it, 2)
            }
        }

        override fun onExperienceModeEntered() {
            activityRef.get()?.let {
                reloadData(it, "进入体验模式")
            }
        }

        override fun onShareInviteCode(paramUserNum: String) {
            activityRef.get()?.let {
                // Falls back to a built-in store page address when the online config has no
                // apkYyBUrl.
                val inviteBaseUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl
                    ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                val inviteMessage = LvInviteCodeDialog.buildInviteMessage(paramUserNum)
                val inviteHint = LvInviteCodeDialog.buildInviteHint()
                val shareParam = ShareParam(ShareActionType.IMAGE_TEXT)
                    .setTitle(inviteMessage)
                    .setImgResourceId(R.mipmap.ic_launcher)
                    .setContent(inviteHint)
                    .setTargetURL(inviteBaseUrl)
                // This map and the "100件小事" label are passed to ShareFragment.create together with
                // the image-text share parameters built above.
                val umengExtra = mapOf("type" to "邀请码")
                ShareFragment.create(it.supportFragmentManager, shareParam, umengExtra, "100件小事")
                    .show()
            }
        }
    }

    /**
     * Written only by onHomePageLoaded, which ignores null, so a reload that yields null keeps the
     * previous model.
     */
    private var homePageModel: LvHomePageModel? = null

    /**
     * Registers only one binder, for LvThingCategory; onItemClick acts only on items of that type.
     */
    private val categoryAdapter = MyLvCategoryAdapter().apply {
        addItemBinder(LvThingCategory::class.java, LoverCategoryBinder())
    }

    class MyLvCategoryAdapter : BaseBinderAdapter()

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)

        /**
         * Only when RomDetector.supportsImmersiveStatusBar reports true is the status bar spacer sized;
         * a zero height leaves the layout as it is.
         */
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val topClearance = StatusBarUtil.getStatusBarHeight(this)
            if (topClearance > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, ViewGroup.LayoutParams.MATCH_PARENT, topClearance)
            }
        }

        mBinding.actionBar.layoutActionBarTitleTv.text = "小事分类"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { paramV -> onBackClick(paramV) }

        val rightIv = mBinding.actionBar.layoutActionBarRightIv
        rightIv.setImageResource(R.mipmap.ic_lv_thing_category_add)
        rightIv.visibility = View.VISIBLE
        /**
         * The right icon is a 59dp square with 15dp padding on each side, which leaves 59 − 2×15 =
         * 29dp for the image.
         */
        MyViewUtils.setLayoutParamsByPX(rightIv, 59f.dpInt, 59f.dpInt)
        val padding = 15f.dpInt
        rightIv.setPadding(padding, padding, padding, padding)
        rightIv.setOnClickListener { paramV -> onAddClick(paramV) }

        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener { paramV -> onRetryClick(paramV) }

        val rv = mBinding.actLvCategoryRv
        rv.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        rv.adapter = categoryAdapter

        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        /**
         * loadData and loadHomePage both start asynchronous work, so neither waits for the other.
         */
        loadData("onCreate()")

        /**
         * fromType 1 allows the cached home page model to be used.
         */
        loadHomePage(1)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on the main thread because loadData clears the adapter and changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(paramEvt: OnLoverBindSucEvent) {
        loadData("绑定成功~")
    }

    /**
     * Gates both dialogs; as written it returns false, so neither show method ever returns early
     * here.
     */
    fun isBusy(): Boolean {
        return false
    }

    private fun onItemClick(paramAdapter: BaseQuickAdapter<*, *>, paramView: View, paramPosition: Int) {
        val size = categoryAdapter.data.size
        // Rejects positions outside the current data, for example position 3 when the list holds 3
        // items.
        if (size == 0 || paramPosition < 0 || paramPosition >= size) {
            return
        }
        val item = categoryAdapter.getItem(paramPosition)
        if (item !is LvThingCategory) {
            return
        }
        showEditDialog(item)
    }

    private fun showEditDialog(paramCategory: LvThingCategory) {
        // The stat event is recorded before the isBusy check, whereas showAddDialog records its
        // event only after the check passes.
        FailStatReporter.addEvent(PAGE_NAME, "${PAGE_NAME}_type_edit_click")
        if (isBusy()) {
            return
        }
        LvThingCategoryEditDialog.create(supportFragmentManager, paramCategory).show()
    }

    /**
     * This view acts as the retry view. onLoadComplete shows it only after a failed load, and its
     * retry button leads to onRetryClick.
     */
    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun onRetryClick(paramV: View) {
        // Hides the retry view and shows loading right away, before launchStart runs any callback.
        hideEmptyView()
        showLoadingView()
        loadData("重试")
    }

    private fun onBackClick(paramV: View) {
        finish()
    }

    private fun onAddClick(paramV: View) {
        showAddDialog()
    }

    private fun loadHomePage(fromType: Int) {
        // With fromType 1, a cached model is used when there is one; otherwise
        // HttpService.loadLoveHomePage2 is called. Only a success lambda is passed, so a failure
        // changes nothing on screen here.
        launchStart(
            {
                val localData = if (fromType == 1) {
                    LvHomePageFragment.getCachedHomePageModel()
                } else {
                    null
                }
                (localData ?: HttpService.loadLoveHomePage2())
            },
            {
                onHomePageLoaded(it)
            },
        )
    }

    private fun onHomePageLoaded(paramModel: LvHomePageModel?) {
        paramModel?.let {
            homePageModel = it
        }
    }

    private fun showAddDialog() {
        if (isBusy()) {
            return
        }
        FailStatReporter.addEvent(PAGE_NAME, "${PAGE_NAME}_type_add_click")
        val dialog = LvThingCategoryCreateDialog.create(supportFragmentManager)
        // The dialog gets the title "新建分类", empty content, the labels "取消" and "确认", and grey and
        // blue colours for the two buttons.
        dialog.confirmModel = PublicConfirmModel("新建分类", "", "取消", -1, "确认", -1,
            Color.parseColor("#ff585858"), Color.parseColor("#ff6088de"))
        dialog.show()
    }

    private fun loadData(from: String) {
        DebugLog.info(TAG, "startLoadData_begin(),from=$from")
        // Clearing first keeps the list empty while loading and after a failure.
        categoryAdapter.setNewInstance(mutableListOf())
        // Each call creates its own flag, so overlapping loads do not share a result.
        val isSuc = AtomicBoolean(false)
        launchStart(
            {
                // A thrown request is logged here and passed on, so it reaches the error path and
                // shows the retry view.
                try {
                    HttpService.loadSmallEventCategories()
                } catch (t: Exception) {
                    t.printStackTrace()
                    throw t
                }
            },
            {
                onLoadSuccess(isSuc, it)
            },
            {
                onLoadError(isSuc, it)
            },
            {
                onLoadStart()
            },
            {
                onLoadComplete(isSuc)
            },
        )
    }

    /**
     * The complete step reads the flag that the success or error step set, so it must run after
     * them. Example: success with 0 items shows the no-data image; success with 5 items shows the
     * list; failure shows the retry view.
     */
    private fun onLoadComplete(isSuc: AtomicBoolean) {
        DebugLog.info(TAG, "startLoadData_complete()")
        closeLoadingView()
        if (isSuc.get()) {
            hideEmptyView()
            val data = categoryAdapter.data
            if (data.isNullOrEmpty()) {
                mBinding.fgToolsNoDataIv.setImageResource(R.mipmap.ic_wish_no_data_by_all)
                mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
            } else {
                mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
            }
        } else {
            showEmptyView()
            mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
        }
    }

    private fun onLoadStart() {
        showLoadingView()
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun onLoadError(isSuc: AtomicBoolean, it: Exception) {
        // The flag already starts false; setting it again keeps a failed load on the retry path.
        // The exception is only logged.
        isSuc.set(false)
        DebugLog.info(TAG, "startLoadData_error(),errMsg=${it.message}")
    }

    /**
     * Copies the result into a new list, so a null result and an empty one both leave the adapter
     * empty and lead to the no-data image.
     */
    private fun onLoadSuccess(isSuc: AtomicBoolean, it: List<LvThingCategory>?) {
        isSuc.set(true)
        val models = mutableListOf<LvThingCategory>()
        it?.let { es ->
            models += es
        }
        if (models.isNullOrEmpty()) {
            DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
            categoryAdapter.setNewInstance(mutableListOf())
        } else {
            DebugLog.info(TAG, "startLoadData_success(),result.size()=${models.size}")
            categoryAdapter.setNewInstance(models.toMutableList<Any>())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvThingCategoryLstChangedEvent(paramEvt: OnLvThingCategoryLstChangedEvent) {
        // The event type only affects the log text; every event of this kind reloads the whole
        // list.
        loadData("分类列表发生变化_${paramEvt.type}")
    }
}

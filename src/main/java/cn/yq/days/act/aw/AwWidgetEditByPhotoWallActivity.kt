/*
 * configWidgetEvent wires the action bar, the attribute panel and a one-page adapter, then calls
 * handleIntent, which onNewIntent calls again. handleIntent resets the fields from the intent and
 * starts loadPageData. The loaded config is shown in the page and panel, and its conf string is
 * kept in lastSavedConf for handResetClick. Photo changes rewrite widgetConfig.conf in place;
 * handSaveClick checks VIP use and the isSaving flag, writes the config through saveWidgetToDb,
 * then notifies the widgets and closes.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.MembershipIntents
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwPhotoWallWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.fragment.IpConfirmDialogByUgcCopyright
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.AwPhotoWallWidgetEditView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.editlistener.PicChangeListener
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Editor for a photo-wall widget. It loads from a stored widget config or from a UGC source; the
 * photos picked in the attribute panel replace the slots of the config's image list.
 */
class AwWidgetEditByPhotoWallActivity :
    SupperActivity<NoViewModel, ActivityAwPhotoWallWidgetEditBinding>(), PicChangeListener,
    View.OnClickListener, AwEditActions {

    companion object {
        private const val KEY_AW_WIDGET_CONFIG = "ARG_KEY_AW_WIDGET_CONFIG"
        private const val KEY_UGC_RAW_SOURCE_ID = "ARG_KEY_UGC_RAW_SOURCE_ID"
        private const val KEY_UGC_RAW_SOURCE_SIZE = "ARG_KEY_UGC_RAW_SOURCE_SIZE"
        private const val KEY_UGC_RAW_SOURCE = "ARG_KEY_UGC_RAW_SOURCE"

        /**
         * The default 0 means saveWidgetToDb writes no mapping.
         */
        fun createConfigIntent(context: Context, awWidgetConfig: AwWidgetConfig, appWidgetId: Int = 0): Intent {
            val intent = Intent(context, AwWidgetEditByPhotoWallActivity::class.java)
            intent.putExtra(KEY_AW_WIDGET_CONFIG, MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("appWidgetId", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * The size travels as its enum name and is parsed back with valueOf in handleIntent.
         */
        fun start(context: Context, ugcRawSource: UgcRawSource, awWidgetSize: AwWidgetSize, appWidgetId: Int = 0): Intent {
            val intent = Intent(context, AwWidgetEditByPhotoWallActivity::class.java)
            intent.putExtra(KEY_UGC_RAW_SOURCE_ID, ugcRawSource.scId)
            intent.putExtra(KEY_UGC_RAW_SOURCE, ugcRawSource)
            intent.putExtra(KEY_UGC_RAW_SOURCE_SIZE, awWidgetSize.name)
            intent.putExtra("appWidgetId", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }

    private var widgetConfig: AwWidgetConfig? = null
    private var sourceId: String? = null
    private var ugcRawSource: UgcRawSource? = null
    private var appWidgetId = 0
    private var widgetSize: AwWidgetSize = AwWidgetSize.MIDDLE
    /**
     * The conf string as loaded; onPicChange assigns a new string to config.conf, so this one
     * still holds the loaded value for reset.
     */
    private var lastSavedConf: String? = null
    private var copyrightHolder: String = ""
    private var userId: String? = null
    /**
     * Set for the duration of a save so repeated taps start only one.
     */
    private val isSaving = AtomicBoolean(false)

    inner class ViewPageAdapter :
        BaseQuickAdapter<AwWidgetConfig, BaseViewHolder>(R.layout.item_aw_photo_wall_edit_vp_layout) {
        override fun convert(holder: BaseViewHolder, item: AwWidgetConfig) {
            val editView = holder.getView<AwPhotoWallWidgetEditView>(R.id.item_aw_photo_wall_edit_vp_edit_v)
            editView.attachAwWidgetConfig(item)
            // The edit view observes the activity lifecycle once it is bound.
            lifecycle.addObserver(editView)
        }
    }

    private val pageAdapter = ViewPageAdapter()

    override fun checkCurAbilityOpenVip(): Boolean {
        // Whether the current settings need VIP follows the VIP flag shown by the attribute panel.
        return mBinding.attributeV.vipFlagIsVisible()
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarTitleTv.text = "照片墙"
        mBinding.widgetListVp.adapter = pageAdapter
        mBinding.copyrightTv.setOnClickListener(this)
        lifecycle.addObserver(mBinding.attributeV)
        mBinding.attributeV.registerActionListener(this)
        statViewShow()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Cleared first so a new intent without a config does not keep the previous one.
        widgetConfig = null
        intent?.getStringExtra(KEY_AW_WIDGET_CONFIG)?.let {
            try {
                widgetConfig = MyGsonUtil.getGson().fromJson(it, AwWidgetConfig::class.java)
            } catch (e: Exception) {
                DebugLog.error(TAG, "handleIntent(),errMsg=${e.message}")
            }
        }
        sourceId = intent?.getStringExtra(KEY_UGC_RAW_SOURCE_ID)
        ugcRawSource = intent?.getSerializableExtra(KEY_UGC_RAW_SOURCE) as? UgcRawSource
        appWidgetId = intent?.getIntExtra("appWidgetId", 0) ?: 0
        // A missing size extra means MIDDLE. The config entry sends no size extra, so its config
        // keeps its own sizeStyle, which only the UGC path overwrites.
        widgetSize = AwWidgetSize.valueOf(intent?.getStringExtra(KEY_UGC_RAW_SOURCE_SIZE) ?: AwWidgetSize.MIDDLE.name)
        mBinding.copyrightTv.isVisible = !sourceId.isNullOrBlank()
        loadPageData()
    }

    /** 加载界面数据：UGC来源时取其第一条模板，否则用传入的组件配置 */
    private fun loadPageData() {
        launchStart({
            // Without a source id the intent's config is used, possibly null.
            if (sourceId.isNullOrBlank()) return@launchStart widgetConfig
            // sourceId is non-null here because the line above returned for null or blank. A
            // gallery item (scType 1) is fetched again; any other source is used as passed.
            val source = if (ugcRawSource?.scType == 1) HttpService.loadScDetail2(sourceId!!) else ugcRawSource
            copyrightHolder = source?.userNickName ?: ""
            userId = source?.userId
            // The first template becomes the config and takes the size from the intent; a source
            // without templates yields null.
            source?.templates?.firstOrNull()?.toAwWidgetConfig()?.also {
                it.sizeStyle = widgetSize.dbValue
            }
        }, { config ->
            if (config == null) return@launchStart
            widgetConfig = config
            lastSavedConf = config.conf
            pageAdapter.setNewInstance(mutableListOf(config))
            mBinding.attributeV.applyData(config)
        })
    }

    /** 替换照片墙中第index张图片 */
    override fun onPicChange(position: Int, imgUrl: String) {
        val config = widgetConfig ?: return
        // Without a stored list, three empty slots are used. For example, ["a","b","c"] with
        // position 1 and url x becomes ["a","x","c"] and is encoded back into conf; a position
        // outside the list changes nothing.
        val imgList = config.toConfByPhotoWall()?.toMutableList() ?: mutableListOf("", "", "")
        if (position !in imgList.indices) return
        imgList[position] = imgUrl
        config.conf = AwWidgetConfig.proxyEncodeToStr(MyGsonUtil.getGson().toJson(imgList))
        // The adapter only ever receives one config, at index 0.
        pageAdapter.notifyItemChanged(0)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
    }

    override fun handResetClick() {
        val config = widgetConfig ?: return
        // Without a loaded conf, reset does nothing.
        config.conf = lastSavedConf ?: return
        pageAdapter.notifyItemChanged(0)
        // The panel is refreshed from the restored config.
        mBinding.attributeV.applyData(config)
    }

    override fun handSaveClick() {
        statSaveClick(sourceId)
        val config = widgetConfig ?: return
        // A tap while a save is running is ignored.
        if (isSaving.get()) return
        // A VIP ability can be saved only by VIP users or while free VIP use is open.
        if (checkCurAbilityOpenVip() && !AppConstants.checkCanFreeUseVIP()) {
            setOrderSourceDefault(appWidgetId, this)
            startActivity(MembershipIntents.createIntent(this, 1, source = sourceId))
            return
        }
        isSaving.set(true)
        mainScope.launch {
            val success = saveWidgetToDb(config)
            // Cleared before the result is handled, so a failed save can be retried.
            isSaving.set(false)
            if (!success) {
                ToastHelper.showInfoToastWithDuration("保存失败")
                return@launch
            }
            ToastHelper.showInfoToastWithDuration("保存成功")
            // The free-use count is updated only when the saved settings needed VIP.
            if (checkCurAbilityOpenVip()) {
                MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_照片墙")
            }
            AwMyWidgetActivity.postWidgetEvent("photo-wall-edit", appWidgetId)
            // The widgets notified follow the config's own size: SMALL reaches the 2x2 widgets,
            // any other size the large ones.
            when (config.toAwWidgetSize()) {
                AwWidgetSize.SMALL -> AwBaseDaysAppWidget.broadcastTo2x2Widgets(this@AwWidgetEditByPhotoWallActivity)
                else -> AwBaseDaysAppWidget.broadcastToLargeWidgets(this@AwWidgetEditByPhotoWallActivity)
            }
            finish()
        }
    }

    /** 写入组件配置，已绑定 appWidgetId 且尚无映射时写入映射 */
    private suspend fun saveWidgetToDb(config: AwWidgetConfig): Boolean = withContext(Dispatchers.IO) {
        try {
            val configId = AwWidgetConfigDao.getInstance().addOrUpdate(config)
            // A mapping is written only for a nonzero widget id that has none yet; an existing
            // mapping is not changed.
            if (configId > 0 && appWidgetId != 0
                && !AwWidgetMappingDao.getInstance().hasWidgetIdMapping(appWidgetId)
            ) {
                AwWidgetMappingDao.getInstance().addOrUpdate(AwWidgetMappingInfo.createNew(appWidgetId, configId))
            }
            // A positive id means success; any exception is logged and counts as failure.
            configId > 0
        } catch (e: Exception) {
            DebugLog.error(TAG, "saveWidgetToDb(),errMsg=${e.message}")
            false
        }
    }

    override fun onClick(view: View?) {
        if (view == mBinding.actionBar.layoutActionBarBackIv) {
            statBackClick()
            finish()
        } else if (view == mBinding.copyrightTv) {
            // With no holder loaded, a notice is shown instead of the dialog.
            if (copyrightHolder.isBlank()) {
                ToastHelper.showInfoToastWithDuration("暂无版权信息")
                return
            }
            IpConfirmDialogByUgcCopyright.create(supportFragmentManager, copyrightHolder, userId).show()
        }
    }
}

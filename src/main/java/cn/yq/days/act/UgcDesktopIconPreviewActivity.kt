/*
 * Shows a preview grid of up to eight icon URLs taken from the launch intent, each paired with a
 * fixed app label, over a blurred copy of the first icon and the current time and date. doOnCreate
 * first resizes the status bar spacer, then calls initView before loadIcons. That order matters
 * because loadIcons adds items to mAdapter, which initView creates. loadIcons then calls
 * setBlurBackground, which reads the adapter's first item.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActUgcDesktopIconPreviewBinding
import cn.yq.days.model.ugc.UgcDesktopIconPreviewBean
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.widget.UgcDesktopIconPreviewBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar

/**
 * ugc桌面图标预览
 */
class UgcDesktopIconPreviewActivity : SupperActivity<NoViewModel, ActUgcDesktopIconPreviewBinding>() {

    companion object Launcher {
        /**
         * Stores the list under "icon_lst", the same key that iconList reads back.
         */
        fun createIntent(context: Context, iconLst: ArrayList<String>) = Intent(
            context,
            UgcDesktopIconPreviewActivity::class.java
        ).apply {
            putStringArrayListExtra("icon_lst", iconLst)
        }

    }

    /**
     * Read once on first access; null when the intent has no such extra.
     */
    private val iconList: ArrayList<String>? by lazy { intent?.getStringArrayListExtra("icon_lst") }

    /**
     * Assigned only in initView, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseBinderAdapter

    private val binder by lazy { UgcDesktopIconPreviewBinder() }


    /**
     * Logs and stops on a null or empty list. With 10 URLs, count is 8 and URL i is paired with
     * names[i]. With 3 URLs, only the first three names are used. Capping at the eight names keeps
     * names[i] in range.
     */
    private fun loadIcons() {
        val size = iconList
        if (size.isNullOrEmpty()){
            DebugLog.error(TAG,"startLoadData(),iconLst is empty")
            return
        }
        val data = iconList?.size
        if (data != null) {
            val temps = arrayListOf<UgcDesktopIconPreviewBean>()
            val names = listOf(
                "倒数321", "喵喵记账",
                "Moo日记", "抖音",
                "QQ", "微信",
                "支付宝", "淘宝"
            )
            // at most 8 icons, one per preset app name
            val count = minOf(8, data)
            for (i in 0 until count) {
                temps.add(UgcDesktopIconPreviewBean(size[i], names[i]))
            }
            mAdapter.addData(temps)
            setBlurBackground()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.actionBar.layoutActionBarTitleTv.text = "预览"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { finish() }
        mAdapter = BaseBinderAdapter()
        mAdapter.addItemBinder(UgcDesktopIconPreviewBean::class.java, binder, null)
        with(mBinding.actUgcDesktopIconRv) {
            // Four columns, so eight icons fill two rows.
            layoutManager = GridLayoutManager(getThis(), 4)
            adapter = mAdapter
        }

        mBinding.actPubUgcBtnPreviewTv.setOnClickListener { finish() }
        val calendar = Calendar.getInstance()
        // %02d pads to two digits, so 9:05 shows as "09:05".
        val hour = String.format(DateUtil.getLocale(), "%02d", calendar.get(Calendar.HOUR_OF_DAY))
        val minute = String.format(DateUtil.getLocale(), "%02d", calendar.get(Calendar.MINUTE))
        // Calendar.MONTH starts at 0 for January, hence the +1.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val weekDay = DateUtil.getChineseWeekChar(calendar[Calendar.DAY_OF_WEEK])
        mBinding.actPubPreviewTimeTv.text = "$hour:$minute"
        mBinding.actPubPreviewDateTv.text = "${month}月${day}日　　星期$weekDay"
    }

    /**
     * The background comes from the first adapter item's URL, trimmed, and setting it up stops
     * early if there are no items or the URL is blank.
     */
    private fun setBlurBackground() {
        if (mAdapter.data.size == 0) {
            DebugLog.error(TAG,"setBitmapBlur(),size is 0")
            return
        }
        val imgUrl = (mAdapter.getItem(0) as? UgcDesktopIconPreviewBean)?.iconUrl?.trim()
        if (imgUrl.isNullOrBlank()){
            DebugLog.error(TAG,"setBitmapBlur(),imgUrl is null")
            return
        }
        launchStart(
            {
                // Glide's submit().get() blocks until the bitmap is decoded. The bitmap is then
                // blurred by ImageUtils.fastBlur with scale 0.4 and radius 25.
                Glide.with(AppConstants.context)
                    .asBitmap()
                    .load(imgUrl)
                    .submit().get()?.run {
                        ImageUtils.fastBlur(this, 0.4f, 25f)
                    }
            },
            {
                // A null result leaves the background image unchanged.
                if (it != null) {
                    mBinding.actUgcDesktopPreBgIv.setImageBitmap(it)
                }
            }
        )
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // The spacer is resized only when immersive status bars are supported and the reported
        // height is positive; -1 is the value of MATCH_PARENT for the width.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            StatusBarUtil.getStatusBarHeight(this).run {
                if (this > 0) {
                    MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, -1, this)
                }
            }
        }
        initView()
        loadIcons()
    }

}

/*
 * Builds an editing menu with an open/close toggle and keyboard, background and font tabs, plus a
 * container whose keyboard, background and font pages are switched by bringing one to the front.
 * Every button goes through handBtnClick. It keeps the tab flags exclusive, sizes the container to
 * the last known keyboard height and reports changes through mOnMenuOperationListener. The host
 * feeds keyboard heights in through updateSoftSelectStatus and reads the tab flags back through
 * the checkedStatus methods. The background page lists eight fixed items; VIP items are gated on
 * click, and each item is reported once to RemarkCreateActivity as it scrolls into view.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.act.RemarkCreateActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutMarkMenuBinding
import cn.yq.days.model.OperaMarkBgItem
import cn.yq.days.model.extRes
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.widget2.DebugLog

import java.util.concurrent.atomic.AtomicInteger

class MarkCreateMenuView @JvmOverloads constructor(
    context: Context,
    pAttr: AttributeSet? = null,
    pDefStyleInt: Int = 0
) : FrameLayout(context, pAttr, pDefStyleInt), OnItemClickListener {

    /**
     * Inflated without a parent and then attached in init with MATCH_PARENT in both directions, so
     * the root layout params from the layout file are not used.
     */
    private val mBinding: LayoutMarkMenuBinding =
        LayoutMarkMenuBinding.inflate(LayoutInflater.from(context))

    // 菜单操作监听
    var mOnMenuOperationListener: OnMenuOperationListener? = null

    /**
     * Holds the background items; it is filled and wired to this view's click handler by
     * applyBgAdapter during init.
     */
    internal val bgAdapter:OperaBgAdapter = OperaBgAdapter()


    init {
        addView(mBinding.root, LayoutParams(-1, -1))

        mBinding.markMenuSoftRb.setOnClickListener {
            handBtnClick(2, selected = true, from = "键盘点击")
        }

        mBinding.markMenuBgRb.setOnClickListener {
            handBtnClick(3, selected = true, from = "背景点击")
        }

        mBinding.markMenuFontRb.setOnClickListener {
            handBtnClick(4, selected = true, from = "字体点击")
        }

        // The toggle flips its own flag first so that handBtnClick receives the new state; for
        // example, clicking a closed panel passes selected = true and opens it on the keyboard
        // tab.
        mBinding.markMenuOpenCb.setOnClickListener {
            mBinding.markMenuOpenCb.isSelected = !mBinding.markMenuOpenCb.isSelected
            handBtnClick(
                1,
                selected = mBinding.markMenuOpenCb.isSelected,
                from = "面板点击"
            )
        }

        applyBgAdapter()

        addOnScrollerListener()
    }

    // 变量记录屏幕上键盘的高度
    private val softKeyboardHeight = AtomicInteger(0)

    /**
     * 监听滚动条滑动
     */
    private fun addOnScrollerListener(){
        // The list's existing layout manager is cast to LinearLayoutManager, so the layout must
        // already supply one or construction throws.
        val manager = mBinding.markMenuOperaBgRv.layoutManager as LinearLayoutManager
        mBinding.markMenuOperaBgRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Records every bgId already reported, so each background reaches the activity at most
            // once for the life of this listener, however often it scrolls back into view.
            val tjMap = mutableMapOf<String, String>()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var firstVisiblePosition = manager.findFirstVisibleItemPosition()
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                val headerLayoutCount = bgAdapter.headerLayoutCount
                val dataSize = bgAdapter.data.size
                val itemCount = bgAdapter.itemCount
                if (dataSize <= 0) {
                    return
                }

                // Walks each visible adapter position, skips header rows and converts the rest to
                // data indices; with one header and positions 0 to 3 visible, position 0 is
                // skipped and positions 1 to 3 become items 0 to 2.
                while (firstVisiblePosition <= lastVisiblePosition) {
                    if (firstVisiblePosition < itemCount && firstVisiblePosition >= 0) {
                        if (headerLayoutCount <= 0 || firstVisiblePosition > headerLayoutCount - 1) {
                            val position = firstVisiblePosition - headerLayoutCount
                            if (position < dataSize)
                                try {
                                    val item = bgAdapter.getItem(position)
                                    val bgUnit = item.bgId
                                    val bgId = "$bgUnit"

                                    if (!tjMap.contains(bgId)){
                                        tjMap[bgId] = bgId

                                        // The id is reported only when the view sits inside
                                        // RemarkCreateActivity; in any other host it is still
                                        // recorded in tjMap and never reported.
                                        val activity = ActivityUtils.getActivityByContext(context)
                                        if (activity is RemarkCreateActivity){
                                            activity.onBgItemView(bgId)
                                        }
                                    }

                                } catch (e: Exception) {
                                    // A failed lookup is only logged, and the loop moves on to the
                                    // next visible position.
                                    DebugLog.errorWithThrowable(
                                        TAG,
                                        "errMsg=",
                                        e
                                    )
                                }
                        }
                    }
                    firstVisiblePosition++
                }

            }
        })
    }

    private fun applyBgAdapter() {
        mBinding.markMenuOperaBgRv.adapter = bgAdapter
        // bgOperaList builds a fresh list on each read, so these items and their checkState flags
        // are not shared with any other instance of this view.
        bgAdapter.addData(bgOperaList)
        bgAdapter.setOnItemClickListener(this)
    }


    /**
     * 挂载字体操作界面
     */
    fun attachFontOperaV(): MarkCreateOperaFontView {
        return mBinding.markMenuOperaFontV
    }

    /**
     * 检查是否打开键盘
     */
    fun checkedStatusBySoft(): Boolean {
        // Tab state lives only in the buttons' isSelected flags, so these checks return whatever
        // handBtnClick or the toggle listener last wrote.
        return mBinding.markMenuSoftRb.isSelected
    }

    /**
     * 检查是否是背景选择
     */
    fun checkedStatusByBg(): Boolean {
        return mBinding.markMenuBgRb.isSelected
    }

    /**
     * 检查字体操作是否有选中
     */
    fun checkedStatusByFont(): Boolean {
        return mBinding.markMenuFontRb.isSelected
    }

    /**
     * 检查是否打开面板
     */
    fun checkedStatusByPanel(): Boolean {
        return mBinding.markMenuOpenCb.isSelected
    }

    /**
     * 更新选中的 Item
     */
    fun handBtnClick(pItemId: Int, selected: Boolean,  needNotify: Boolean = true, from: String) {
        DebugLog.info(TAG, "handBtnClick(),btnId=$pItemId,selected=$selected,from=$from")
        var visibility = View.VISIBLE
        when (pItemId) {
            // Opening always lands on the keyboard tab, while closing clears all three tabs and
            // hides the container; both the keyboard and open-state callbacks receive the same
            // flag.
            1 -> { //面板操作
                mBinding.markMenuOpenCb.isSelected = selected
                if (selected) {
                    mBinding.markMenuSoftRb.isSelected = true
                    mBinding.markMenuBgRb.isSelected = false
                    mBinding.markMenuFontRb.isSelected = false
                    mBinding.markMenuOperaSoftV.bringToFront()
                }else{
                    mBinding.markMenuSoftRb.isSelected = false
                    mBinding.markMenuBgRb.isSelected = false
                    mBinding.markMenuFontRb.isSelected = false
                    visibility = View.GONE
                }

                mOnMenuOperationListener?.onSoftOperaChange(selected)

                mOnMenuOperationListener?.onOpenStateChange(selected)
            }

            // When selected is false, the tabs and front page stay as they are but the panel is
            // still marked open; updateSoftSelectStatus passes needNotify = false, so no callback
            // fires on height updates.
            2 -> { //键盘操作
                mBinding.markMenuOpenCb.isSelected = true
                if (selected) {
                    mBinding.markMenuSoftRb.isSelected = true
                    mBinding.markMenuBgRb.isSelected = false
                    mBinding.markMenuFontRb.isSelected = false
                    mBinding.markMenuOperaSoftV.bringToFront()
                }

                if (needNotify){
                    mOnMenuOperationListener?.onSoftOperaChange(true)
                }
            }

            3 -> { //背景操作
                mBinding.markMenuOpenCb.isSelected = true
                if (selected) {
                    mBinding.markMenuSoftRb.isSelected = false
                    mBinding.markMenuBgRb.isSelected = true
                    mBinding.markMenuFontRb.isSelected = false
                    mBinding.markMenuOperaBgV.bringToFront()
                }
                // The background and font pages always report the soft keyboard as off, whatever
                // selected is.
                mOnMenuOperationListener?.onSoftOperaChange(false)
            }

            4 -> { //字体操作
                mBinding.markMenuOpenCb.isSelected = true
                if (selected) {
                    mBinding.markMenuSoftRb.isSelected = false
                    mBinding.markMenuBgRb.isSelected = false
                    mBinding.markMenuFontRb.isSelected = true
                    mBinding.markMenuOperaFontV.bringToFront()
                }
                mOnMenuOperationListener?.onSoftOperaChange(false)
            }
        }
        // Whenever the container stays visible, it is given the last stored keyboard height, which
        // is 0 until a positive height has arrived.
        mBinding.operationContainerLayout.visibility = visibility
        if (visibility == View.VISIBLE){
            val keyboardHeight = softKeyboardHeight.get()
            MyViewUtils.setLayoutParamsByPX(mBinding.operationContainerLayout,-1,keyboardHeight)
        }
    }

    /**
     * 背景选项点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = bgAdapter.getItem(position)
        // For users who are not VIP, VIP items are blocked outside debug builds: the listener is
        // asked to open the VIP flow and the current selection is left unchanged.
        if (item.isVipRes) {
            val vip = MySharePrefUtil.isVip()
            val apiCanUse = !vip
            if (!AppConstants.isDebug && apiCanUse) {
                mOnMenuOperationListener?.onBgOperaVipOpen(from = "背景选择")
                return
            }
        }
        //选中状态
        bgAdapter.data.forEach {
            it.checkState = it == item
        }

        bgAdapter.notifyDataSetChanged()

        //回调选中的背景
        mOnMenuOperationListener?.onBgChoice(item)
    }

    /**
     * 更新Soft状态
     */
    fun updateSoftSelectStatus(pKeyboardH:Int){
        // Non-positive heights are not stored, so a 0 arriving after 800 leaves 800 in place; it
        // also passes selected = false, which keeps the current tab and leaves the panel marked
        // open.
        if (pKeyboardH > 0) {
            softKeyboardHeight.set(pKeyboardH)
        }
        handBtnClick(
            pItemId = 2,
            selected = pKeyboardH > 0,
            needNotify = false,
            from = "键盘弹起"
        )
    }

    /**
     * Binds each background row: the check mark and VIP badge follow the item's flags, the image
     * comes from item.extRes() through Glide, and load exceptions are only printed.
     */
    inner class OperaBgAdapter() :
        BaseQuickAdapter<OperaMarkBgItem, BaseViewHolder>(R.layout.item_mark_opera_bg) {

        override fun convert(holder: BaseViewHolder, item: OperaMarkBgItem){
            holder.setVisible(R.id.item_mark_opera_cb_iv, item.checkState)
            holder.setVisible(R.id.item_mark_bg_opera_vip_flag_iv, item.isVipRes)
            val bgIv = holder.getView<ImageView>(R.id.item_mark_opera_iv)

            try {
                GlideApp.with(bgIv)
                    .load(item.extRes())
                    .into(bgIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    companion object {
        const val TAG = "ABXDXYZB"

        /**
         * These are the ids of the eight background items; the scroll listener reports them to the
         * activity as strings.
         */
        private const val ITEM_ID_BG_DEFAULT = 0
        private const val ITEM_ID_BG_STYLE1 = 1
        private const val ITEM_ID_BG_STYLE2 = 2
        private const val ITEM_ID_BG_STYLE3 = 3
        private const val ITEM_ID_BG_STYLE4 = 4
        private const val ITEM_ID_BG_STYLE5 = 5
        private const val ITEM_ID_BG_STYLE6 = 6
        private const val ITEM_ID_BG_STYLE7 = 7

        /**
         * 背景选项结合
         */
        private val bgOperaList get() = listOf(
            OperaMarkBgItem(bgId = ITEM_ID_BG_DEFAULT,checkState = false,isDefault = true),
            OperaMarkBgItem(bgId = ITEM_ID_BG_STYLE1),
            OperaMarkBgItem(bgId = ITEM_ID_BG_STYLE2),
            OperaMarkBgItem(bgId = ITEM_ID_BG_STYLE3),
            OperaMarkBgItem(bgId = ITEM_ID_BG_STYLE4),
            OperaMarkBgItem(bgId = ITEM_ID_BG_STYLE5),
            OperaMarkBgItem(bgId = ITEM_ID_BG_STYLE6),
            OperaMarkBgItem(bgId = ITEM_ID_BG_STYLE7),
        )
    }
}

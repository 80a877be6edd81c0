/*
 * Shows a widget background editor: a grid that starts with two fixed option tiles (local picture
 * and custom color), followed by network background items, with a footer holding two seek bars for
 * blur and layer alpha. Item clicks, seek changes and color-panel events go to
 * mOnWidgetEditContainerEventListener instead of changing the widget here. attachConfigInfo stores
 * the widget context and calls initUI, which loads the color tile and both seek bars from the
 * WidgetConfig; respConfigChange runs that same sync again. Opening the color panel saves the
 * current color and URL so that a cancel can send them back. A scroll listener reports each
 * network item id once per view instance when it becomes visible.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FooterWidgetEditContainerBgBinding
import cn.yq.days.databinding.HeaderWidgetEditContainerBgBinding
import cn.yq.days.databinding.LayoutWidgetEditContainerBgBinding
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.util.AppWidgetHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * The view implements the item-click, seek-change and color-panel listener interfaces itself, so
 * this one object receives callbacks from all three sources.
 */
class WidgetEditContainerBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context,attrs, defStyleAttr),OnItemClickListener, OnSeekChangeListener,
    OnWidgetEditColorPanelViewEventListener ,WidgetEditContainerResponse{
    private val mAdapter = BaseBinderAdapter()
    /**
     * The two fixed option items live here and are added back ahead of the network items on every
     * refill, so they always sit at data positions 0 and 1.
     */
    private val itemData = mutableListOf<WidgetEditBgOptionItem>()
    private var lastPicChoicePos: Int = -1 //上一次选择的网图内容
    var appWidgetId:Int = 0
    var remindEvent: RemindEvent? = null
    var widgetSizeInfo: WidgetSizeInfo? = null
    var widgetConfigInfo: WidgetConfig? = null
    /**
     * The bindings are inflated with no parent; their roots are attached later through addView and
     * the adapter's header and footer.
     */
    private val mBinding = LayoutWidgetEditContainerBgBinding.inflate(LayoutInflater.from(context))
    private val mHeaderBinding = HeaderWidgetEditContainerBgBinding.inflate(LayoutInflater.from(context))
    private val mFooterBinding = FooterWidgetEditContainerBgBinding.inflate(LayoutInflater.from(context))
    /**
     * These hold the config's color and URL as they were when the color panel opened;
     * onColorCancelClick passes them back so the listener can restore them.
     */
    private var oriBgColor = 0
    private var oriBgUrl:String? = null
    private var oriVipFlag = false
    companion object{
        /**
         * These ids tell the two fixed tiles apart in onItemClick.
         */
        const val itemIdCustom = 1000
        const val itemIdCustomColor = 1001
    }

    init {
        // -1 is MATCH_PARENT, so the inflated layout fills this frame in both directions.
        addView(mBinding.root, LayoutParams(-1, -1))
        mAdapter.addItemBinder(WidgetEditBgOptionItem::class.java,WidgetEditBgOptionBinder(),null)
        mAdapter.addItemBinder(WidgetBgAndStickerBgItem::class.java,WidgetEditBgWidgetItemBinder(),null)
        addHeaderView()
        addFooterView()
        mBinding.optionRv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        //添加前两个默认的项目
        itemData.add(
            WidgetEditBgOptionItem(
                itemIdCustom,
                R.mipmap.icon_widget_edit_container_bg_option_custom,
                false
            )
        )
        itemData.add(
            WidgetEditBgOptionItem(
                itemIdCustomColor,
                R.mipmap.icon_widget_edit_container_bg_option_custom_color,
                false
            )
        )
        // This adds the fixed tiles, so getItem(1) in notifyCustomColorItemChange finds the color
        // tile even before any network items are attached.
        fillOptionAdapter()
        mBinding.colorSelV.mOnWidgetEditColorPanelViewEventListener = (this)
        // The empty listener makes the panel clickable, so it takes taps itself and they do not
        // reach the grid beneath it.
        mBinding.colorSelV.setOnClickListener {  }
        // Ids already reported are kept as keys here for the life of this view, so scrolling back
        // over an item does not report it a second time.
        val statMap = mutableMapOf<String,Any?>()
        mBinding.optionRv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // A layout manager that is not a GridLayoutManager makes this cast throw; the
                    // catch below swallows that.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val first = layoutManager.findFirstVisibleItemPosition()
                    // The range starts at the first partially visible position but ends at the
                    // last fully visible one. If positions 0 to 7 are on screen and 7 is cut off,
                    // only 0 to 6 are checked.
                    val last = layoutManager.findLastCompletelyVisibleItemPosition()
                    for (pos in first ..last){
                        // Adapter positions include the header. With one header, position 3 maps
                        // to data index 2. The header and footer positions fall outside the data
                        // range and are skipped.
                        val itemDataPos = pos - mAdapter.headerLayoutCount
                        if(itemDataPos<0 || itemDataPos>=mAdapter.data.size){
                            continue
                        }
                        val dataItem = mAdapter.getItem(itemDataPos)
                        if(dataItem !is WidgetBgAndStickerBgItem){
                            continue
                        }
                        val templId = dataItem.id
                        if(templId == null || statMap.contains(templId)){
                            continue
                        }
                        statMap.put(templId,null)
                        FailStatReporter.addEvent("321_mywidget_edit","321_mywidget_edit_backdrop_item_view",templId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun addFooterView() {
        mAdapter.addFooterView(mFooterBinding.root)
        mFooterBinding.vaguePro.setOnSeekChangeListener(this)
        mFooterBinding.lightPro.setOnSeekChangeListener(this)
    }

    private fun addHeaderView() {
        mAdapter.addHeaderView(mHeaderBinding.root)
    }

    private fun fillOptionAdapter(){
        mAdapter.addData(itemData)
    }

    private fun hideColorPanelV(){
        mBinding.colorSelV.visibility = View.GONE
    }

    var mOnWidgetEditContainerEventListener:OnWidgetEditContainerEventListener? = null

    private fun initUI(){
        // Without a config there is nothing to sync, so the controls keep their current state.
        val widgetConfig = widgetConfigInfo?:return
        notifyCustomColorItemChange(widgetConfig.bgColor)
        val ctrlVague = widgetConfig.bgVague
        mFooterBinding.vaguePro.setProgress(ctrlVague.toFloat())
        // The alpha is multiplied by 100 for the seek bar; for example 0.5 becomes 50.
        val ctrlAlpha = widgetConfig.bgLayerAlpha * 100
        mFooterBinding.lightPro.setProgress(ctrlAlpha)
    }
    private fun showColorPanelV(){
        widgetConfigInfo?.let {
            oriBgColor = it.bgColor
            oriBgUrl = it.bgUrl
        }
        mBinding.colorSelV.visibility = View.VISIBLE
    }

    /**
     * 追加背景列表
     */
    fun attachBgItems(bgItems:List<WidgetBgAndStickerBgItem>){
        // Clearing the list and adding the fixed items first means repeated calls replace the
        // network items instead of piling them up.
        mAdapter.setNewInstance(mutableListOf())
        mAdapter.addData(itemData)
        mAdapter.addData(bgItems)
    }

    override fun attachConfigInfo(
        appWidgetId: Int,
        remindEvent: RemindEvent,
        widgetSizeInfo: WidgetSizeInfo,
        widgetConfig: WidgetConfig
    ) {
        this.appWidgetId = appWidgetId
        this.remindEvent = remindEvent
        this.widgetSizeInfo = widgetSizeInfo
        this.widgetConfigInfo = widgetConfig
        initUI()
    }

    /**
     * Index 1 is taken to be the custom color tile. A color of 0 clears its overlay, and all
     * network items are unchecked, so a color choice and a picture choice never appear selected
     * together.
     */
    fun notifyCustomColorItemChange(color:Int = 0){
        val customColorItem = mAdapter.getItem(1) as WidgetEditBgOptionItem
        customColorItem.topLayerColor = color
        for(item in mAdapter.data){
            if(item is WidgetBgAndStickerBgItem){
                item.checkState = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onColorCancelClick(view: WidgetEditColorPanelView) {
        // Cancel puts the tile back to the saved color and reports the saved color, URL and flag
        // before the panel closes.
        notifyCustomColorItemChange(oriBgColor)
        mOnWidgetEditContainerEventListener?.onBgCancelChoiceColor(oriBgColor,oriBgUrl,oriVipFlag)
        hideColorPanelV()
    }

    /**
     * This sends a live preview while the user picks; the tile itself only changes on save or
     * cancel.
     */
    override fun onColorChange(color: Int) {
        mOnWidgetEditContainerEventListener?.onBgChoiceColor(color)
    }

    override fun onColorSaveClick(color: Int, view: WidgetEditColorPanelView) {
        mOnWidgetEditContainerEventListener?.onBgChoiceColor(color)
        notifyCustomColorItemChange(color)
        hideColorPanelV()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val dataItem = mAdapter.getItem(position)
        if(dataItem is WidgetEditBgOptionItem){
            when(dataItem.itemId){
                itemIdCustom ->{
                    mOnWidgetEditContainerEventListener?.onBgChoiceLocPic()
                }
                itemIdCustomColor ->{
                    showColorPanelV()
                }
            }
        }else if(dataItem is WidgetBgAndStickerBgItem){
            // The color tile and every network check are cleared first, so the tapped item ends up
            // as the only checked one.
            notifyCustomColorItemChange(0)
            dataItem.checkState = true
            mAdapter.notifyDataSetChanged()
            lastPicChoicePos = position
            mOnWidgetEditContainerEventListener?.onBgChoiceNetPic(dataItem)
            //点击统计
            FailStatReporter.addEvent("321_mywidget_edit","321_mywidget_edit_backdrop_item_click",dataItem.id)
        }
    }

    override fun onSeeking(seekParams: SeekParams?) {
        if(seekParams==null){
            return
        }
        val seekBar = seekParams.seekBar
        // The seek bar is matched by identity, so blur and alpha progress go to their own
        // callbacks.
        if(seekBar == mFooterBinding.vaguePro){
            mOnWidgetEditContainerEventListener?.onBgVagueChange(seekParams.progress)
        }else if(seekBar == mFooterBinding.lightPro){
            mOnWidgetEditContainerEventListener?.onBgAlphaChange(seekParams.progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    override fun respConfigChange() {
        initUI()
    }

    inner class WidgetEditBgOptionBinder : QuickItemBinder<WidgetEditBgOptionItem>(){
        override fun convert(
            holder: BaseViewHolder,
            data: WidgetEditBgOptionItem
        ) {
            // The VIP badge is always hidden for the fixed tiles.
            holder.setVisible(R.id.item_widget_edit_container_bg_vip_iv,false)
            holder.setImageResource(R.id.item_widget_edit_container_bg_option_iv,data.iconResId)
            val topLayerIV = holder.getView<ImageView>(R.id.item_widget_edit_container_bg_top_layer_riv)
            val drawable = GradientDrawable()
            val cornerR = 5f
            drawable.cornerRadius = cornerR.dp
            // A color of 0 means no color: fill and stroke are both transparent. Any other value
            // shows that color with a white border.
            drawable.setColor(if(data.topLayerColor == 0) Color.TRANSPARENT else  data.topLayerColor)
            val strokeColor =  if(data.topLayerColor == 0) Color.TRANSPARENT else  Color.WHITE
            // The border width reuses the corner value 5, converted to pixels.
            drawable.setStroke(cornerR.dpInt,strokeColor)
            topLayerIV.background = drawable
        }

        override fun getLayoutId(): Int {
            return R.layout.item_widget_edit_container_bg_option
        }

    }

    inner class WidgetEditBgWidgetItemBinder : QuickItemBinder<WidgetBgAndStickerBgItem>(){
        override fun convert(
            holder: BaseViewHolder,
            data: WidgetBgAndStickerBgItem
        ) {
            val optionIV = holder.getView<RoundImageView>(R.id.item_widget_edit_container_bg_option_iv)
            holder.setVisible(R.id.item_widget_edit_container_bg_vip_iv,false)
            //加载网图
            val imgUrl = data.imgUrl
            // A picture is loaded only when the item has a URL.
            if(imgUrl != null){
                GlideApp.with(context)
                    .load(imgUrl)
                    .transform(RoundedCorners(AppWidgetHelper.defaultWidth.toInt()))
                    .into(optionIV)
            }

            // The check mark follows checkState, which onItemClick and notifyCustomColorItemChange
            // set.
            holder.setVisible(R.id.item_widget_edit_container_bg_option_checked_iv,data.checkState)
        }

        override fun getLayoutId(): Int {
            // Both binders use the same item layout, so they share the view ids used in convert.
            return R.layout.item_widget_edit_container_bg_option
        }

    }
}

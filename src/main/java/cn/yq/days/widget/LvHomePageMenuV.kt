/*
 * Shows the home page menu as a RecyclerView with one header row followed by fixed image items,
 * each optionally carrying a red dot. The adapter's data is built once in init: the header at
 * position 0, then itemList in order. Clicks on image rows are forwarded as item ids to the
 * listener, and red dots are toggled by item id rather than by position because the header shifts
 * every image row down by one. attachMenuRv exposes the RecyclerView so callers can configure it.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.databinding.LayoutLvHomePageMenuBinding
import cn.yq.days.model.ImageItem
import cn.yq.days.model.lover.LvDiaryTitleItem
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页菜单项
 */
class LvHomePageMenuV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnItemClickListener {

    /**
     * Order here is display order after the header; each id must be unique, since red-dot lookups
     * stop at the first match.
     */
    val itemList = listOf<ImageItem>(
        ImageItem(ITEM_ID_SH, R.mipmap.lv_home_page_tab_sh),
        ImageItem(ITEM_ID_PHOTO, R.mipmap.lv_home_page_tab_photo),
        ImageItem(ITEM_ID_100, R.mipmap.lv_home_page_tab_100),
        ImageItem(ITEM_ID_SEND_PICTURE, R.mipmap.lv_home_page_tab_desk_u),
        ImageItem(ITEM_ID_LOVER_CER, R.mipmap.lv_home_page_tab_certificate),

        ImageItem(ITEM_ID_DIARY, R.mipmap.lv_home_page_tab_diary),
        ImageItem(ITEM_ID_WISH, R.mipmap.lv_home_page_tab_hope),
        ImageItem(ITEM_ID_JNR, R.mipmap.lv_home_page_tab_remark_day),
    )

    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(ImageItem::class.java, LvHomePageMenuBinder())
        addItemBinder(LvDiaryTitleItem::class.java, LvHomePageHeaderBinder())
    }
    var mOnLvHomePageMenuEventListener: OnLvHomePageMenuEventListener? = null
    private val mBinding: LayoutLvHomePageMenuBinding = LayoutLvHomePageMenuBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addView(mBinding.root, LayoutParams(-1, -1))

        // A placeholder header item makes LvHomePageHeaderBinder render the static header layout
        // at position 0.
        mAdapter.addData(LvDiaryTitleItem("", 0, 0))
        mAdapter.addData(itemList)
        mAdapter.setOnItemClickListener(this)

        mBinding.lvMenuRv.setAdapter(mAdapter)
    }

    fun attachMenuRv(): RecyclerView {
        return mBinding.lvMenuRv
    }

    /**
     * An id with no ImageItem, such as ITEM_ID_LOVER_VIP or ITEM_ID_CHANGE, gives -1 and nothing
     * changes.
     */
    fun hideRedPoint(itemId: Int) {
        val itemIndex = mAdapter.data.indexOfFirst {
            it is ImageItem && it.itemId == itemId
        }
        if (itemIndex != -1) {
            val item = mAdapter.getItem(itemIndex) as ImageItem
            // The item is changed in place and only its row is rebound, where checkState drives
            // the dot's visibility.
            item.checkState = false
            mAdapter.notifyItemChanged(itemIndex)
        }
    }

    /**
     * A click on the header row is ignored because it is not an ImageItem.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item is ImageItem) {
            mOnLvHomePageMenuEventListener?.onMenuClick(item.itemId)
        }
    }

    fun showRedPoint(itemId: Int) {
        val itemIndex = mAdapter.data.indexOfFirst {
            it is ImageItem && it.itemId == itemId
        }
        if (itemIndex != -1) {
            val item = mAdapter.getItem(itemIndex) as ImageItem
            item.checkState = true
            mAdapter.notifyItemChanged(itemIndex)
        }
    }

    inner class LvHomePageMenuBinder : QuickItemBinder<ImageItem>() {
        override fun convert(holder: BaseViewHolder, item: ImageItem) {
            holder.setImageResource(R.id.lv_item_home_page_menu_iv, item.imgRes)
            // setVisible toggles visibility while keeping the dot's space in the layout.
            holder.setVisible(R.id.lv_item_home_page_menu_point_iv, item.checkState)
        }

        override fun getLayoutId(): Int {
            return R.layout.lv_item_home_page_menu
        }
    }

    inner class LvHomePageHeaderBinder : QuickItemBinder<LvDiaryTitleItem>() {
        /**
         * Nothing is bound because the header layout carries no data.
         */
        override fun convert(holder: BaseViewHolder, data: LvDiaryTitleItem) {

        }

        override fun getLayoutId(): Int {
            return R.layout.header_lv_home_page_menu
        }
    }

    companion object {
        const val ITEM_ID_SH = 101
        const val ITEM_ID_100 = 103
        const val ITEM_ID_JNR = 102
        const val ITEM_ID_SEND_PICTURE = 100
        const val ITEM_ID_PHOTO = 105
        const val ITEM_ID_DIARY = 106
        const val ITEM_ID_WISH = 104
        const val ITEM_ID_LOVER_CER = 108
        const val ITEM_ID_LOVER_VIP = 109
        const val ITEM_ID_CHANGE = 107
    }

}

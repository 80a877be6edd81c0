/*
 * Shows a four-item tab bar (template, background, text, sticker) and tracks which item is
 * selected. A click updates the stored index, redraws the check flags of all four items, then
 * notifies the optional listener; clicking the item that is already selected does nothing.
 * WidgetEditContainerView reads the index constants in the companion to pick the matching panel.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.yq.days.databinding.LayoutWidgetEditMenuBinding

import java.util.concurrent.atomic.AtomicInteger

class WidgetEditMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =null, defStyleAttr: Int = 0
): FrameLayout(context,attrs,defStyleAttr),View.OnClickListener {

    //模板
    companion object{
         /**
          * The index values are spaced by ten and are only compared for equality; they are not
          * positions in the layout.
          */
         const val MENU_INDEX_TEMPLATE:Int = 10
         //背景
         const val MENU_INDEX_BG:Int = 20
         //文字
         const val MENU_INDEX_TXT:Int = 30
         //贴纸
         const val MENU_INDEX_STICKER: Int = 40
    }

    private val mBinding = LayoutWidgetEditMenuBinding.inflate(LayoutInflater.from(context))
    /**
     * Starts at MENU_INDEX_TEMPLATE, but init does not refresh the item flags, so until the first
     * click their look comes from the layout.
     */
    private val checkState: AtomicInteger = AtomicInteger(MENU_INDEX_TEMPLATE)

    var mOnWidgetEditMenuViewEventListener: OnWidgetEditMenuViewEventListener? =null

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT))
        mBinding.menuTemplateMv.setOnClickListener(this)
        mBinding.menuBgMv.setOnClickListener(this)
        mBinding.menuTxtMv.setOnClickListener(this)
        mBinding.menuStickerMv.setOnClickListener(this)
    }

    /**
     * Returns the selected index, which is one of the four companion constants.
     */
    fun currentCheck():Int = checkState.get()

    /**
     * Sets checkState to true on the item matching the stored index and to false on the other
     * three, so exactly one item is checked; an unknown index changes nothing.
     */
    private fun handWidgetChangeByMenuClick() {
        when (checkState.get()) {
            MENU_INDEX_TEMPLATE -> {
                //模板
                mBinding.menuTemplateMv.checkState = (true)
                mBinding.menuBgMv.checkState = (false)
                mBinding.menuTxtMv.checkState = (false)
                mBinding.menuStickerMv.checkState = (false)
            }
            MENU_INDEX_BG -> {
                //背景
                mBinding.menuTemplateMv.checkState = (false)
                mBinding.menuBgMv.checkState = (true)
                mBinding.menuTxtMv.checkState = (false)
                mBinding.menuStickerMv.checkState = (false)
            }
            MENU_INDEX_TXT -> {

                //文字
                mBinding.menuTemplateMv.checkState = (false)
                mBinding.menuBgMv.checkState = (false)
                mBinding.menuTxtMv.checkState = (true)
                mBinding.menuStickerMv.checkState = (false)
            }

            MENU_INDEX_STICKER -> {

                //贴纸
                mBinding.menuTemplateMv.checkState = (false)
                mBinding.menuBgMv.checkState = (false)
                mBinding.menuTxtMv.checkState = (false)
                mBinding.menuStickerMv.checkState = (true)
            }

        }
    }

    /**
     * Each branch returns early if its item is already selected, so the listener fires only on a
     * real change. Because the order is set index, refresh flags, then notify, a listener that
     * calls currentCheck() already sees the new index.
     */
    override fun onClick(p0: View?) {
        if (p0 == mBinding.menuTemplateMv) {
            if (checkState.get() == MENU_INDEX_TEMPLATE) return
            checkState.set(MENU_INDEX_TEMPLATE)
            handWidgetChangeByMenuClick()
            mOnWidgetEditMenuViewEventListener?.onMenuTemplateClick()
        }else if(p0 == mBinding.menuBgMv) {
            if (checkState.get() == MENU_INDEX_BG) return
            checkState.set(MENU_INDEX_BG)
            handWidgetChangeByMenuClick()
            mOnWidgetEditMenuViewEventListener?.onMenuBgClick()

        }else if(p0 == mBinding.menuTxtMv) {
            if (checkState.get() == MENU_INDEX_TXT) return
            checkState.set(MENU_INDEX_TXT)
            handWidgetChangeByMenuClick()
            mOnWidgetEditMenuViewEventListener?.onMenuTxtClick()

        }else if(p0 == mBinding.menuStickerMv) {
            if (checkState.get() == MENU_INDEX_STICKER) return
            checkState.set(MENU_INDEX_STICKER)
            handWidgetChangeByMenuClick()
            mOnWidgetEditMenuViewEventListener?.onMenuStickerClick()

        }
    }
}

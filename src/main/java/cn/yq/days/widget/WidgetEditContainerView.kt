/*
 * Hosts the five widget-editing panels (template, background, text, picture-text, sticker) from
 * one inflated layout and switches which one is shown. Callers get each panel through the
 * attach…ContainerV getters, push background and sticker lists in, and install one event listener
 * that every panel shares. handWidgetByMenuIndex takes the menu index constants defined in
 * WidgetEditMenuView, so both views must agree on those values.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.yq.days.databinding.LayoutWidgetEditContainerBinding
import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetEditPageMode
import cn.yq.days.widget.WidgetEditMenuView.Companion.MENU_INDEX_BG
import cn.yq.days.widget.WidgetEditMenuView.Companion.MENU_INDEX_STICKER
import cn.yq.days.widget.WidgetEditMenuView.Companion.MENU_INDEX_TEMPLATE
import cn.yq.days.widget.WidgetEditMenuView.Companion.MENU_INDEX_TXT

class WidgetEditContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =null, defStyleAttr: Int = 0
): FrameLayout(context,attrs,defStyleAttr) {

    /**
     * Inflated without a parent, so the root's own layout params are dropped; the init block adds
     * it with explicit MATCH_PARENT params so it fills this frame.
     */
    private val mBinding = LayoutWidgetEditContainerBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
    }

    /**
     * 下面开始绑定各种容器的数据，各种交互事件
     * */
    fun attachBgContainerV():WidgetEditContainerBgView {
        return mBinding.bgSettingV
    }

    /**
     * Only forwards the list; the background panel owns it.
     */
    fun attachBgData(bgItems: List<WidgetBgAndStickerBgItem>) {
        mBinding.bgSettingV.attachBgItems(bgItems)
    }

    /**
     * Assigns the same listener instance to all five panels, overwriting whatever each one held
     * before, so a single handler receives events from all of them.
     */
    fun attachContainerEventListener(mOnWidgetEditContainerEventListener: OnWidgetEditContainerEventListener) {
        mBinding.bgSettingV.mOnWidgetEditContainerEventListener = (mOnWidgetEditContainerEventListener)
        mBinding.txtSettingV.mOnWidgetEditContainerEventListener = (mOnWidgetEditContainerEventListener)
        mBinding.stickerSettingV.mOnWidgetEditContainerEventListener = (mOnWidgetEditContainerEventListener)
        mBinding.templateSettingV.mOnWidgetEditContainerEventListener = (mOnWidgetEditContainerEventListener)
        mBinding.picTxtSettingV.mOnWidgetEditContainerEventListener = (mOnWidgetEditContainerEventListener)
    }

    /**
     * The picture-text panel is shown only through MENU_INDEX_TXT when the page mode is not EVENT.
     */
    fun attachPicTxtContainerV(): WidgetEditContainerPictureTxtView =
        mBinding.picTxtSettingV

    fun attachStickerContainerV():WidgetEditContainerStickerView =
        mBinding.stickerSettingV
    fun attachStickerData(stickerItems: List<WidgetBgAndStickerTagItem>) {
        mBinding.stickerSettingV.attachStickerList(stickerItems)
    }

    fun attachTemplateContainerV():WidgetEditContainerTemplateView =
        mBinding.templateSettingV

    fun attachTxtContainerV():WidgetEditContainerTxtView =
        mBinding.txtSettingV


    /**
     * 由编辑页面菜单切换
     * */
    fun handWidgetByMenuIndex(menuIndex: Int, pageMode: WidgetEditPageMode = WidgetEditPageMode.EVENT) {
        // Each branch leaves exactly one panel VISIBLE and the other four GONE, so hidden panels
        // take no space. An index that matches no constant falls through every branch and leaves
        // visibility as it was.
        when (menuIndex) {
            //模板选择
            MENU_INDEX_TEMPLATE -> {
                mBinding.templateSettingV.setVisibility(VISIBLE)
                mBinding.bgSettingV.setVisibility(GONE)
                mBinding.txtSettingV.setVisibility(GONE)
                mBinding.picTxtSettingV.setVisibility(GONE)
                mBinding.stickerSettingV.setVisibility(GONE)
            }

            //背景
            MENU_INDEX_BG -> {
                mBinding.templateSettingV.setVisibility(GONE)
                mBinding.bgSettingV.setVisibility(VISIBLE)
                mBinding.txtSettingV.setVisibility(GONE)
                mBinding.picTxtSettingV.setVisibility(GONE)
                mBinding.stickerSettingV.setVisibility(GONE)
            }

            //文字
            MENU_INDEX_TXT -> {
                mBinding.templateSettingV.setVisibility(GONE)
                mBinding.bgSettingV.setVisibility(GONE)
                // Text has two panels: EVENT mode, the default argument, shows the plain text
                // panel, and any other mode shows the picture-text panel. For example, calling
                // with MENU_INDEX_TXT alone shows txtSettingV.
                if (pageMode == WidgetEditPageMode.EVENT) {
                    mBinding.txtSettingV.setVisibility(VISIBLE)
                    mBinding.picTxtSettingV.setVisibility(GONE)
                }else{
                    mBinding.txtSettingV.setVisibility(GONE)
                    mBinding.picTxtSettingV.setVisibility(VISIBLE)
                }
                mBinding.stickerSettingV.setVisibility(GONE)
            }

            //贴纸
            MENU_INDEX_STICKER -> {

                mBinding.templateSettingV.setVisibility(GONE)
                mBinding.bgSettingV.setVisibility(GONE)
                mBinding.txtSettingV.setVisibility(GONE)
                mBinding.picTxtSettingV.setVisibility(GONE)
                mBinding.stickerSettingV.setVisibility(VISIBLE)
            }
        }
    }
}

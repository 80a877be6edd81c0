/*
 * Shows a list of icon buttons in a RecyclerView, and its contents depend on starMode. In LOVER
 * mode they also depend on an open/closed toggle kept in a footer. Nothing is shown until starMode
 * is assigned: the setter adds the footer for LOVER, marks the view as set up and calls
 * fillAdapter. fillAdapter rebuilds the rows from allMenuItemList or filterMenuList, chosen by
 * menuOpenState. Once starMode has been set, handOnResume repeats that rebuild, so the VIP entry
 * follows the current VIP status. A tap on an item passes its itemId to
 * mOnLvHomePageSceneEventListener.
 */
package cn.yq.days.widget.lover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.R
import cn.yq.days.databinding.FooterLvSceneRightRvBinding
import cn.yq.days.databinding.LayoutLvSceneRightMenuBinding
import cn.yq.days.model.star.StarMode
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.concurrent.atomic.AtomicBoolean

class LoverSceneRightMenuV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    OnItemClickListener {
    /**
     * Binds each SceneRightMenuItem to a row: hasBg switches the background image's visibility and
     * imgRes sets the icon.
     */
    inner class SceneRightMenuAdapter : BaseQuickAdapter<SceneRightMenuItem, BaseViewHolder>(
        R.layout.item_lv_scene_right_menu
    ) {
        override fun convert(holder: BaseViewHolder, item: SceneRightMenuItem) {
            holder.setVisible(R.id.item_lv_scene_right_menu_bg_iv, item.hasBg)
            holder.setImageResource(R.id.item_lv_scene_right_menu_iv, item.imgRes)
        }
    }

    /**
     * Stays true until starMode is first assigned, and handOnResume returns early while it is
     * true, so nothing is filled before the mode is known.
     */
    private val initState: AtomicBoolean = AtomicBoolean(true)

    /**
     * The LOVER initializer doesn't run the setter, so the view stays empty and has no footer
     * until the caller assigns a value. Each assignment rebuilds the list, and only LOVER adds the
     * footer toggle.
     */
    var starMode: StarMode = StarMode.LOVER
        set(value) {
            field = value
            if (starMode == StarMode.LOVER) {
                addFooterV()
            }
            initState.set(false)
            fillAdapter()
        }

    /**
     * False gives the short list from filterMenuList and true the full list from allMenuItemList;
     * only the footer click flips it.
     */
    private val menuOpenState = AtomicBoolean(false)

    /**
     * Inflated without a parent and attached only through addFooterV, as the adapter's footer.
     */
    private val footerBinding =
        FooterLvSceneRightRvBinding.inflate(LayoutInflater.from(context))

    private val menuAdapter = SceneRightMenuAdapter()

    /**
     * Property initializers run in declaration order before the init block below, so
     * footerBinding, menuAdapter and this binding all exist when init wires the RecyclerView.
     */
    private val mBinding = LayoutLvSceneRightMenuBinding.inflate(LayoutInflater.from(context))

    init {
        this.addView(mBinding.root, LayoutParams(-1, -1))
        mBinding.sceneMenuRv.adapter = menuAdapter
        menuAdapter.setOnItemClickListener(this)
    }

    /**
     * Each footer click flips menuOpenState and rebuilds, so the list switches between the
     * filtered set and the full set.
     */
    private fun addFooterV() {
        menuAdapter.addFooterView(footerBinding.root)
        footerBinding.footerSceneMenuIv.setOnClickListener {
            menuOpenState.set(!menuOpenState.get())
            fillAdapter()
        }
    }

    /**
     * Clears the adapter before adding the chosen list, so a rebuild never keeps old rows. In
     * LOVER mode the footer icon shows what the next tap will do: the close icon while the list is
     * open, the open icon while it is collapsed.
     */
    private fun fillAdapter() {
        menuAdapter.setNewInstance(ArrayList())
        val list = if (menuOpenState.get()) {
            allMenuItemList()
        } else {
            filterMenuList()
        }
        menuAdapter.addData(list)
        if (starMode == StarMode.LOVER) {
            val iconRes = if (menuOpenState.get()) {
                R.mipmap.icon_lv_scene_menu_close
            } else {
                R.mipmap.icon_lv_scene_menu_open
            }
            footerBinding.footerSceneMenuIv.setImageResource(iconRes)
        }
    }

    /**
     * The VIP entry (id 109) is built only for non-VIP users. In SECRET it goes after the second
     * entry, giving 103, 104, 109, 106, 105. In the other modes it goes after the fourth, giving
     * 101, 107, 103, 100, 109, 104, 106, 105.
     */
    private fun allMenuItemList(): List<SceneRightMenuItem> {
        val vipItem = if (!MySharePrefUtil.isVip()) {
            SceneRightMenuItem(109, R.mipmap.icon_lv_scene_menu_vip)
        } else {
            null
        }
        // Every mode other than SECRET gets the LOVER set here, NONE included.
        return when (starMode) {
            StarMode.SECRET -> {
                mutableListOf(
                    SceneRightMenuItem(103, R.mipmap.icon_lv_scene_menu_thing_secret),
                    SceneRightMenuItem(104, R.mipmap.icon_lv_scene_menu_wish_secret),
                    SceneRightMenuItem(106, R.mipmap.icon_lv_scene_menu_note_secret, false),
                    SceneRightMenuItem(105, R.mipmap.icon_lv_scene_menu_photo, false),
                ).apply {
                    if (vipItem != null) this.add(2, vipItem)
                }
            }

            else -> {
                mutableListOf(
                    SceneRightMenuItem(101, R.mipmap.icon_lv_scene_menu_travel),
                    SceneRightMenuItem(107, R.mipmap.icon_lv_scene_menu_change_scene),
                    SceneRightMenuItem(103, R.mipmap.icon_lv_scene_menu_thing),
                    SceneRightMenuItem(100, R.mipmap.ic_lv_desk_u),
                    SceneRightMenuItem(104, R.mipmap.icon_lv_scene_menu_wish, false),
                    SceneRightMenuItem(106, R.mipmap.icon_lv_scene_menu_note, false),
                    SceneRightMenuItem(105, R.mipmap.icon_lv_scene_menu_photo, false),
                ).apply {
                    if (vipItem != null) this.add(4, vipItem)
                }
            }
        }
    }

    /**
     * Returns the collapsed set. NONE gives an empty list and SECRET the same list as
     * allMenuItemList. LOVER gives only the first four LOVER entries with the VIP entry appended,
     * for example 101, 107, 103, 100, 109 for a non-VIP user.
     */
    private fun filterMenuList(): List<SceneRightMenuItem> {
        val vipItem = if (!MySharePrefUtil.isVip()) {
            SceneRightMenuItem(109, R.mipmap.icon_lv_scene_menu_vip)
        } else {
            null
        }
        return when (starMode) {
            StarMode.NONE -> {
                ArrayList()
            }

            StarMode.SECRET -> {
                mutableListOf(
                    SceneRightMenuItem(103, R.mipmap.icon_lv_scene_menu_thing_secret),
                    SceneRightMenuItem(104, R.mipmap.icon_lv_scene_menu_wish_secret),
                    SceneRightMenuItem(106, R.mipmap.icon_lv_scene_menu_note_secret, false),
                    SceneRightMenuItem(105, R.mipmap.icon_lv_scene_menu_photo, false),
                ).apply {
                    if (vipItem != null) this.add(2, vipItem)
                }
            }

            StarMode.LOVER -> {
                mutableListOf(
                    SceneRightMenuItem(101, R.mipmap.icon_lv_scene_menu_travel),
                    SceneRightMenuItem(107, R.mipmap.icon_lv_scene_menu_change_scene),
                    SceneRightMenuItem(103, R.mipmap.icon_lv_scene_menu_thing),
                    SceneRightMenuItem(100, R.mipmap.ic_lv_desk_u),
                ).apply {
                    if (vipItem != null) this.add(vipItem)
                }
            }
        }
    }

    var mOnLvHomePageSceneEventListener: OnLvHomePageSceneEventListener? = null

    /**
     * Rebuilds the list so the VIP entry matches the current MySharePrefUtil.isVip(). It does
     * nothing until starMode has been assigned.
     */
    fun handOnResume() {
        if (initState.get()) return
        fillAdapter()
    }

    /**
     * Reads the item from menuAdapter by position and sends only its itemId; when no listener is
     * set, the tap has no effect.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = menuAdapter.getItem(position)
        mOnLvHomePageSceneEventListener?.onMenuClick(item.itemId)
    }
}

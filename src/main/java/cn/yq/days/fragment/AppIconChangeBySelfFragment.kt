/*
 * Shows nine preset launcher icons in a 3-column grid, preselects the one matching the stored
 * default form, and lets VIP users save a chosen icon name while sending other users to the
 * membership screen. onViewCreated reports an exposure event, builds the adapter and then loads
 * the icons; loadIcons must run after initRecyclerView because it reads mAdapter. The current
 * choice is held twice: in selectedItem, and as the binder's selected id, which drives the
 * highlight. The button path reads selectedItem, sometimes after a confirmation dialog. The icon
 * catalog is a static map shared by every instance.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.MembershipIntents
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgIconChangeBySelfBinding
import cn.yq.days.model.AppIconBySelfItem
import cn.yq.days.model.IPFormConverter
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.AppIconSelfBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.ToastHelper

class AppIconChangeBySelfFragment : SupperFragment<NoViewModel, FgIconChangeBySelfBinding>(),
    OnItemClickListener {

    // 当前选中的图标
    private var selectedItem: AppIconBySelfItem? = null
    private lateinit var mAdapter: BaseBinderAdapter

    /**
     * One binder instance draws every cell, so the id it holds decides which cell is highlighted.
     */
    private val itemBinder: AppIconSelfBinder by lazy {
        AppIconSelfBinder()
    }
    // 控件其他属性设置
    private fun initRecyclerView() {
        val binderAdapter = BaseBinderAdapter()
        binderAdapter.setOnItemClickListener(this)
        binderAdapter.addItemBinder(
            AppIconBySelfItem::class.java,
            itemBinder, null
        )
        mAdapter = binderAdapter
        mBinding.actIconChangeRv.setLayoutManager(GridLayoutManager(activity,3))
        mBinding.actIconChangeRv.adapter = mAdapter
        mBinding.actIconChangeBtn.typeface = AppConstants.typeFaceByBuDing
        mBinding.actIconChangeBtn.setOnClickListener { view ->
            activity?.let { activity ->
                if (!isVip()) {
                    //打点-未开通会员查看VIP开通
                    FailStatReporter.addEvent(PAGE_NAME, PAGE_NAME + "_vip_opening_click")
                    startActivity(MembershipIntents.createIntent(activity , 4))
                } else {
                        FailStatReporter.addEvent(
                            PAGE_NAME,
                            PAGE_NAME + "_replase_click"
                        )
                    // 满足条件时先弹窗确认再更换
                    val all = MainActivity.getGlobalDialogCount() > 0 && RomDetector.isXiaomi()
                    if (all) showConfirmDialog() else applySelectedIcon()
                }
            }
        }
    }

    private fun showConfirmDialog() {
        IpConfirmDialog.create(childFragmentManager).apply {
            confirmModel = PublicConfirmModel(
                "温馨提示",
                "因系统原因，更换桌面图标后可能会导致桌面小组件消失，需重新添加一下小组件奥",
                "我再想想", -1, "确认更换", -1
            )
            listener = object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    applySelectedIcon()
                }
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    // The left button only closes the dialog and writes nothing.
                    dismiss()
                }
                override fun onDisplayed() {}
            }
            show()
        }
    }

    private fun applySelectedIcon() {
        // Nothing happens if no icon is selected.
        var item = selectedItem ?: return
        val ipForm = IPFormConverter.extValueOfBy(item.name)
        // The item name is converted to a form value and written to the temporary slot only if it
        // differs from the current icon name. Picking the icon that is already active therefore
        // shows no toast.
        if (MySharePrefUtil.getAppIconName() != ipForm) {
            MySharePrefUtil.setAppIconNameTmp(ipForm)
            ToastHelper.showSuccessToast("设置成功，退出后生效~")
        }
    }

    companion object {
        // 打点页面名
        const val PAGE_NAME = "321_desktop_icon"

        /**
         * Filled on the first read of icons and never cleared. mutableMapOf keeps insertion order,
         * so the grid runs PENGUIN, GOOSE, BEAR and on to CATTLE, and loadIcons counts positions
         * in that order.
         */
        private val iconItems = mutableMapOf<String, AppIconBySelfItem>()
        val icons: Map<String, AppIconBySelfItem>
            get() {
                if (iconItems.isEmpty()){
                    iconItems["PENGUIN"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_penguin,"PENGUIN")
                    iconItems["GOOSE"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_goose,"GOOSE")
                    iconItems["BEAR"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_bear,"BEAR")
                    iconItems["FROG"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_frog,"FROG")
                    iconItems["DUCK"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_duck,"DUCK")
                    iconItems["RABBIT"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_rabbit,"RABBIT")
                    iconItems["FOX"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_fox,"FOX")
                    iconItems["DEER"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_deer,"DEER")
                    iconItems["CATTLE"] = AppIconBySelfItem(R.mipmap.ic_launcher_by_cattle,"CATTLE")
                }
                return iconItems
            }
    }


     /**
      * Automatic statistics are turned off; this page reports its own events through
      * FailStatReporter.
      */
     override fun useAutoStat() = false
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks from any other adapter are ignored, and only AppIconBySelfItem rows can be
        // selected.
        if (adapter == mAdapter) {
            if ( mAdapter.getItem(position) is AppIconBySelfItem){
                selectItem(position)
            }
        }
    }

    private fun selectItem(position: Int) {
        val clickedItem = mAdapter.getItem(position) as AppIconBySelfItem
        selectedItem = clickedItem
        itemBinder.selectItem(clickedItem.tmpItemId)
        // The whole list is redrawn so the old highlight clears as well as the new one appearing.
        mAdapter.notifyDataSetChanged()
    }

    private fun loadIcons() {
        val items = icons.values
        var index = 0
        val selectItem = MySharePrefUtil.getDefaultIpForm()
        //选中我的ip
        for (item: AppIconBySelfItem in items){
            // Names are compared ignoring case. For example, a default form named bear matches
            // BEAR, which stops the loop with index 2.
            if (selectItem.name.equals(item.name,true)){
                break
            }
            index++
        }
        // The data must be added before selectItem, because selectItem reads the item back from
        // the adapter by position.
        mAdapter.addData(items)
        selectItem(index)
    }

    private fun isVip(): Boolean{
        return MySharePrefUtil.isVip()
    }

    private fun updateButtonText() {
        // This is called from onResume, so a change in VIP status made elsewhere, such as on the
        // membership screen, shows when the page comes back.
        mBinding.actIconChangeBtn.setText(if (isVip()) "确定更换" else "开通会员使用")
    }

    override fun onResume() {
        super.onResume()
        updateButtonText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //打点-物料曝光
        if (isVip()){
            FailStatReporter.addEvent(PAGE_NAME, PAGE_NAME + "_replase_view")
        }else{
            FailStatReporter.addEvent(PAGE_NAME, PAGE_NAME + "_vip_opening_view")
        }
        initRecyclerView()
        loadIcons()
        MainActivity.updateAllWidgets()
    }

}

/*
 * Shows a bottom-anchored dialog with a four-column grid of icons taken from
 * UgcDeskTopIconLstActivity's list, and sends the picked icon's URL over the event bus. On view
 * creation it wires the apply button and item clicks, then loads the list asynchronously through
 * launchStart and clears each item's checked flag before handing it to the adapter. Item clicks
 * keep at most one item checked. The apply button looks for the checked item, posts
 * OnUgcDesktopIconSelectedEvent with its iconUrl and dismisses, or shows a toast when none is
 * checked.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import cn.yq.days.R
import cn.yq.days.act.UgcDeskTopIconLstActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogUgcDeskTopIconChoiceBinding
import cn.yq.days.event.OnUgcDesktopIconSelectedEvent
import cn.yq.days.model.AppInfoV2

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

class UgcDesktopIconChoiceDialog : SupperDialogFragment<NoViewModel, DialogUgcDeskTopIconChoiceBinding>(), View.OnClickListener, OnItemClickListener {

    /**
     * Built on first access, so the same adapter serves the click handlers, the selection scan and
     * the list update.
     */
    private val adapter by lazy { createAdapter() }

    companion object{
        fun newInstance(manager: FragmentManager): UgcDesktopIconChoiceDialog{
            val frag = UgcDesktopIconChoiceDialog()
            frag.setFragmentManager(manager)
            return frag
        }

        /**
         * Only AppInfoV2 items have a registered binder, so every row in the grid is drawn by
         * AppInfoBinder.
         */
        private fun createAdapter(): BaseBinderAdapter {
            val baseAdapter = BaseBinderAdapter()
            baseAdapter.addItemBinder(
                AppInfoV2::class.java,
                AppInfoBinder(),
                null
            )
            return baseAdapter
        }
    }

    override fun getHeight(): Int {
        return 520f.dpInt
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onClick(v: View?) {
        v ?: return
        when(v){
            mBinding.actPubUgcBtnApplyTv ->{
                submitSelection()
            }

            else ->{}
        }
    }

    /**
     * Takes the first checked item in adapter order; onItemClick keeps at most one checked, so the
     * break loses nothing.
     */
    private fun submitSelection() {
        var selectedAppInfo: AppInfoV2? = null
        for (index in 0 until adapter.itemCount){
            val item = adapter.getItem(index)
            if(item is AppInfoV2 && item.isChecked){
                selectedAppInfo = item
                break
            }
        }

        // Covers both an empty list and a list where nothing was tapped, and keeps the dialog
        // open.
        if(null == selectedAppInfo){
            ToastHelper.showInfoToastWithDuration("请选择一张图片~")
            return
        }

        //返回
        BusUtil.get().postEvent(
            OnUgcDesktopIconSelectedEvent(
                selectedAppInfo.iconUrl
            )
        )
        // Dismisses only after the event is posted, so listeners get the URL before the dialog
        // closes.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Single-choice selection: for a tap at position 2 in a list of 5, item 2 becomes checked and
     * items 0, 1, 3 and 4 are unchecked.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val itemCount = this.adapter.data.size
        // An out-of-range position returns early and leaves the current selection unchanged.
        if(0 == itemCount
            || position < 0
            || position >= itemCount)
            return

        for(i in 0 until itemCount){
            val item = this.adapter.getItem(i)
            if(item is AppInfoV2){
                item.isChecked = position == i
            }
        }
        // The whole list is refreshed because both the old and the new checked item may have
        // changed.
        this.adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.actPubUgcBtnApplyTv.setOnClickListener(this)

        adapter.setOnItemClickListener(this)
        mBinding.actShortcutRecyclerView.layoutManager =
            GridLayoutManager(context, 4)
        mBinding.actShortcutRecyclerView.adapter = this.adapter

        loadInstalledApps()
    }

    private fun loadInstalledApps(){
        DebugLog.info(TAG, "loadAppInstalledLst()")
        launchStart({ loadAppsList() }, { list ->
            updateAppList(list)
        })
    }

    private suspend fun loadAppsList(): List<AppInfoV2> {
        // 复制图标列表并清除选中状态
        val list = ArrayList<AppInfoV2>()
        val cloneList = UgcDeskTopIconLstActivity.getInfoV2Lst()
        // A null source list leaves the result empty, so the grid shows nothing.
        cloneList?.forEach {
            list.add(
                it.cloneSelf().apply { isChecked = false }
            )
        }

        return list
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateAppList(list: List<AppInfoV2>){
        // Replaces the adapter's data with this list; the cast relies on the list being mutable at
        // runtime.
        adapter.setNewInstance(list as MutableList<Any>)
    }

    // 图标选择项
    class AppInfoBinder : QuickItemBinder<AppInfoV2>() {
        /**
         * Loads the icon with the same placeholder image for loading, error and null URLs, hides
         * the title and shows the check mark only for the checked item.
         */
        override fun convert(holder: BaseViewHolder, data: AppInfoV2) {
            val applicationIcon = holder.getView<ImageView>(R.id.item_app_info_iv)
            GlideApp.with(AppConstants.context)
                .load(data.iconUrl)
                .error(R.mipmap.ic_user_tmp)
                .placeholder(R.mipmap.ic_user_tmp)
                .fallback(R.mipmap.ic_user_tmp)
                .into(applicationIcon)
            val applicationTitle = holder.getView<TextView>(R.id.item_app_info_tv)
            applicationTitle.visibility = View.GONE
            holder.setVisible(R.id.item_app_info_checked_iv, data.isChecked)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_app_info_v2
        }
    }
}

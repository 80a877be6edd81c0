/*
 * Shows a finished small thing and offers edit, move and delete. The item set by newInstance fills
 * the title, description, finish date and, when present, the picture. Edit and move dismiss this
 * dialog and post an event carrying the item, leaving the rest to whatever receives it. Delete
 * opens an IpConfirmDialog in this fragment's child manager. Only a confirmed delete that the
 * server accepts closes the dialog and posts OnLvThingLstChangedEvent with action 2.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogLvThingDetailBinding
import cn.yq.days.event.LvThingMoveEvent
import cn.yq.days.event.OnLvThingEditEvent
import cn.yq.days.event.OnLvThingLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvThing
import cn.yq.days.base.SupperDialogFragment
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil

/**
 * 已完成小事的详情: 查看、编辑、移动、删除
 */
class LvThingDetailDialog : SupperDialogFragment<NoViewModel, DialogLvThingDetailBinding>() {

    private var thing: LvThing? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item nothing is bound and no button gets a listener.
        val item = thing ?: return
        mBinding.evtTitle.text = item.title
        mBinding.evtDesc.text = item.desc
        mBinding.dialogIpDateTv.text = DateUtil.formatDate(item.finishTime)
        // With an empty image URL no load starts, so the layout's own image stays.
        if (StringHelper.isNotEmptyText(item.imgUrl)) {
            GlideApp.with(this).load(item.imgUrl).into(mBinding.dialogIpAddIv)
        }
        mBinding.dialogIpConfirmEditBtn.setOnClickListener {
            // Edit and move only dismiss and post the item; no server call is made here.
            dismiss()
            BusUtil.get().postEvent(OnLvThingEditEvent(item))
        }
        mBinding.moveToOtherCategory.setOnClickListener {
            dismiss()
            BusUtil.get().postEvent(LvThingMoveEvent(item))
        }
        mBinding.dialogIpConfirmDelBtn.setOnClickListener { showDeleteConfirm(item) }
    }

    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    private fun showDeleteConfirm(item: LvThing) {
        val confirmDialog = IpConfirmDialog.create(childFragmentManager)
        // Only the message is set; the title and button texts are empty and both text colours are
        // -1.
        confirmDialog.confirmModel = PublicConfirmModel("", "删除后不可恢复哦~，确认要删除吗？", "", -1, "", -1)
        confirmDialog.listener = object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                confirmDialog.dismiss()
            }

            override fun onConfirmRightClick() {
                confirmDialog.dismiss()
                // The confirm dialog closes before the request; on a false reply only a toast is
                // shown and this dialog stays open.
                launchStart({ HttpService.deleteSmallEvent(item.id) }, { deleted ->
                    if (deleted) {
                        dismiss()
                        BusUtil.get().postEvent(OnLvThingLstChangedEvent(2, item))
                    } else {
                        ToastHelper.showFailToast("删除失败，请重试~")
                    }
                })
            }

            override fun onDisplayed() {
            }
        }
        confirmDialog.show()
    }

    companion object {
        fun newInstance(manager: FragmentManager, item: LvThing): LvThingDetailDialog {
            val dialog = LvThingDetailDialog()
            dialog.setFragmentManager(manager)
            dialog.thing = item
            return dialog
        }
    }
}

/*
 * Shows one matter in a full-width sheet pinned to the bottom of the screen, with edit, share and
 * delete actions. The matter is handed in through newInstance before the view exists, and
 * onViewCreated then wires the buttons and fills the views from it. Delete passes through a
 * confirmation dialog and a background request via launchStart. The sheet closes only when the
 * server reports true. Edit opens the create screen with the matter and closes this sheet at once.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.LvThingLstActivity
import cn.yq.days.act.MatterCreateActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogMatterDetailBinding
import cn.yq.days.event.OnMatterLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean

class MatterDialogDetail : SupperDialogFragment<NoViewModel, DialogMatterDetailBinding>() {
    companion object {
        const val MODULE_TAG = "321_tool_matter"

        fun newInstance(
            manager: FragmentManager,
            matterInfo: MatterInfo
        ): MatterDialogDetail {
            val fragment = MatterDialogDetail()
            fragment.setFragmentManager(manager)
            fragment.matterInfo = matterInfo
            return fragment
        }
    }

    /**
     * Set only by newInstance. While it is null, binding, edit and share do nothing, and delete
     * shows an "id is null" toast.
     */
    private var matterInfo: MatterInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogIpConfirmShareBtn.setOnClickListener { shareMatter() }
        mBinding.dialogIpConfirmDelBtn.setOnClickListener {
            showDeleteConfirm()
        }
        // The sheet is dismissed only when a matter exists, so a tap with no matter leaves it
        // open.
        mBinding.dialogIpEditIv.setOnClickListener { clickedView ->
            matterInfo?.let {
                startActivity(MatterCreateActivity.newEditIntent(
                    clickedView.context,
                    it
                ))
                dismiss()
            }
        }
        bindMatterInfo()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    private fun showDeleteConfirm() {
        if (matterInfo?.id.isNullOrEmpty()) {
            ToastHelper.showInfoToastWithDuration("id is null")
            return
        }

        // With a LvThingLstActivity host whose isEnabledByDefault returns true, delete stops here
        // silently, with no dialog and no toast.
        if ((activity as? LvThingLstActivity)?.isEnabledByDefault() == true) {
            return
        }

        val confirmFragment = IpConfirmDialog.create(childFragmentManager)
        confirmFragment.needBeHindFlag.set(true)
        confirmFragment.confirmModel = (
            PublicConfirmModel(
                "温馨提示",
                "删除后不可恢复哦~，确认要删除吗？",
                "我再想想",
                -1,
                "确认删除",
                -1
            )
        )
        // The left button only closes the confirmation. The right button starts the delete and
        // then closes the confirmation right away, without waiting for the request to finish.
        confirmFragment.listener = (object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                confirmFragment.dismiss()
            }

            override fun onConfirmRightClick() {
                // deleteMatter checks the id again itself, since it runs from the confirmation
                // callback rather than straight after the check above.
                this@MatterDialogDetail.deleteMatter()
                confirmFragment.dismiss()
            }

            override fun onDismissed(bundle: Bundle?) {
                super.onDismissed(bundle)
            }

        })
        confirmFragment.show()
    }

    private fun deleteMatter() {
        val id = matterInfo?.id
        if (id.isNullOrEmpty()) {
            ToastHelper.showFailToast("id is null")
            return
        }
        // Carries the outcome from the success callback to the complete callback. A false result,
        // a null result or an error therefore leaves the sheet open. A null result also shows no
        // toast.
        val rstDeleted = AtomicBoolean(false)
        launchStart(
            block = {
                HttpService.deleteRecord(id)
            },
            success = {
                if (it != null) {
                    rstDeleted.set(it)
                    // Only a true result posts OnMatterLstChangedEvent with the deleted matter. A
                    // false result shows the retry toast instead.
                    if (it) matterInfo?.let { info ->
                        BusUtil.get().postEvent(OnMatterLstChangedEvent(3, info))
                    } else ToastHelper.showFailToast("删除失败，请重试~")
                }
            },
            error = {
                ToastHelper.showFailToast("删除失败，请重试~")
            },
            pre = {},
            complete = {
                if (rstDeleted.get()) {
                    dismiss()
                }
            }
        )
    }

    private fun shareMatter() {
        // The click is logged before the null check, so it is counted even when no matter is set.
        FailStatReporter.addEvent("321_tool_matter", "321_tool_matter_share_click")
        matterInfo?.let { _matter ->
            ShareFragmentByMatter
                .create(
                    childFragmentManager,
                    ShareParam(ShareActionType.IMAGE),
                    _matter
                )
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatterInfo() {
        matterInfo?.apply {
            mBinding.evtTitle.text = emojiTitle()
            mBinding.evtDesc.text = emojiDesc()
            mBinding.evtPlanTimeTv.text = "规划时间：${getPlanText()}"
            mBinding.evtRemindTimeTv.text = "提醒时间：${getRemindText()}"
            // Only the first image is used. When no usable first image is found, the whole image
            // container is hidden rather than left empty.
            val ipCover = imgList?.firstOrNull()
            if (StringHelper.isNotEmptyText(ipCover)) {
                GlideApp.with(this@MatterDialogDetail).load(ipCover).into(mBinding.dialogIpAddIv)
            } else {
                mBinding.dialogIpAddIvLayout.visibility = View.GONE
            }
        }
    }
}

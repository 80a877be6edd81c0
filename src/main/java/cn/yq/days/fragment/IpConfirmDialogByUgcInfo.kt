/*
 * A confirmation dialog for user-uploaded content that shows the uploader's avatar and an
 * "@nickname" title with a single left button. Tapping the avatar opens the uploader's page.
 * Tapping the bottom info area replaces this dialog with IpConfirmDialogByUgcCopyright. create
 * supplies the UgcRawSource, and the caller assigns confirmModel and listener, which are read once
 * in onViewCreated. Every dismissal is reported through listener.onDismissed.
 */
package cn.yq.days.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.act.UgcMyFollowActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogIpForUgcInfoBinding
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.ugc.UgcRawSource

import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp

import android.content.DialogInterface

class IpConfirmDialogByUgcInfo : SupperDialogFragment<NoViewModel, DialogIpForUgcInfoBinding>() {

    companion object Factory {

        fun create(manager: FragmentManager, ugc: UgcRawSource): IpConfirmDialogByUgcInfo {
            val dialog = IpConfirmDialogByUgcInfo()
            dialog.setFragmentManager(manager)
            dialog.ugcSource = ugc
            return dialog
        }
    }

    private var ugcSource: UgcRawSource? = null
    var confirmModel: PublicConfirmModel? = null
    var listener: ConfirmDialogListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ugcSource block sits inside this one, so without a confirmModel neither the avatar
        // nor the uploader title is set.
        confirmModel?.let {
            mBinding.dialogIpConfirmTitleTv.text = it.title
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            mBinding.dialogIpConfirmLeftBtn.background = GradientDrawable().apply {
                cornerRadius = 18f.dp
                setColor(it.leftBtnBgColor)
            }
            // The uploader title overwrites the model title assigned above. The avatar loads only
            // when an icon URL exists, and Glide is bound to this fragment's lifecycle.
            ugcSource?.let {
                it.userIconURL?.let { icon ->
                    GlideApp.with(this).load(icon).into(mBinding.dialogIpForUgcIconRiv)
                }
                mBinding.dialogIpConfirmTitleTv.text = "@${it.userNickName}投稿"
            }
        }

        mBinding.dialogIpForUgcIconRiv.setOnClickListener() {
            onAvatarClick()
        }

        mBinding.dialogIpConfirmLeftBtn.setOnClickListener() {
            onLeftClick()
        }

        mBinding.dialogIpConfirmBottomInfo.setOnClickListener() {
            onBottomInfoClick()
        }
    }

    /**
     * Nothing happens unless ugcSource, its userId and the host activity all exist.
     */
    private fun onAvatarClick() {
        ugcSource?.let {
            it.userId?.let { userId ->
                activity?.let { act ->
                    act.startActivity(
                        UgcMyFollowActivity.createIntent(
                            requireActivity(),
                            userId
                        )
                    )
                }
            }
        }
    }

    private fun onLeftClick() {
        dismiss()
        listener?.onConfirmLeftClick()
    }

    private fun onBottomInfoClick() {
        dismiss()

        IpConfirmDialogByUgcCopyright.create(parentFragmentManager, ugcSource?.userNickName.orEmpty(),
            ugcSource?.userId
        ).show()
    }
}

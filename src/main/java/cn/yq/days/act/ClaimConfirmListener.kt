/*
 * When the user confirms the claim dialog, this listener uploads the picked photo and then submits
 * the certificate with the uploaded image URL and the activity's nicknames and proverb, each
 * passed through StringHelper.encodeEmoji. The request runs through the dialog's launchStart,
 * which shows and closes the activity's loading dialog around it. It reads the imagePath, nickname
 * and proverb fields that LoverCertificateActivity.claimCertificate has just checked, and on
 * success calls reloadCertificate so the claimed certificate replaces the editable form.
 */
package cn.yq.days.act

import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.remarks.RemarkImage
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ToastHelper

class ClaimConfirmListener(
    private val dialog: IpConfirmDialog,
    private val activity: LoverCertificateActivity
) : ConfirmDialogListener {

    override fun onConfirmRightClick() {
        // If the upload returns no first image or a blank URL, the block throws, so the
        // certificate request is never sent; a null result in success is ignored without a toast.
        dialog.launchStart(
            block = {
                // Upload the photo first, then submit the certificate with the uploaded image URL.
                val images = ArrayList<RemarkImage>().apply {
                    // The non-null assertion relies on claimCertificate having rejected a null or
                    // blank imagePath before this dialog could be shown.
                    add(RemarkImage.createInstance(activity.imagePath!!))
                }
                val imageUrl = HttpService.uploadRemarkImages(images)?.imageList?.first()?.img
                    ?.takeIf { it.isNotBlank() }
                    ?: throw IllegalArgumentException("图片上传失败，请稍后再试～")
                val oNick = StringHelper.encodeEmoji(activity.oneselfNickName)
                val syContent = StringHelper.encodeEmoji(activity.loveProverb)
                val lNick = StringHelper.encodeEmoji(activity.loverNickName)
                HttpService.receiveLoverCertificate2(
                    oNick,
                    syContent,
                    imageUrl,
                    lNick
                )
            },
            success = { isOk ->
                isOk ?: return@launchStart
                if (isOk) {
                    ToastHelper.showInfoToastWithDuration("恭喜持证上岗～")
                    // Reloading sets the activity's loaded flag, which hides the edit controls and
                    // shows the share icon.
                    activity.reloadCertificate()
                } else {
                    // A false result leaves the form as it was, so the user can try again.
                    ToastHelper.showInfoToastWithDuration("领取失败，请稍后再试～")
                }
            },
            error = {
                ToastHelper.showInfoToastWithDuration("领取异常，请稍后再试～")
            },
            pre = {
                activity.showLoadingDialog()
            },
            complete = {
                activity.closeLoading()
            }
        )
    }
}

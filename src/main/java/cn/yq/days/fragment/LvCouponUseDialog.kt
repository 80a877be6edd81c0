/*
 * Shows one lover coupon from ticket and lets the user use it. Using it is a network call. Status
 * decides what follows. For an unused coupon (status 0), a share image is built and handed to
 * listener; for any other status, listener is told the coupon is complete. The share image is
 * drawn on the IO dispatcher. The coupon card itself is captured from the live layout on the main
 * thread and drawn below a wrapped tip text.
 */
package cn.yq.days.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.act.LvLoverCouponListActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogLvCouponUseBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvThingTicket
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.CouponUseCallback
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class LvCouponUseDialog : SupperDialogFragment<NoViewModel, DialogLvCouponUseBinding>(), View.OnClickListener {

    /**
     * Gets onCouponUsed with the share image path after a status-0 coupon is used, or
     * onCouponCompleted for other statuses.
     */
    var listener: CouponUseCallback? = null

    /**
     * Must be set before the dialog builds its view, since initView() reads it once; when null the
     * texts and image are left as laid out and the button does nothing.
     */
    var ticket: LvThingTicket? = null

    companion object {
        fun create(manager: FragmentManager): LvCouponUseDialog {
            val dialog = LvCouponUseDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        ticket?.let {
            mBinding.couponNameTv.text = it.title
            mBinding.couponTitleTvv.text = it.title
            mBinding.couponDescTvv.text = it.desc
            GlideApp.with(mBinding.couponImgIv).load(it.tcImgUrl).into(mBinding.couponImgIv)
            // Status 0 gets the "use" button image and a fixed confirm prompt; any other status
            // gets the "complete" image and the coupon's desc as the tip.
            if (it.status == 0) {
                mBinding.btnOk.setImageResource(R.mipmap.icon_dialog_lv_coupon_use_ok)
                mBinding.titleTipTv1.text = "请确认是否对Ta使用此券，并分享给Ta"
            } else {
                mBinding.btnOk.setImageResource(R.mipmap.icon_dialog_lv_coupon_use_complete)
                mBinding.titleTipTv1.text = it.desc
            }
        }
        mBinding.btnOk.setOnClickListener(this)
        mBinding.closeIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.btnOk -> {
                requestUse()
            }

            mBinding.closeIv -> {
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * Runs on mainScope. onCouponUsed is called even when the image could not be built, in which
     * case path is null.
     */
    private fun shareCoupon(ticket: LvThingTicket) {
        mainScope.launch {
            val path = buildShareImage(ticket)
            listener?.onCouponUsed(ticket, path)
            dismiss()
        }
    }

    private fun requestUse() {
        if (ticket == null) return
        // When the hosting list activity reports it can show its guide, the tap is ignored and no
        // request is sent.
        if ((activity as? LvLoverCouponListActivity)?.canShowGuide() == true) {
            return
        }
        // The first block performs the request; the second handles its Boolean result; the third
        // shows a generic error toast.
        launchStart(
            {
                HttpService.employVolume2(ticket!!)
            }, {
                // A null result shows no message at all. The success message is shown only when isOk
                // is true.
                it?.also { isOk ->
                    if (isOk) {
                        ToastHelper.showInfoToastWithDuration("操作成功！")
                        // Status is read from ticket as it was when loaded, so a status-0 coupon
                        // follows the share path even after this call succeeds.
                        if (ticket!!.status == 0) {
                            FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_card_use1_click")
                            shareCoupon(ticket!!)
                        } else {
                            listener?.onCouponCompleted()
                            FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_card_use2_click")
                            dismiss()
                        }
                    } else {
                        ToastHelper.showInfoToastWithDuration("操作失败，请稍后再试!")
                    }
                }

            }, {
                ToastHelper.showInfoToastWithDuration("操作异常,请稍后再试!")
            }
        )
    }

    // Draws the share background, tip text and coupon card into a JPEG in the app cache; returns its path or null
    private suspend fun buildShareImage(ticket: LvThingTicket): String? {
        // Everything below runs on the IO dispatcher; any exception, including the failed-save
        // one, is caught and turned into a null path.
        return withContext(Dispatchers.IO) {
            try {
                val saveFilePath = PathUtils.getExternalAppCachePath() + "/coupon_use_share.jpg"
                val bitmap = ImageUtils.getBitmap(R.mipmap.icon_dialog_lv_coupon_share_bg)
                val bmWidth = bitmap.width
                // The blank ARGB_8888 copy has the background's size; the source is drawn into it
                // and then recycled, since only the copy is needed afterwards.
                val newBitmap = Bitmap.createBitmap(bmWidth, bitmap.height, Bitmap.Config.ARGB_8888)
                val margin = 26f.dp
                val cvs = Canvas(newBitmap)
                cvs.drawBitmap(bitmap, 0f, 0f, null)
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
                paint.textSize = 12f.dp
                paint.color = 0xFF3F3F3F.toInt()
                val text = String.format(
                    Locale.getDefault(),
                    "Ta对你使用了一张%s\n请立即执行此券中的任务",
                    ticket.title
                )
                // Text wraps inside the width minus both margins. For example, a 750 px background
                // with a 78 px margin wraps at 594 px.
                val titleLayout = buildLayout(
                    text, paint, (bmWidth - margin * 2).toInt(),
                    alignment = Layout.Alignment.ALIGN_NORMAL
                )
                val titleHeight = titleLayout.height

                var left = margin
                var top = 40f.dp
                cvs.save()
                cvs.translate(left, top)
                titleLayout.draw(cvs)
                cvs.restore()
                // The coupon card is turned into a bitmap on the main thread because it reads a
                // live view; drawing goes back to the IO dispatcher afterwards.
                val couponBitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(mBinding.couponRootLayout) }
                // The card is placed 14dp below the bottom of the wrapped title, which starts 40dp
                // from the top, and shares its left margin.
                top += titleHeight + 14f.dp
                cvs.save()
                cvs.translate(left, top)
                cvs.drawBitmap(couponBitmap, 0f, 0f, null)
                cvs.restore()
                // A false result from ImageUtils.save is turned into an exception, so the caller
                // gets null instead of a path to a missing file.
                if (!ImageUtils.save(newBitmap, saveFilePath, Bitmap.CompressFormat.JPEG)) {
                    throw IllegalStateException("save share image failed: $saveFilePath")
                }
                saveFilePath
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * With the defaults, text is centred, with middle ellipsis and normal line spacing.
     */
    fun buildLayout(
        source: CharSequence, textPaint: TextPaint, width: Int,
        ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE,
        ellipsizeWidth: Int = width,
        maxLines: Int = source.length,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER, spacingAdd: Float = 1f
    ): StaticLayout {
        // The maxLines value is used as the end index of the text to lay out, so the default,
        // source.length, covers the whole source. A negative width is clamped to 0. spacingAdd is
        // the line-spacing multiplier.
        return StaticLayout.Builder.obtain(source, 0, maxLines, textPaint, if (width < 0) 0 else width)
            .setAlignment(alignment)
            .setEllipsize(ellipsize)
            .setLineSpacing(0f, spacingAdd)
            .setEllipsizedWidth(ellipsizeWidth)
            .build()
    }

}

/*
 * Shows a prompt that asks the user to rate this app in an app market. Opening the prompt records
 * a page-view statistic and a view event. The OK button builds a market intent for this app's
 * package, records click statistics, and starts the intent only when some activity can handle it.
 * It then closes the dialog either way, and the close icon simply dismisses it.
 */
package cn.yq.days.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogMarketScoreBinding
import cn.yq.days.tj.StatActionType
import com.blankj.utilcode.util.IntentUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.upload.RecordUploader

/**
 *  好评应用弹窗
 */
class MarketScoreDialog : SupperDialogFragment<NoViewModel, DialogMarketScoreBinding>() {

    companion object {
        //推荐使用工厂创建
        fun create(manager: FragmentManager): MarketScoreDialog {
            return MarketScoreDialog().also {
                it.setFragmentManager(manager)
            }
        }

        fun buildMarketIntent(): Intent {
            val uri = "market://details?id=" + AppConstants.context.packageName
            return Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "好评弹窗"))

        FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_review_view")
        mBinding.btnOk.setOnClickListener {
            val marketIntent = buildMarketIntent()
            RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "去评论_button"))
            FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_review_click")
            // Without this check, startActivity would throw on a device with no market app
            // installed.
            if (IntentUtils.isIntentAvailable(marketIntent)) {
                startActivity(marketIntent)
            }
            // Dismissed even when no market app was found, so the user is never left stuck on the
            // prompt.
            dismiss()
        }
        mBinding.closeIv.setOnClickListener {
            dismiss()
        }
    }

}

/*
 * Hosts a guardian-star list screen. configWidgetEvent records a view event, adjusts the status
 * bar spacer, and adds a DayMasterStarListFragment, built with the star id from the launching
 * intent, into the list container. The back button records its own event before finishing. Callers
 * should build the intent with createIntent so the id is stored under the key that
 * extractChoiceStarId reads.
 */
package cn.yq.days.act.star

import android.content.Context
import android.content.Intent
import android.view.View
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityStarListBinding
import cn.yq.days.fragment.star.DayMasterStarListFragment
import com.blankj.utilcode.util.FragmentUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter

class DayMasterStarListActivity : SupperActivity<NoViewModel, ActivityStarListBinding>() {

    /**
     * Read lazily, so the intent is first consulted when the fragment is created in
     * configWidgetEvent.
     */
    private val choiceStarId: String by lazy {
        extractChoiceStarId(this)
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        FailStatReporter.addEvent(
            "321_guardianStar",
            "321_guardianStar_view",
        )
        handNotchWidget(mBinding.statusBarTv)

        DayMasterStarListFragment.newInstance(choiceStarId).also {
            FragmentUtils.add(supportFragmentManager, it, mBinding.starListContainer.id)
        }

        mBinding.backIv.setOnClickListener { onBackClick(this, it) }
    }

    companion object {
        private const val CHOICE_STAR_ID_KEY = "ARG_CHOICE_STAR_ID"

        /**
         * When the caller passes no id, the default "-1" is stored instead.
         */
        fun createIntent(context: Context, choiceStarId: String = "-1"): Intent {
            return Intent(context, DayMasterStarListActivity::class.java).apply {
                putExtra(CHOICE_STAR_ID_KEY, choiceStarId)
            }
        }

        /**
         * getStringExtra yields null when the extra is absent, and toString on that null gives the
         * text "null", so this never returns a null reference.
         */
        private fun extractChoiceStarId(activity: DayMasterStarListActivity): String {
            return activity.intent.getStringExtra(CHOICE_STAR_ID_KEY).toString()
        }

        private fun onBackClick(activity: DayMasterStarListActivity, view: View){
            FailStatReporter.addEvent(
                "321_guardianStar",
                "321_guardianStar_back_click",
            )
            activity.finish()
        }
    }
}

/*
 * Hosts DeskUHomePageFragment in a single container and passes it a tab position taken from the
 * launching intent. When created, it logs a page-view event tagged with the caller's source
 * string.
 */
package cn.yq.days.act

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.IntRange

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityDeskUHpBinding
import cn.yq.days.fragment.DeskUHomePageFragment

import com.blankj.utilcode.util.FragmentUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter

class DeskUHomePageActivity : SupperActivity<NoViewModel, ActivityDeskUHpBinding>() {

    companion object HomePageLauncher {
        const val          REQUEST_CODE                  = 2233
        private const val  KEY_TAB_SELECT_POS            = "ARG_TAB_SELECT_POS"
        private const val  KEY_USE_FROM                  = "ARG_USE_FROM"

        const val          WIDGET_IMG_EVENT              = "321_widget_img"
        private const val  TIME_FORMAT                   = "yyyy-MM-dd-HH-mm-ss"

        private val CAMERA_PERMISSIONS      = arrayOf<String>(Manifest.permission.CAMERA)

        /**
         * tabPosition is limited to 0 or 1 only by the annotation, which lint checks but nothing
         * enforces at run time; from is stored as given.
         */
        fun createIntent(context: Context, from: String ,@IntRange(from = 0,to = 1) tabPosition: Int = 0) = Intent(context, DeskUHomePageActivity::class.java).apply {
            putExtra(KEY_TAB_SELECT_POS, tabPosition)
            putExtra(KEY_USE_FROM,from)
        }

        /**
         * Returns the companion's array itself, so a caller that changes an element changes it for
         * every later caller too.
         */
        fun permissions(): Array<String> {
            return CAMERA_PERMISSIONS
        }
    }

    private val tabSelectPosition by lazy { readTabSelectPos() }

    private val useFromValue by lazy { readUseFrom() }

    /**
     * If an extra is missing, the tab falls back to 0 and the source to an empty string.
     */
    private fun readTabSelectPos() = intent?.getIntExtra(KEY_TAB_SELECT_POS,0) ?: 0

    private fun readUseFrom() = intent?.getStringExtra(KEY_USE_FROM) ?: ""

    private fun getUseFrom() = useFromValue

    @JvmName("getTabSelectPositionValue") private fun getTabSelectPosition() = tabSelectPosition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event is recorded under DeskUSendActivity's page name, before the fragment is added.
        FailStatReporter.addEvent(DeskUSendActivity.STAT_PAGE_NAME,"321_widget_img_view",getUseFrom())

        FragmentUtils.add(supportFragmentManager,
            DeskUHomePageFragment.newInstance(getTabSelectPosition()),mBinding.fgDeskUHpContainer.id)
    }
}

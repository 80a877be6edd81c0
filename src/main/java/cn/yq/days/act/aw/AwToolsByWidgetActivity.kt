/*
 * Shows a widget tools screen by hosting ToolsByWidgetFragment inside this activity. createIntent
 * packs a call origin, a widget size code and a widget id into the launch intent. onCreate reads
 * those extras back under the same keys and passes them to the fragment. The back arrow closes the
 * screen.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.yq.days.MainActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityToolsByWidgetBinding
import cn.yq.days.fragment.ToolsByWidgetFragment

import com.blankj.utilcode.util.FragmentUtils
import com.kj.core.base.vm.NoViewModel

class AwToolsByWidgetActivity : SupperActivity<NoViewModel, ActivityToolsByWidgetBinding>(), View.OnClickListener {


    companion object Launcher {

        private fun readWidgetId(activity: AwToolsByWidgetActivity): Int {
            // Returns 0 when the intent or the extra is absent, so 0 means no widget id.
            return activity.intent?.getIntExtra("_app_widget_id_", 0)?: 0
        }

        /** Builds the launch intent; a missing size is stored as 0 */
        fun createIntent(ctx: Context, id: Int, callFrom: String, size: AwWidgetSize? = null): Intent {
            return Intent(ctx, AwToolsByWidgetActivity::class.java)
                .putExtra("_call_from_", callFrom)
                .putExtra("_aw_size_", size?.dbValue?:0)
                .putExtra("_app_widget_id_", id)
                .apply { MainActivity.addClearTopFlags(this) }
        }
    }

    /**
     * Lazy, so the intent is read only on first use rather than while the activity is being
     * constructed.
     */
    private val widgetId by lazy { readWidgetId(this) }

    val hasWidgetId: Boolean
        get() = widgetId != 0


    override fun onClick(view: View?) {
        if (view == null) return
        when(view) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                finish()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)

        mBinding.actionBar.layoutActionBarTitleTv.text = "小组件"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)

        // A missing extra becomes the text "null" here, because toString is called on a nullable
        // value.
        val action = intent.getStringExtra("_call_from_").toString()
        // The size extra stays 0 when it was never set, matching what createIntent stores for a
        // null size.
        val size = intent?.getIntExtra("_aw_size_", 0)?:0
        val f = ToolsByWidgetFragment.newInstance(action, size, widgetId)
        FragmentUtils.add(supportFragmentManager, f, mBinding.actToolsByWidgetContainer.id)

    }
}

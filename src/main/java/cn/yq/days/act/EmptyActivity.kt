/*
 * Activity with an action bar, an empty title and a back button that finishes it. Private helpers
 * switch three layouts (empty view, no-data layout and loading layout) between VISIBLE and GONE.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActEmptyBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.vm.NoViewModel

class EmptyActivity : SupperActivity<NoViewModel, ActEmptyBinding>() {
    private val adapter = BaseBinderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar view from the action bar layout is handed to handNotchWidget.
        val mBarStatusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(mBarStatusBarView)

        mBinding.actionBar.layoutActionBarTitleTv.setText("")
        // Back closes this activity instead of going through the normal back-press handling.
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { onBackClicked(view = it) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun showEmptyView() {
        // Each of these helpers sets a single layout to VISIBLE, or to GONE, which also removes it
        // from layout measurement.
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun showNoDataLayout() {
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    private fun hideNoDataLayout() {
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Launcher only builds an explicit Intent for this activity, so the caller still has to start
     * it.
     */
    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, EmptyActivity::class.java)
        }
    }
}

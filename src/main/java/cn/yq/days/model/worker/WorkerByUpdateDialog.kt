/*
 * Worker that shows the app-update dialog for the given update info through the supplied fragment
 * manager.
 */
package cn.yq.days.model.worker

import android.content.Context

import androidx.fragment.app.FragmentManager

import cn.yq.days.fragment.AppUpdateFragmentDialog
import cn.yq.days.model.AppUpdateInfo

/**
 * 版本更新
 *
 */
class WorkerByUpdateDialog(val supportFragmentManager: FragmentManager, private val updateInfo: AppUpdateInfo) : Worker() {
    override fun startWork(ctx: Context) {
        AppUpdateFragmentDialog.create(supportFragmentManager, updateInfo).show()
    }

    /**
     * Reports 500, one above the VIP flip worker's 499 and below the widget workers' 999.
     */
    override val priorityLevel: Int get() = 500
}

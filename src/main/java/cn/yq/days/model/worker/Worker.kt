/*
 * Base for queued actions; compareTo reverses priorityLevel order, so the queue head has the
 * largest value, e.g. 9999 before 500, with ties unordered.
 */
package cn.yq.days.model.worker

import android.content.Context

abstract class Worker : Comparable<Worker> {

    abstract fun startWork(ctx: Context)

    /**
     * 优先级,数值越大越先执行
     */
    abstract val priorityLevel: Int

    /**
     * 任务类型,当前有弹窗显示时,类型为0的任务不执行
     */
    open val type: Int get() = 0

    override fun compareTo(other: Worker): Int {
        //降序
        return when {
            priorityLevel < other.priorityLevel -> 1
            priorityLevel > other.priorityLevel -> -1
            else -> 0
        }
    }

}

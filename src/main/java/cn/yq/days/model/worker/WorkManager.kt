/*
 * Queues pending startup actions by priority and runs them one at a time on the activity given to
 * injectActivity. Each addWorker call enqueues the worker and restarts a five-second countdown.
 * When the latest countdown ends without being cancelled, doNextWorker checks app init, dialog,
 * lock page and activity state, then polls one worker and starts it. A failed check returns
 * without dequeuing, so the worker waits for the next call. Dialog state changes only through
 * setDialogShow.
 */
package cn.yq.days.model.worker

import android.app.Activity
import cn.yq.days.MainActivity
import cn.yq.days.base.AppConstants
import com.blankj.utilcode.util.ActivityUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object WorkManager : NetWordRequest {

    private const val TAG = "WorkManager"

    /**
     * Held weakly so the queue never keeps a destroyed activity alive; it stays null until
     * injectActivity is called, and until then every worker is blocked.
     */
    private var wrAct: WeakReference<Activity>? = null

    //优先级队列（阻塞）
    private val workQueue = PriorityBlockingQueue<Worker>()

    //是否正在显示弹窗
    private val dialogIsShow = AtomicBoolean(false)

    //启动倒计时
    private val countDown = AtomicLong(5L)

    /**
     * Set when a worker starts, so a countdown still ticking stops instead of launching a second
     * worker.
     */
    private val countDownCancelFlag = AtomicBoolean(false)

    //当前倒计时的序号，只有最新的一次倒计时有效
    private val countDownGen = AtomicLong(0L)

    private fun doNextDelay() {
        countDown.set(5)
        countDownCancelFlag.set(false)
        // Example: addWorker at 0s and again at 3s; the first loop sees that gen changed at its
        // next tick and yields false, while the second reaches zero near 8s.
        val gen = countDownGen.incrementAndGet()
        launchStart(
            {
                while (countDown.get() > 0) {
                    delay(1000)
                    if (gen != countDownGen.get())
                        return@launchStart false
                    countDown.decrementAndGet()
                    if (countDownCancelFlag.get())
                        return@launchStart false
                }
                return@launchStart true
            }, {
                if (it) {
                    doNextWorker("WorkManager->doNextDelay()")
                }
            })
    }

    private fun getActivity(): Activity? {
        return wrAct?.get()
    }

    fun addWorker(worker: Worker): WorkManager {
        DebugLog.info(TAG, "addWorker(),worker=${worker::class.java.simpleName}")
        workQueue.add(worker)
        doNextDelay()
        return this
    }

    /**
     * 执行下一个动作
     */
    fun doNextWorker(from: String) {
        if (!AppConstants.appIsInitSuc()) {
            DebugLog.error(TAG, "doNextWorker_1(),from=$from,app 还未初始化成功~")
            return
        }
        if (workQueue.isEmpty()) {
            DebugLog.debug(TAG, "doNextWorker_1(),from=$from,workQueue is empty")
            return
        }
        if (dialogIsShow.get()) {
            val worker = workQueue.peek()
            // While a dialog shows, only a head worker with a nonzero type, such as
            // WorkerByDeepLink's 4, may run; a type 0 worker waits.
            if (worker == null || worker.type == 0) {
                DebugLog.warn(TAG, "doNextWorker_2(),from=$from,当前有弹窗正在显示")
                return
            }
        }
        if (AppConstants.lockPageShow) {
            DebugLog.warn(TAG, "doNextWorker_2a(),from=$from,锁屏密码正在显示~")
            return
        }
        if (!MainActivity.isActivityExistsInStack()) {
            DebugLog.warn(TAG, "doNextWorker_3(),from=$from,act not started")
            return
        }
        val act = getActivity()
        if (act == null) {
            DebugLog.warn(TAG, "doNextWorker_7(),from=$from,act is null")
            return
        }
        if (!ActivityUtils.isActivityAlive(act)) {
            DebugLog.warn(TAG, "doNextWorker_6(),from=$from,act not alive")
            return
        }
        // Polls at most one worker per call; the rest run only when doNextWorker is called again.
        val workerx = workQueue.poll()
        if (workerx != null) {
            DebugLog.info(TAG, "doNextWorker_4(),from=$from,开始执行,act=$act")
            countDownCancelFlag.set(true)
            workerx.startWork(act)
        } else
            DebugLog.warn(TAG, "doNextWorker_5(),from=$from,workQueue.poll() is null")
    }

    fun injectActivity(act: Activity) {
        wrAct = WeakReference(act)
    }

    fun setDialogShow(b: Boolean, from: String) {
        DebugLog.info(TAG, "setDialogShow($b),from=$from")
        dialogIsShow.set(b)
    }

}

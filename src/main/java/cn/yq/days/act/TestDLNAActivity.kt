/*
 * Demo screen for a DLNA media renderer. It sizes the status-bar spacer, and its three handlers
 * start, restart or stop the engine through the shared MediaRenderProxy singleton. Device-info
 * events arrive on the main thread and are shown as text.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityDlnaBinding

import com.brireren.mediarender.center.MediaRenderProxy
import com.brireren.mediarender.jni.PlatinumJniProxy
import com.brireren.mediarender.model.OnDeviceInfoChangedEvent
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.notch.RomDetector

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * dlna投屏服务示例
 *
 * @Classname TestDLNAActivity
 *
 */
class TestDLNAActivity : SupperActivity<NoViewModel, ActivityDlnaBinding>(){

    /**
     * The singleton is fetched on the first button press, not at creation.
     */
    private val proxy by lazy {
        MediaRenderProxy.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Native logging is switched off before any engine call is made.
        PlatinumJniProxy.enableLogPrint(false);
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            StatusBarUtil.getStatusBarHeight(this).run {
                if (this>0){
                    MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView,-1,this)
                }
            }
        }
    }

    /**
     * 重启服务
     */
    fun handDlnaReStart(v: View) {
        DebugLog.info(TAG,"handDlnaReStart()")
        proxy?.restartEngine()
    }

    /**
     * 开启服务
     */
    fun handDlnaStart(v: View) {
        DebugLog.info(TAG,"handDlnaStart()")
        proxy?.startEngine()
    }

    /**
     * 停止服务
     */
    fun handDlnaStop(v: View) {
        DebugLog.info(TAG,"handDlnaStop()")
        proxy?.stopEngine()
    }

    /**
     * Opts this screen into the base class's EventBus handling, which handOnDeviceInfoChangedEvent
     * needs in order to receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 设备信息变化
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnDeviceInfoChangedEvent(evt: OnDeviceInfoChangedEvent) {
        DebugLog.info(TAG,"handOnDeviceInfoChangedEvent()")
        val info = evt.info
        // Three lines: the status flag, the device name, then the uuid, for example "true", the
        // name, then the uuid.
        mBinding.actDlnaDescTv.text = info.isStatus.toString() + "\n" +info.dev_name + "\n" + info.uuid
    }
}

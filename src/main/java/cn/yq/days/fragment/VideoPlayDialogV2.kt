/*
 * Shows a dialog that plays the video URL from the online config in a VideoView as soon as the
 * view is created, and closes through either of its two buttons. Creating the view saves the video
 * date in shared preferences, and destroying the view suspends the VideoView.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogVideoPlayV2Binding
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 播放视频的Dialog
 */
class VideoPlayDialogV2 : SupperDialogFragment<NoViewModel, DialogVideoPlayV2Binding>() {//VideoView版本

    /**
     * start() is called right after the URI is set, and the VideoView prepares the stream itself;
     * the date is saved whether or not the video loads.
     */
    private fun initViews4() {
        DebugLog.info(TAG,"initViews()")
        val playURL = MySharePrefUtil.getOnlineArgument().videoPlayURL
        mBinding.fgVv.setVideoURI(Uri.parse(playURL))
        mBinding.fgVv.start()
        MySharePrefUtil.saveVideoDate()

        mBinding.fgBtnClose.setOnClickListener {
            dismiss()
        }
        mBinding.fgBtnOk.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        DebugLog.info(TAG,"onDestroyView()")
        super.onDestroyView()
        mBinding.fgVv.suspend()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.info(TAG,"onViewCreated()")
        initViews4()
    }

    companion object Factory{
        fun create(manager: FragmentManager) : VideoPlayDialogV2 {
            val v = VideoPlayDialogV2()
            v.setFragmentManager(manager)
            return v
        }
    }
}

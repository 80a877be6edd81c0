/*
 * Shows one uploader row with nickname, avatar, upload date and a more button. attachUgcRawSource
 * stores the source and calls updateInfo, which fills the views and rebinds both click handlers.
 * The more button opens UgcRowDialogMore for the stored source. Tapping the avatar opens that
 * user's follow page.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.yq.days.act.UgcMyFollowActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutUgcRowInfoBinding
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.fragment.UgcRowDialogMore
import cn.yq.days.model.ugc.UgcRawSource
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil

/**
 * 上传的人信息展示。包含了icon/name等，与之关联的操作时间和 更多菜单
 */
class UgcRowInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : LinearLayout(context,attrs) {

    private val TAG="UgcRowInfoLayout"

    /**
     * The binding is inflated without a parent, then added in the init block at full width and
     * wrap-content height.
     */
    private val mBinding = LayoutUgcRowInfoBinding.inflate(LayoutInflater.from(context))


    init {
        addView(mBinding.root, -1, -2)
    }


    //#####################相关操作：更多菜单
    private var ugcRawSource:UgcRawSource?=null

    /**
     * The dialog is shown only when the host is a SupperActivity and a source is attached;
     * otherwise a tap does nothing.
     */
    private fun showMoreDialog() {
        val activity=ToolsFragment.findActivity(context)
        if(activity is SupperActivity<*, *>){
            ugcRawSource?.let {
                UgcRowDialogMore.newInstance(activity.supportFragmentManager,it).show()
            }

        }

    }

    //#####################相关信息更新
    private fun updateInfo() {

        // When the context check fails, the method returns early and the old text, image and
        // listeners stay as they were.
        if(!AppConstants.checkContextIsValid(context)){
            return
        }

        ugcRawSource?.let {

            // The string template turns a null nickname into the literal text null.
            mBinding.actPubUsrNameTv.text = "${it.userNickName}"


            val upTime = DateUtil.formatTime(it.createTime, "yyyy.MM.dd") //#显示日期时间

            mBinding.actPubUsrUploadTimeTv.apply { 
                text=upTime
                // The formatted date is set but the view is hidden, so nothing is shown.
                visibility=View.GONE
            }
            //#加载用户头像
            val userIconUrl: String? = it.userIconURL
            DebugLog.info(TAG,"updateInfo(),upTime=$upTime,url=$userIconUrl")
            // An empty or null avatar URL clears the image, so a reused row does not keep the
            // previous uploader's picture.
            if(StringHelper.isNotEmptyText(userIconUrl)){
                GlideApp.with(context)
                    .load(userIconUrl)
                    .into(mBinding.actPubUsrIconIv)
            } else {
                GlideApp.with(context).clear(mBinding.actPubUsrIconIv)
            }


            // The handler is replaced on each attach, and it reads ugcRawSource only when clicked,
            // so it always uses the latest source.
            mBinding.actPubMoreIv.setOnClickListener{
                showMoreDialog()
            }

            //#### 点击头像时，进入用户界面
            mBinding.actPubUsrIconIv.setOnClickListener { v ->

                val L=UgcMyFollowActivity.Companion

                // The lambda captures the source bound in this update, and a null userId is passed
                // as an empty string.
                val intent=L.createIntent(v.context,it.userId ?: "")
                v.context.startActivity(intent)


            }//setOnClickListener
        }
    }

    //#####################相关操作：更新上传者信息
    fun attachUgcRawSource(ugc:UgcRawSource){
        ugcRawSource = ugc
        updateInfo()
    }
}

/*
 * Shows one love-list wish as a full-width bottom sheet and turns its buttons into bus events or
 * server calls. create() is the entry point that stores the manager and the wish. onViewCreated
 * logs a view event, wires the finish, share and edit clicks, and then fills the views from the
 * wish. Finishing calls HttpService.updateWishStatus2 through launchStart. Sharing renders the
 * content layout to a JPEG in the app cache directory and posts its path. Each action dismisses
 * the dialog when it succeeds.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.act.LvWishLstActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogLvWishDetailBinding
import cn.yq.days.event.OnLvWishEditEvent
import cn.yq.days.event.OnLvWishLstChangedEvent
import cn.yq.days.event.OnLvWishShareEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvWish
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  爱情清单某一项详情底部显示
 */
class LvWishDetailDialog : SupperDialogFragment<NoViewModel, DialogLvWishDetailBinding>() {

    /**
     * Set only by create() and never put into fragment arguments, so an instance built any other
     * way has a null wish and every wish?.let block below does nothing.
     */
    private var wish: LvWish? = null

    companion object {
        //推荐使用工厂创建
        fun create(manager: FragmentManager, wishItem: LvWish): LvWishDetailDialog {
            return LvWishDetailDialog().also {
                it.setFragmentManager(manager)
                it.wish = wishItem
            }
        }
    }
    /**
     * Bottom gravity, wrap-content height and match-parent width make the dialog a full-width
     * sheet at the bottom of the screen that is only as tall as its content.
     */
    override fun getGravity() = Gravity.BOTTOM
    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FailStatReporter.addEvent("321_lovers_wishes", "321_lovers_wishes_detail_view")
        mBinding.dialogIpConfirmFinishBtn.setOnClickListener {
            FailStatReporter.addEvent("321_lovers_wishes", "321_lovers_wishes_detail_finish_click")
            finishWish()
        }
        mBinding.dialogIpConfirmShareBtn.setOnClickListener {
            FailStatReporter.addEvent("321_lovers_wishes", "321_lovers_wishes_detail_share_click")
            shareWish()
        }
        // Editing happens elsewhere: the wish is posted as OnLvWishEditEvent and the dialog
        // closes, and nothing happens when wish is null.
        mBinding.evtEditMode.setOnClickListener {
            FailStatReporter.addEvent("321_lovers_wishes", "321_lovers_wishes_edit_click")
            wish?.let {
                BusUtil.get().postEvent(OnLvWishEditEvent(it))
                dismiss()
            }
        }

        // Runs after the listeners are attached, so the views are filled only once the binding is
        // fully set up.
        bindWish()
    }

    private fun finishWish() {
        wish?.let {
            val id = it.id
            // A wish without an id can't be sent to the server, so the tap is ignored.
            if(id.isNullOrEmpty()) return
            val activity = activity
            // The call is also skipped while the host is LvWishLstActivity and its canAddWish()
            // returns true.
            val add = activity is LvWishLstActivity && activity.canAddWish()
            if(add) return
            launchStart({
               HttpService.updateWishStatus2(id, true)
            },{
                // Only an explicit true result closes the sheet and posts
                // OnLvWishLstChangedEvent(1), so a null or false result leaves the dialog open.
                if(it == true) {
                    dismiss()
                    BusUtil.get().postEvent(OnLvWishLstChangedEvent(1))
                }
            }, {

            }, {
                showLoadingDialog("")
            }, {
                closeLoadingDialog()
            })
        }

    }

    private fun shareWish() {
        launchStart({
            // view2Bitmap draws the live view, so it is switched to the main dispatcher even
            // though the rest of the block may run elsewhere.
            val bitmap = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(mBinding.dialogIpContentLayout) }
            // The name is the app name followed by the current millisecond count plus ".jpg",
            // which keeps repeated shares from overwriting each other.
            val shareName = String.format(Locale.getDefault(),
                    "%s%d.jpg", resources.getString(R.string.app_name), System.currentTimeMillis())
            val path = PathUtils.getExternalAppCachePath() + "/" + shareName
            // The final true asks ImageUtils to recycle the bitmap after writing, and a failed
            // write throws instead of returning a path.
            if (!ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true)) {
                throw IllegalStateException("save snapshot failed: $path")
            }
            path
        }, {
            if (it != null) {
                BusUtil.get().postEvent(OnLvWishShareEvent(it))
                dismiss()
            }
        }, {
            mBinding.evtEditMode.visibility = View.VISIBLE
            mBinding.dialogIpConfirmBtnLayout.visibility = View.VISIBLE
        }, {
            // INVISIBLE rather than GONE hides the edit control and the button row while keeping
            // their space, so the layout does not shift.
            mBinding.evtEditMode.visibility = View.INVISIBLE
            mBinding.dialogIpConfirmBtnLayout.visibility = View.INVISIBLE
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindWish() {
        wish?.let {
            // A finished wish loses its separator and finish button and shows the status icon
            // instead, while an unfinished one only hides the icon and keeps the layout's
            // defaults.
            if (it.isFinished()) {
                mBinding.dialogIpConfirmSepBtn.visibility = View.GONE
                mBinding.dialogIpConfirmFinishBtn.visibility = View.GONE
                mBinding.dialogIpConfirmFinishStatusIv.visibility = View.VISIBLE
            } else {
                mBinding.dialogIpConfirmFinishStatusIv.visibility = View.GONE
            }

            mBinding.evtTitle.text = it.title
            mBinding.evtDesc.text = it.desc
            // For example, a creator named A gives "A~" followed by DateUtil's formatting of
            // createTime and the suffix 日创建.
            mBinding.evtDateTv.text = it.creatorName + "~" + DateUtil.formatDate(it.createTime) + "日创建"
            val imgUrl = it.imgUrl
            // The image is loaded only when StringHelper.isNotEmptyText accepts the url. Otherwise dialogIpAddIv keeps the
            // image set in the layout.
            if (StringHelper.isNotEmptyText(imgUrl)) {
                GlideApp.with(this).load(imgUrl).into(mBinding.dialogIpAddIv)
            }
        }
    }
}

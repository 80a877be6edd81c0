/*
 * Shows a dialog offering to restart or restore a lovers' archive, showing both partners' avatars,
 * nicknames and a list of title rows taken from userInfo. The caller gets it from create and sets
 * archiveCode, userInfo and listener before the view is built, because initView reads them only
 * once. Restart sends archiveCode to HttpService.bindLover2, and restore sends the two user ids to
 * HttpService.restoreLoverArchive2. Both requests go through launchStart, which also takes the
 * lambdas that show and hide the loading overlay. Results come back to the host only through
 * listener's onClosed, onCancelled and onShown.
 */
package cn.yq.days.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LvDialogArchiveTipBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.TitleItem
import cn.yq.days.model.lover.LvUserInfoByCodeResult
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.ToastHelper

class LvArchiveTipDialog : SupperDialogFragment<NoViewModel, LvDialogArchiveTipBinding>(),
    View.OnClickListener {

    /**
     * The adapter is a field of the dialog, so it outlives any one view, and initView attaches it
     * to archiveRv.
     */
    private val adapter: ArchiveAdapter = ArchiveAdapter()

    var archiveCode: String? = null
    var userInfo: LvUserInfoByCodeResult? = null

    /**
     * If userInfo is null, nothing is bound and the views keep their layout defaults. Each avatar
     * uses the default icon for its gender as both placeholder and error image, so a null or
     * failing URL still shows a matching picture.
     */
    private fun bindUserInfo() {
        userInfo?.let { userinfo ->
            // 恋人头像
            var defaultIcon = if (userinfo.loverIsMan())
                R.mipmap.lv_user_default_man
            else R.mipmap.lv_user_default_wm

            // The border color follows the lover's gender, one value for a man and another
            // otherwise, matching the default icon chosen above.
            mBinding.loverIconRiv.setBorderColor(if (userinfo.loverIsMan()) 0xFF97CCFF.toInt()
            else 0xFFFFB4D2.toInt())
            mBinding.loverIconRiv.setBorderWidthDP(1.5f)
            mBinding.loverIconRiv.setBorderRadius(30f.dp)
            GlideApp.with(mBinding.loverIconRiv).load(userinfo.loveUserIcon).error(defaultIcon)
                .placeholder(defaultIcon).transform(CircleCrop())
                .into(mBinding.loverIconRiv)

            // The variable is reused for the user's own avatar, so it must be reassigned here.
            // Otherwise the lover's default icon would be shown for oneself.
            defaultIcon = if (userinfo.oneselfIsMan()) R.mipmap.lv_user_default_man
            else R.mipmap.lv_user_default_wm

            mBinding.oneselfIconRiv.setBorderColor(if (userinfo.oneselfIsMan()) 0xFF97CCFF.toInt()
            else 0xFFFFB4D2.toInt())
            mBinding.oneselfIconRiv.setBorderWidthDP(1.5f)
            mBinding.oneselfIconRiv.setBorderRadius(30f.dp)
            GlideApp.with(mBinding.oneselfIconRiv).load(userinfo.owenUserIcon)
                .error(defaultIcon)
                .placeholder(defaultIcon).transform(CircleCrop())
                .into(mBinding.oneselfIconRiv)

            // 恋人昵称
            mBinding.loverNickNameTv.text = userinfo.emojiLoverNickName()
            mBinding.oneselfNickNameTv.text = userinfo.emojiOneselfNickName()

            // addData appends, so the rows from buildTitleItem are added after anything the
            // adapter already holds.
            adapter.addData(userinfo.buildTitleItem())
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        FailStatReporter.addEvent("321_lovers", "321_lovers_add_love-archives_view")
        mBinding.archiveRestartIv.setOnClickListener(this)
        mBinding.archiveRestoreIv.setOnClickListener(this)
        mBinding.closeIv.setOnClickListener(this)
        mBinding.archiveRv.adapter = adapter

        // Binding runs after the adapter is attached, so the added rows reach the RecyclerView
        // directly.
        bindUserInfo()
    }

    override fun onClick(v: View?) {

        if (v == mBinding.archiveRestartIv) {
            // With no archiveCode, the tap does nothing: no event is logged and no request is
            // sent.
            archiveCode?.let {
                FailStatReporter.addEvent("321_lovers", "321_lovers_add_love-archives_anew_click")
                restartArchive(it)
            }
        } else if (v == mBinding.archiveRestoreIv) {
            // Both loveNum and loveUserId must be non-null, or the tap is ignored.
            userInfo?.loveNum?.let { loveNum ->
                userInfo?.loveUserId?.let { loverNum ->
                    FailStatReporter.addEvent(
                        "321_lovers",
                        "321_lovers_add_love-archives_renew_click"
                    )
                    // loveNum becomes restoreArchive's userId and loveUserId becomes its
                    // oldUserId.
                    restoreArchive(loveNum, loverNum)
                }
            }
        } else if (v == mBinding.closeIv) {
            // Closing is the only path that reports onClosed.
            listener?.onClosed()
            dismiss()
        }

    }


    private fun restartArchive(archiveCode: String) {
        launchStart({
            // A true result closes the dialog and reports onCancelled. A false result shows a
            // failure toast and keeps the dialog open. A null result does nothing.
            HttpService.bindLover2(archiveCode)
        }, {
            it?.let {
                if (it) {
                    ToastHelper.showInfoToastWithDuration("绑定恋人关系成功！")
                    listener?.onCancelled()
                    dismiss()
                } else {
                    ToastHelper.showInfoToastWithDuration("绑定恋人关系失败！")
                }
            }
        }, {
            // The error toast shows the exception message, or an empty string when there is none.
            ToastHelper.showInfoToastWithDuration(it.message ?: "")
        }, {
            showLoading()
        }, {
            hideLoading()
        })
    }

    private fun restoreArchive(userId: String, oldUserId: String) {
        launchStart({
            // The two ids are passed in swapped order: oldUserId first, then userId. On success,
            // the host is told through onShown, but the dialog stays open.
            HttpService.restoreLoverArchive2(oldUserId, userId)
        }, {
            it?.let {
                if (it) {
                    ToastHelper.showInfoToastWithDuration("恢复档案成功！")
                    listener?.onShown()
                } else ToastHelper.showInfoToastWithDuration("恢复档案失败，请稍后再试～")
            }
        }, {
            ToastHelper.showInfoToastWithDuration(it.message ?: "")
        }, {
            showLoading()
        }, {
            hideLoading()
        })
    }

    private fun showLoading() {
        mBinding.loadingRootLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mBinding.loadingRootLayout.visibility = View.GONE
    }

    inner class ArchiveAdapter : BaseQuickAdapter<TitleItem, BaseViewHolder>(R.layout.item_lv_archive_layout) {
        override fun convert(holder: BaseViewHolder, item: TitleItem) {
            holder.setText(R.id.item_lv_archive_title_tv, item.itemTitle)
        }
    }


    var listener: ActionListener? = null


    companion object {
        /**
         * The dialog only stores the FragmentManager here. The fields are left for the caller to
         * fill in before the dialog is shown.
         */
        fun create(fragmentManager: FragmentManager): LvArchiveTipDialog {
            val dialog = LvArchiveTipDialog()
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }


}

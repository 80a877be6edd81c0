/*
 * Lets the user edit one album's title and cover, or delete the album. The album comes from the
 * launch Intent or, failing that, from the saved-state bundle. A cover picked on the manage screen
 * comes back as an event that replaces coverUrl and reloads the image. Saving sends the id, title
 * and coverUrl to the server, then copies them into the album and posts a list-changed event
 * before finishing; deleting asks for confirmation first. A layout listener tracks the keyboard
 * from the time the title view is laid out until onDestroy removes it.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActLvPhotoAlbumEditBinding
import cn.yq.days.event.OnLvPhotoAlbumLstChangedEvent
import cn.yq.days.event.OnLvPictureSelectOneEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvPhotoAlbum
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.KeyboardHeightHelper
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*****************************************************
 * 相册编辑页面
 *****************************************************/
class LvPhotoAlbumEditActivity : SupperActivity<NoViewModel, ActLvPhotoAlbumEditBinding>() {
    companion object {
        /**
         * This one key is used for both the launch extra and the saved-state bundle, so both
         * recovery paths read the same value.
         */
        private const val ALBUM_ITEM_KEY = "_lv_photo_album_item_"

        // 构建打开相册编辑页面的Intent
        fun createIntent(context: Context,item: LvPhotoAlbum): Intent{
            val lvPhotoAlbum = Intent(context, LvPhotoAlbumEditActivity::class.java).apply {
                putExtra(ALBUM_ITEM_KEY, item)
            }
            return lvPhotoAlbum
        }
    }

    /**
     * This stays null when neither source holds a LvPhotoAlbum; then save returns early, and
     * delete and cover choice do nothing.
     */
    private var album: LvPhotoAlbum? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * This is forced to 0 whenever the listener reports the keyboard hidden, so
     * requestTitleFocus(false) only asks to hide it while it is reported shown.
     */
    private var keyboardHeight = 0
    private var keyboardVisible: Boolean = false
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * This is the cover sent on save; album.imgUrl itself changes only after a save succeeds.
     */
    private var coverUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Intent wins; the bundle is consulted only when the extra is missing or is not a
        // LvPhotoAlbum.
        album = (intent.getSerializableExtra(ALBUM_ITEM_KEY) as? LvPhotoAlbum)
            ?: (if (savedInstanceState !=null && savedInstanceState.containsKey(ALBUM_ITEM_KEY))
                                                            savedInstanceState.getSerializable(ALBUM_ITEM_KEY)  as? LvPhotoAlbum
                                                       else null
                                                        )
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE.toString()) as? InputMethodManager

        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                mBinding.actionBar.run {
                    MyViewUtils.setLayoutParamsByPX(layoutActionBarStatusBarView, -1, statusBarHeight)
                }
            }
        }

        mBinding.run {
            actionBar.run {
                layoutActionBarTitleTv.run {
                    text = ""
                }
                layoutActionBarRightTv.run {
                    text = ""
                    visibility = View.VISIBLE
                    // the shared bar's save has no word here: a placeholder gives it a size to tap
                    setBackgroundResource(R.drawable.sh_placeholder_control)
                    setOnClickListener { handAlbumSave(it) }
                }

                layoutActionBarBackIv.run {
                    setOnClickListener {
                        finish()
                    }
                }
            }

            // Copied before loadCover, so the first load shows the album's current cover.
            coverUrl = album?.imgUrl
            evtTitle.run {
                setText(album?.title.toString())
            }
            // Posted so that focus and keyboard setup run after the view is attached and has a
            // window token, which hiding the keyboard needs.
            evtTitle.post {
                setupFocusAndKeyboard()
            }
            loadCover()
        }
    }

    /**
     * The chosen picture returns through handOnLvPictureSelectOneEvent, not through an activity
     * result.
     */
    fun handAlbumChoiceCover(view: View) {
        album?.run {
            startActivity(LvPhotoAlbumManageActivity.createIntent(this@LvPhotoAlbumEditActivity, this, 2))
        }
    }

    /**
     * In the dialog, only the right button deletes; the left one just dismisses it.
     */
    fun handAlbumRemove(view: View) {
        FailStatReporter.addEvent("321_lovers_album_detail", "321_lovers_album_detail_edit_delete_click")
        supportFragmentManager.run {
            val dialog = IpConfirmDialog.create(this@run).apply {
                confirmModel = PublicConfirmModel("", "删除相册会同时删除相册下所有照片哦~，确认要删除吗？", "", -1, "", -1)
                listener = object : ConfirmDialogListener {
                    override fun onConfirmLeftClick() {
                        super.onConfirmLeftClick()
                        dismiss()
                    }

                    override fun onConfirmRightClick() {
                        this@LvPhotoAlbumEditActivity.confirmDelete()
                        dismiss()
                    }

                    override fun onDisplayed() {
                    }
                }
            }

            dialog.show()
        }
    }

    /**
     * Nothing happens when album or its id is null. A true result shows a toast, posts event 2
     * with this album and finishes; false or null shows a failure toast and keeps the page open.
     */
    private fun confirmDelete() {
        album?.run {
            id?.let { albumId ->
                launchStart({
                    HttpService.delAlbum2(albumId)
                }, {
                    if (null != it && it) {
                        ToastHelper.showSuccessToast("")

                        album?.run {
                            BusUtil.get().postEvent(OnLvPhotoAlbumLstChangedEvent(2, this))
                        }

                        finish()
                    } else {
                        ToastHelper.showFailToast("")
                    }

                }, {
                })
            }
        }
    }

    fun handAlbumSave(view: View) {
        FailStatReporter.addEvent("321_lovers_album_detail", "321_lovers_album_detail_edit_save_click")
        saveAlbum()
    }

    /**
     * Only an empty title is rejected, so a title of two spaces passes and is sent as is.
     */
    private fun saveAlbum() {
        if (null == album) return

        val cTitle = mBinding.evtTitle.text.toString()
        if (cTitle.isNullOrEmpty()) {
            ToastHelper.showInfoToastWithDuration("名称不能为空~")
            return
        }

        // 与服务器同步
        launchStart({
            // The early return above means album is non-null when the request starts.
            album!!.run {
                HttpService.addOrUpdateAlbum2(id, cTitle, coverUrl)
            }

        }, {
            if (null != it && it) {
                // The local object is updated only after the server confirms, so a failed save
                // leaves it untouched; subscribers get this same instance with the new title and
                // cover.
                album?.run {
                    title = cTitle
                    imgUrl = coverUrl
                }

                ToastHelper.showSuccessToast("")

                album?.run {
                    BusUtil.get().postEvent(OnLvPhotoAlbumLstChangedEvent(3, this))
                }

                finish()
            } else {
                ToastHelper.showFailToast("")
            }
        }, {
        })
    }

    /**
     * The field starts unfocused, and tapping it grants focus and shows the keyboard. The listener
     * is kept so onDestroy can remove it.
     */
    private fun setupFocusAndKeyboard() {
        DebugLog.info(TAG, "handKeyboardByAction()")
        val evtTitle= mBinding.evtTitle
        requestTitleFocus(false, evtTitle, "")
        // 设置输入框
        evtTitle.setOnClickListener {
            requestTitleFocus(true, evtTitle, "点击EditText")
        }

        // The cursor is shown only while the keyboard is reported visible.
        globalLayoutListener = KeyboardHeightHelper.addKeyboardListener(getThis()) { height, visible ->
            keyboardVisible = visible
            keyboardHeight = height
            if (!keyboardVisible) {
                keyboardHeight = 0
            }
            // 监听键盘隐藏与显示，设置光标是否可见
            evtTitle.isCursorVisible = visible
        }
    }

    /**
     * why: 隐藏键盘
     */
    private fun hideKeyboard(evtTitle: EditText) {
        inputMethodManager?.hideSoftInputFromWindow(evtTitle.windowToken, 0)
    }

    /**
     * why: 控制标题输入框的焦点，获取焦点时显示键盘，失去焦点时隐藏键盘
     */
    private fun requestTitleFocus(focus: Boolean, evtTitle: EditText, from: String) {
        DebugLog.debug(TAG, "needFocus()," + "focus=" + focus + ",from=" + from)
        // Focusability is set again before requestFocus so the request can take effect even if it
        // was switched off.
        if (focus) {
            evtTitle.isFocusable = true
            evtTitle.isFocusableInTouchMode = true
            evtTitle.isCursorVisible = true
            evtTitle.requestFocus()
            showKeyboard(evtTitle)
        } else {
            evtTitle.clearFocus()
            if (keyboardHeight > 0) {
                hideKeyboard(evtTitle)
            }
        }
    }



    /**
     * why: 显示键盘
     */
    private fun showKeyboard(evtTitle: EditText) {
        inputMethodManager?.showSoftInput(evtTitle, 0)
    }



    private fun loadCover() {
        // With a null or empty coverUrl nothing is loaded and the view keeps its current image.
        // Error, placeholder and fallback all use the same drawable.
        if (StringHelper.isNotEmptyText(coverUrl)) {
            GlideApp.with(AppConstants.context)
                .load(coverUrl)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(mBinding.ipImg)
        }
    }

    /**
     * Delivered on the main thread because the handler loads an image into a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureSelectOneEvent(evt: OnLvPictureSelectOneEvent) {
        DebugLog.debug(TAG,"handOnLvPictureSelectOneEvent()")

        // Only coverUrl changes here, not the album, so the new cover is kept only if a save
        // follows.
        coverUrl = evt.data.imgUrl
        loadCover()
    }


    override fun onDestroy() {
        super.onDestroy()

        // This is null if the posted setup never ran, and then there is nothing to remove.
        globalLayoutListener?.run { KeyboardHeightHelper.removeKeyboardListener(getThis(), this) }

        KeyboardUtils.fixSoftInputLeaks(this)

    }

    /**
     * Only the album is stored, including any title or cover written after a successful save; a
     * picked but unsaved coverUrl is not stored, so after recreation the cover goes back to
     * album.imgUrl.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
            album?.run {
                outState.putSerializable(ALBUM_ITEM_KEY, this)
            }
    }

    override fun useEventBus(): Boolean {
        return true
    }

}

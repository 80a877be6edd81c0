/*
 * Shows a bottom dialog that lets the user pick a target album for a set of picture ids and
 * reports the choice on the event bus. create fills callFromId, idList and oldAlbumId, which
 * onViewCreated then uses to show the picture count and to start loading albums through
 * launchStart. The loaded list drops the album the pictures already belong to, a tap marks one
 * album as the single choice through tempChecked and selectedAlbum, and the move button posts
 * OnLvPictureMovedEvent with callFromId, the chosen album id and idList before dismissing.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.http.HttpService
import cn.yq.days.act.LvPhotoAlbumLstActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvPictureMoveBinding
import cn.yq.days.event.OnLvPictureMovedEvent
import cn.yq.days.model.lover.LvPhotoAlbum
import cn.yq.days.model.lover.LvPhotoAlbumResp
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.PhotoAlbumBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil

//移动图片弹窗
class LvPictureMoveDialog : SupperDialogFragment<NoViewModel, DialogLvPictureMoveBinding>() {
    companion object Factory {
        /**
         * All three values must be set here, before the view is created, since onViewCreated reads
         * idList and the album filter reads oldAlbumId.
         */
        fun create(manager: FragmentManager, callFromId:String, idLst:List<String>, oldAlbumId:String): LvPictureMoveDialog {
            val dialog = LvPictureMoveDialog()
            dialog.setFragmentManager(manager)
            dialog.callFromId = callFromId
            dialog.idList = idLst
            dialog.oldAlbumId = oldAlbumId
            return dialog
        }
    }
    private var callFromId = ""
    private var idList: List<String> = mutableListOf()
    private var oldAlbumId = ""
    private var albumResp: LvPhotoAlbumResp? = null
    /**
     * Created with the dialog, so the binder registered in init is in place before the
     * RecyclerView receives the adapter.
     */
    private val adapter = BaseBinderAdapter()
    private var selectedAlbum: LvPhotoAlbum? = null

    init {
        adapter.addItemBinder(LvPhotoAlbum::class.java, PhotoAlbumBinder(2))
    }
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    override fun getDimAmount(): Float {
        return 0.1F
    }
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: three ids give 已选择3张照片.
        mBinding.actLvPictureCountTv.text = String.format(DateUtil.getLocale(),"已选择%d张照片",idList.size)
        mBinding.actLvPhotoAlbumRv.apply {
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
            adapter = this@LvPictureMoveDialog.adapter
        }
        mBinding.actLvPhotoAlbumBtnMove.setOnClickListener {
            onMoveClick()
        }
        adapter.setOnItemClickListener{
                _, _, position ->
                onAlbumItemClick(position)
        }
        loadAlbums("onCreate()")
    }

    private fun onMoveClick(){
        confirmMove()
    }
    /**
     * 确定移动
     */
    private fun confirmMove(){
        // selectedAlbum is set only by an album tap, so pressing move before any tap shows a toast
        // and posts nothing.
        if(selectedAlbum==null){
            ToastHelper.showFailToast("请选择一个相册~")
            return
        }
        BusUtil.get().postEvent(OnLvPictureMovedEvent(callFromId, selectedAlbum!!.id, idList))
        dismiss()
    }

    /**
     * Single choice: the tapped album is checked and remembered, every other LvPhotoAlbum is
     * unchecked, then the whole list is redrawn. Example with albums A, B, C and a tap on position
     * 1: B is checked, A and C unchecked, and selectedAlbum is B.
     */
    private fun onAlbumItemClick(position: Int) {
        val data = adapter.getItem(position) as? LvPhotoAlbum
        if(data!=null){
            data.tempChecked = true
            selectedAlbum = data
        }
        val itemCount = adapter.itemCount
        for (i in 0 until itemCount){
            val item = adapter.getItem(i)
            if(item is LvPhotoAlbum && item != data){
                item.tempChecked = false
            }
        }
        adapter.notifyDataSetChanged()
    }
    private fun loadAlbums(from: String){
        DebugLog.info(TAG,"startLoadData(),from=$from")
        // launchStart is given loadAlbumsTask as the work and onAlbumsLoaded as the success
        // handler that fills the list.
        launchStart(
            block = {
                loadAlbumsTask()
            },
            success = {
                onAlbumsLoaded(it)
            },
            error = {e->
                onLoadError(e)
            },
            pre = {
                onLoadStart()
            }, complete = {
                onLoadFinish()
            }
        )
    }

    private suspend fun loadAlbumsTask(): LvPhotoAlbumResp?{
        return HttpService.loadAlbums()
    }
    private fun onLoadError(e: Exception){

    }

    private fun onLoadStart(){
    }

    private fun onLoadFinish(){
    }

    /**
     * A null response or a null albums list still ends in setNewInstance with an empty list,
     * clearing any earlier rows. Example: albums A, B, C with oldAlbumId equal to B's id show A
     * and C.
     */
    private fun onAlbumsLoaded(it:LvPhotoAlbumResp?){
        val result = mutableListOf<Any>()
        if(it!=null){
            albumResp = it
            val albums = it.albums
            albums?.let {
                    d->
                d.forEach {
                    lvPhotoAlbum->
                    //去掉已有的相册
                    if(lvPhotoAlbum.id != oldAlbumId){
                        result.add(lvPhotoAlbum)
                    }
                }
            }
        }
        DebugLog.info(TAG,"startLoadData(),result.size()=${result.size}")
        adapter.setNewInstance(result)
    }

}

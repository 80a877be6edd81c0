/*
 * Bottom-anchored dialog for moving one thing into another category. newInstance stores the thing
 * and its current category id on a fresh dialog. onViewCreated then loads categories from
 * HttpService, leaving out the current one, and shows them in a single-choice list. Tapping an
 * item records it as selectedCategory. The move button sends the thing id and the chosen category
 * id to the server. On success it posts an OnLvThingLstChangedEvent carrying the source and target
 * category ids, then dismisses.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.act.LvThingLstActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvThingMoveBinding
import cn.yq.days.event.OnLvThingLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvThing
import cn.yq.days.model.lover.LvThingCategory
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.LvCategoryBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * 事项-移动到其他分类的选择界面
 */
class LvThingMoveDialog : SupperDialogFragment<NoViewModel,DialogLvThingMoveBinding>() {

    companion object {
        private fun attachManager(
            lvTipDialog: LvThingMoveDialog,
            fmManager: FragmentManager
        ) {
            lvTipDialog.setFragmentManager(fmManager)
        }

        private fun setCategoryId(lvTipDialog: LvThingMoveDialog, categoryId : String?) {
            lvTipDialog.currentCategoryId = categoryId
        }

        private fun setSelectedThing(lvTipDialog: LvThingMoveDialog, oldThing : LvThing?){
            lvTipDialog.selectedThing = oldThing
        }

        /**
         * Call this rather than the constructor, because loadCategories and moveThing rely on
         * selectedThing and currentCategoryId being set before the view is created.
         */
        fun newInstance(manager: FragmentManager,oldThing : LvThing) : LvThingMoveDialog{
            val fmDialog = LvThingMoveDialog()
            attachManager(fmDialog, manager)
            setCategoryId(fmDialog,oldThing.categoryId)
            setSelectedThing(fmDialog,oldThing)
            return fmDialog
        }
    }
    
    private val adapter = BaseBinderAdapter().apply {
        addItemBinder(LvThingCategory::class.java,LvCategoryBinder())
    }

    private var selectedThing : LvThing ?= null
    private var selectedCategory : LvThingCategory ?= null
    private var currentCategoryId : String? = ""
    override fun getGravity(): Int = Gravity.BOTTOM


    override fun getHeight(): Int = -2
    override fun getDimAmount(): Float = 0.1f

    private fun loadCategories(from : String){
        DebugLog.info(TAG,"startLoadData(),from=$from")
        this.launchStart({
            HttpService.loadSmallEventCategories()
        }, success = {
            val result = ArrayList<Any>()
            it?.let {dataLst->
                for (index in dataLst){
                    // Drops the category the thing already belongs to, so moving in place is
                    // impossible; with categories A, B and C and current B, the list shows A and
                    // C.
                    if(index.id!=currentCategoryId){
                        result.add(index)
                    }
                }
            }
            DebugLog.info(TAG,"startLoadData(),result.size()=${result.size}")
            adapter.setNewInstance(result)
        }, error = {

        }, complete = {

        }, pre = {

        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.actLvPhotoAlbumRv.apply {
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@LvThingMoveDialog.adapter
        }
        mBinding.actLvPhotoAlbumBtnMove.setOnClickListener {
            moveThing()
        }
        // Keeps exactly one category checked by setting the tapped one and clearing every other,
        // then redraws the whole list because several rows may change.
        adapter.setOnItemClickListener { tmpAdapter, view, position ->
            val tmpAction = adapter.getItem(position) as? LvThingCategory
            if(tmpAction!=null){
                tmpAction.tempChecked = true
                selectedCategory = tmpAction
            }

            for (index in 0 until adapter.itemCount){
                val item = adapter.getItem(index)
                if(item is LvThingCategory){
                    if(item!=tmpAction){
                        item.tempChecked = false
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        loadCategories("onCreate()")
    }

    private fun moveThing(){
        val oldThing = selectedThing?.id
        // Without a thing id the request cannot be built, so the button does nothing.
        if(oldThing.isNullOrEmpty()){
            return;
        }
        val tmpActivity = activity as? LvThingLstActivity
        // When hosted by LvThingLstActivity and its isEnabledByDefault() returns true, the move is
        // skipped silently.
        if(null!=tmpActivity&&tmpActivity.isEnabledByDefault()){
            return
        }
        // Read before the request so the event can report which category the thing left.
        val sourceId = selectedThing?.categoryId
        val newCategoryId = selectedCategory?.id
        if(newCategoryId.isNullOrEmpty()){
            ToastHelper.showFailToast("请选择一个分类~")
            return
        }
        this.launchStart({
            HttpService.moveSmallEvent2(oldThing,newCategoryId)
        }, success = {
            val tmpResult = it?:false
            if(tmpResult){
                val tmpThing = selectedThing
                if(null!=tmpThing){
                    BusUtil.get().postEvent(OnLvThingLstChangedEvent(5,tmpThing,sourceId,newCategoryId))
                    dismiss()
                }
            }
        })

    }
}

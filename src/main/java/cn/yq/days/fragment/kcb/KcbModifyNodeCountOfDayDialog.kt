/*
 * Offers a wheel of node counts from 1 to maxCount, opened on currentCount. The complete button
 * reports the chosen count through KcbEditListener.onSessionSelected and then dismisses.
 */
package cn.yq.days.fragment.kcb

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbModifyNodeCountBinding
import cn.yq.days.model.kcb.KcbAdapterNodeItem
import cn.yq.days.widget.kcb.KcbWidgetHelper
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.kj.core.base.vm.NoViewModel

class KcbModifyNodeCountOfDayDialog : SupperDialogFragment<NoViewModel, DialogKcbModifyNodeCountBinding>(),
    View.OnClickListener {

    //当前显示的节点数
    var currentCount = 10
    //最大的节点数
    var maxCount = 20



    /**
     * Backing list for the wheel. Position i holds count i + 1, which lets onClick index it by the
     * wheel's current item.
     */
    private val nodeItems = arrayListOf<KcbAdapterNodeItem>()


    var callback: KcbEditListener? = null

    private fun setupNodeCountWheel(){
        val wv = mBinding.nodeCountWv
        KcbWidgetHelper.applyWheelViewDefaultAttr(wv)
        // Cleared first so that a second call rebuilds the list instead of appending another
        // maxCount entries.
        nodeItems.clear()

        // Defaults to index 0, so a currentCount outside 1..maxCount opens the wheel on a count of
        // 1. With the defaults, count 10 lands on index 9.
        var selectedIndex = 0
        for(i in 1..maxCount){
            val checkState = i == currentCount
            nodeItems.add(KcbAdapterNodeItem(i,checkState))

            if(checkState){
                selectedIndex = nodeItems.size-1
            }
        }
        wv.adapter = ArrayWheelAdapter<KcbAdapterNodeItem>(nodeItems)
        wv.currentItem = selectedIndex
    }


    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getStyle(): Int = R.style.SideFromTopDialog_V2

    override fun initView(rootView: View) {
        super.initView(rootView)

        mBinding.completeTv.setOnClickListener(this)

        setupNodeCountWheel()
    }


    override fun onClick(v: View?) {
        when(v){
            mBinding.completeTv ->{
                val currentPosition = mBinding.nodeCountWv.currentItem
                val currentItem = nodeItems[currentPosition]
                callback?.also {
                    it.onSessionSelected(currentItem.nodeCount)
                }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Only currentCount is passed in. maxCount keeps its default of 20, so the wheel lists 1
         * to 20.
         */
        fun newInstance(fmManager: FragmentManager, currentCount: Int): KcbModifyNodeCountOfDayDialog {
            val fragment = KcbModifyNodeCountOfDayDialog()
            fragment.setFragmentManager(fmManager)
            fragment.apply {
                this.currentCount = currentCount
            }
            return fragment
        }
    }

}

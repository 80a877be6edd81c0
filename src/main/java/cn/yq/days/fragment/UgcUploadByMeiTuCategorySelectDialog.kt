/*
 * Shows a wheel picker of category names and, on confirm, posts the chosen index on the event bus
 * as an OnOtherTabItemSelectedEvent. The list is supplied through newInstance and bound to the
 * wheel in initView, so it must be set before the view is created.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogUgcUploadCategorySelectBinding
import cn.yq.days.event.OnOtherTabItemSelectedEvent
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import kotlin.math.max

class UgcUploadByMeiTuCategorySelectDialog :
    SupperDialogFragment<NoViewModel, DialogUgcUploadCategorySelectBinding>(), View.OnClickListener {

    private var categories: List<String>? = null

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.ugcUploadCategoryBtnOk.setOnClickListener(this)
        mBinding.ugcUploadCategoryWv.apply {
            setDividerColor(Color.parseColor("#FFd8d8d8"))
            setTextColorCenter(Color.BLACK)
            setTextColorOut(Color.parseColor("#A4A4A4"))
            setTextSize(17f)
            setLineSpacingMultiplier(2.3f)
            setItemsVisibleCount(7)
        }
        categories?.let { nCategories ->
            mBinding.ugcUploadCategoryWv.adapter = ArrayWheelAdapter(nCategories)
            // Starts on the middle entry. With 5 names, size/2 gives index 2; with 4 names it is
            // also index 2; an empty list gives 0.
            mBinding.ugcUploadCategoryWv.currentItem = max(0, nCategories.size/2)
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.ugcUploadCategoryBtnOk) {
            // When no list was given, no event is sent, but the dialog still closes.
            if (categories != null) {
                // The posted value is the wheel position, an index into the list, not the category
                // text.
                BusUtil.get().postEvent(OnOtherTabItemSelectedEvent(mBinding.ugcUploadCategoryWv.currentItem))
            }
            dismiss()
        }
    }

    companion object {
        fun newInstance(fmManager: FragmentManager, itemLst: List<String>): UgcUploadByMeiTuCategorySelectDialog {
            val dialog = UgcUploadByMeiTuCategorySelectDialog()
            dialog.setFragmentManager(fmManager)
            dialog.categories = itemLst
            return dialog
        }
    }
}

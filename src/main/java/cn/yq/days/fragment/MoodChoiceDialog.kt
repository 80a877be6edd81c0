/*
 * Presents ten mood options in a dialog, marks the current one, and reports the tapped mood id to
 * an optional callback before closing. The constructor value seeds createMoodList, which flags the
 * matching item. initView attaches the adapter and click handlers. onItemClick moves the check
 * mark, stores the id in selectedMood, notifies the listener and dismisses. The close icon
 * dismisses without notifying anyone.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogWeatherChoiceBinding
import cn.yq.days.model.MoodItem
import cn.yq.days.model.extMoodChoiceResId
import cn.yq.days.model.extMoodDesc
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundRelativeLayout
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.MoodChoiceCallback

class MoodChoiceDialog(private var selectedMood: Int = 0) : SupperDialogFragment<NoViewModel, DialogWeatherChoiceBinding>(), View.OnClickListener,
    OnItemClickListener {

    /**
     * Draws each mood cell with a black stroke on the checked item and a transparent stroke on the
     * rest. Both branches set the colour, so a recycled view never keeps the stroke of an earlier
     * item.
     */
    inner class MoodAdapter : BaseQuickAdapter<MoodItem, BaseViewHolder>(R.layout.item_mood_choice_layout, null) {
        override fun convert(holder: BaseViewHolder, item: MoodItem) {
            val rootLayout = holder.getView<RoundRelativeLayout>(R.id.item_mood_root_layout)
            if (item.checkState) {
                rootLayout.setStrokeColor(Color.BLACK)
            } else {
                rootLayout.setStrokeColor(Color.TRANSPARENT)
            }
            holder.setImageResource(R.id.item_mood_iv, item.extMoodChoiceResId())
            holder.setText(R.id.item_mood_desc, item.extMoodDesc())
        }

    }

    private val adapter = MoodAdapter()

    /**
     * Builds ids 0 through 9 and checks only the one equal to selectedMood. For example,
     * selectedMood 3 checks the fourth item, and a value outside 0..9 leaves none checked.
     */
    private fun createMoodList(): MutableList<MoodItem> {
        val moods = mutableListOf<MoodItem>()
        for (i in 0..9) {
            moods.add(MoodItem(i, i == selectedMood))
        }
        return moods
    }

    private var listener: MoodChoiceCallback? = null

    fun getListener(): MoodChoiceCallback? {
        return listener
    }

    fun setListener(listener: MoodChoiceCallback?) {
        this.listener = listener
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.titleIv.setImageResource(R.mipmap.tip_choice_mood_flag)
        mBinding.closeIv.setOnClickListener(this)
        mBinding.weatherRv.adapter = adapter
        adapter.addData(createMoodList())
        adapter.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.closeIv) {
            dismiss()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears every check first so only the tapped item stays marked, then redraws all rows.
        this.adapter.data.forEach {
            it.checkState = false
        }
        val item = this.adapter.getItem(position)
        item.checkState = true
        this.adapter.notifyDataSetChanged()
        selectedMood = item.moodId
        // The listener hears the new id before dismiss runs; with no listener set, the choice is
        // kept only in selectedMood.
        listener?.onMoodChosen(selectedMood)
        dismiss()
    }

    companion object {

        fun create(manager: FragmentManager, mood: Int = 0): MoodChoiceDialog {
            val dialog = MoodChoiceDialog(mood)
            dialog.setFragmentManager(manager)
            return dialog
        }

    }

}

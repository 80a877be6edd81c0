/*
 * Shows ten weather options with the current one outlined and reports the tapped option to a
 * callback. The constructor's initial id seeds selectedWeatherId, and initView builds the list
 * from it and hands it to WeatherAdapter. A tap moves the check mark, stores the new id, calls
 * listener and dismisses. The close icon dismisses without calling listener.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogWeatherChoiceBinding
import cn.yq.days.model.WeatherItem
import cn.yq.days.model.extWeatherChoiceResId
import cn.yq.days.model.extWeatherDesc
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundRelativeLayout
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.WeatherChoiceCallback

/**
 * 挑选天气的dialog
 */
class WeatherChoiceDialog(
    initialWeatherId: Int = 0
) : SupperDialogFragment<NoViewModel, DialogWeatherChoiceBinding>(),
    View.OnClickListener,
    OnItemClickListener {

    companion object Creator {
        /**
         * Stores the manager on the dialog so it can be shown later. The initial id defaults to 0,
         * which checks the first item.
         */
        fun create(
            manager: FragmentManager,
            initialWeatherId: Int = 0
        ): WeatherChoiceDialog = WeatherChoiceDialog(initialWeatherId).also {
            it.setFragmentManager(manager)
        }
    }

    /**
     * Ids run from 0 to 9, and only the item whose id equals selectedId starts checked. For
     * example, 3 checks the fourth item, while an id outside 0 to 9 leaves every item unchecked.
     */
    private fun buildBaseWeatherList(selectedId: Int): MutableList<WeatherItem> =
        mutableListOf<WeatherItem>().also { out ->
            (0 until 10).forEach { idx ->
                out += WeatherItem(idx, idx == selectedId)
            }
        }


    private var selectedWeatherId = initialWeatherId
    private val weatherAdapter = WeatherAdapter()

    var listener:WeatherChoiceCallback?=null

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.closeIv.setOnClickListener(this)
        mBinding.weatherRv.adapter = weatherAdapter
        val sourceList = buildBaseWeatherList(selectedWeatherId)
        weatherAdapter.addData(sourceList)
        weatherAdapter.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == mBinding.closeIv) {
            dismiss()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears every item before checking the tapped one, so at most one item stays checked;
        // notifyDataSetChanged then redraws all rows.
        weatherAdapter.data.forEach { it.checkState = false }
        weatherAdapter.getItem(position).run {
            this.checkState = true
        }
        weatherAdapter.notifyDataSetChanged()
        this.selectedWeatherId = weatherAdapter.getItem(position).weatherId

        // The listener is optional; with none set, the choice is only stored and the dialog still
        // closes.
        listener?.onWeatherChosen(selectedWeatherId)
        dismiss()
    }

    inner class WeatherAdapter : BaseQuickAdapter<WeatherItem, BaseViewHolder>(R.layout.item_weather_choice_layout) {
        override fun convert(holder: BaseViewHolder, item: WeatherItem) {
            val weatherRl = holder.getView<RoundRelativeLayout>(R.id.item_weather_root_layout)
            if(item.checkState) {
                weatherRl.setStrokeColor(Color.BLACK)
            } else {
                // A stroke colour of 0 is fully transparent, so unchecked items show no outline.
                weatherRl.setStrokeColor(0)
            }

            val weatherImgRes = item.extWeatherChoiceResId()
            holder.setImageResource(R.id.item_weather_iv, weatherImgRes)
            holder.setText(R.id.item_weather_desc, item.extWeatherDesc())
        }
    }
}

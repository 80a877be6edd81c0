/*
 * Shows one user's travel path for a single day as a vertical list of stops. The user id and day
 * string come from the arguments that newInstance stores. configWidgetEvent shows the day as the
 * header, attaches the adapter and starts the load. loadTravelPath sends the HttpService request
 * through launchStart and hands the returned items to the adapter. The adapter draws each stop
 * with a ring colored by its position, hides the connector on the last row, and formats the time,
 * address and stay duration.
 */
package cn.yq.days.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentLvTravelModePathBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvTravelItem

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt

import java.util.Locale

class LvTravelModePathFragment : SupperFragment<NoViewModel, FragmentLvTravelModePathBinding>() {
    /**
     * Read from the arguments on first access; missing arguments become an empty string, so the
     * request still goes out with that value.
     */
    private val userIdLazy = lazy { arguments?.getString(USER_ID_ARG_KEY) ?: "" }
    private val dayStrLazy = lazy { arguments?.getString(DAY_STR_ARG_KEY) ?: "" }
    private val userId: String
        get() = userIdLazy.value

    private val dayStr: String
        get() = dayStrLazy.value

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        mBinding.travelModePathTimeTv.text = dayStr
        mBinding.travelModePathRv.adapter=adapter
        loadTravelPath()
    }

    private fun loadTravelPath(){
        launchStart({
            HttpService.loadLvOneDayTravel(userId,dayStr)
        }, {result->
            val list=result?.items?: emptyList()
            // addData appends rather than replaces, so every call to loadTravelPath adds to the
            // rows already shown.
            adapter.addData(list)
        })
    }

    private val adapter= LvTravelModePathAdapter()

    inner class LvTravelModePathAdapter: BaseQuickAdapter<LvTravelItem, BaseViewHolder>(R.layout.item_lv_travel_mode_path){

        override fun convert(holder: BaseViewHolder, item: LvTravelItem) {
            val iconView=holder.getView<ImageView>(R.id.item_lv_travel_mode_path_circle_iv)
            // The position is looked up from the item. With three stops, 0 gets the first ring
            // color, 2 gets the last and 1 gets the shared one.
            val position=getItemPosition(item)
            val backgroundDrawable= GradientDrawable().apply {
                // first and last stops get their own ring color, the rest share one
                val color=if(position==0){
                    0xFF92B2C2
                }else if(position==itemCount-1){
                    0xFFC29292
                }else 0xFFB1B1B6
                // The 3dp width is converted to whole pixels, and the Long ARGB literal is
                // narrowed to the Int that setStroke expects.
                setStroke(3f.dpInt,color.toInt() )
                shape= GradientDrawable.OVAL
            }
            // The connector is hidden only on the final row, so the line ends at the last stop.
            holder.setVisible(R.id.item_lv_travel_mode_path_divider_tv,position!=itemCount-1)
            iconView.background=backgroundDrawable
            holder.setText(R.id.item_lv_travel_mode_path_time_tv, TimeUtils.millis2String(item.addTime,"HH:mm"))
            holder.setText(R.id.item_lv_travel_mode_path_address_tv,item.location)
            val stayDuration=item.durationTimeStr()
            // A blank duration sets empty text, so a recycled row never keeps the stay text of the
            // item it showed before.
            val stayDurationText=if(stayDuration.isNotBlank()) String.format(Locale.getDefault(),"停留%s",stayDuration) else ""
            holder.setText(R.id.item_lv_travel_mode_path_stay_time_tv,stayDurationText)
        }

    }
    companion object{
        private const val USER_ID_ARG_KEY="ARG_USER_ID"
        private const val DAY_STR_ARG_KEY="ARG_DAY_STR"
        /**
         * The values live in the arguments Bundle, so the lazy fields can read them again after
         * the fragment is recreated.
         */
        fun newInstance(userID:String,dayStr:String): LvTravelModePathFragment {
            return LvTravelModePathFragment().apply {
                val bundle=Bundle().apply {
                    putString("ARG_USER_ID",userID)
                    putString("ARG_DAY_STR",dayStr)
                }
                arguments=bundle
            }
        }
    }


}

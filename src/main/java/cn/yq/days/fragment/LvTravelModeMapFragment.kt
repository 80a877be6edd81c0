/*
 * Draws one day of a user's travel records as an arrowed route on an AMap MapView. The user id and
 * day string come from the arguments and are passed to the one-day travel request. The result is
 * sorted by time and drawn by drawRoute. The lifecycle overrides forward each fragment callback to
 * the MapView, which needs them to create, pause, resume, save and destroy its map.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentLvTravelModeMapBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvTravelItem
import cn.yq.days.model.lover.PageModelResult

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.NavigateArrowOptions
import com.kj.core.base.vm.NoViewModel

class LvTravelModeMapFragment:SupperFragment<NoViewModel,FragmentLvTravelModeMapBinding>() {
    companion object {
        private const val userIdArgKey = "ARG_USER_ID"
        private const val dayStrArgKey = "ARG_DAY_STR"
        fun newInstance(userId: String, dayStr: String): LvTravelModeMapFragment {
            val fragment = LvTravelModeMapFragment()
            val bundle = Bundle()
            bundle.putString(userIdArgKey, userId)
            bundle.putString(dayStrArgKey, dayStr)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun readUserIdArgument(): String{
        // A missing argument becomes an empty string, which is still sent to the request.
        return arguments?.getString(userIdArgKey) ?: ""
    }

    private fun readDayStrArgument(): String{
        return arguments?.getString(dayStrArgKey) ?: ""
    }

    private val userId: String by lazy { readUserIdArgument() }
    private val dayStr: String by lazy { readDayStrArgument() }

    private fun loadTravelPoints() {
        // No error callback is given here, so a failed load draws nothing.
        launchStart(block = {
            HttpService.loadLvOneDayTravel(userId, dayStr)
        }, success = {
            drawRoute(it)
        })
    }

    // Draws the day's records as an arrow route in time order and centers the camera on the first one.
    private fun drawRoute(it: PageModelResult<LvTravelItem>?) {
        val list = it?.items ?: listOf()
        // An empty day adds no route and leaves the camera where it was.
        if (list.isNotEmpty()) {
            // Sorting by time makes the arrow follow the order in which the places were visited.
            val items = list.sortedBy {
                it.addTime
            }
            val navigateArrowOptions = NavigateArrowOptions()
            items.forEach {
                navigateArrowOptions.add(it.latLong)
            }
            mBinding.lvTravelModeMapV.map.addNavigateArrow(navigateArrowOptions.width(20f).sideColor(Color.RED).topColor(Color.RED))
            // Uses zoom 16, tilt 38.5 degrees and bearing 300 degrees, aimed at the earliest
            // record.
            mBinding.lvTravelModeMapV.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(items.first().latLong, 16f, 38.5f, 300f)))

        }
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        loadTravelPoints()
    }

    override fun doOnCreate(view: View, savedInstance: Bundle?) {
        super.doOnCreate(view, savedInstance)
        // The MapView must receive onCreate with the saved state before its map is used.
        mBinding.lvTravelModeMapV.onCreate(savedInstance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed together with the fragment's view, since the binding belongs to
        // that view.
        mBinding.lvTravelModeMapV.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        mBinding.lvTravelModeMapV.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.lvTravelModeMapV.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its own state in the same bundle it later receives in onCreate.
        mBinding.lvTravelModeMapV.onSaveInstanceState(outState)
    }
}

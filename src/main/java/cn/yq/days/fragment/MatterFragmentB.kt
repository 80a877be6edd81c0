/*
 * Hosts four MatterFragmentBChild panes in fixed containers, giving each its index in a "pos"
 * argument. It keeps one OnMatterSettingChangedEvent that is passed to the settings dialog. Two
 * main-thread bus subscribers drive it: a settings click with pos 1 opens MatterDialogMore with
 * that event, and a settings change copies hideFinish into it only while the host
 * MatterListActivity shows tab 1.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import cn.yq.days.R
import cn.yq.days.act.MatterListActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentMatterBBinding
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.event.OnMatterSettingClickEvent
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.vm.NoViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatterFragmentB : SupperFragment<NoViewModel, FragmentMatterBBinding>() {

    /**
     * Created once on first use; every MatterDialogMore opened here gets this same object, and
     * change events update it.
     */
    private val settingEvent by lazy {
        createDefaultSettingEvent()
    }

    override fun useEventBus(): Boolean {
        return true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterSettingChangedEvent(evt: OnMatterSettingClickEvent) {
        // Click events with any other pos are ignored here.
        if (evt.pos == 1) {
            MatterDialogMore.newInstance(childFragmentManager, settingEvent).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterSettingChangedEvent(evt: OnMatterSettingChangedEvent) {
        val frg = activity

        // Change events from other tabs or from a different host activity are dropped, so this
        // fragment's setting only follows tab 1.
        if (frg != null && frg is MatterListActivity && frg.getCurrentTabIndex() == 1) {
            settingEvent.hideFinish = evt.hideFinish
        }
    }

    private fun createDefaultSettingEvent(): OnMatterSettingChangedEvent {
        return OnMatterSettingChangedEvent()
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)

        val fragmentContainerIds = listOf(
            R.id.fg_matter_fragment_1,
            R.id.fg_matter_fragment_2,
            R.id.fg_matter_fragment_3,
            R.id.fg_matter_fragment_4
        )

        for ((index, containerId) in fragmentContainerIds.withIndex()) {
            // Containers that already hold a fragment are skipped, so a child manager that
            // restored its panes does not get duplicates.
            if (childFragmentManager.findFragmentById(containerId) != null) continue
            val f = MatterFragmentBChild()
            val pBundle = Bundle()
            pBundle.putInt("pos", index)
            f.arguments = pBundle
            // Tags quadrant_0 to quadrant_3 follow the container order, matching the "pos" value
            // given to each pane.
            FragmentUtils.add(childFragmentManager, f, containerId, "quadrant_$index")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            try {
                // Any exception from the keyboard cleanup is printed and not rethrown, so view
                // destruction continues.
                KeyboardUtils.fixSoftInputLeaks(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

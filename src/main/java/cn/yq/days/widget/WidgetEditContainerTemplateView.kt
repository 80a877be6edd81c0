package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleObserver
import cn.yq.days.databinding.LayoutWidgetEditContainerTemplateBinding
import cn.yq.days.fragment.WidgetContainerTemplateFragment
import cn.yq.days.http.HttpService

import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.kj.core.base.NetWordRequest

/**
 * 模板面板: one tab per template card, each page a WidgetContainerTemplateFragment.
 */
class WidgetEditContainerTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NetWordRequest, WidgetEditContainerResponse, LifecycleObserver {

    var mOnWidgetEditContainerEventListener: OnWidgetEditContainerEventListener? = null

    private val mBinding = LayoutWidgetEditContainerTemplateBinding.inflate(LayoutInflater.from(context))
    private val cardList = mutableListOf<UgcCard>()
    private var fragmentManager: FragmentManager? = null
    private var ugcRawSource: UgcRawSource? = null

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mBinding.emptyV.emptyWidgetEditTemplateRetryIv.setOnClickListener {
            fragmentManager?.let { startLoadTemplateTabData(it, ugcRawSource) }
        }
    }

    // The templates come from the server cards, not from the selected widget's config.
    override fun respConfigChange() {}

    override fun attachConfigInfo(appWidgetId: Int, itemEvent: RemindEvent, sizeInfo: WidgetSizeInfo, config: WidgetConfig) {}

    fun startLoadTemplateTabData(fm: FragmentManager, rawSource: UgcRawSource?) {
        fragmentManager = fm
        ugcRawSource = rawSource
        launchStart({
            HttpService.loadCards2("Widget")
        }, { list ->
            cardList.clear()
            list?.let { cardList.addAll(it) }
            mBinding.emptyV.root.visibility = if (cardList.isEmpty()) View.VISIBLE else View.GONE
            mBinding.containerTemplateVp.adapter = TemplatePagerAdapter(fm)
            mBinding.containerTemplateTab.setupWithViewPager(mBinding.containerTemplateVp)
        }, {
            mBinding.emptyV.root.visibility = View.VISIBLE
        })
    }

    private inner class TemplatePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = cardList.size

        // Only the first page gets the raw source, so it is prepended once.
        override fun getItem(position: Int): Fragment =
            WidgetContainerTemplateFragment.newInstance(
                cardList[position], WidgetType.STYLE3X2.name, if (position == 0) ugcRawSource else null
            ).apply { eventListener = mOnWidgetEditContainerEventListener }

        override fun getPageTitle(position: Int): CharSequence? = cardList[position].title
    }
}

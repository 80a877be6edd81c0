/*
 * Shows a full-size overlay that lists cities fetched over the network and lets the user pick one,
 * sliding in from the right and fading out to the right. Construction attaches the layout and
 * wires the list, then schedules a single load whose results mix city rows with dividers. A tap on
 * a city checks that row alone, reports it to the listener and hides the overlay. The stored
 * choiceCityName is shared by the loader and applyChoiceCityName, so a choice given before or
 * after the data arrives is shown either way.
 */
package cn.yq.days.widget.aw

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleObserver

import cn.yq.days.R
import cn.yq.days.databinding.EmptyCalendarWidgetBinding
import cn.yq.days.databinding.LayoutAwCityChoiceBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.Divider
import cn.yq.days.model.aw.AwCityItem

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.NetWordRequest

/**
 * 自定义城市选择界面
 */
@SuppressLint("NotifyDataSetChanged")
class AwCityChoiceV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NetWordRequest, LifecycleObserver {

    /**
     * Two binders let one list hold both city rows and dividers, and each item is drawn by the
     * binder registered for its class.
     */
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(AwCityItem::class.java, AwCityItemBinder())
        addItemBinder(Divider::class.java, AwCityDividerBinder())
    }

    /**
     * Inflated without a parent, so init attaches it with explicit match-parent params.
     */
    private val mBinding =
        LayoutAwCityChoiceBinding.inflate(LayoutInflater.from(context))

    var mOnAwCityChoiceVEventListener: OnAwCityChoiceVEventListener? = null

    /**
     * Kept so rows loaded later can be checked against it by exact equality with city.
     */
    var choiceCityName:String? = null

    companion object {
        const val ANIM_DURATION = 300L
    }


    init {
        //加载布局
        addView(
            mBinding.root,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        mBinding.cityRv.adapter = mAdapter

        //设置空布局
        mAdapter.setEmptyView(
            EmptyCalendarWidgetBinding.inflate(LayoutInflater.from(context)).root
        )

        // Posted, so the request starts after construction finishes instead of inside the
        // constructor.
        mBinding.cityRv.post {
            loadAwCityData()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            if (data is AwCityItem) {
                //改变选中值
                mAdapter.data.filterIsInstance<AwCityItem>().forEach {
                    // Divider entries are filtered out, so only city rows have their check state
                    // set or cleared.
                    it.checkState = it == data
                }
                mAdapter.notifyDataSetChanged()

                // The listener is called before the hide animation starts.
                mOnAwCityChoiceVEventListener?.onCityChoice(data)

                //执行隐藏动效
                hideAnim()
            }
        }

        //点击返回
        mBinding.backIv.setOnClickListener {
            hideAnim()
        }

        //拦截点击事件-不执行任何动作
        setOnClickListener { }
    }


    /**
     * 执行隐藏动效
     */
    private fun hideAnim() {
        // Width is read when the call is made, and the view slides right by one full width.
        val aintAnim = ObjectAnimator.ofFloat(this, "translationX", 0F, width.toFloat())
        aintAnim.duration = ANIM_DURATION
        aintAnim.addUpdateListener {
            // Alpha follows the slide: halfway across, alpha is 1 - 0.5 = 0.5.
            alpha = 1 - ((it.animatedValue as Float) / width)
        }
        aintAnim.start()
        aintAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only once the slide ends, so the view stays visible until it is off
                // screen.
                visibility= View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }


    private fun loadAwCityData() {
        launchStart({ HttpService.loadAwCityData2() }, { res ->
            res?.let {
                // A null result or null list leaves the adapter empty, so the empty view stays on
                // screen.
                val models = it.lists ?: listOf()
                if (models.isNotEmpty()) {
                    val mList = arrayListOf<Any>()
                    models.forEachIndexed { index, model ->
                        model.checkState = model.city == choiceCityName
                        mList.add(model)
                        // Dividers go only between rows, so three cities give city, divider, city,
                        // divider, city.
                        if (index < (models.size - 1)) {
                            mList.add(Divider())
                        }
                    }
                    // addData appends, so the new entries are added after any already present.
                    mAdapter.addData(mList)
                }
            }
        })
    }

    inner class AwCityItemBinder : QuickItemBinder<AwCityItem>() {
        override fun convert(holder: BaseViewHolder, data: AwCityItem) {
            // Shows the city and title joined by a hyphen.
            holder.setText(R.id.item_aw_city_name_tv, "${data.city}-${data.title}")
            holder.setTextColor(
                R.id.item_aw_city_name_tv,
                if (data.checkState) Color.parseColor("#1F90E6") else Color.BLACK
            )
        }

        override fun getLayoutId(): Int = R.layout.item_aw_city_item_layout
    }

    inner class AwCityDividerBinder : QuickItemBinder<Divider>() {
        override fun convert(holder: BaseViewHolder, data: Divider) {

        }

        override fun getLayoutId(): Int = R.layout.item_aw_city_divider_layout
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyChoiceCityName(choiceCityName: String?){
        this.choiceCityName = choiceCityName
        // With no rows yet, only the name is stored, and loadAwCityData applies it when rows
        // arrive.
        if(mAdapter.data.isEmpty()){
           return
        }
        // Defaults to 0, so a name with no match scrolls to the top. Indices count dividers too,
        // so the third city sits at index 4.
        var choiceIndex = 0
        mAdapter.data.forEachIndexed { index, item ->
            val it = item as? AwCityItem
            it?.apply {
                val isCheck = city == choiceCityName
                checkState = isCheck
                if(isCheck){
                    choiceIndex = index
                }
            }
        }
        mAdapter.notifyDataSetChanged()
        // Posted so the scroll runs after the notify call has been queued.
        mBinding.cityRv.post {
            mBinding.cityRv.smoothScrollToPosition(choiceIndex)
        }
    }

    /**
     * 展示动效
     */
    fun showAnim(){
        visibility = View.VISIBLE
        // Posted so the width is known after the view becomes visible. It slides from that width
        // to 0 while alpha rises from 0 to 1.
        post {
            val aintAnim = ObjectAnimator.ofFloat(this, "translationX", width.toFloat(), 0F)
            aintAnim.duration = ANIM_DURATION
            aintAnim.addUpdateListener {
                alpha = 1 - ((it.animatedValue as Float) / width)
            }
            aintAnim.start()
        }
    }
}

/*
 * Shows a full-size overlay listing the user's remind events so one can be picked. It slides in
 * from the right and slides back out. At construction it registers binders for event rows and
 * dividers, inflates the layout, and posts a load that reads all events, sorts them with
 * EventManager and fills the adapter. A tap on an unchecked event marks it, reports it through
 * mOnAwChoiceEventVEventListener and hides the view. applyChoiceEventId lets a caller mark one
 * event by uuid.
 */
package cn.yq.days.widget.aw

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import cn.yq.days.databinding.EmptyCalendarWidgetBinding
import cn.yq.days.databinding.LayoutAwEventChoiceBinding
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindEventDao
import cn.yq.days.model.Divider
import cn.yq.days.model.lover.RemindEventCheckModel
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.markday.DividerBinder
import com.umeng.analytics.util.markday.MarkDayEventBinder
import kotlin.jvm.JvmOverloads

/**
 * 小组件上往右滑动，选择
 */
class AwChoiceEventV@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NetWordRequest,
    LifecycleObserver {

    companion object{

        /**
         * 动画时长
         */
        const val ANIM_DURATION = 300L
    }

    /**
     * 事件选中回调
     */
    var mOnAwChoiceEventVEventListener: OnAwChoiceEventVEventListener? = null

    /**
     * Holds a mixed list of RemindEventCheckModel rows and Divider items, so both binders must be
     * registered before any data is added.
     */
    private val mAdapter = BaseBinderAdapter()

    private val mBinding: LayoutAwEventChoiceBinding

    init {
        mAdapter.addItemBinder(RemindEventCheckModel::class.java, MarkDayEventBinder(),null)
        mAdapter.addItemBinder(Divider::class.java, DividerBinder(), null)
        mBinding = LayoutAwEventChoiceBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
        mBinding.eventRv.adapter = mAdapter
        val emptyBinding = EmptyCalendarWidgetBinding.inflate(LayoutInflater.from(context))
        emptyBinding.emptyCalendarTv.text = "先去创建事件哦～"
        val emptyView = emptyBinding.root
        mAdapter.setEmptyView(emptyView)
        // Only event rows react, and dividers fall through. Tapping the row that is already
        // checked just hides the view without calling the listener again.
        mAdapter.setOnItemClickListener { _, view, position ->
            val model = mAdapter.getItem(position)
            if (model is RemindEventCheckModel) {
                if(model.checkState){
                    //如果本来就是选中，那就取消
                    hideAnim()
                    return@setOnItemClickListener
                }
                model.checkState = true
                // The listener receives the underlying remind event, not the row model wrapping
                // it.
                mOnAwChoiceEventVEventListener?.onEventChoice(model.remindEvent)
                mAdapter.notifyItemChanged(position)
                hideAnim()
            }
        }
        mBinding.backIv.setOnClickListener {
            hideAnim()
        }

        // Loading is posted so it runs once the list view is attached, not during construction.
        mBinding.eventRv.post{
            loadRemindEventData()
        }
        // An empty click listener makes the overlay clickable, so taps on blank areas are consumed
        // instead of reaching the views underneath.
        setOnClickListener { }
    }

    private fun hideAnim() {
        // Slides from rest to one full width to the right while fading. For a width of 600, alpha
        // is 1 - 300/600 = 0.5 at translationX 300, and reaches 0 at the end.
        val animator = ObjectAnimator.ofFloat(this, "translationX", 0f,width.toFloat())
        animator.duration = ANIM_DURATION //动画持续时间
        animator.addUpdateListener {
            val f = it.animatedValue as Float
            alpha = 1 - f/width
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                // Hiding ends as GONE so the overlay takes no touches or layout space, and
                // showAnim makes it VISIBLE again.
                visibility = GONE
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    private fun loadRemindEventData() {

        launchStart({
            return@launchStart RemindEventDao.get().getAll()
        }, {
            // A null result leaves the list untouched, so the empty view keeps showing.
            it?:return@launchStart

            val sortList = EventManager.autoSortForList(it)

            // A divider follows every event except the last, so three events give E, D, E, D, E.
            // addData appends, so the list grows on each call.
            sortList.forEachIndexed { index, remindEvent ->
                mAdapter.addData(RemindEventCheckModel.createByEvent(remindEvent))
                if(index<sortList.size-1){//不是最后一个就加分割线
                    mAdapter.addData(Divider())
                }
            }

        })
    }

    /**
     * 选中指定的事件
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyChoiceEventId(uuid:String?){
        // A null uuid leaves every row's current state unchanged.
        if(uuid == null){
            return
        }
        // Only rows whose event uuid matches become checked and all others are cleared. Dividers
        // are skipped, and the whole list is redrawn since many rows may change.
        mAdapter.data.forEach {
            if(it is RemindEventCheckModel){
                if(it.remindEvent.uuid == uuid){
                    it.checkState = true
                }else{
                    it.checkState = false
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 显示动画
     */
    fun showAnim() {
        visibility = VISIBLE

        // The animation is posted after turning VISIBLE so width is read after layout. The view
        // enters from one full width to the right at alpha 0 and ends at 0 with alpha 1.
        post {
            val animator = ObjectAnimator.ofFloat(
                this,
                "translationX",
                width.toFloat(),
                0f
            )
            animator.duration = ANIM_DURATION //动画持续时间
            animator.addUpdateListener {
                val f = it.animatedValue as Float
                alpha = 1 - f / width
            }
            animator.start()
        }

    }
}

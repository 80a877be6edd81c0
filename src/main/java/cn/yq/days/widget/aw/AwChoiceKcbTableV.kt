/*
 * Shows an overlay listing the current user's course tables so one can be chosen, sliding in from
 * the right and out again. Construction inflates the layout, wires the taps and calls
 * startLoadData with the initial id 0. That call loads the tables from KcbCourseTableDao and
 * checks the one whose rrId matches. A tap on an unchecked table marks it, reports it through
 * mListener and hides the view. The right text opens KcbHomePageActivity for the last requested
 * id.
 */
package cn.yq.days.widget.aw

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import cn.yq.days.act.KcbTableChoiceAdapter
import cn.yq.days.act.kcb.KcbHomePageActivity
import cn.yq.days.databinding.LayoutAwKcbChoiceBinding
import cn.yq.days.db.KcbCourseTableDao
import com.kj.core.base.NetWordRequest
import kotlin.jvm.JvmOverloads

/**
 * 课程表列表，往右滑进行选择
 */
class AwChoiceKcbTableV@JvmOverloads constructor(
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
    var mListener:OnAwChoiceKcbTableVListener? = null

    /**
     * Holds the last id passed to startLoadData. It starts at 0 and is read by the right text
     * button, which falls back to 0 when it is null.
     */
    private var curSelKcbId : Long? = 0L

    private val mBinding: LayoutAwKcbChoiceBinding

    /**
     * Created on first access, which is the adapter assignment in init.
     */
    private val mAdapter: KcbTableChoiceAdapter by lazy {
        KcbTableChoiceAdapter()
    }
    init {
        mBinding = LayoutAwKcbChoiceBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
        mBinding.eventRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, position ->
            val model = mAdapter.getItem(position)
            // A tap on the row that is already checked only hides the overlay, so the listener is
            // not called for an unchanged choice.
            if(model.checkState){
                //如果本来就是选中，那就取消,只取消显示，不回调选中课表
                hideAnim()
                return@setOnItemClickListener
            }
            model.checkState = true
            mListener?.onKcbTableChoice(model)
            mAdapter.notifyItemChanged(position)
            hideAnim()
        }
        mBinding.backIv.setOnClickListener {
            hideAnim()
        }

        mBinding.rightTv.setOnClickListener {
            // The id is read at tap time, so it follows the latest startLoadData call even if that
            // load has not finished.
            val rrId = this.curSelKcbId?:0L
            val intent = KcbHomePageActivity.createIntent(it.context,rrId,1)
            it.context.startActivity(intent)
        }

        startLoadData(curSelKcbId)
    }

    private fun hideAnim() {
        // Mirrors showAnim in reverse: alpha falls as 1 - translationX / width, reaching 0 at one
        // full width. The end listener then sets GONE.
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
                visibility = GONE
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    fun showAnim() {
        visibility = VISIBLE

        // Posted after turning VISIBLE so width is read after layout. The view enters from one
        // width to the right with alpha rising from 0 to 1.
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
    fun startLoadData(rrId: Long?) {
        // Stored before the asynchronous load so the right text button sees the new id at once.
        curSelKcbId = rrId
        mBinding.eventRv.post{
            launchStart({
                return@launchStart KcbCourseTableDao.get().getAllByCurUserId()
            }, {
                it?:return@launchStart

                it.forEach { it1->
                    val courseRrId = it1.rrId
                    // A null rrId checks no table. Otherwise only tables with an equal rrId are
                    // checked; for example, rrId 5 checks only the table whose rrId is 5.
                    val selected = (rrId!=null && (courseRrId == rrId))
                    it1.checkState = selected
                }
                //同步选中的状态
                mAdapter.setSelectedRrId(rrId)
                // setNewInstance replaces the list rather than appending, so repeated calls do not
                // duplicate tables. The adapter is also given the selected id so its own state
                // matches the rows.
                mAdapter.setNewInstance(it)
                mAdapter.notifyDataSetChanged()
            })
        }
    }
}

/*
 * Shows a VIP purchase dialog in which the user picks one of three cards (A, B, C), and the picked
 * card flips over to show the offer in vipItem. The caller sets vipItem and listener before the
 * view is created, because onViewCreated notifies the listener and fills the back of the card only
 * once. A card click runs selectItem, which fades the other cards and may slide the picked one.
 * When that animation ends, selectItem calls flipViews, which rotates the card and swaps the
 * before and after view groups.
 */
package cn.yq.days.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogVipByFlipBinding
import cn.yq.days.model.VipItemByRecharge
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DecimalUtil

/**
 * 购买翻转效果dialog
 */
class DialogVipFlipFragment :
    SupperDialogFragment<NoViewModel, DialogVipByFlipBinding>(),
    View.OnClickListener {

    companion object {

        /**
         * Length of the flip in milliseconds; the two faces swap at its midpoint.
         */
        private const val FLIP_DURATION: Long = 1000
        /**
         * Depth of the flip's scale dip: the cards shrink by half of this, to 0.95, at the
         * midpoint.
         */
        private const val SCALE_STEP: Float = 0.1f

        /**
         * Only stores the manager; vipItem and listener must be assigned before the view is
         * created.
         */
        fun create(manager: FragmentManager): DialogVipFlipFragment =
            DialogVipFlipFragment().apply {
                fragmentManager = manager
            }
    }

    /**
     * Lazy, so the binding is first read when a flip starts, after the view exists.
     */
    private val backLayout: ConstraintLayout by lazy {
        mBinding.dgFlipItemBackLayout
    }

    /**
     * Receives onDisplayed on view creation, onDismissed(null) on every dismissal, and
     * onConfirmLeftClick from the OK button or the body layout.
     */
    var listener: ConfirmDialogListener? = null
    var vipItem: VipItemByRecharge? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onDisplayed()
        initContent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(null)
    }

    private fun initContent() {
        ClickUtils.applySingleDebouncing(mBinding.dgFlipItemA, this)
        ClickUtils.applySingleDebouncing(mBinding.dgFlipItemB, this)
        ClickUtils.applySingleDebouncing(mBinding.dgFlipItemC, this)

        ClickUtils.applySingleDebouncing(mBinding.dgFlipBtnOk, this)
        ClickUtils.applySingleDebouncing(mBinding.dgFlipCloseIv, this)

        ClickUtils.applySingleDebouncing(mBinding.dgFlipBodyLayout, this)

        // Click handlers are registered before this check, so the dialog still responds to clicks
        // without a vipItem; only the back-card texts are skipped.
        val vip = this.vipItem ?: return
        mBinding.dgFlipItemBackTitleTv.text = vip.title
        mBinding.dgFlipItemBackPriceTv.text = DecimalUtil.formatFloat(vip.presentMoney)

        val tvOld = mBinding.dgFlipItemBackPriceOldTv
        tvOld.text = DecimalUtil.formatFloat(vip.originalMoney)
        // Assigning flags replaces the old ones, so anti-aliasing is set again next to the
        // strike-through.
        tvOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    /**
     * 执行翻转动画
     */
    private fun flipViews(back: View, front: View) {
        back.visibility = View.VISIBLE
        front.visibility = View.VISIBLE
        // Both faces are visible, but only the opaque front can be seen until the midpoint.
        back.alpha = 0f
        front.alpha = 1f

        ObjectAnimator.ofFloat(front, "rotationY", 0f, 180f).apply {
            duration = FLIP_DURATION
            addUpdateListener {
                val rotationValue = it.animatedValue as Float
                val animatedFraction = it.animatedFraction
                // Faces swap once, at the halfway point when the card is edge-on; the alpha check
                // stops the swap from repeating on later frames.
                if (animatedFraction >= 0.5f && back.alpha != 1f) {
                    back.alpha = 1f
                    front.alpha = 0f
                }
                // Overrides the animated value, so a raw 0..180 becomes -180..0 on the front; for
                // example, a raw 90 gives -90.
                front.rotationY = -(180 - rotationValue)
                // For example, fraction 0.25 gives 1 - 0.025 = 0.975, and fraction 0.5 gives 0.95
                // in both branches. At 1.0 the scale is 0.9 + 0.1 = 1.0, so the scale dips and
                // recovers without a jump.
                val currentScale = SCALE_STEP * animatedFraction
                when {
                    animatedFraction < 0.5f -> {
                        back.scaleX = 1 - currentScale
                        back.scaleY = 1 - currentScale
                        front.scaleX = 1 - currentScale
                        front.scaleY = 1 - currentScale
                    }

                    else -> {
                        back.scaleX = 1 - 0.1f + currentScale
                        back.scaleY = 1 - 0.1f + currentScale
                        front.scaleX = 1 - 0.1f + currentScale
                        front.scaleY = 1 - 0.1f + currentScale
                    }
                }
            }

            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator
                    ) {
                        super.onAnimationEnd(animation)
                        // Hides the rotated front, detaches this listener, then shows the
                        // post-selection views in place of the pre-selection ones.
                        front.visibility = View.GONE
                        this@apply.removeListener(this)

                        mBinding.dgFlipBeforeGroupIds.visibility = View.GONE
                        mBinding.dgFlipAfterGroupIds.visibility = View.VISIBLE
                    }
                }
            )
            start()
        }
    }

    private fun postClickLeftConfirm() {
        listener?.onConfirmLeftClick()
    }

    /**
     * Fades the two unpicked cards over 300 ms. For A or C it then slides the picked card into B's
     * slot over 500 ms; B only fades the others. The flip starts when the whole set ends.
     */
    private fun selectItem(clickedView: View) {
        val set = AnimatorSet()
        val animSet = AnimatorSet()
        animSet.duration = 300

        if (clickedView == mBinding.dgFlipItemA) {
            animSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.dgFlipItemB, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(mBinding.dgFlipItemC, "alpha", 1f, 0f)
            )
            // The target is the gap between B's left edge and this card's left edge. For example,
            // lefts of 360 and 40 give a translationX of 320.
            val pos = clickedView.translationX
            val animator = ObjectAnimator.ofFloat(
                clickedView,
                "translationX",
                pos,
                (mBinding.dgFlipItemB.left - clickedView.left).toFloat()
            )
            animator.duration = 500
            set.playSequentially(animSet, animator)
        } else if (clickedView == mBinding.dgFlipItemB) {
            animSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.dgFlipItemA, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(mBinding.dgFlipItemC, "alpha", 1f, 0f)
            )
            set.playTogether(animSet)
        } else {
            animSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.dgFlipItemB, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(mBinding.dgFlipItemA, "alpha", 1f, 0f)
            )
            val posX = clickedView.translationX
            val animator = ObjectAnimator.ofFloat(
                clickedView,
                "translationX",
                posX,
                (mBinding.dgFlipItemB.left - clickedView.left).toFloat()
            )
            animator.duration = 500
            set.playSequentially(animSet, animator)
        }

        set.addListener(
            object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    // The picked card is the front face and backLayout is the back face.
                    flipViews(backLayout, clickedView)
                }
            }
        )

        set.start()
    }

    override fun onClick(v: View?) {
        // Clicks are ignored when the fragment has no activity or the activity is no longer alive.
        val activity = this.activity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        when (v) {
            mBinding.dgFlipItemA, mBinding.dgFlipItemB, mBinding.dgFlipItemC -> {
                selectItem(v)
            }

            mBinding.dgFlipBtnOk, mBinding.dgFlipBodyLayout -> {
                postClickLeftConfirm()
            }

            mBinding.dgFlipCloseIv -> {
                dismiss()
            }
        }
    }
}

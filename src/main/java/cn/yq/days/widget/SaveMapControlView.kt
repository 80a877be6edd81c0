/*
 * Hosts one save-map template view at a time and fades children in and out over 500 ms.
 * attachRemindEvent must run first, because applySaveMapTemplate returns without doing anything
 * until an event is stored. Applying a template cancels the running coroutines of the template
 * children it removes. It then registers the new style with the lifecycle, builds its view, hands
 * it the event and adds the view at full size.
 */
package cn.yq.days.widget

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.SaveMapTemplateItem
import kotlinx.coroutines.cancelChildren

@SuppressLint("ObjectAnimatorBinding")
class SaveMapControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mRemindEvent: RemindEvent? = null
    private var lastTemplate: SaveMapTemplateInterface? = null
    private var lifecycle: Lifecycle? = null

    init {
        val layoutTransition = LayoutTransition()
        // The target is null here; LayoutTransition points the animator at each child it adds or
        // removes, which is why the class suppresses the ObjectAnimatorBinding lint check.
        val anim = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).setDuration(500)
        layoutTransition.setAnimator(LayoutTransition.APPEARING, anim)

        val anim2 = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f).setDuration(500)
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, anim2)
        this.layoutTransition = layoutTransition
    }

    fun applySaveMapTemplate(templateItem: SaveMapTemplateItem) {
        if (mRemindEvent == null) return

        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (childAt is SaveMapTemplateInterface) {
                    // Cancels the outgoing template's coroutines before its view is dropped.
                    // Its scope stays open for when the template is chosen again.
                    childAt.mainScope.coroutineContext.cancelChildren()
                }
                removeView(childAt)
            }
        }

        // The style is the single instance stored in the chosen item, so choosing a template again
        // brings back the same object with its scope still open.
        lastTemplate = templateItem.style

        lifecycle?.addObserver(lastTemplate!!)

        val contentView = lastTemplate!!.displayV()
        lastTemplate!!.attachRemindEvent(mRemindEvent!!)
        addView(contentView, LayoutParams(-1, -1))
    }

    /**
     * Returns this so that a call such as attachRemindEvent(event,
     * lifecycle).applySaveMapTemplate(item) can be chained.
     */
    fun attachRemindEvent(remindEvent: RemindEvent, lifecycle: Lifecycle) : SaveMapControlView{
        mRemindEvent = remindEvent
        this.lifecycle = lifecycle
        return this
    }

    //获取当前模板样式
    fun currentTemplateStyle(): SaveMapTemplateInterface? = lastTemplate
}

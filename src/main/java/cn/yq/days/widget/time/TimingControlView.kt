/*
 * Compound view that inflates a controller layout, either the one named by an XML attribute or a
 * default, and keeps references to its year, month, day, hour, minute and second containers. All
 * of this happens in the constructor: read the attribute, inflate the layout, look up the six
 * containers, then add the inflated view as a child.
 */
package cn.yq.days.widget.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import cn.yq.days.R

/**
 * des:TimingControl
 */
class TimingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        private val defaultLayoutId = R.layout.tc_detault_layout
    }

    /**
     * Must be settled before inflation, because the init block reads it once.
     */
    private var controllerLayoutId = defaultLayoutId

    /**
     * Stays null if the inflated layout has no matching id. The six containers are searched in the
     * inflated view, not in this view.
     */
    private var labelYearV: FrameLayout? = null
    private var labelMonthV: FrameLayout? = null
    private var labelDayV: FrameLayout? = null
    private var labelHourV: FrameLayout? = null
    private var labelMinuteV: FrameLayout? = null
    private var labelSecondV: FrameLayout? = null
    init {
        if(attrs!=null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TimingControlView)
            // Index 0 is the first attribute of the TimingControlView styleable. If it is absent,
            // the default layout is kept.
            controllerLayoutId = typeArray.getResourceId(0,defaultLayoutId)
            typeArray.recycle()
        }

        // Inflated with attachToRoot false so that addView below can attach it with width and
        // height of -1, which means match parent.
        val view = LayoutInflater.from(context).inflate(controllerLayoutId,this,false)

        labelYearV = view.findViewById(R.id.tc_id_year)
        labelMonthV = view.findViewById(R.id.tc_id_month)

        labelDayV = view.findViewById(R.id.tc_id_day)
        labelHourV = view.findViewById(R.id.tc_id_hour)
        labelMinuteV = view.findViewById(R.id.tc_id_minute)
        labelSecondV = view.findViewById(R.id.tc_id_second)

        addView(view,-1,-1)
    }

    fun init(){

    }

}

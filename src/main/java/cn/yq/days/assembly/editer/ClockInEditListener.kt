package cn.yq.days.assembly.editer

interface ClockInEditListener : AwEditListener, com.umeng.analytics.util.editlistener.PicChangeListener {

    /**
     * This has no default, so every implementer must provide it.
     */
    fun onItemClickByClockInEdit()
}

package cn.yq.days.widget

interface OnToppingEventViewEventListener {

    fun onIpClick(ipProgress: Int, ipName: String)
}

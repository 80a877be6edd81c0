package cn.yq.days.widget

interface OnEventDetailSavePicListener {

    fun onSaveComplete(imgPath: String?)
}

package cn.yq.days.widget

interface OnDeskUTxtStyleActionListener {

    fun onAttributeResetClick(txtColor: Int, isBold: Boolean, sizePro: Float)

    fun onCloseStyleV()

    fun onTxtBoldStateChange(bold: Boolean)

    fun onTxtColorChange(txtColor: Int)

    fun onTxtContentChange(content: String)

    fun onTxtSizeProChange(progress: Float)

    fun onTxtCompleteClick()
}

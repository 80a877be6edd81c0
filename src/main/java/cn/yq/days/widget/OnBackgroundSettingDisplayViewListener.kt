/*
 * Listener for the background display screen that adds flip, back, save and VIP-redirect
 * callbacks. It gives the inherited add, background, light, text-color and vague callbacks empty
 * bodies, so implementers override only what they use.
 */
package cn.yq.days.widget

interface OnBackgroundSettingDisplayViewListener : OnEventBackgroundSettingViewEventListener {

    /**
     * 翻转时调用
     */
    fun onFlip()

    /**
     * 点击返回按钮回调
     */
    fun onBackClick()

    /**
     * 当点击保存时调用
     */
    fun onSaveClick()

    override fun onAddClick() {}

    override fun onBgChange() {}

    override fun onLightChange() {}

    override fun onTextColorChange() {}

    override fun onVagueChange() {}

    /**
     * 当前用户购买vip非会员跳转VIP页
     */
    fun onSaveGotoVip(first: String, second: String, third: String? = null)
}

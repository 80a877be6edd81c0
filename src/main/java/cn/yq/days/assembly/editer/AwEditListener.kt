package cn.yq.days.assembly.editer

/**
 * 用户编辑选择
 */
interface AwEditListener : BgTransListener, BgActionListener, AwTypeColorListener {

    /**
     * 是否有权限
     */
    fun checkCurAbilityOpenVip(): Boolean {
        // Returns true unless an implementer overrides it.
        return true
    }

    /** The picture item was tapped; the editor opens its picker. */
    fun onClickStartChoicePic() {
    }

    /**
     * 点击重置
     */
    fun handResetClick()

    /**
     * 点击保存
     */
    fun handSaveClick()
}

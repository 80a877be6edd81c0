/*
 * Lists the animation styles and maps an ordinal number back to a style or its label.
 */
package cn.yq.days.dm

enum class AnimType {
    DEFAULT,
    EVAPORATE,
    FALL,
    ///缩放动画
    SCALE,
    ///彩虹动画
    RAINBOW;
    companion object {
        fun labelOf(animTypeOrdinal:Int):String=when (animTypeOrdinal){
            EVAPORATE.ordinal -> "上升"
            FALL.ordinal -> "旋转"
            SCALE.ordinal -> "缩放"
            RAINBOW.ordinal -> "彩虹"
            else-> "默认"
        }
        /**
         * Example: 3 gives SCALE, while 7 or -1 gives DEFAULT, where values()[ordinal] would
         * throw.
         */
        fun fromOrdinal(ordinal:Int):AnimType=when(ordinal){
            EVAPORATE.ordinal-> EVAPORATE
            FALL.ordinal -> FALL
            SCALE.ordinal -> SCALE
            RAINBOW.ordinal-> RAINBOW
            else -> DEFAULT
        }
    }
}

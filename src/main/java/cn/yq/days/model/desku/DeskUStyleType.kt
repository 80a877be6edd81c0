/*
 * Enumerates the template style codes 0 to 11 and looks them up by integer, with a companion array
 * grouping six of the styles.
 */
package cn.yq.days.model.desku

/**
 * desc   : 样式类型
 */
enum class DeskUStyleType(val styleType:Int) {
    NONE(0),

    STYLE_1(1),

    STYLE_2(2),

    STYLE_3(3),

    STYLE_4(4),

    STYLE_5(5),

    STYLE_6(6),

    STYLE_7(7),

    STYLE_8(8),

    STYLE_9(9),

    STYLE_10(10),

    STYLE_11(11);

    companion object {
        val noNeedTakePhotoStyleArray = arrayOf<DeskUStyleType>(STYLE_5,STYLE_6,STYLE_8,STYLE_9,STYLE_10,STYLE_11)

        fun valueOfByInt(styleType:Int):DeskUStyleType{
            for (type in values()) {
                if(styleType == type.styleType){
                    return type
                }
            }
            // Unknown codes fall back to STYLE_1, not NONE; for example, 42 gives STYLE_1.
            return STYLE_1
        }
    }
}

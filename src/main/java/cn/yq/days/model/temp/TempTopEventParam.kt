/*
 * Holds an image display mode, an image path and a brand name, built either directly or through a
 * factory that takes the mode first.
 */
package cn.yq.days.model.temp

class TempTopEventParam {

    /**
     * 图片显示模式
     */
    var showMode : Int = 0

    /**
     * 图片路径
     */
    var bgPath : String? = null

    /**
     * 品牌名称
     */
    var brandName : String? = null

    constructor(bgPath: String?, brandName: String?, showMode: Int = 0){
        this.bgPath = bgPath
        this.brandName = brandName
        this.showMode = showMode
    }

    companion object {
        /**
         * The mode comes first here but last in the constructor, where it defaults to 0.
         */
        fun create( showMode: Int,bgPath: String?, brandName: String?,  ): TempTopEventParam {
            return TempTopEventParam(bgPath, brandName, showMode)
        }
    }
}

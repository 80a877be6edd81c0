/*
 * Describes how a tag image is placed (URL, rotation, zoom, flip and centre point) and turns
 * itself into a field-name map by reflection.
 */
package cn.yq.days.model

data class UploadTemplateTagModel(
        val imageUrl:String = "",
        val rotate:Int, // 旋转角度
        val zoom:Float, // 缩放倍数
        val flip:Float, // 翻转角度
        val imgLocationX: Float, // 中心点坐标x
        val imgLocationY:Float // 中心点坐标y
) {
    fun toMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        try {
            val clazz = this::class.java
            clazz.declaredFields?.forEach {
                if (it.name.equals("Companion", true) ||
                        it.name.equals("serialVersionUID", true)) return@forEach
                // Every property is non-null, so each one, numbers boxed, lands in the map under
                // its property name.
                it.get(this@UploadTemplateTagModel)?.let { rt ->
                    map[it.name] = rt
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return map
    }
}

/*
 * Holds an upload's description, tags, image list and category id, and turns them into a
 * name-to-value map by reading its own declared fields through reflection.
 */
package cn.yq.days.model

//{"desc":"测试","tagLst":["电视剧"],"imgLst":["<image url>"],"categoryId":"2c9181a565adb2390165c1d83f5a0016"}
data class UgcUploadParamInfo(
        var desc:String? = "",
        var tagLst:List<String>? =null,
        var imgLst:List<String>? =null,
        var categoryId:String =""
) {
    fun toMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        try {
            val clazz = this::class.java
            clazz.declaredFields?.forEach {
                if (it.name.startsWith("temp") ||
                        it.name.startsWith("TAG")||
                        it.name.startsWith("rid")||
                        it.name.equals("Companion", true) ||
                        it.name.equals("serialVersionUID", true)) return@forEach
                // Null values are skipped, so with the defaults tagLst and imgLst are missing
                // while desc and categoryId appear as empty strings.
                it.get(this@UgcUploadParamInfo)?.let { rt ->
                    map[it.name] = rt
                }
            }
        } catch (e:Exception) {
            // On any reflection error the trace is printed and the entries gathered so far are
            // returned.
            e.printStackTrace()
        }
        return map
    }
}

/*
 * Record for one widget photo frame template with a UI selection flag. toMap turns its instance
 * fields into a name-to-value map by reflection. The companion's "none" id marks the empty choice.
 */
package cn.yq.days.model.aw

data class WidgetPhotoFrameItem(
    var id: String?,
    var templateType: Int = 1,
    var effectUrl: String? = null,
    var realUrl: String? = null,
) {
    /**
     * checkState is outside the constructor, so equals and copy ignore it, but toMap still
     * includes it.
     */
    var checkState = false

    // Collects the non-null declared field values by field name
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        try {
            val fields = WidgetPhotoFrameItem::class.java.declaredFields
            for (field in fields) {
                // The static check already skips the companion and PHOTO_FRAME_NONE_ID fields.
                if(!field.name.equals("Companion",true) && !field.name.equals("serialVersionUID",true)
                    && !java.lang.reflect.Modifier.isStatic(field.modifiers)) {
                    val key = field.name
                    // For example, createNoneItem().toMap() gives id="none", templateType=1 and
                    // checkState=false, and drops both null URLs.
                    val value = field.get(this) ?: continue
                    map[key] = value
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    companion object {
        const val PHOTO_FRAME_NONE_ID = "none"

        fun createNoneItem(): WidgetPhotoFrameItem {
            // The sentinel keeps the defaults: templateType 1 and null URLs.
            return WidgetPhotoFrameItem(PHOTO_FRAME_NONE_ID)
        }
    }
}

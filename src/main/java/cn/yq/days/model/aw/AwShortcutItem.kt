/*
 * Holds one shortcut: a background icon, a foreground icon and the app package and activity it
 * opens. The two bind methods fill these in after creation. Equality and hashing compare all four
 * fields by value. cloneSelf gives an independent copy, and toMap exposes the non-null fields by
 * reflection.
 */
package cn.yq.days.model.aw

import java.io.Serializable
import java.lang.reflect.Field

data class AwShortcutItem(
    //背景图片url
    var iconBgUrl: String? = null,
    //前景图片url
    var iconFgUrl: String? = null,
    //打开App的pkgName
    var appPkgName: String? = null,
    //打开App的activityName
    var appActName: String? = null,
) : Serializable {

    companion object {

        private const val serialVersionUID: Long = 1L

        fun createEmpty(): AwShortcutItem = AwShortcutItem()
    }

    /**
     * 设置App选中结果数据
     */
    fun bindAppValues(appPkgName: String?, appActName: String?) {
        // Both app values are replaced together, so passing null for one clears it even if it was
        // set before.
        this.appPkgName = appPkgName
        this.appActName = appActName
    }

    /**
     * 设置图标选中结果数据
     */
    fun bindPicValues(iconFgUrl: String?) {
        // Only the foreground icon is set here; the background URL keeps whatever value it had.
        this.iconFgUrl = iconFgUrl
    }

    fun cloneSelf(): AwShortcutItem {
        // The arguments are positional in constructor order, so reordering the constructor
        // parameters would silently swap values here.
        return AwShortcutItem(
            iconBgUrl, iconFgUrl, appPkgName, appActName
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwShortcutItem) return false

        if (iconBgUrl != other.iconBgUrl) return false
        if (iconFgUrl != other.iconFgUrl) return false
        if (appPkgName != other.appPkgName) return false
        if (appActName != other.appActName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an empty item from createEmpty hashes to 0.
        var result = iconBgUrl?.hashCode() ?: 0
        result = 31 * result + (iconFgUrl?.hashCode() ?: 0)
        result = 31 * result + (appPkgName?.hashCode() ?: 0)
        result = 31 * result + (appActName?.hashCode() ?: 0)
        return result
    }

    fun toMap(): Map<String, Any> {
        val propertyMap: MutableMap<String, Any> = mutableMapOf()
        try {
            val cls: Class<AwShortcutItem> = this.javaClass
            // Static members such as the companion instance and serialVersionUID are skipped by
            // name. Null values are left out, so an item with only appPkgName set gives a single
            // entry keyed "appPkgName".
            for (field: Field in cls.declaredFields) {
                if ("Companion".equals(field.name, true)) {
                    continue
                }
                if ("serialVersionUID".equals(field.name, true)) {
                    continue
                }
                val ky1: String = field.name
                val vl = field[this] ?: continue
                propertyMap[ky1] = vl
            }
        } catch (ex: Exception) {
            // Any reflection exception is only printed, and the entries collected before it are
            // still returned.
            ex.printStackTrace()
        }
        return propertyMap
    }

    override fun toString(): String {
        return "AwShortcutItem(iconBgUrl=$iconBgUrl, iconFgUrl=$iconFgUrl, appPkgName=$appPkgName, appActName=$appActName)"
    }
}

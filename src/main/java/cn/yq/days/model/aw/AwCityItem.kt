/*
 * City entry; getCodeUrl returns wxUrl if isWx, else alipayUrl.
 */
package cn.yq.days.model.aw

data class AwCityItem(
    val title: String? = null,
    val city: String? = null,
    val iconUrl: String? = null,
    val alipayUrl: String? = null,
    val wxUrl: String? = null
)
{
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var checkState: Boolean = false
    fun getCodeUrl(isWx: Boolean): String? {
        return if (isWx) wxUrl else alipayUrl
    }
}

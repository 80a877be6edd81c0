/*
 * List entry that carries nothing but a mutable checked flag.
 */
package cn.yq.days.model.kcb

data class KcbAdapterDetailAddItem(
    var checkState:Boolean = false,
){

}

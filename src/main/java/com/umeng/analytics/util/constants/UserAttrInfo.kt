/*
 * Turns the attributes into a map by reading this class's declared fields through reflection, so
 * keys are the property names such as installChannel, not the snake_case names toString prints.
 */
package com.umeng.analytics.util.constants

data class UserAttrInfo(
        var installChannel:String? = null,
        var adChannel:String?=null,
){

    fun toMap():Map<String,Any>{
       val map = mutableMapOf<String,Any>()
        try {
            // 通过反射收集非空字段
            UserAttrInfo::class.java.declaredFields.forEach {
                val keyField = it.name
                if (keyField == "TAG" || keyField.equals("Companion",true) || keyField.equals("serialVersionUID",true)) {
                    //跳过编译属性:companion和jvm序列化uid
                } else {
                    // A null field is skipped by returning from the lambda, and any exception ends
                    // the loop with the partly filled map returned.
                    map[keyField] = it.get(this) ?: return@forEach
                }
            }
        }catch (e:Exception){
            e.printStackTrace()

        }
        return map
    }

    override fun toString(): String {
        return "StatUserAttrInfo(install_channel=$installChannel, ad_channel=$adChannel)"
    }

}

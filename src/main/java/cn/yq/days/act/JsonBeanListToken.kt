/*
 * Captures List<JsonBean>? as a Gson TypeToken so the generic type survives erasure.
 */
package cn.yq.days.act

import cn.yq.days.model.bean.JsonBean
import com.google.gson.reflect.TypeToken

class JsonBeanListToken : TypeToken<List<JsonBean>?>()

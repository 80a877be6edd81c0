/*
 * Subclassing TypeToken keeps the List<VipItemByRecharge> element type at runtime, so Gson can
 * build typed lists.
 */
package cn.yq.days.http

import cn.yq.days.model.VipItemByRecharge

import com.google.gson.reflect.TypeToken

class VipItemByRechargeListTypeToken : TypeToken<List<VipItemByRecharge>>()

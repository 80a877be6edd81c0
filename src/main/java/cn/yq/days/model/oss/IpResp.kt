/*
 * Holds one ip string; its empty default gives a no-argument constructor.
 */
package cn.yq.days.model.oss

data class IpResp(var ip: String = "")

/*
 * Holds an app's name and package name; the second constructor copies both from an
 * AppUtils.AppInfo.
 */
package cn.yq.days.model

import com.blankj.utilcode.util.AppUtils

/**
 * 选中的已安装应用（名称、包名）
 */
data class MyAppInfo(var name: String? = null, var packageName: String? = null) {
    constructor(info: AppUtils.AppInfo) : this(info.name, info.packageName)
}

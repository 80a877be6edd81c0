/*
 * Mutable pair of a display name and a package name for a chosen app.
 */
package com.umeng.analytics.util.shortcut

data class AppChoiceItem(
    var appName: String? = null,
    var pkgName: String? = null
) {
    override fun toString(): String = "AwShortcutAppChoiceItem(appName=$appName, pkgName=$pkgName)"
}

/*
 * Tests a string prefix: any text starting with "http", including "https", counts as a URL.
 */
package com.umeng.analytics.util.widget2

fun String.isHttpUrl():Boolean{
    if (isBlank())return false
    return startsWith("http")
}

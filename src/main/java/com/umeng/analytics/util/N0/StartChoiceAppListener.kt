package com.umeng.analytics.util.N0

/**
 * The shortcut widget editor's app row asks its host to open the installed-app list.
 */
interface StartChoiceAppListener {

    fun onClickStartChoiceApp()
}

package com.umeng.analytics.util.shortcut

/**
 * The "choose a picture" row of the widget edit lists, bound by PicChoiceBinder.
 */
class ChoosePicItem

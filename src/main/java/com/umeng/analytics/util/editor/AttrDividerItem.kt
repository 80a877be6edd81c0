package com.umeng.analytics.util.editor

/**
 * A divider row in the widget attribute list; it carries no data.
 */
class AttrDividerItem

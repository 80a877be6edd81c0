package com.umeng.analytics.util.editor

/**
 * A divider row between the groups of a widget editor's attribute list; it carries no data.
 */
class AttrDividerItem

package cn.yq.days.model.lover

/**
 * 对话框提示实体类
 */
data class LvTipModel(val tipTitle: String?, val tipContent: String?, val btnTv: String?)

/*
 * Data class carrying one LvHomePageScene; equality and hashing follow that scene.
 */
package cn.yq.days.model.lover

import cn.yq.days.widget.lover.LvHomePageScene

data class LoverSceneChangeEvent(val sceneTheme: LvHomePageScene) {
}

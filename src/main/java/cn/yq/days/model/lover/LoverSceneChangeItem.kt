/*
 * Serializable data class pairing a LvHomePageScene with image resource and name; mutable
 * checkState takes part in equals, so toggling it changes hashCode.
 */
package cn.yq.days.model.lover

import cn.yq.days.widget.lover.LvHomePageScene

import java.io.Serializable

data class LoverSceneChangeItem(val sceneTheme: LvHomePageScene,
                                val imgRes: Int,
                                val sceneName: String,
                                var checkState: Boolean = false,
                                val isVipTheme: Boolean = false): Serializable {
    companion object {
        /**
         * Fixed version id keeps serialized instances readable while fields stay compatible.
         */
        private const val serialVersionUID = 1L
    }
}

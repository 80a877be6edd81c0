/*
 * Picks the home-page scene for a LvHomePageScene value and builds a new instance with the given
 * context on each call.
 */
package cn.yq.days.widget.lover

import android.content.Context

/**
 * 首页scene工厂
 */
object LvHomePageSceneFactory {

    /**
     * 生成首页scene
     * @param context 上下文
     */
    fun makeLvHomePageScene(context: Context, sceneStyle: LvHomePageScene): LoverHomePageSceneBaseI {
        // Any style other than these four yields LoverHomePageSceneOld.
        return when (sceneStyle) {
            LvHomePageScene.DEFAULT -> LoverHomePageSceneDefault(context)
            LvHomePageScene.VIP_A -> LoverHomePageSceneVipA(context)
            LvHomePageScene.NORMAL -> LoverHomePageSceneNormal(context)
            LvHomePageScene.SECRET_DEFAULT -> SecretSceneDefault(context)
            else -> LoverHomePageSceneOld(context)
        }
    }

}

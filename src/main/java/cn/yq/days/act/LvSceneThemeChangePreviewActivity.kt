/*
 * Shows a full-screen live preview of one scene item, which arrives as a serializable intent
 * extra. It builds the scene through `LvHomePageSceneFactory` and attaches it to the activity
 * lifecycle. The use button's image follows the same three-way rule as the list: current, VIP
 * without an active card, or changeable. Tapping the button applies the same rules as the list. A
 * successful switch posts `LoverSceneChangeEvent` and finishes, and the list activity's subscriber
 * then finishes the list as well.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivitySceneChangePreviewBinding
import cn.yq.days.model.lover.LoverSceneChangeEvent
import cn.yq.days.model.lover.LoverSceneChangeItem
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.lover.LvHomePageScene
import cn.yq.days.widget.lover.LvHomePageSceneFactory
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.ToastHelper

class LvSceneThemeChangePreviewActivity : SupperActivity<NoViewModel, ActivitySceneChangePreviewBinding>() {

    companion object IntentBuilder{

        private const val EXTRA_SCENE_NAME = "ARG_SCENE_NAME"

        /**
         * The whole item is stored as a serializable extra, and `readSceneName` type-checks it on
         * the way back.
         */
        fun createIntent(context: Context, sceneChangeItem: LoverSceneChangeItem):Intent{
            val intent = Intent(context,LvSceneThemeChangePreviewActivity::class.java)
            intent.putExtra(EXTRA_SCENE_NAME, sceneChangeItem)
            return  intent
        }

    }


    /**
     * Null when the extra is absent or of another type. In that case `configWidgetEvent` skips the
     * scene setup entirely, leaving an empty container with only the back button active.
     */
    private val sceneItem by lazy { readSceneName() }

    /**
     * Starts as DEFAULT and is overwritten from the item before the scene view is built.
     */
    private var scene = LvHomePageScene.DEFAULT

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { finish() }

        sceneItem?.let { sceneItem ->
            scene = sceneItem.sceneTheme

            var sceneV = LvHomePageSceneFactory.makeLvHomePageScene(this,scene)
            // Registering the scene as a lifecycle observer lets it follow this activity's
            // lifecycle events.
            this@LvSceneThemeChangePreviewActivity.lifecycle.addObserver(sceneV)

            mBinding.sceneContainerLayout.addView(sceneV.getSceneV(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))

            //修改使用图标状态
            if (sceneItem.checkState){
                mBinding.useStateIv.setImageResource(R.mipmap.lv_scene_pre_using)
            }else{
                var isUseForCard = MySharePrefUtil.isLoverCardActive()
                // `checkState` is a copy taken when the list launched this screen, not re-read
                // from the list. The card state, by contrast, is read fresh here.
                if (sceneItem.isVipTheme && !isUseForCard){
                    mBinding.useStateIv.setImageResource(R.mipmap.lv_scene_pre_use_by_card)
                }else{
                    mBinding.useStateIv.setImageResource(R.mipmap.lv_scene_pre_change)
                }
            }

            mBinding.useStateIv.setOnClickListener {
                applyScene(sceneItem)
            }
        }

    }

    /**
     * VIP场景需先判断权限，无权限时跳转开通页；非VIP场景直接使用
     */
    private fun applyScene(item: LoverSceneChangeItem){
        // Uses the same rules as the list's `onSceneSelected`, but records no card click event.
        if (item.checkState){
            ToastHelper.showInfoToastWithDuration("当前正在使用该场景哦～")
            return
        }

        if (item.isVipTheme){
            if (MySharePrefUtil.isLoverCardActive()){
                replaceScene(item)
            }else{
                setOrderSourceValue("首页场景")
                startActivity(LoversVipIntents.createIntent(this,2))
            }
        }else{
            replaceScene(item)
        }
    }

    /**
     * The posted event also reaches the list activity, which finishes, so both screens close
     * together.
     */
    private fun replaceScene(item:LoverSceneChangeItem){
        FailStatReporter.addEvent("321_lovers_scene","321_lovers_scene_preview_replace_click",item.sceneName)
        BusUtil.get().postEvent(LoverSceneChangeEvent(item.sceneTheme))
        finish()
    }

    private fun readSceneName():LoverSceneChangeItem?{
        val serializableExtra = intent?.getSerializableExtra(EXTRA_SCENE_NAME)
        // Returns null for a missing or foreign extra instead of failing on a cast.
        return if (serializableExtra!=null && (serializableExtra is LoverSceneChangeItem)){
            serializableExtra
        }else{
            null
        }
    }


}

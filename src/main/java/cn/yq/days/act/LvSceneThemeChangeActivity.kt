/*
 * Shows a fixed list of four scene themes, marks the one whose enum name arrived in the intent as
 * current, and lets the user preview a scene or switch to it. Choosing a scene either shows a
 * toast (already current), opens the VIP page with type 2 (VIP scene and
 * `MySharePrefUtil.isLoverCardActive()` is false), or calls `replaceScene`. `replaceScene` posts a
 * `LoverSceneChangeEvent` through `BusUtil` and finishes. The activity also subscribes to that
 * event on the main thread and finishes when it arrives, so a scene applied from the preview
 * screen closes this list too.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLvSceneChangeBinding
import cn.yq.days.model.lover.LoverSceneChangeEvent
import cn.yq.days.model.lover.LoverSceneChangeItem
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.lover.LvHomePageScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvSceneThemeChangeActivity : SupperActivity<NoViewModel, ActivityLvSceneChangeBinding>(), View.OnClickListener {

    companion object IntentBuilder{
        const val EXTRA_CHOICE_SCENE_NAME = "ARG_CHOICE_SCENE_NAME"

        /**
         * @param choiceSceneName 已选择的场景, 即 [LvHomePageScene] 的 name
         */
       fun createIntent(context: Context , choiceSceneName:String):Intent{
           val intent = Intent(context,LvSceneThemeChangeActivity::class.java)
           intent.putExtra(EXTRA_CHOICE_SCENE_NAME,choiceSceneName)
           return  intent
       }
    }



    /**
     * The intent is read only on first access from `configWidgetEvent`; a missing extra yields
     * null, and then no item matches.
     */
    private val choiceSceneName by lazy { readChoiceSceneName() }
    private fun readChoiceSceneName():String? = intent.getStringExtra(EXTRA_CHOICE_SCENE_NAME)

    /**
     * The list order here is the display order, because the whole list is handed to the adapter
     * unchanged.
     */
    private val sceneItems:ArrayList<LoverSceneChangeItem> = arrayListOf(
        LoverSceneChangeItem(LvHomePageScene.DEFAULT,R.mipmap.lv_scene_change_preview_1,"流星雨小屋",false,true),
        LoverSceneChangeItem(LvHomePageScene.VIP_A,R.mipmap.lv_scene_change_preview_2,"樱花道",false,true),
        LoverSceneChangeItem(LvHomePageScene.NORMAL,R.mipmap.lv_scene_change_preview_4,"哈索尔(星球场景)",false),
        LoverSceneChangeItem(LvHomePageScene.OLD,R.mipmap.lv_scene_change_preview_3,"Love",false),
    )

    private val sceneAdapter = SceneThemeChangeAdapter()



    override fun configWidgetEvent() {
        super.configWidgetEvent()
        FailStatReporter.addEvent("321_lovers_scene","321_lovers_scene_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = "主题更换"
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.INVISIBLE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE

        mBinding.sceneThemeRv.adapter = sceneAdapter
        // This listener fires only for the two child ids registered in the adapter's `init`. The
        // image opens the preview and passes the whole item, including the `checkState` set below.
        sceneAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = sceneAdapter.getItem(position)
            when(view.id){
                R.id.item_scene_change_img_iv ->{
                    FailStatReporter.addEvent("321_lovers_scene","321_lovers_scene_preview_click")
                    startActivity(LvSceneThemeChangePreviewActivity.createIntent(this,item))
                }
                R.id.item_scene_change_use_state_tv->{
                    onSceneSelected(item)
                }
            }
        }


        // `checkState` must be set before `addData` so that the first bind already shows the
        // current label. Example: a choice of "VIP_A" checks only the second item, and enum names
        // are distinct, so at most one item is checked.
        sceneItems.forEach {
            it.checkState = it.sceneTheme.name == choiceSceneName
        }
        sceneAdapter.addData(sceneItems)



    }



    /**
     * Tapping the current scene only shows a toast. A VIP scene needs an active lover card,
     * otherwise the VIP page opens. A non-VIP scene is applied directly.
     */
    private fun onSceneSelected(it:LoverSceneChangeItem){
        val isSceneAvailable = isSceneAvailable()
        if (isSceneAvailable != null){
            if (it.checkState){
                ToastHelper.showInfoToastWithDuration("当前正在使用该场景哦～")
                return
            }

            if (it.isVipTheme){
                if (MySharePrefUtil.isLoverCardActive()){
                    FailStatReporter.addEvent("321_lovers_scene","321_lovers_scene_coupleCard_click")
                    replaceScene(it)
                }else{
                    FailStatReporter.addEvent("321_lovers_scene","321_lovers_scene_coupleCard_click")
                    // The order source is set before the VIP page is launched with type 2. This
                    // activity stays open, so the user comes back to the list afterwards.
                    setOrderSourceValue("首页场景")
                    startActivity(LoversVipIntents.createIntent(this,2))
                }
            }else{
                replaceScene(it)
            }
        }
    }

    private fun isSceneAvailable():Boolean?{
        return true
    }

    /**
     * The event carries only the enum theme, and the item name goes to the stat event. This
     * activity's own subscriber below also receives the posted event and calls `finish`.
     */
    private fun replaceScene(item: LoverSceneChangeItem){
        FailStatReporter.addEvent("321_lovers_scene","321_lovers_scene_replace_click",item.sceneName)
        BusUtil.get().postEvent(LoverSceneChangeEvent(item.sceneTheme))
        finish()
    }


    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            FailStatReporter.addEvent("321_lovers_scene","321_lovers_scene_back_click")
            finish()
        }
    }

    /**
     * Returning true opts this activity into bus delivery, which `handOnSceneChoiceEvent` relies
     * on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Finishes on any scene change, including one posted by the preview activity started from this
     * list, so the user lands back on the screen before this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSceneChoiceEvent(event: LoverSceneChangeEvent){
        finish()
    }

    /**
     * `inner` gives the adapter access to the activity's members.
     */
    inner class SceneThemeChangeAdapter : BaseQuickAdapter<LoverSceneChangeItem, BaseViewHolder>(R.layout.item_scene_change){
        init {
            // Only ids registered here reach the activity's item child click listener.
            addChildClickViewIds(R.id.item_scene_change_img_iv)
            addChildClickViewIds(R.id.item_scene_change_use_state_tv)

        }

        override fun convert(holder: BaseViewHolder, item: LoverSceneChangeItem) {
            holder.setImageResource(R.id.item_scene_change_img_iv, item.imgRes)

            val nameTv = holder.getView<TextView>(R.id.item_scene_change_name_tv)
            val nameTvLayout = holder.getView<FrameLayout>(R.id.item_scene_change_name_vip_tv_layout)
            if (item.isVipTheme){
                nameTv.visibility = View.GONE
                nameTvLayout.visibility = View.VISIBLE
                holder.setText(R.id.item_scene_change_name_vip_tv,item.sceneName)
            }else{
                nameTv.visibility = View.VISIBLE
                nameTvLayout.visibility = View.GONE
                holder.setText(R.id.item_scene_change_name_tv,item.sceneName)
            }

            val useStateTv = holder.getView<TextView>(R.id.item_scene_change_use_state_tv)
            // Three label states: checked shows "current"; a VIP scene without an active card
            // shows "claim with membership"; anything else shows "tap to change". Card state is
            // re-read from preferences on each bind.
            if (item.checkState){
                useStateTv.text = "当前使用"
                useStateTv.setTextColor(Color.parseColor("#818181"))
                useStateTv.setBackgroundResource(R.mipmap.lv_scene_change_use_bg)
            }else{
                var isUseForCard = MySharePrefUtil.isLoverCardActive()
                if (item.isVipTheme && !isUseForCard){
                    useStateTv.text = "会员领取"
                }else{
                    useStateTv.text = "点击更换"
                }

                useStateTv.setTextColor(Color.WHITE)
                useStateTv.setBackgroundResource(R.mipmap.lv_scene_change_no_use_bg_)
            }


        }

    }


}

/*
 * Hosts the event background-setting screen as a FrameLayout around an inflated layout binding. It
 * holds two copies of the settings: a working copy, built from a RemindEvent, that the preview
 * view (eventEdv) and the attribute panel (attributeView) both edit, and an earlier snapshot used
 * for reset. Callers must supply a listener, then call attachRemindEvent with a FragmentManager.
 * That call starts a coroutine on mainScope which builds the model and then calls configWidget,
 * which wires up the child views on a posted runnable. Change callbacks refresh the preview and
 * are forwarded to the listener, and a save either redirects to VIP or stores the preview picture
 * first.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.databinding.LayoutBackgroundSetShowMode1Binding
import cn.yq.days.model.EventBackgroundBgItem
import cn.yq.days.model.EventBackgroundDynamicItem
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.ToastUtils
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.theme.ThemeFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull

class BackgroundSettingDisPlayViewModel1 @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
	FrameLayout(context, attrs, defStyleAttr), BackGroundSettingUI {

	private val mBinding = LayoutBackgroundSetShowMode1Binding.inflate(LayoutInflater.from(context))

	// The click and change callbacks read this without a check, so it must be attached before any
	// user interaction or the access throws.
	lateinit var mOnBackgroundSettingDisplayViewListener: OnBackgroundSettingDisplayViewListener
	// This is the working model that the panel and preview mutate; it stays null until the
	// coroutine in initBackgroundSettingModel finishes.
	var backgroundSettingModel: EventBackgroundSettingInfo? = null
	// This snapshot is taken before any UGC material is applied, so a reset returns to the event's
	// stored settings without that material.
	var oriBackgroundSettingModel: EventBackgroundSettingInfo? = null
	private lateinit var mRemindEvent: RemindEvent
	private lateinit var fmManager: FragmentManager
	// Each assignment is also pushed to the attribute panel.
	var currentIsShow = false
		set(value) {
			field = value
			mBinding.attributeView.setStateState(value)
		}
	init {
		addView(mBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
	}

	// The overlay shows until the user taps it once; the tap records the preference so it never
	// shows again.
	private fun checkShowFlipGuide() {
		val isEventBackgroundFlipGuide = MySharePrefUtil.isEventBackgroundFlipGuideShown()
		if (!isEventBackgroundFlipGuide) {
			mBinding.flipGuideGroup.visibility = View.VISIBLE
			mBinding.flipGuideGroup.setOnClickListener {
				MySharePrefUtil.markEventBackgroundFlipGuide()
				mBinding.flipGuideGroup.visibility = View.GONE
			}
		}
	}

	// This works the same way as the flip guide but uses the scale preference, and it is triggered
	// only after a picture is chosen.
	private fun checkShowGuide() {
		val isGuide = MySharePrefUtil.isBackgroundScale()
		if (!isGuide) {
			mBinding.guideGroup.visibility = View.VISIBLE
			mBinding.guideGroup.setOnClickListener {
				mBinding.guideGroup.visibility = View.GONE
				MySharePrefUtil.markBackgroundScale()
			}
		}
	}

	override val mainScope: CoroutineScope = MainScope()

	// This fires once the view is registered as an observer in attachLifeCycle; cancelling the
	// scope stops any coroutine launched from it.
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	private fun handOnDestroy() {
		mainScope.cancel()
	}

	// As a worked case, showMode 1 gives no custom picture, theme "THEME1", text "BLACK" and null
	// server and dynamic fields. ShowMode 0 with a stored custom URL gives theme "NONE" and the
	// event's own text colour.
	private fun initBackgroundSettingModel(event: RemindEvent, ugcSource: UgcRawSource?) {
		mainScope.launch {

			val backgroundURL = event.backgroundURL
			val showMode = backgroundURL.showMode
			var expectCustomPic: String? = null
			// A custom picture is looked up only in mode 0 and only when neither a server theme
			// nor a dynamic background is in use.
			if (showMode == 0 && !backgroundURL.useServerTheme() && !backgroundURL.useDynamicBg()) {
				expectCustomPic =
					getBackgroundUrlOrNull(event)
			}

			val usePic = !expectCustomPic.isNullOrBlank()
			var systemBgTheme = "THEME1"
			if (usePic) {
				systemBgTheme = "NONE"
			} else {
				if(showMode == 0){
					systemBgTheme = event.backgroundURL.systemBgTheme
				}
			}
			var textColor = "BLACK"
			// Every mode except 1 keeps the event's text colour.
			if (showMode != 1) {
				textColor = event.backgroundURL.textColor
			}

			//服务器主题
			var serverThemeId: String? = null
			var serverThemeSmallUrl: String? = null
			var serverThemeBigUrl: String? = null
			var serverThemeTag: String? = null

			//动态背景
			var dynamicBgId: String? = null
			var dynamicBgSmallUrl: String? = null
			var dynamicBgTag: String? = null

			if(showMode == 0){
				serverThemeId = backgroundURL.serverThemeId
				serverThemeSmallUrl = backgroundURL.serverThemeSmallUrl
				serverThemeBigUrl = backgroundURL.serverThemeBigUrl
				serverThemeTag = backgroundURL.serverThemeTag

				dynamicBgId = backgroundURL.dynamicBgId
				dynamicBgSmallUrl = backgroundURL.dynamicBgSmallUrl
				dynamicBgTag = backgroundURL.dynamicBgTag
			}

			// The conversion result is then overwritten by the values derived above, so
			// mode-specific defaults win over whatever the conversion set.
			backgroundSettingModel =
				event.getBackgroundURL().toEventBackgroundSettingInfo(expectCustomPic, event.brandName, 0).apply{
					this.textColor = textColor
					this.systemBgTheme = systemBgTheme
					this.serverThemeId = serverThemeId
					this.serverThemeSmallUrl = serverThemeSmallUrl
					this.serverThemeBigUrl = serverThemeBigUrl
					this.serverThemeTag = serverThemeTag
					this.dynamicBgId = dynamicBgId
					this.dynamicBgSmallUrl = dynamicBgSmallUrl
					this.dynamicBgTag = dynamicBgTag
				}
			// This copy is taken before applyUgcRawSource so that the reset snapshot excludes the
			// UGC material.
			oriBackgroundSettingModel = backgroundSettingModel!!.makeNewInstance()
			//赋值ugc素材 ---处理
			if(ugcSource != null)
				backgroundSettingModel!!.applyUgcRawSource(ugcSource.scId, ugcSource.scImgUrl)
			configWidget()
		}
	}

	override fun attachBgItemList(staticBgItemList : List<EventBackgroundBgItem>, dynamicBgItemList : List<EventBackgroundDynamicItem>){
		// Posting defers the call onto the view's message queue.
		mBinding.attributeView.post {
			mBinding.attributeView.attachBgItem(staticBgItemList, dynamicBgItemList)
		}
	}

	override fun attachLifeCycle(lifeCycle: Lifecycle) {
		mBinding.eventEdv.attachLifecycle(lifeCycle)
		// This registration is what makes handOnDestroy and the attribute panel's lifecycle
		// handlers run.
		lifeCycle.addObserver(this)
		lifeCycle.addObserver(mBinding.attributeView)
	}

	override fun attachOnBackgroundSettingDisplayViewListener(mOnBackgroundSettingDisplayViewListener: OnBackgroundSettingDisplayViewListener) {
		this.mOnBackgroundSettingDisplayViewListener = mOnBackgroundSettingDisplayViewListener
	}

	override fun attachRemindEvent(mRemindEvent: RemindEvent, fmManager : FragmentManager, ugcSource: UgcRawSource?) {
		this.mRemindEvent = mRemindEvent
		this.fmManager = fmManager
		initBackgroundSettingModel(mRemindEvent, ugcSource)
	}

	// VIP themes show the VIP save icon, and other themes show the text button; nothing changes
	// while the model is null.
	override fun checkVipState() {
		backgroundSettingModel?.run {
			if(isVipTheme()){
				mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
				mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
			} else{
				mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
				mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
			}
		}
	}

	override fun configWidget() {
		// Inside run, a bare this is the settings model, so eventEdv receives the model. The view
		// itself is passed explicitly as the callback and click listener. mRemindEvent and
		// fmManager are already set, because attachRemindEvent assigns them before launching.
		this.post(Runnable {
			backgroundSettingModel?.run {
				checkShowFlipGuide()
				val theme = ThemeFactory.INSTANCE.getThemeByForm(mRemindEvent.brandName)
				mBinding.eventSmv.attachSlowModel(SlowMotionModel(theme.slowMotionIcon, theme.tertiaryColor))
					.start()
				mBinding.eventEdv.attachRemindEvent(mRemindEvent, this, true)
				mBinding.eventEdv.display()
				mBinding.attributeView.attachRemindEvent(this, fmManager, this@BackgroundSettingDisPlayViewModel1)
					.show()
				mBinding.resetIv.setOnClickListener(this@BackgroundSettingDisPlayViewModel1)
				mBinding.actionBar.layoutActionBarRightTv.text = "保存"
				mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this@BackgroundSettingDisPlayViewModel1)
				mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_event_bg_setting_vip_save)
				mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this@BackgroundSettingDisPlayViewModel1)
				mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this@BackgroundSettingDisPlayViewModel1)
				checkVipState()
				mBinding.flipIv.setOnClickListener(this@BackgroundSettingDisPlayViewModel1)
			}
		})
	}

	// The action bar's status-bar spacer and the layout's placeholder view are both resized to the
	// given pixel height; the placeholder is resized through a ConstraintSet applied to the root.
	override fun handNotchStatusBar(statusHeight: Int) {
		MyViewUtils.setLayoutParamsByPX(
			mBinding.actionBar.layoutActionBarStatusBarView, ViewGroup.LayoutParams.MATCH_PARENT,
			statusHeight)
		mBinding.showMode1StatusBarTempV.also { originBg ->
			val constraintSet = ConstraintSet()
			constraintSet.clone(mBinding.root)
			constraintSet.constrainHeight(originBg.id, statusHeight)
			constraintSet.applyTo(mBinding.root)
		}
	}

	override fun doAddClick() {
		mOnBackgroundSettingDisplayViewListener.onAddClick()
	}

	override fun doBgChange() {
		mBinding.eventEdv.notifyBgChange()
		checkVipState()
	}
	override fun doLightChange() {
		mBinding.eventEdv.notifyLightProgress()
	}
	override fun doTextColorChange() {
		mBinding.eventEdv.notifyTextColor()
	}
	override fun doVagueChange() {
		mBinding.eventEdv.notifyVagueProgress()
	}

	override fun getEventBackgroundSettingModel(): EventBackgroundSettingInfo? {
		return backgroundSettingModel
	}

	/**
	 * 新建
	 */
	override fun onAddClick() {
		doAddClick()
	}

	/**
	 * 背景色改变
	 */
	override fun onBgChange() {
		doBgChange()
		mOnBackgroundSettingDisplayViewListener.onBgChange()
	}

	// Clicks are routed by view identity, and this view was registered as the click listener in
	// configWidget.
	override fun onClick(view: View?) {
		if(view == mBinding.actionBar.layoutActionBarBackIv){
			mOnBackgroundSettingDisplayViewListener.onBackClick()
		} else if(view == mBinding.actionBar.layoutActionBarRightTv
			|| view == mBinding.actionBar.layoutActionBarRightIv){

			// The label records the mode and background source for the save event. For example,
			// showMode 1 with a preset THEME1 gives "大图模式-预置-THEME1".
			backgroundSettingModel?.run{
				val sb = StringBuilder()
				if(showMode == 0){
					sb.append("小图模式-")
				} else{
					sb.append("大图模式-")
				}
				if(useUgcSource()){
					sb.append("配置返回-静态")
				} else if(useDynamicBg()){
					sb.append("配置返回-动态背景")
				} else if(useCustomBg()){
					sb.append("自定义")
				} else {
					sb.append("预置-"+systemBgTheme)
				}
				val labelTag = sb.toString()
				FailStatReporter.addEvent("321_event_background",
					"321_event_background_save_click",
					labelTag)

				// A VIP theme that can't be used for free stops the save; the listener gets the
				// call source, the event type and, for dynamic or UGC backgrounds, the resource
				// id.
				if(isVipTheme() && !AppConstants.checkCanFreeUseVIP()){
					var eventType: String? = null
					eventType = if(useCustomBg()){
						"事件背景_自定义"
					} else{
						"事件背景_配置返回"
					}
					val resId1 = if(useDynamicBg())
						dynamicBgId
					else if(useUgcSource())
						ugcSourceId
					else
						null
					mOnBackgroundSettingDisplayViewListener.onSaveGotoVip(vipCallFrom(), eventType, resId1)
					return
				}
				// The model is captured so that the asynchronous callback updates this same
				// instance even if a reset later replaces backgroundSettingModel.
				val tempSettingModel = this
				mBinding.eventEdv.saveBoxPic(object : OnEventDetailSavePicListener{
					override fun onSaveComplete(imgPath: String?) {
						// Custom and UGC backgrounds need the rendered image path; an empty path
						// shows a toast and skips onSaveClick.
						if (tempSettingModel.useCustomBg()
							|| tempSettingModel.useUgcSource()) {
							if(imgPath.isNullOrEmpty()){
								ToastUtils.showShort("背景图片保存失败,请稍后再试!")
								return
							}
							tempSettingModel.run {
								//保存自定义背景
								applyCustomBgUrl(imgPath)
								customUrl = imgPath
								mOnBackgroundSettingDisplayViewListener.onSaveClick()
							}
						} else {
							mOnBackgroundSettingDisplayViewListener.onSaveClick()
						}
					}
				})
			}
		} else if(view == mBinding.flipIv){
			mOnBackgroundSettingDisplayViewListener.onFlip()
		} else if(view == mBinding.resetIv){
			// A reset does nothing until the model exists. A fresh copy is made each time, so
			// later edits never touch the snapshot and repeated resets keep working.
			if(oriBackgroundSettingModel != null){
				FailStatReporter.addEvent("321_event_background",
					"321_event_background_restore_click")

				backgroundSettingModel = oriBackgroundSettingModel!!.makeNewInstance()
				mBinding.eventEdv.applyResetSettingModel(backgroundSettingModel!!)
				mBinding.attributeView.applyReset(backgroundSettingModel!!)
				checkVipState()
			}
		}
	}

	override fun onLightChange() {
		doLightChange()
		mOnBackgroundSettingDisplayViewListener.onLightChange()
	}

	// The chosen picture becomes the custom background, the panel's list is refilled, and the
	// preview and VIP state refresh before the scale guide is checked.
	override fun onPicChoice(picPath: String) {
		backgroundSettingModel?.run {
			applyCustomBgUrl(picPath)
			mBinding.attributeView.fillAdapter(true);
			doBgChange()
			checkShowGuide()
		}
	}

	override fun onRetryClick() {
		// The interface's default handling runs first, and then the listener is told.
		super.onRetryClick()
		mOnBackgroundSettingDisplayViewListener.onRetryClick()
	}

	/**
	 * 文本颜色色改变
	 */
	override fun onTextColorChange() {
		doTextColorChange()
		mOnBackgroundSettingDisplayViewListener.onTextColorChange()
	}

	/**
	 * 模糊度改变
	 */
	override fun onVagueChange() {
		doVagueChange()
		mOnBackgroundSettingDisplayViewListener.onVagueChange()
	}
	companion object {
		private val TAG = BackgroundSettingDisPlayViewModel1::class.java.name
	}
}

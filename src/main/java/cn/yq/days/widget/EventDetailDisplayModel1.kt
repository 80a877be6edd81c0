/*
 * A LinearLayout card that shows a reminder event: its title, a large countdown text, a remark,
 * repeat info and a background that is a dynamic video, a custom or UGC image, a server theme
 * picture or a built-in skin picture. attachRemindEvent must run first, because it fills the
 * lateinit event, background setting and skin theme that every notify method reads. Tapping the
 * countdown cycles its display style, and in the days-hours-minutes-seconds style a weakly held
 * runnable re-posts itself every second. Bitmaps are decoded on Dispatchers.IO inside mainScope,
 * and the ON_DESTROY observer cancels that scope and the ticker.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.base.AppConstants
import cn.yq.days.databinding.LayoutEventDetailDisplayModel1Binding
import cn.yq.days.dm.DateShowStyle
import cn.yq.days.model.DifferDateDirection
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent
import com.kj.core.ext.dp
import com.umeng.analytics.util.P0.SkinTheme
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.notch.StringHelper
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.umeng.analytics.util.ext.getTitleWithStatus

class EventDetailDisplayModel1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), EventDetailDisplayUI {
	
	private val TAG = EventDetailDisplayModel1::class.java.name
	
	companion object {
		val boxWidth = 243f.dp
		val boxHeight = 237f.dp
	}
	
	/**
	 * Inflated with no parent so that init can add the root itself with -1, -1, which is
	 * MATCH_PARENT for both width and height.
	 */
	private val mBinding: LayoutEventDetailDisplayModel1Binding = LayoutEventDetailDisplayModel1Binding.inflate(LayoutInflater.from(context))
	
	/**
	 * Created lazily on first post or removal; it holds this view only through a WeakReference, so
	 * a queued tick does not keep a destroyed view strongly reachable.
	 */
	private val mRunnable: UpdateRunnableByHMS by lazy {
		UpdateRunnableByHMS(WeakReference<EventDetailDisplayModel1>(this))
	}
	
	private var isEditMode = false
	
	private lateinit var mSkinTheme: SkinTheme
	internal lateinit var mRemindEvent: RemindEvent
	internal lateinit var backGroundSettingModel: EventBackgroundSettingInfo
	/**
	 * Both tip messages are copied when the event is attached; onClick compares them to decide
	 * whether the YMD style adds anything over the D style.
	 */
	private var differByDTipMsg = ""
	private var differByYMDTipMsg = ""
	/**
	 * Stays D until notifyMasterTv reads the style stored on the event.
	 */
	private var countDownType = DateShowStyle.D
	
	var mOnEventDetailDisplayViewEventListener: OnEventDetailDisplayViewEventListener? = null
	
	init {
		addView(mBinding.root, -1, -1)
	}
	
	/**清空封面根目录*/
	private suspend fun clearCoverRootDir(rootDir: String) = withContext(Dispatchers.IO) {
		// listFiles returns null for a missing path or a non-directory, so nothing is deleted;
		// only the children are removed and the root directory itself is kept.
		File(rootDir).listFiles()?.forEach { it.deleteRecursively() }
	}
	
	/**
	 * Replaces the whole background setting and renders again through display.
	 */
	override fun applyResetSettingModel(resetSettingInfo: EventBackgroundSettingInfo) {
		backGroundSettingModel = resetSettingInfo
		display()
	}
	
	/**
	 * Until this is called, onDestroy never runs, so background coroutines and the per-second
	 * ticker are not stopped when the lifecycle ends.
	 */
	fun attachLifecycle(lifecycle: Lifecycle) {
		lifecycle.addObserver(this)
		lifecycle.addObserver(mBinding.layoutEventDetailBoxBgDynamic)
	}
	
	/**
	 * Only stores state and renders nothing; the caller triggers the notify methods afterwards.
	 * Reading any lateinit field before this call throws UninitializedPropertyAccessException.
	 * setEditMode runs first so that the click listeners are attached only outside edit mode.
	 */
	override fun attachRemindEvent(mRemindEvent: RemindEvent, backGroundSettingModel: EventBackgroundSettingInfo, isEditMode: Boolean) {
		AppConstants.checkRunOnMainThread("attachRemindEvent_1(),请不要在子线程执行UI更新操作~")
		setEditMode(isEditMode)
		this.mRemindEvent = mRemindEvent
		this.backGroundSettingModel = backGroundSettingModel
		this.differByDTipMsg = mRemindEvent.differByD.tipMsg
		this.differByYMDTipMsg = mRemindEvent.differByYMD.tipMsg
		mSkinTheme = ThemeFactory.INSTANCE.getThemeByForm(backGroundSettingModel.brandName)
		
	}
	
	override fun notifyIpRes() {
		AppConstants.checkRunOnMainThread("notifyIpRes_1(),请不要在子线程执行UI更新操作~")
		mBinding.layoutEventDetailIpIv.setImageResource(mSkinTheme.eventDetailIcon)
	}
	
	override fun notifyMasterTv() {
		AppConstants.checkRunOnMainThread("notifyMasterTv_1(),请不要在子线程执行UI更新操作~")
		//该方向下只按天显示
		if (mRemindEvent.endDayInfo.direction == DifferDateDirection.gong) {
			mRemindEvent.dateShowStyle = DateShowStyle.D.value
		}
		countDownType = DateShowStyle.fromValue(mRemindEvent.dateShowStyle)
		mBinding.layoutEventDetailDisplayDaysMasterAtv.attachRemindEvent(mRemindEvent)
		//加载数据渲染UI逻辑
		handMasterDisplay()
	}
	
	/**
	 * Edit mode hides both remark views as GONE; outside edit mode an empty or null remark makes
	 * them INVISIBLE, so the layout keeps their space.
	 */
	override fun notifyRemarkUI(remark: String?) {
		if (isEditMode) {
			mBinding.layoutEventDetailGjIv.isVisible = false
			mBinding.layoutEventDetailMarkRtv.isVisible = false
		} else {
			if (remark.isNullOrEmpty()) {
				mBinding.layoutEventDetailGjIv.isInvisible = true
				mBinding.layoutEventDetailMarkRtv.isInvisible = true
			} else {
				mBinding.layoutEventDetailGjIv.isVisible = true
				mBinding.layoutEventDetailMarkRtv.isVisible = true
				mBinding.layoutEventDetailMarkRtv.text = remark
			}
		}
	}
	
	override fun notifyRemindUI() {
		//暂时啥也不做
	}
	
	override fun notifyBGSettingModelUI() {
		AppConstants.checkRunOnMainThread("notifyBGSettingModelUI_1(),请不要在子线程执行UI更新操作~")
		// The text colour is set before the background, which is then loaded asynchronously.
		notifyTextColor()
		notifyBgChange()
	}
	
	override fun notifyRepeatUI() {
		AppConstants.checkRunOnMainThread("notifyRepeatUI_1(),请不要在子线程执行UI更新操作~")
		mBinding.layoutEventDetailDisplayTargetRepeatV.displayByRemindEvent(mRemindEvent)
	}
	
	override fun display() {
		super.display()
		// Pinch zoom on the static background is allowed only while editing.
		mBinding.layoutEventDetailBoxBg.isZoomable = isEditMode
	}
	
	/**显示主标时长*/
	private fun handMasterDisplay() {
		val title = mRemindEvent.getTitleWithStatus(countDownType)
		mBinding.layoutEventDetailTitleTv.text = title
		// Titles that StringHelper.displayLength measures above 24 use 13dip, shorter ones 17dip.
		if (StringHelper.displayLength(title) > 24) {
			// 修改为另外的字体大小
			mBinding.layoutEventDetailTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
		} else {
			mBinding.layoutEventDetailTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
		}
		
		// Each style sets the countdown text and its size; the DHMS style draws one frame
		// immediately and then starts the one-second ticker.
		when (countDownType) {
			DateShowStyle.D -> {
				mBinding.layoutEventDetailDisplayDaysMasterAtv.setText(differByDTipMsg)
				mBinding.layoutEventDetailDisplayDaysMasterAtv.setTextSize(49f)
			}
			DateShowStyle.YMD -> {
				mBinding.layoutEventDetailDisplayDaysMasterAtv.setText(differByYMDTipMsg)
				// For example, a message containing 年 such as 1年2月3天 gets 31f, while 2月3天 gets
				// 41f, so that the longer text still fits.
				val size = if (differByYMDTipMsg.contains("年")) 31f else 41f
				mBinding.layoutEventDetailDisplayDaysMasterAtv.setTextSize(size)
			}
			DateShowStyle.DHMS -> {
				notifyMasterHMS()
				//3、开启计时器
				this.removeCallbacks(mRunnable)
				this.postDelayed(mRunnable, 1000)
			}
		}
	}
	
	/**刷新天&时分秒的显示*/
	private fun notifyMasterHMS() {
		// The size depends on the day count before 天: for 120天… the prefix 120 gives 20f, and for
		// 12天… it gives 21f. If the prefix is not numeric, the parse exception is caught and the
		// size stays at 21f.
		val differWording = mRemindEvent.getDifferByDHMS().tipMsg
		var size = 21f
		try {
			if (differWording!!.contains("天")) {
				val temp = differWording.substring(0, differWording.indexOf("天"))
				size = if (temp.toInt() > 99) 20f else 21f
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		mBinding.layoutEventDetailDisplayDaysMasterAtv.setText(differWording!!)
		mBinding.layoutEventDetailDisplayDaysMasterAtv.setTextSize(size)
	}
	
	/**
	 * This scope runs the background and save coroutines on the main thread; it is cancelled only
	 * in onDestroy.
	 */
	override val mainScope: CoroutineScope = MainScope()

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	private fun onDestroy() {
		mainScope.cancel()
		this.removeCallbacks(mRunnable)
	}
	
	private fun setEditMode(mode: Boolean) {
		isEditMode = mode
		// Listeners are only added, never removed, so a view that was attached once outside edit
		// mode keeps reacting to clicks after a later attach in edit mode.
		if (!mode) {
			mBinding.layoutEventDetailDisplayDaysMasterAtv.setOnClickListener(this)
			mBinding.layoutEventDetailMarkRtv.setOnClickListener(this)
		}
	}
	
	fun notifyBgChange() {
		// Dynamic backgrounds show the video view and hide the image view; the other kinds do the
		// reverse. Custom and UGC images use CENTER_CROP and are zoomable only in edit mode;
		// server and system themes use FIT_XY and are never zoomable.
		mainScope.launch {
			val customUrl = backGroundSettingModel.customUrl
			//开始切换背景
			if (backGroundSettingModel.useDynamicBg()) {
				mBinding.layoutEventDetailBoxBg.isVisible = false
				mBinding.layoutEventDetailBoxBgDynamic.isVisible = true
				backGroundSettingModel.dynamicVideoUrl()?.let {
					mBinding.layoutEventDetailBoxBgDynamic.playMediaFromUrl(it, backGroundSettingModel.dynamicBgId)
				}
				notifyLightProgress()
				notifyVagueProgress()
			} else {
				//透明度
				notifyLightProgress()
				mBinding.layoutEventDetailBoxBg.isVisible = true
				mBinding.layoutEventDetailBoxBgDynamic.isVisible = false
				if (backGroundSettingModel.useCustomBg()) {
					mBinding.layoutEventDetailBoxBg.isZoomable = isEditMode
					mBinding.layoutEventDetailBoxBg.scaleType = ImageView.ScaleType.CENTER_CROP
					
					// Decoding runs on IO, and the coroutine resumes on main before setImageBitmap
					// touches the view.
					val mBackground = withContext(Dispatchers.IO) { loadImageBackgroundBitmap(customUrl) }
					Log.i(TAG, "notifyBgChange bg isCustom")
					mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackground)
				} else if (backGroundSettingModel.useUgcSource()) {
					mBinding.layoutEventDetailBoxBg.isZoomable = isEditMode
					mBinding.layoutEventDetailBoxBg.scaleType = ImageView.ScaleType.CENTER_CROP
					
					val mBackground = withContext(Dispatchers.IO) { loadUgcBackgroundBitmap() }
					Log.i(TAG, "notifyBgChange bg isUgcSource")
					mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackground)
					
				} else {
					mBinding.layoutEventDetailBoxBg.isZoomable = false
					mBinding.layoutEventDetailBoxBg.scaleType = ImageView.ScaleType.FIT_XY
					val backgroundSettingId = backGroundSettingModel.serverThemeId
					if (backGroundSettingModel.useServerTheme()) {
						// A showMode of 0 selects the small theme URL; any other value selects the
						// big one.
						val url = if (backGroundSettingModel.showMode == 0) backGroundSettingModel.serverThemeSmallUrl
						else backGroundSettingModel.serverThemeBigUrl
						val mBackground = withContext(Dispatchers.IO) { loadBackgroundBitmap(url) }
						Log.i(TAG, "notifyBgChange bg from serverPic")
						mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackground)
					} else {
						Log.i(TAG, "notifyBgChange bg from system 内置")
						// THEME2 to THEME8 map to the matching skin resource, and any other value,
						// including a null one, falls back to style 1.
						val bgThemeRes = when (backGroundSettingModel.systemBgTheme) {
							"THEME2" -> mSkinTheme.cardBgStyle2B
							"THEME3" -> mSkinTheme.cardBgStyle3B
							"THEME4" -> mSkinTheme.cardBgStyle4B
							"THEME5" -> mSkinTheme.cardBgStyle5B
							"THEME6" -> mSkinTheme.cardBgStyle6B
							"THEME7" -> mSkinTheme.cardBgStyle7B
							"THEME8" -> mSkinTheme.cardBgStyle8B
							else -> mSkinTheme.cardBgStyle1B
						}
						val mBackground = withContext(Dispatchers.IO) { loadSystemBackgroundBitmap(bgThemeRes) }
						Log.i(TAG, "notifyBgChange bg from serverPic")
						mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackground)
					}
				}
			}
		}
	}
	
	
	/**更新主标颜色深色&浅色*/
	fun notifyTextColor() {
		// Only the exact string BLACK gives black text; every other value gives white.
		if (backGroundSettingModel.textColor == "BLACK") {
			//黑
			mBinding.layoutEventDetailTitleTv.setTextColor(Color.BLACK)
			mBinding.layoutEventDetailDisplayDaysMasterAtv.setTextColor(Color.BLACK)
			mBinding.layoutEventDetailDisplayTargetRepeatV.notifyWidgetColor(Color.BLACK)
		} else {
			//白色
			mBinding.layoutEventDetailTitleTv.setTextColor(Color.WHITE)
			mBinding.layoutEventDetailDisplayDaysMasterAtv.setTextColor(Color.WHITE)
			mBinding.layoutEventDetailDisplayTargetRepeatV.notifyWidgetColor(Color.WHITE)
		}
	}
	
	/**更新透明度*/
	fun notifyLightProgress() {
		if (backGroundSettingModel.useDynamicBg()) {
			mBinding.layoutEventDetailDisplayTopLayerIv.alpha = 0f
		} else {
			val lightProgress = backGroundSettingModel.lightProgress
			// The overlay alpha is the progress over 100, so a progress of 35 gives an alpha of
			// 0.35.
			mBinding.layoutEventDetailDisplayTopLayerIv.alpha = lightProgress.toFloat() / 100F
		}
	}
	
	/**更新模糊*/
	fun notifyVagueProgress() {
		// Does nothing for dynamic backgrounds. For custom and UGC images, the user's zoom and pan
		// matrix is read before the blurred bitmap replaces the old one and is applied again
		// afterwards, so the crop survives the change. Server and system themes are not zoomable
		// and need no restore.
		mainScope.launch {
			if (!backGroundSettingModel.useDynamicBg()) {
				//1、获取滤镜值
				val vagueProgress = backGroundSettingModel.vagueProgress
				val customUrl = backGroundSettingModel.customUrl
				if (backGroundSettingModel.useCustomBg()) {
					val mBackgroundX = withContext(Dispatchers.IO) { loadCustomVagueBitmap(customUrl, vagueProgress) }
					val matrix = Matrix()
					mBinding.layoutEventDetailBoxBg.getSuppMatrix(matrix)
					mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackgroundX)
					mBinding.layoutEventDetailBoxBg.setDisplayMatrix(matrix)
				} else if (backGroundSettingModel.useUgcSource()) {
					val mBackgroundX = withContext(Dispatchers.IO) { loadUgcVagueBitmap(vagueProgress) }
					val matrix = Matrix()
					mBinding.layoutEventDetailBoxBg.getSuppMatrix(matrix)
					mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackgroundX)
					mBinding.layoutEventDetailBoxBg.setDisplayMatrix(matrix)
				} else if (backGroundSettingModel.useServerTheme()) {
					val mBackgroundX = withContext(Dispatchers.IO) { loadVagueBackgroundBitmap(vagueProgress) }
					mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackgroundX)
				} else {
					val bgThemeRes = when (backGroundSettingModel.systemBgTheme) {
						"THEME2" -> mSkinTheme.cardBgStyle2B
						"THEME3" -> mSkinTheme.cardBgStyle3B
						"THEME4" -> mSkinTheme.cardBgStyle4B
						"THEME5" -> mSkinTheme.cardBgStyle5B
						"THEME6" -> mSkinTheme.cardBgStyle6B
						"THEME7" -> mSkinTheme.cardBgStyle7B
						"THEME8" -> mSkinTheme.cardBgStyle8B
						else -> mSkinTheme.cardBgStyle1B
					}
					val mBackgroundX = withContext(Dispatchers.IO) { loadSystemBackgroundBitmap(bgThemeRes, vagueProgress) }
					mBinding.layoutEventDetailBoxBg.setImageBitmap(mBackgroundX)
				}
			}
		}
	}
	
	override fun onClick(v: View?) {
		when (v) {
			mBinding.layoutEventDetailDisplayDaysMasterAtv -> {
				// Tapping cycles D to DHMS, then to YMD, then back to D. When both tip messages
				// match, for example for a short span where years and months add nothing, DHMS
				// goes straight back to D. Leaving DHMS stops the ticker. The new style is saved
				// on the event and reported to the listener.
				when (mRemindEvent.endDayInfo.direction) {
					DifferDateDirection.gong -> {
						return
					}
					else -> {
						countDownType = when (countDownType) {
							DateShowStyle.D -> {
								DateShowStyle.DHMS
							}
							DateShowStyle.DHMS -> {
								this@EventDetailDisplayModel1.removeCallbacks(mRunnable)
								if (differByDTipMsg == differByYMDTipMsg) {
									//如果天数比较小&月和天的信息等同于天信息则从天&时分秒跳到天
									DateShowStyle.D
								} else {
									DateShowStyle.YMD
								}
							}
							DateShowStyle.YMD -> {
								DateShowStyle.D
							}
						}
						mRemindEvent.dateShowStyle = countDownType.value
						mOnEventDetailDisplayViewEventListener?.onMasterTvClick(countDownType)
					}
				}
				// The countdown view is attached again with the current text colour before the
				// redraw, so the colour chosen in notifyTextColor is kept.
				val textColor = if (backGroundSettingModel.textColor == "BLACK") Color.BLACK
				else Color.WHITE
				mBinding.layoutEventDetailDisplayDaysMasterAtv.attachRemindEvent(mRemindEvent, textColor)
				handMasterDisplay()
			}
			mBinding.layoutEventDetailMarkRtv -> {
				mOnEventDetailDisplayViewEventListener?.onRemarkClick()
			}
		}
		
	}
	
	/**
	 * Each tick redraws and schedules the next one only while the view is still reachable and
	 * visible. Once the view is hidden, the chain stops and restarts only when handMasterDisplay
	 * posts it again.
	 */
	class UpdateRunnableByHMS(private val wrModel1: WeakReference<EventDetailDisplayModel1>) : Runnable {
		override fun run() {
			//仅在可见时刷新
			wrModel1.get()?.let {
				if (it.isVisible) {
					it.notifyMasterHMS()
					//2、开启计时器
					it.removeCallbacks(this)
					it.postDelayed(this, 1000)
				}
			}
		}
	}
	
	/**保存框内的背景图*/
	fun saveBoxPic(mOnEventDetailSavePicListener: OnEventDetailSavePicListener) {
		// Only custom and UGC backgrounds can be saved; for the others, or when decoding gives
		// null, the listener gets onSaveComplete(null). Otherwise the full bitmap and the current
		// zoom matrix are copied onto layoutEventDetailBoxBgIvt. The save runnable is queued for
		// that view's next pre-draw, so the matrix is already applied when it runs.
		mainScope.launch {
			if (!backGroundSettingModel.useCustomBg() && !backGroundSettingModel.useUgcSource()) {
				//如果不是自定义背景也不是UGC背景,不支持下载图片
				mOnEventDetailSavePicListener.onSaveComplete(null)
				return@launch
			}
			val customUrl = if (backGroundSettingModel.useCustomBg()) backGroundSettingModel.customUrl // 自定图片
			else backGroundSettingModel.ugcSourceUrl
			
			val bitmap = withContext(Dispatchers.IO) { loadSaveBoxBitmap(customUrl) }
			if (bitmap == null) {
				mOnEventDetailSavePicListener.onSaveComplete(null)
				return@launch
			}
			
			val matrix = Matrix()
			mBinding.layoutEventDetailBoxBg.getSuppMatrix(matrix)
			mBinding.layoutEventDetailBoxBgIvt.setImageBitmap(bitmap)
			mBinding.layoutEventDetailBoxBgIvt.setDisplayMatrix(matrix)
			
			//比正常OnLayoutChangeListener要晚
			OneShotPreDrawListener.add(mBinding.layoutEventDetailBoxBgIvt, SaveBoxPicPreDrawRunnable(mBinding.layoutEventDetailBoxBgIvt, this@EventDetailDisplayModel1, mOnEventDetailSavePicListener))
		}
	}
	
	
	/**
	 * On each tick it refreshes the DHMS text, but only while the weakly held view is still
	 * reachable and visible; finishing does nothing.
	 */
	class TempCountDownTimer(millisInFuture: Long, countDownInterval: Long, displayModel1: EventDetailDisplayModel1) :
		CountDownTimer(millisInFuture, countDownInterval) {
		private var wrModel1: WeakReference<EventDetailDisplayModel1> = WeakReference(displayModel1)
		
		override fun onTick(millisUntilFinished: Long) {
			val model = wrModel1.get()
			if (model != null && model.isVisible) {
				model.notifyMasterHMS()
			}
		}
		
		override fun onFinish() {
		}
		
	}
	
}

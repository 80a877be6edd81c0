/*
 * Shows a live preview of a reminder event on top of its chosen background, used while the user
 * edits background settings. A host first calls attachRemindEvent, which stores the event and
 * loads the settings model on mainScope, and then configWidget, which wires the buttons and draws
 * the title, the date text and every visual property. After that, each edit runs its do* method
 * and then tells the attached listener. Reset rebuilds the working model from the original one.
 * The view is tied to a Lifecycle, and its ON_DESTROY handler cancels pending coroutines and frees
 * the cached blurred bitmap.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.databinding.LayoutBackgroundSetShowMode2Binding
import cn.yq.days.dm.DateShowStyle
import cn.yq.days.model.EventBackgroundBgItem
import cn.yq.days.model.EventBackgroundDynamicItem
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.ugc.UgcRawSource
import com.kj.core.base.NetWordRequest
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.notch.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * @description：背景设置页预览
 */
class BackgroundSettingDisPlayViewModel2@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(context, attrs, defStyleAttr), BackGroundSettingUI, NetWordRequest , LifecycleObserver
{
	companion object
	{
		// Used as the log tag; it is the fully qualified class name.
		val TAG = BackgroundSettingDisPlayViewModel2::class.java.name
	}
	
	internal val mBinding: LayoutBackgroundSetShowMode2Binding
	
	// Must be set by attachRemindEvent before configWidget or handMasterDisplay run, or the
	// lateinit access throws.
	internal lateinit var mRemindEvent: RemindEvent
	private lateinit var fmManager: FragmentManager
	internal var backgroundSettingModel: EventBackgroundSettingInfo?=null
	// Kept unchanged as the source for reset; reset copies it with makeNewInstance, so later edits
	// never touch it.
	internal var oriBackgroundSettingModel: EventBackgroundSettingInfo? = null
	
	private var differByDTipMsg = ""			//天的显示文案
	private var differByYMDTipMsg = ""		//大于等于一年的显示文案
	
	// Holds only a weak reference, so a queued refresh does not keep a discarded view in memory.
	private val mRunnable: UpdateRunnableByHMS by lazy { UpdateRunnableByHMS(WeakReference(this)) }			//分:秒显示的刷新任务
	
	// Recycled when a newer blur replaces it and again on destroy.
	private var lastBgBlurBitmap: Bitmap? = null			//上一次显示的背景模糊图
	
	// Every on* callback and click path calls this listener, so it must be attached before any
	// user interaction.
	internal lateinit var mOnBackgroundSettingDisplayViewListener: OnBackgroundSettingDisplayViewListener
	
	//当前是否显示, 同步给属性设置视图
	var currentIsShow = false
		set(value)
		{
			field = value
			// The attribute panel mirrors the current show state whenever this flag is assigned.
			mBinding.attributeView.setStateState(value)
		}
	
	init
	{
		mBinding = LayoutBackgroundSetShowMode2Binding.inflate(LayoutInflater.from(context))
		// The inflated layout fills this FrameLayout in both directions.
		addView(mBinding.root, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
		
		differByDTipMsg = ""
		differByYMDTipMsg = ""
	}
	
	override fun getEventBackgroundSettingModel(): EventBackgroundSettingInfo?
	{
		return backgroundSettingModel
	}
	
	override fun attachOnBackgroundSettingDisplayViewListener(listener: OnBackgroundSettingDisplayViewListener)
	{
		mOnBackgroundSettingDisplayViewListener = listener
	}
	
	private fun notifyMasterHMS()
	{
		var msg = mRemindEvent.differByDHMS.tipMsg
		
		mBinding.eventMasterDayTv.setText(msg)
		// The ticking format uses 14 sp, smaller than the 22 sp of the day and year formats.
		mBinding.eventMasterDayTv.setTextSize(14f)
	}
	
	override fun attachRemindEvent(eventInfo: RemindEvent, fmManager: FragmentManager, ugcRawSource: UgcRawSource?)
	{
		mRemindEvent = eventInfo
		this.fmManager = fmManager
		
		// Model loading is queued on the main scope, while the two tip texts below are filled at
		// once.
		mainScope.launch { initBackgroundSettingModel(eventInfo, ugcRawSource) }
		
		//获取展示数据
		differByDTipMsg = eventInfo.differByD.tipMsg
		differByYMDTipMsg = eventInfo.differByYMD.tipMsg
	}
	
	override fun onTextColorChange()
	{
		doTextColorChange()
		mOnBackgroundSettingDisplayViewListener.onTextColorChange()
	}
	
	override fun onVagueChange()
	{
		doVagueChange()
		mOnBackgroundSettingDisplayViewListener.onVagueChange()
	}
	
	override fun onLightChange()
	{
		doLightChange()
		mOnBackgroundSettingDisplayViewListener.onLightChange()
	}
	
	override fun onBgChange()
	{
		doBgChange()
		mOnBackgroundSettingDisplayViewListener.onBgChange()
	}
	
	override fun onRetryClick()
	{
		// Runs the BackGroundSettingUI default first, picked explicitly through super<>, and then
		// tells the listener.
		super<BackGroundSettingUI>.onRetryClick()
		mOnBackgroundSettingDisplayViewListener.onRetryClick()
	}
	
	override fun onAddClick()
	{
		doAddClick()
	}
	
	override fun onPicChoice(picPath: String)
	{
		// If no model is loaded yet, the chosen picture is ignored.
		backgroundSettingModel?.run {
			applyCustomBgUrl(picPath)
			mBinding.attributeView.fillAdapter(true)
			doBgChange()
		}
	}
	
	override fun doBgChange()
	{
		checkVipState()
		
		backgroundSettingModel?.run{
			mainScope.launch { applyBgChange(this@run) }
		}
	}
	
	internal suspend fun clearCoverRootDir(currentDir: String)
	{
		return withContext(Dispatchers.IO)
		{
			// The qualified name reaches the top-level function; an unqualified call would resolve
			// to this member and recurse.
			cn.yq.days.widget.clearCoverRootDir(currentDir)
		}
	}
	
	override fun onClick(v: View?)
	{
		// Views are matched by identity; both save views lead to the same save path.
		if (v == mBinding.actionBar.layoutActionBarBackIv)
		{
			mOnBackgroundSettingDisplayViewListener.onBackClick()
		} else if (v == mBinding.actionBar.layoutActionBarRightIv || v == mBinding.actionBar.layoutActionBarRightTv)
		{
			doSaveClick()
		}else if(v == mBinding.changeShowModeIv)
		{
			mOnBackgroundSettingDisplayViewListener.onFlip()
		}else if(v==mBinding.eventResetIv)
		{
			// Reset works only if an original model exists, then reapplies the VIP state,
			// background, blur, light and text color in turn.
			oriBackgroundSettingModel?.let {
				backgroundSettingModel = it.makeNewInstance()
				mBinding.attributeView.applyReset(backgroundSettingModel!!)
				checkVipState()
				doBgChange()
				doVagueChange()
				doLightChange()
				doTextColorChange()
			}
		}
	}
	
	/**
	 * 检查VIP状态
	 * 切换保存按钮
	 */
	override fun checkVipState()
	{
		backgroundSettingModel?.run{
			// A VIP theme shows the icon save button, and any other theme shows the text save
			// button.
			if (isVipTheme())
			{
				mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
				mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
			} else
			{
				mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
				mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
			}
		}
	}
	
	override fun configWidget()
	{
		// Posting defers setup to the view's message queue; if the model is still null at that
		// point, nothing is configured.
		post {
			
			backgroundSettingModel?.let {
				
				mBinding.attributeView.showMode = (1)
				mBinding.attributeView.attachRemindEvent(it,fmManager, this@BackgroundSettingDisPlayViewModel2).show()
				
				mBinding.eventResetIv.setOnClickListener(this)
				
				mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE    //保存按钮图标
				mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
				mBinding.actionBar.layoutActionBarRightTv.text = "保存"
				mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_event_bg_setting_vip_save)
				mBinding.actionBar.layoutActionBarRightTv.setTextColor(Color.WHITE)
				
				mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.WHITE)
				
				mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
				mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
				mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
				
				mBinding.changeShowModeIv.setOnClickListener(this)
				
				val title = mRemindEvent.getTitleWithStatus()
				mBinding.eventTitleTv.text = title
				
				//标题过长时缩小字号
				if (StringHelper.displayLength(title) > 24)
				{
					mBinding.eventTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
				} else
				{
					mBinding.eventTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
				}
				
				
				//事件循环文本
				mBinding.eventTargetRepeatV.displayByRemindEvent(mRemindEvent,true)
				
				
				//日期显示相关逻辑
				handMasterDisplay()
				
				// All four visual properties are applied once, so the first preview matches the
				// loaded model.
				doBgChange()
				doVagueChange()
				doLightChange()
				doTextColorChange()
			}
			
		}
	}
	
	override fun doTextColorChange()
	{
		backgroundSettingModel?.run{
			// Only the exact value "BLACK" gives black text; any other value, including null,
			// gives white.
			if (textColor == "BLACK")
			{
				mBinding.eventTitleTv.setTextColor(Color.BLACK)
				mBinding.eventMasterDayTv.setTextColor(Color.BLACK)
				mBinding.eventTargetRepeatV.notifyWidgetColor(Color.BLACK)
			} else
			{
				mBinding.eventTitleTv.setTextColor(Color.WHITE)
				mBinding.eventMasterDayTv.setTextColor(Color.WHITE)
				mBinding.eventTargetRepeatV.notifyWidgetColor(Color.WHITE)
			}
		}
	}
	
	// The lock only guards the launch; the blur work itself runs later inside the coroutine.
	@Synchronized
	override fun doVagueChange()
	{
		backgroundSettingModel?.run{
			mainScope.launch { vagueChange(this@run) }
		}
	}
	
	override fun attachBgItemList(staticBgItemList: List<EventBackgroundBgItem>,dynamicBgItemList:List<EventBackgroundDynamicItem>)
	{
		// Posting to the attribute view delays the list hand-off until that view's queue runs.
		mBinding.attributeView.post(Runnable { mBinding.attributeView.attachBgItem(staticBgItemList,dynamicBgItemList) })
	}
	
	override fun attachLifeCycle(lifeCycleOwner: Lifecycle)
	{
		// The two child views are registered too, so they get the same lifecycle events as this
		// view.
		lifeCycleOwner.addObserver(this)
		lifeCycleOwner.addObserver(mBinding.attributeView)
		lifeCycleOwner.addObserver(mBinding.dynamicBgV)
	}
	
	/**
	 * 主页面日期显示设置
	 */
	private fun handMasterDisplay()
	{
		mBinding.eventMasterDayTv.attachRemindEvent(mRemindEvent)
		
		val style = DateShowStyle.fromValue(mRemindEvent.dateShowStyle)
		
		// DHMS alone starts a refresh loop; D and YMD show fixed text at 22 sp.
		when (style)
		{
			DateShowStyle.D->
			{
				mBinding.eventMasterDayTv.setText(differByDTipMsg)
				mBinding.eventMasterDayTv.setTextSize(22f)
			}
			DateShowStyle.DHMS->
			{
				notifyMasterHMS()
				
				// Removing the runnable first keeps two one-second loops from running when this
				// method is called again.
				removeCallbacks(mRunnable)
				postDelayed(mRunnable, 1000)
			}
			DateShowStyle.YMD->
			{
				mBinding.eventMasterDayTv.setText(differByYMDTipMsg)
				mBinding.eventMasterDayTv.setTextSize(22f)
			}
		}
	}
	
	/**
	 * 新增操作
	 */
	override fun doAddClick()
	{
		mOnBackgroundSettingDisplayViewListener.onAddClick()
	}
	
	/**
	 * 保存操作
	 */
	private fun doSaveClick()
	{
		backgroundSettingModel?.run{
			mainScope.launch { saveClick(this@run) }
		}
	}

	override fun doLightChange()
	{
		backgroundSettingModel?.run{
			// A dynamic background hides the light overlay fully; the return leaves doLightChange,
			// because run is inline.
			if (this.useDynamicBg())
			{
				mBinding.lightView.alpha = 0F
				return
			}
			
			val lightProgress = this.lightProgress
			// The progress maps to overlay opacity, for example 40 becomes 0.4.
			mBinding.lightView.alpha = lightProgress / 100F
		}
	}

	internal fun doFastBlurBg()
	{
		backgroundSettingModel?.let {
			mainScope.launch {
				// The bitmap is built on the IO dispatcher and handed back on the main scope.
				val bitmap = withContext(Dispatchers.IO)
				{
					doFastBitmap(it)
				}
				// When no bitmap comes back, the previous blur stays on screen.
				if(null == bitmap)
				{
					Log.i(TAG,"doFastBlurBg>> doFastBitmap is null")
					return@launch
				}

				// The old bitmap is recycled before the field and the image view move to the new
				// one.
				recycleBitmap(lastBgBlurBitmap)
				lastBgBlurBitmap = bitmap
				mBinding.bgIv.setImageBitmap(lastBgBlurBitmap)
			}
		}
	}
	
	private fun recycleBitmap(bitmap: Bitmap?)
	{
		try
		{
			// Null or already recycled bitmaps are skipped, and any exception is only printed.
			if (null != bitmap && !bitmap.isRecycled)
			{
				bitmap.recycle()
			}
		} catch (e: Exception)
		{
			e.printStackTrace()
		}
	}
	
	override fun handNotchStatusBar(height: Int)
	{
		// The value is applied in pixels to the action bar's status bar view and to the
		// placeholder view's constraint height.
		MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, LayoutParams.MATCH_PARENT, height)
		val constraintSet = ConstraintSet()
		// Cloning the root's current constraints keeps every other rule when the changed set is
		// applied back.
		constraintSet.clone(mBinding.root)
		constraintSet.constrainHeight(mBinding.showMode2StatusBarTempV.id, height)
		constraintSet.applyTo(mBinding.root)
	}
	

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	private fun onDestroy()
	{
		// After cancellation, coroutines launched on this scope are cancelled at once, so later
		// edits no longer run their async work.
		mainScope.cancel()
		recycleBitmap(lastBgBlurBitmap)
	}
	
	// MainScope runs its coroutines on the main dispatcher.
	override val mainScope: CoroutineScope = MainScope()
	
	override fun <T> launchStart(
		block: suspend CoroutineScope.() -> T,
		onSuccess: (T) -> Unit,
		onFail: (Exception) -> Unit,
		onStart: () -> Unit,
		onEnd: () -> Unit
	)
	{
		// The BackGroundSettingUI default is picked explicitly through super<>.
		super<BackGroundSettingUI>.launchStart(block, onSuccess, onFail, onStart, onEnd)
	}


	/**
	 * 刷新展示任务
	 * @param wrModel1 [WeakReference<BackgroundSettingDisPlayViewModel2>]
	 */
	class UpdateRunnableByHMS(private val wrModel1: WeakReference<BackgroundSettingDisPlayViewModel2>) : Runnable
	{
		override fun run()
		{
			// If the view has been garbage-collected, the loop ends silently.
			wrModel1.get()?.run{
				// Once the view is not VISIBLE, the loop stops and does not restart itself; only a
				// later handMasterDisplay call posts it again.
				if (visibility == View.VISIBLE)
				{
					notifyMasterHMS()
					
					this.removeCallbacks(this@UpdateRunnableByHMS)
					this.postDelayed(this@UpdateRunnableByHMS, 1000)
				}
			}
		}
	}
}

/*
 * Renders a lover home page scene as a FrameLayout that inflates its own layout, forwards taps to
 * an event listener and redraws itself from a home page model. The host calls attachEventListener
 * first, then refreshWidgetByHomePageModel, which runs the background, anniversary and user-data
 * steps in turn and finally a coroutine that decides whether to show the couple-card prompt.
 * Shared preferences decide whether the scene guide, the menu red point and the experience guides
 * appear. Two animations are held as fields: they are started during construction or refresh and
 * stopped in onDestroy.
 */
package cn.yq.days.widget.lover

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvHomePageSceneOldBinding
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.ext.getTitleWithStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoverHomePageSceneOld @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LoverHomePageSceneBaseI, View.OnClickListener {

    /**
     * Set through attachEventListener. Until then it stays null, and every click is dropped by the
     * safe calls.
     */
    var mOnLvHomePageSceneEventListener: OnLvHomePageSceneEventListener? = null

    private val mBinding: LayoutLvHomePageSceneOldBinding
    /**
     * Comes from the background of loverAnimV. It stays null when that background is not an
     * AnimationDrawable.
     */
    private var mLoverAnim: AnimationDrawable? = null
    /**
     * Created only while the scene guide has not yet been marked shown.
     */
    private var mGuideAnim: ObjectAnimator? = null

    init {
        // The binding is inflated with no parent, so the root is added here with MATCH_PARENT (-1)
        // in both directions.
        mBinding = LayoutLvHomePageSceneOldBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(-1, -1))

        // This must run after inflation, because it reads the background of the inflated
        // loverAnimV.
        initLoverAnim()

        mBinding.addLoverIv.setOnClickListener(this)
        mBinding.changeBgIv.setOnClickListener(this)
        mBinding.loverIconLayout.setOnClickListener(this)
        mBinding.oneselfIconLayout.setOnClickListener(this)
        mBinding.loverOpenVCloseIv.setOnClickListener(this)
        mBinding.loverOpenVReceiveIv.setOnClickListener(this)
        mBinding.lvEventBgIv.setOnClickListener(this)

        // Both checks run once, at construction, against the preference values at that moment.
        checkShowThingReadPoint()
        checkShowSceneGuideV()
    }

    /**
     * 同一天仅提示一次
     */
    private fun checkShowLoverCardOpen() = mainScope.launch {
        // 已激活就不显示了
        if (MySharePrefUtil.isLoverCardActive()) {
            mBinding.loverCardOpenV.visibility = GONE
            return@launch
        }

        // The read runs on the IO dispatcher. Any exception counts as "no record", so the prompt
        // is then handled as a first showing.
        val showRecord: DialogShowRecord? = withContext(Dispatchers.IO) {
            try {
                DialogShowRecordDao.get().getById("LOVER_CARD_OPEN_SHOW_RECORD_ID")
            } catch (e: Exception) {
                null
            }
        }
        // 没有记录第一次提示
        if (showRecord == null) {
            // The stat event is logged only when the prompt changes to visible, not on every
            // refresh that finds it already shown.
            if (mBinding.loverCardOpenV.visibility != VISIBLE) {
                mBinding.loverCardOpenV.visibility = VISIBLE
                FailStatReporter.addEvent("321_lovers", "321_lovers_coupleCard_view")
            }

            // The record is saved under the same id, so the next refresh takes the same-day branch
            // below instead of this first-show branch.
            val record = DialogShowRecord("LOVER_CARD_OPEN_SHOW_RECORD_ID")
            withContext(Dispatchers.IO) {
                try {
                    DialogShowRecordDao.get().addOrUpdate(record)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return@launch
        }

        // 上次显示时间在同一天不再显示
        val oldDDay = TimeUtils.millis2String(showRecord.lastShowTime, "yyyy-MM-dd")
        // Both times are formatted as calendar-day strings. A last show at 23:50 and a refresh at
        // 00:10 the next day give different strings, so the prompt appears again.
        val newDDay = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        if (oldDDay == newDDay) {
            mBinding.loverCardOpenV.visibility = GONE
        } else {
            if (mBinding.loverCardOpenV.visibility != VISIBLE) {
                mBinding.loverCardOpenV.visibility = VISIBLE
                FailStatReporter.addEvent("321_lovers", "321_lovers_coupleCard_view")
            }
        }
        return@launch
    }

    private fun checkShowSceneGuideV() {
        if (!MySharePrefUtil.isLvMainHomePageSceneGuideShown()) {
            mBinding.loverGuideSceneIv.visibility = VISIBLE
            // Bobs the guide image 0 → -10dp → 0 every 1500 ms and repeats forever. It stops only
            // through cancel in onClick or onDestroy.
            mGuideAnim = ObjectAnimator.ofFloat(mBinding.loverGuideSceneIv, "translationY", 0f, (-10f).dp, 0f).apply {
                repeatCount = ObjectAnimator.INFINITE
                duration = 1500L
                start()
            }
        }
    }

    private fun checkShowThingReadPoint() {
        // 已读就不显示
        if (MySharePrefUtil.isLvMainHomePageThingReadPoint()) {
            return
        }

        // Delayed by 200 ms before the menu view is asked to show red point 103.
        mBinding.lvMenuV.postDelayed({
            mBinding.lvMenuV.showRedPoint(103)
        }, 200)
    }

    private fun initLoverAnim() {
        mBinding.apply {
            try {
                // The safe cast gives null for any other drawable type instead of throwing.
                mLoverAnim = loverAnimV.background as? AnimationDrawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun attachEventListener(eventListener: OnLvHomePageSceneEventListener) {
        mOnLvHomePageSceneEventListener = eventListener
        // The same listener also goes to the menu view, so menu taps and scene taps reach one
        // receiver.
        mBinding.lvMenuV.mOnLvHomePageMenuEventListener = eventListener
    }

    override fun getSceneV(): View = this

    override fun onClick(v: View?) {
        if (v == mBinding.addLoverIv) {
            mOnLvHomePageSceneEventListener?.onSceneAddClick()
        } else if (v == mBinding.changeBgIv) {
            // Marks the guide as shown, so checkShowSceneGuideV skips it on the next construction.
            // The running animation is cancelled before menu 107 is requested.
            MySharePrefUtil.markLvMainHomePageSceneGuideShown()
            mBinding.loverGuideSceneIv.visibility = GONE
            mGuideAnim?.cancel()

            mOnLvHomePageSceneEventListener?.onMenuClick(107)
        } else if (v == mBinding.loverIconLayout) {
            mOnLvHomePageSceneEventListener?.onSceneIconClick(true)
        } else if (v == mBinding.oneselfIconLayout) {
            mOnLvHomePageSceneEventListener?.onSceneIconClick(false)
        } else if (v == mBinding.loverOpenVCloseIv) {
            // Close hides the prompt locally before notifying. Receive leaves visibility to the
            // listener.
            mBinding.loverCardOpenV.visibility = GONE
            mOnLvHomePageSceneEventListener?.onSceneLoverCardCloseClick()
        } else if (v == mBinding.loverOpenVReceiveIv) {
            mOnLvHomePageSceneEventListener?.onSceneLoverCardReceiveClick()
        } else if (v == mBinding.lvEventBgIv) {
            mOnLvHomePageSceneEventListener?.onSceneEventClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mLoverAnim may have been started by refreshWidgetStepUserData, and mGuideAnim repeats
        // forever, so both are stopped here.
        mLoverAnim?.stop()
        mGuideAnim?.cancel()
    }

    /**
     * Bound to the lifecycle ON_DESTROY event. It only delegates to the interface default.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    override fun refreshWidgetByHomePageModel(model: LvHomePageModel?) {
        // A null model leaves every widget as it was, and the card prompt is not rechecked.
        if (model == null) return

        // 背景
        val blackImg = model.blackImg
        // A null image becomes an empty string, which refreshWidgetStepBg turns into the default
        // background.
        refreshWidgetStepBg(blackImg ?: "")

        // 纪念日
        val event = model.eventInfo
        refreshWidgetStepEvent(event)
        // 用户数据
        refreshWidgetStepUserData(model)

        // 情侣卡开通提示
        checkShowLoverCardOpen()
    }

    override fun refreshWidgetStepBg(bgUrl: String) {
        // A whitespace-only URL also counts as blank and gets the default resource without a Glide
        // load.
        if (bgUrl.isNotBlank()) {
            GlideApp.with(mBinding.bgIv)
                .load(bgUrl)
                .placeholder(R.mipmap.lv_home_page_bg)
                .error(R.mipmap.lv_home_page_bg)
                .into(mBinding.bgIv)
        } else {
            mBinding.bgIv.setImageResource(R.mipmap.lv_home_page_bg)
        }
    }

    override fun refreshWidgetStepEvent(event: RemindEvent?) {
        // 纪念日
        val set = ConstraintSet()
        // Clones the current root constraints so that only the master layout's margin changes when
        // they are applied again.
        set.clone(mBinding.root)
        // The default top margin is 8dp. Only the "今天" case raises it to 20dp.
        var bottomDp = 8f.dpInt

        var dateStr: String
        // With no event, the count shows "0" in 60dp text. The constraint set is not applied in
        // this branch, so the margin keeps whatever value it had.
        if (event == null) {
            mBinding.lvEventTitleTv.text = "我们在一起已经"
            dateStr = "0"
            mBinding.lvEventDayTv.visibility = VISIBLE
            mBinding.lvEventMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60f)
        } else {
            // 计算文案
            mBinding.lvEventTitleTv.text = event.getTitleWithStatus()
            // tipMsg must be non-null here, or the !! throws. An empty tip skips both branches
            // below and keeps the previous day-unit visibility and font size.
            dateStr = event.differByD.tipMsg!!
            if (dateStr.isNotEmpty()) {
                if (dateStr.equals("今天", true)) {
                    bottomDp = 20f.dpInt
                    mBinding.lvEventDayTv.visibility = GONE
                    mBinding.lvEventMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
                } else {
                    // For example, "12天" becomes "12", while lvEventDayTv stays visible to show
                    // the unit.
                    dateStr = dateStr.replace("天", "")
                    mBinding.lvEventDayTv.visibility = VISIBLE
                    mBinding.lvEventMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60f)
                }
            }

            // The value held in bottomDp is applied as the TOP margin of lvEventMasterLayout.
            set.setMargin(mBinding.lvEventMasterLayout.id, ConstraintSet.TOP, bottomDp)
            set.applyTo(mBinding.root)
        }
        mBinding.lvEventMasterTv.text = dateStr
    }

    override fun refreshWidgetStepUserData(lvHomePageModel: LvHomePageModel) {
        lvHomePageModel.apply {
            // 自己
            val oneSelf = oneSelf
            // With no self data, the URL is empty and lv_user_default_wm is both the placeholder
            // and the error image.
            val oneSelfIconUrl = oneSelf?.userIcon ?: ""
            oneSelf?.apply {
                mBinding.oneselfIconLayout.background = this.borderBg(
                    2f.dpInt
                )
            }
            val oneSelfIconRes = oneSelf?.defaultHolderRes() ?: R.mipmap.lv_user_default_wm

            try {
                GlideApp.with(mBinding.oneselfIconIv)
                    .load(oneSelfIconUrl)
                    .placeholder(oneSelfIconRes)
                    .error(oneSelfIconRes)
                    .transform(CircleCrop())
                    .into(mBinding.oneselfIconIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 爱人
            val lover = lover
            // The branch follows hasLover(), not whether lover is null. A null lover here falls
            // back to an empty URL and the default resource.
            if (hasLover()) {
                // 头像动画
                mBinding.loverAnimV.visibility = VISIBLE
                // Starts the lover animation again on every refresh while a lover exists. The else
                // branch stops it.
                mLoverAnim?.start()
                // 添加恋人按钮
                mBinding.addLoverIv.visibility = GONE
                mBinding.loverIconLayout.visibility = VISIBLE

                val loverIconUrl = lover?.userIcon ?: ""
                lover?.apply {
                    mBinding.loverIconLayout.background = this.borderBg(
                        2f.dpInt
                    )
                }
                val loverIconRes = lover?.defaultHolderRes() ?: R.mipmap.lv_user_default_wm

                try {
                    GlideApp.with(mBinding.oneselfIconIv)
                        .load(loverIconUrl)
                        .error(loverIconRes)
                        .placeholder(loverIconRes)
                        .transform(CircleCrop())
                        .into(mBinding.loverIconIv)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // 头像动画
                mBinding.loverAnimV.visibility = GONE
                mLoverAnim?.stop()

                // 添加恋人按钮
                val addLoverIconRes = if (oneSelf != null) {
                    if (!oneSelf.isMan()) {
                        R.mipmap.lv_home_page_add_lover_m
                    } else {
                        R.mipmap.lv_home_page_add_lover
                    }
                } else {
                    R.mipmap.lv_home_page_add_lover
                }
                mBinding.addLoverIv.setImageResource(addLoverIconRes)
                mBinding.addLoverIv.visibility = VISIBLE
                mBinding.loverIconLayout.visibility = GONE
            }
        }
    }

    /**
     * 2 shows the guard guide, hides the things guide and sets the thing-guide state to true. 1
     * and 0 hide both guides. Any other value changes nothing.
     */
    override fun respEntryExperienceMode(from: Int) {
        when (from) {
            2 -> {
                mBinding.experienceModeGuardGuideIv.visibility = VISIBLE
                mBinding.experienceModeThingsGuideIv.visibility = GONE

                MySharePrefUtil.setLvExperienceThingGuideState(true)
            }
            1 -> {
                mBinding.experienceModeGuardGuideIv.visibility = GONE
                mBinding.experienceModeThingsGuideIv.visibility = GONE
            }
            0 -> {
                mBinding.experienceModeGuardGuideIv.visibility = GONE
                mBinding.experienceModeThingsGuideIv.visibility = GONE
            }
        }
    }

    override fun respNotchHeight(height: Int) {
        // 爱情卡虚拟状态栏高度
        if (height > 0) {
            val set = ConstraintSet()
            set.clone(mBinding.loverCardOpenV)
            set.constrainHeight(mBinding.loverOpenVStatusBarV.id, height)
            set.applyTo(mBinding.loverCardOpenV)
        }
    }

    override fun sceneDefaultRespExperienceGuideV() {
        // If the guard guide is still on screen, the thing-guide state is reset to false. The
        // things guide is hidden in every case.
        if (mBinding.experienceModeGuardGuideIv.visibility == VISIBLE) {
            MySharePrefUtil.setLvExperienceThingGuideState(false)
        }
        mBinding.experienceModeThingsGuideIv.visibility = GONE
    }

    override fun sceneDefaultRespHideRedPoint() {
        super.sceneDefaultRespHideRedPoint()
        // Hides the same red point 103 that checkShowThingReadPoint may have shown at
        // construction.
        mBinding.lvMenuV.hideRedPoint(103)
    }

    override fun sceneDefaultRespLvGuardClick() {
        // Only a visible guard guide reacts. Dismissing it reveals the things guide when the
        // preference reports that guide as shown.
        if (mBinding.experienceModeGuardGuideIv.visibility == VISIBLE) {
            mBinding.experienceModeGuardGuideIv.visibility = GONE
            if (MySharePrefUtil.isLvExperienceThingGuideShown()) {
                mBinding.experienceModeThingsGuideIv.visibility = VISIBLE
            }
        }
    }
}

/*
 * Drives the lover home page: it loads a LvHomePageModel through HttpService, keeps the latest
 * result in homePageModel, and pushes it into a swappable scene widget and the left icon view,
 * while routing scene and menu clicks to other activities. All loading goes through startLoadData,
 * which accepts at most one call per second and is triggered by onResume, visibility changes,
 * login, binding and retry; its completion step either shows the empty view or applies the model
 * and posts OnLvHomePageLoadCompleteEvent. The scene comes from a saved preference in initScene
 * and is rebuilt by refreshScene, which tears down the previous widget before attaching the new
 * one. Opening the guard page is gated by location permissions, with dialogs for missing and
 * permanently denied ones and a recheck after returning from app settings. The companion object
 * reads and writes a JSON copy of the model in the cache directory.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.DeskUSendActivity
import cn.yq.days.act.LoverCertificateActivity
import cn.yq.days.act.LoversVipIntents
import cn.yq.days.act.LvAlbumActivity
import cn.yq.days.act.LvBackgroundSettingActivity
import cn.yq.days.act.LvDiaryActivity
import cn.yq.days.act.LvGuardActivity
import cn.yq.days.act.LvMarkDayActivity
import cn.yq.days.act.LvPhotoAlbumLstActivity
import cn.yq.days.act.LvSceneThemeChangeActivity
import cn.yq.days.act.LvThingLstActivity
import cn.yq.days.act.LvUserDataActivity
import cn.yq.days.act.LvWishLstActivity
import cn.yq.days.act.star.DayMasterStarListActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentLvHomePageBinding
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.event.OnLoverCardOpendEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.fragment.star.DayMasterStarIntroDetailFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.BindLoverAddEventCompleteEvent
import cn.yq.days.model.lover.BindLoverSuccessEvent
import cn.yq.days.model.lover.LoverSceneChangeEvent
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvTipModel
import cn.yq.days.model.lover.OnLoverHomePageEventChangeEvent
import cn.yq.days.model.lover.OnLvBgUpdateEvent
import cn.yq.days.model.lover.OnLvHomePageLoadCompleteEvent
import cn.yq.days.model.lover.OnUnbindLoverEvent
import cn.yq.days.model.star.StarMode
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.lover.LoverHomePageSceneBaseI
import cn.yq.days.widget.lover.LvHomePageScene
import cn.yq.days.widget.lover.LvHomePageSceneFactory
import cn.yq.days.widget.lover.OnLvHomePageSceneEventListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.r1.LocationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class LvHomePageFragment :
    SupperFragment<NoViewModel, FragmentLvHomePageBinding>(), View.OnClickListener,
    OnLvHomePageSceneEventListener, LoverInviteCallback, BaseLoadingImpl {

    /**
     * Mirrors whether the last applied model reports a lover; set in applyHomePageModel, false
     * when the model is null.
     */
    private val hasLover = AtomicBoolean()
    /**
     * Raised by the login handler and consumed once by initBackgroundIfNeeded, which re-runs
     * initScene and then clears it.
     */
    private val needsRefresh = AtomicBoolean()
    /**
     * Latest loaded model, null until a load delivers one; startLoadData compares the new result
     * against this old value before overwriting it, so the assignment there must stay after the
     * comparison.
     */
    private var homePageModel: LvHomePageModel? = null
    /**
     * Time in milliseconds of the last startLoadData call that passed the one-second throttle.
     */
    private var lastLoadTime: Long = 0
    /**
     * Location permissions checked one by one in openLoverGuard and all together after a grant or
     * a return from settings.
     */
    private val permissions: Array<String> = LocationUtils.getRequiredPermissions()
    /**
     * Set from BindLoverSuccessEvent before loading; the next "relation established" tip reads it
     * to choose the restore wording and resets it to false.
     */
    private val restoreFlag = AtomicBoolean()

    /**
     * Defaults to NORMAL and stays unchanged when no scene choice is saved.
     */
    private var sceneTheme: LvHomePageScene = LvHomePageScene.NORMAL
    /**
     * Null until the first refreshScene; each rebuild replaces it after destroying the old widget.
     */
    private var sceneWidget: LoverHomePageSceneBaseI? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        DebugLog.debug(this.TAG, "handLoginSucEvent()")
        // Marks that the next applied model should re-run initScene; load is false, so this load
        // never shows a relation-change tip.
        needsRefresh.set(true)
        startLoadData("UserLoginSuccessEvent", false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnBgUpdateEvent(event: OnLvBgUpdateEvent) {
        // Keeps the cached model in step so onSceneBgChangeClick later passes the new URL to the
        // background settings page.
        homePageModel?.blackImg = event.newBgUrl
        sceneWidget?.refreshWidgetStepBg(event.newBgUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handBindLoverSuccessEvent(event: BindLoverSuccessEvent) {
        // Runs in its own coroutine and triggers its own reload once the anniversary is stored.
        if (event.needAddEvent) addLoverAnniversary()

        // Stored before any load starts so that the tip shown by startLoadData can read it.
        restoreFlag.set(event.isRestore)

        val topAct = ActivityUtils.getTopActivity()
        //绑定成功时只有界面活动的情况下才加载数据
        if ((topAct is MainActivity) && this.pageIsVisible()) {
            // load is true so the relation-change tips compare the fresh result with the model
            // already on screen.
            this.startLoadData("BindLoverSuccess", true)
        }
    }

    /**
     * Creates a "together" anniversary dated now, uploads it on the IO dispatcher and, only if the
     * server call returns true, saves it through RemindEventDao. An exception in either step
     * counts as false and ends the chain silently. Only after both succeed is
     * BindLoverAddEventCompleteEvent posted and a reload requested; that reload is dropped if
     * another load began within the last second.
     */
    @SuppressLint("CheckResult")
    private fun addLoverAnniversary() {
        mainScope.launch {
            val addEvent = RemindEvent.createInstance(
                "我们在一起",
                System.currentTimeMillis(), 0, 0
            )
            // isJiNian is set before the upload so the server copy and the local copy both carry
            // it.
            addEvent.isJiNian = true
            val flag = withContext(Dispatchers.IO) {
                try {
                    return@withContext HttpService.addEvent2(addEvent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext false
            }
            if (!flag) {
                return@launch
            }
            val result = withContext(Dispatchers.IO) {
                try {
                    return@withContext RemindEventDao.get().add(addEvent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext false
            }
            if (result) {
                BusUtil.get().postEvent(BindLoverAddEventCompleteEvent())
                startLoadData("bindLoverSuccess")
            }
        }
    }

    /**
     * Hides the loading overlay; startLoadData calls it only when showCompleteLoading is true,
     * paired with showLoading.
     */
    override fun loadingComplete() {
        mBinding.loading.getRoot().setVisibility(View.GONE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventChange(event: OnLoverCardOpendEvent) {
    }

    /**
     * Returns early when the fragment has no activity, so the scene is not rebuilt while detached.
     */
    private fun refreshScene() {
        val context = this.activity ?: return
        updateSceneViewVisibility()
        // The old widget is removed from the container, unregistered from the lifecycle and
        // destroyed before the new one is created, so it stops receiving lifecycle callbacks and
        // does not stay in the view tree.
        this.mBinding.sceneContainerLayout.removeAllViews()
        this.sceneWidget?.let { this.lifecycle.removeObserver(it) }
        this.sceneWidget?.onDestroy()
        val sceneIn = LvHomePageSceneFactory.makeLvHomePageScene(context, sceneTheme)
        // The fragment receives the new scene's clicks through the OnLvHomePageSceneEventListener
        // methods below.
        sceneIn.attachEventListener(this)
        this.lifecycle.addObserver(sceneIn)
        // The scene is given the status bar height so it can offset its content below the notch.
        var statusBarHeight = StatusBarUtil.getStatusBarHeight(this.activity)
        sceneIn.respNotchHeight(statusBarHeight)

        this.mBinding.sceneContainerLayout.addView(
            sceneIn.getSceneV(),
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        this.sceneWidget = sceneIn
    }

    /**
     * initBackgroundIfNeeded runs first because it may rebuild the scene; the widget refresh after
     * it then reaches the new widget, not the destroyed one.
     */
    private fun applyHomePageModel(homePageModel: LvHomePageModel?) {
        this.hasLover.set(homePageModel?.hasLover() == true)
        this.initBackgroundIfNeeded(homePageModel)
        this.sceneWidget?.refreshWidgetByHomePageModel(homePageModel)
        this.mBinding.sceneLeftIconV.applyWidgetByHomePageModel(homePageModel)
    }

    /**
     * If the scene-change tip has not been marked as shown yet, it taps the tip after 5 seconds;
     * onClick then stores the mark and hides the tip, so it shows at most once.
     */
    private fun scheduleSceneTipClick() {
        if (MySharePrefUtil.isLvSceneChangeTipsShown()) {
            return
        }
        launchStart({
            delay(5000)
        }, {
            mBinding.sceneChangeTipsIv.performClick()
        }, {
        })
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        var statusBarHeight = StatusBarUtil.getStatusBarHeight(this.activity)
        // Only a positive height is applied: the placeholder view above the content is constrained
        // to exactly the status bar height through a cloned ConstraintSet.
        if (statusBarHeight > 0) {
            val cs = ConstraintSet()
            cs.clone(mBinding.root)
            cs.constrainHeight(mBinding.experienceStatusBarV.id, statusBarHeight)
            cs.applyTo(mBinding.root)
        }
        // The scene is built before the listeners are wired, so refreshScene's visibility changes
        // apply to views that are already set up.
        initScene()
        this.mBinding.sceneLeftIconV.mOnLvHomePageSceneEventListener = (this)
        this.mBinding.sceneRightMenu.starMode = StarMode.LOVER
        this.mBinding.sceneRightMenu.mOnLvHomePageSceneEventListener = (this)
        // Besides opening the star list for the saved star mode id, it taps the tip, which marks
        // the tip as shown.
        this.mBinding.sceneBackIv.setOnClickListener {
            activity?.let {
                this.startActivity(
                    DayMasterStarListActivity.createIntent(
                        it,
                        MySharePrefUtil.getStarModeId()
                    )
                )
                mBinding.sceneChangeTipsIv.performClick()
            }
        }
        // The tip stays INVISIBLE rather than GONE once shown, so it still keeps its layout space
        // on later starts.
        val tipsIv = this.mBinding.sceneChangeTipsIv
        if (MySharePrefUtil.isLvSceneChangeTipsShown()) tipsIv.visibility =
            View.INVISIBLE
        else tipsIv.visibility = View.VISIBLE
        tipsIv.setOnClickListener(this)

        mBinding.starIntroIv.setOnClickListener(this)
    }

    // Opens the lover guard page, first asking for the location permissions that are still missing
    private fun openLoverGuard(checkPermissions: Boolean = true) {
        // With checkPermissions false the check is skipped; the grant and settings paths pass
        // false because they have already confirmed every permission.
        val activity = this.activity ?: return
        val deniedPermissions = ArrayList<String>()
        if (checkPermissions) {
            for (permission in permissions) {
                if (!EasyPermissions.hasPermissions(activity, permission)) {
                    deniedPermissions.add(permission)
                }
            }
        }
        // Example: with two location permissions of which one is missing, the dialog names only
        // that one and the guard page does not open on this click.
        if (deniedPermissions.isNotEmpty()) {
            showLocationPermissionDialog(deniedPermissions.toTypedArray())
            return
        }
        // Passes the current model, which is still null if no load has finished.
        this.startActivity(LvGuardActivity.createIntent(activity, homePageModel))
        FailStatReporter.addEvent("321_lovers", "321_lovers_care_click")
        this.sceneWidget?.sceneDefaultRespLvGuardClick()
    }

    /**
     * A blank saved name keeps the current sceneTheme. A name that LvHomePageScene.valueOf rejects
     * throws, and the scene falls back to NORMAL.
     */
    private fun initScene() {
        var sceneName = MySharePrefUtil.getLvHomePageSceneChoice()
        if (sceneName.isNullOrBlank()) {
        } else {
            var scene: LvHomePageScene
            try {
                scene = LvHomePageScene.valueOf(sceneName)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                scene = LvHomePageScene.NORMAL
            }
            sceneTheme = scene
        }
        // Label reported with the view events; any scene other than VIP_A, NORMAL and OLD reports
        // the last label.
        val eventCat = when (sceneTheme) {
            LvHomePageScene.VIP_A -> "樱花道"
            LvHomePageScene.NORMAL -> "哈索尔(星球场景)"
            LvHomePageScene.OLD -> "Love"
            else -> "流星雨小屋"
        }
        FailStatReporter.addEvent("321_lovers", "321_lovers_view", eventCat)
        FailStatReporter.addEvent(
            "321_lovers",
            "321_lovers_widget-img_view", eventCat
        )
        // Always rebuilds, even when the theme did not change.
        refreshScene()
    }

    /**
     * Acts only after a login. If no scene choice is saved and the model has a non-blank blackImg,
     * OLD is saved first so initScene picks it up. Example: a user with a custom background and no
     * saved choice lands on OLD, while one with a blank blackImg keeps the current theme.
     */
    private fun initBackgroundIfNeeded(homePageModel: LvHomePageModel?) {
        if (this.needsRefresh.get()) {
            val mySharePrefUtil = MySharePrefUtil
            if (mySharePrefUtil.getLvHomePageSceneChoice().isNullOrBlank() && homePageModel != null
                && !homePageModel.blackImg.isNullOrBlank()
            ) {
                mySharePrefUtil.saveHomePageSceneChoice(LvHomePageScene.OLD)
            }
            this.initScene()
            this.needsRefresh.set(false)
        }
    }

    /**
     * The fragment is set as inviteListener so that sharing from the dialog calls
     * onShareInviteCode here.
     */
    private fun showInviteCodeDialog() {
        val activity = this.activity ?: return
        val dialog = LvInviteCodeDialog.create(
            activity.supportFragmentManager
        )
        // Assigned before show so the dialog never appears without a callback.
        dialog.inviteListener = (this)
        dialog.show()
    }

    private fun showLocationPermissionDialog(deniedPermissions: Array<String>) {
        if (deniedPermissions.isEmpty()) {
            return
        }
        // The map serves only as a seen-set of labels; its keys and values are identical.
        val map = LinkedHashMap<String, String>()
        val builder = StringBuilder()
        // Permissions that yield the same LocationUtils.getPermissionLabel result are listed once, in first-seen order.
        deniedPermissions.forEachIndexed { index, it ->
            val locationPermissionName = LocationUtils.getPermissionLabel(it)
            if (map.containsKey(locationPermissionName))
                return@forEachIndexed
            map[locationPermissionName] = locationPermissionName
            // Example: labels A, A, B produce 「A」、「B」; the separator is added only between
            // entries.
            if (builder.isNotEmpty()) {
                builder.append("、")
            }
            builder.append("「").append(locationPermissionName).append("」")
        }
        var dialog = IpConfirmDialog.create(childFragmentManager)
        val confirmModel = PublicConfirmModel(
            "权限申请",
            "为了查看好友间的地理位置、移动轨迹信息，需要获取${builder}权限，请开启此权限",
            "去开启",
            -1,
            "取消",
            -1,
            Color.parseColor("#ed6863"),
            Color.parseColor("#585858")
        )
        dialog.confirmModel = (confirmModel)
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                // The left button asks for exactly the denied permissions passed in, and the right
                // button only closes the dialog.
                requestPermissions(deniedPermissions)
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Runs the user-info and home-page requests through launchStart; load enables the
     * relation-change tips and showCompleteLoading shows and hides the loading overlay.
     */
    private fun startLoadData(
        from: String,
        load: Boolean = false,
        showCompleteLoading: Boolean = false
    ) {
        DebugLog.debug(this.TAG, "startLoadData>>>>from>$from")
        val curTime = System.currentTimeMillis()
        // Throttle: calls at 0 ms and 600 ms run only the first; a call at 1200 ms runs again. The
        // log text's "10" does not match the 1000 ms check.
        if (curTime - lastLoadTime < 1000) {
            DebugLog.debug(this.TAG, "startLoadData>>>>from>$from requestTime diff < 10 return")
            return
        }
        lastLoadTime = curTime
        this.launchStart({
            // User info is fetched first only when none is stored or its userId is blank.
            var userInfo = MySharePrefUtil.getUserInfo()
            if (userInfo == null || userInfo.userId.isNullOrBlank()) {
                HttpService.loadUserInfo3()
            }
            HttpService.loadLoveHomePage2()
        },
            {
                // Tips need a fresh result, an older model and load true, so the first load after
                // start never shows one.
                if (load && it != null && homePageModel != null) {
                    //判断情侣关系
                    if (homePageModel!!.lover == null && it!!.lover != null) {
                        //建立情侣关系提示
                        if ("NULL" == it!!.loveNum) {
                        } else {
                            // Example: unbind then restore sets restoreFlag, so the next result
                            // that gains a lover shows the restore wording once and clears the
                            // flag.
                            val tipStr = if (restoreFlag.get()) {
                                restoreFlag.set(false)
                                "您和【${it.lover?.emojiNickName()}】已恢复恋爱啦～"
                            } else {
                                "您和【${it.lover?.emojiNickName()}】已建立情侣关系哦～"
                            }
                            val tips =
                                LvTipDialog.newInstance(
                                    childFragmentManager
                                )
                            tips.tipModel = (
                                LvTipModel("情侣关系建立提示", tipStr, "已知晓")
                            )
                            tips.show()
                        }
                    } else if (homePageModel!!.lover != null && it!!.lover == null) {
                        //解除情侣关系提示
                        if ("NULL" == homePageModel!!.loveNum) {
                            // When the previous model's loveNum is the text "NULL", losing the
                            // lover shows the experience-mode exit tip instead of the unbind tip.
                            val tips =
                                LvTipDialog.newInstance(
                                    childFragmentManager
                                )
                            tips.tipModel = (
                                LvTipModel("温馨提示", "您已退出体验模式～", "已知晓")
                            )
                            tips.show()
                        } else {
                            val tips =
                                LvTipDialog.newInstance(
                                    childFragmentManager
                                )
                            tips.tipModel = (
                                LvTipModel(
                                    "情侣关系解除提示",
                                    "您和【${homePageModel!!.lover?.emojiNickName()}】解除情侣关系哦～",
                                    "已知晓"
                                )
                            )
                            tips.show()
                        }
                    }
                }
                // Overwrites even with a null result, after which the completion step shows the
                // empty view.
                this.homePageModel = it
            },
            {
                // Failures are only logged; homePageModel keeps whatever it held before.
                DebugLog.error(this.TAG, "startLoadData_err(),errMsg=" + it.message)
            }, {
                // The overlay appears only for calls that asked for it, such as retry.
                if (showCompleteLoading) {
                    this.showLoading()
                }
            },
            {
                if (showCompleteLoading) {
                    this.loadingComplete()
                }

                // A non-null model is applied and then announced through
                // OnLvHomePageLoadCompleteEvent to other subscribers.
                if (homePageModel == null) this.showEmptyV()
                else {
                    this.hideEmptyV()
                    this.applyHomePageModel(homePageModel!!)
                    BusUtil.get().postEvent(OnLvHomePageLoadCompleteEvent(homePageModel!!))
                }
            })
    }

    /**
     * Does nothing on a null or empty array; the outcome arrives in onPermissionsGranted or
     * onPermissionsDenied.
     */
    private fun requestPermissions(array: Array<out String>?) {
        if (array?.isNotEmpty() == true) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this@LvHomePageFragment, 100001, *array)
                    .setRationale("为了查看好友间的地理位置、移动轨迹信息，请开启「定位」权限。")
                    .setPositiveButtonText("去开启")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }

    /**
     * OLD hides the left icon while keeping its space, removes the right menu and shows the ad
     * container; every other scene reverses all three.
     */
    private fun updateSceneViewVisibility() {
        if (LvHomePageScene.OLD == this.sceneTheme) {
            mBinding.sceneLeftIconV.visibility = View.INVISIBLE
            mBinding.sceneRightMenu.visibility = View.GONE
            mBinding.bxmAdContainerLayout.visibility = View.VISIBLE
        } else {
            mBinding.sceneLeftIconV.visibility = View.VISIBLE
            mBinding.sceneRightMenu.visibility = View.VISIBLE
            mBinding.bxmAdContainerLayout.visibility = View.GONE
        }
    }

    override fun onLoverBound() {
    }

    override fun onExperienceModeEntered() {
    }

    /**
     * Returns true; denial is handled in onPermissionsDenied below with its own settings dialog.
     */
    override fun needSelfHandByDenied(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the return from the app settings page started in onPermissionsDenied; the guard
        // opens only if every permission is now granted.
        if (requestCode == permissionRequestCode) {
            activity?.let {
                if (EasyPermissions.hasPermissions(it, *permissions)) {
                    openLoverGuard(false)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Taps on the empty view's root are consumed with no action.
        if (v == this.mBinding.emptyV.root) {
            return
        } else if (v == this.mBinding.emptyV.retryTv) {
            // Retry shows the loading overlay, but still passes through the one-second throttle.
            this.startLoadData("retry", showCompleteLoading = true)
        } else if (v == this.mBinding.sceneChangeTipsIv) {
            // Stores the mark first so scheduleSceneTipClick and the next configWidgetEvent also
            // treat the tip as shown.
            MySharePrefUtil.markLvSceneChangeTips()
            v?.visibility = View.GONE
        } else if (v == mBinding.starIntroIv) {
            var fragment = DayMasterStarIntroDetailFragment.createFragment(childFragmentManager)
            fragment.starId = "1"
            fragment.show()
        }
    }

    override fun onMenuClick(resId: Int) {
        // Ids 100 to 109 come from the scene menus; any other id is ignored.
        when (resId) {
            100 -> { // 传纸条
                FailStatReporter.addEvent("321_lovers", "321_lovers_widget-img_click")

                val activity = this.activity ?: return
                val act = requireActivity()
                activity.startActivity(DeskUSendActivity.createIntent(act, "情侣"))
            }
            101 -> { // 我的关爱
                this.openLoverGuard()
            }
            102 -> { // 添加事件
                val activity = this.activity ?: return
                this.startActivity(LvMarkDayActivity.createIntent(activity, homePageModel))
                FailStatReporter.addEvent("321_lovers", "321_lovers_event_click")
            }
            103 -> { // 小零碎
                val act = this.activity ?: return
                // The read mark is saved, and the scene hides its red point and experience guide
                // after the list page opens.
                MySharePrefUtil.markLvMainHomePageThingReadPoint()
                this.startActivity(LvThingLstActivity.createIntent(act))
                FailStatReporter.addEvent("321_lovers", "321_lovers_trifle_click")
                this.sceneWidget?.sceneDefaultRespHideRedPoint()
                this.sceneWidget?.sceneDefaultRespExperienceGuideV()
            }
            104 -> { //心愿单
                val activity = this.activity ?: return
                this.startActivity(LvWishLstActivity.createIntent(activity))
                FailStatReporter.addEvent("321_lovers", "321_lovers_wishes_click")
            }
            105 -> { // 相册
                val activity = this.activity ?: return
                this.startActivity(LvPhotoAlbumLstActivity.createIntent(activity))
                FailStatReporter.addEvent("321_lovers", "321_lovers_album_click")
            }
            106 -> { // 日记本
                val act = this.activity ?: return
                this.startActivity(LvDiaryActivity.createIntent(act, this.homePageModel))
                FailStatReporter.addEvent("321_lovers", "321_lovers_diary_click")
            }
            107 -> { // 换主题
                val act = this.activity ?: return
                FailStatReporter.addEvent("321_lovers", "321_lovers_background_click")
                this.startActivity(LvSceneThemeChangeActivity.createIntent(act, sceneTheme.name))
            }
            108 -> { // 情侣证
                this.onSceneLoverCertificateClick()
            }
            109 -> { // 情侣卡
                this.onSceneLoverCardReceiveClick()
            }
        }
    }

    /**
     * A denied permission counts as permanent only when no rationale would be shown and
     * EasyPermissions reports it permanently denied; otherwise it goes to permissions1.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val permissions1: MutableList<String> = ArrayList()
        val permanentlyDeniedPermissions: MutableList<String> = ArrayList()
        for (perm in perms) {
            val list: MutableList<String> = ArrayList<String>()
            list.add(perm)
            if (shouldShowRequestPermissionRationale(perm)) {
                // 用户拒绝了，但还没有勾选！！
                permissions1.add(perm)
            } else {
                if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                    permanentlyDeniedPermissions.add(perm)
                } else {
                    permissions1.add(perm)
                }
            }
        }
        //显示拒绝并且勾选了的自定义提示框，跳转系统设置界面
        if (permissions1.size == 0 && permanentlyDeniedPermissions.size > 0) {
            // The LinkedHashSet drops duplicates while keeping first-seen order.
            val mutableSetOf: MutableSet<String> = LinkedHashSet()
            for (str in permanentlyDeniedPermissions) {
                mutableSetOf.add(str)
            }
            val permissionName = StringBuilder()
            for (str2 in mutableSetOf) {
                // Labels are appended with no separator between them.
                permissionName.append(LocationUtils.getPermissionLabel(str2));
            }
            val dialog = IpConfirmDialog.create(childFragmentManager)
            val confirmModel = PublicConfirmModel(
                "请在设置中开启${permissionName}权限",
                "",
                "算了吧",
                -1,
                "去授权",
                -1
            )
            dialog.confirmModel = (confirmModel)
            dialog.listener = (object : ConfirmDialogListener {
                override fun onDisplayed() {

                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    dialog.dismiss()
                }

                // Opens this app's system settings page for a result; onActivityResult rechecks
                // permissions with permissionRequestCode.
                override fun onConfirmRightClick() {
                    var intent =
                        IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName)
                    this@LvHomePageFragment.startActivityForResult(intent, permissionRequestCode)
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    /**
     * Request code shared by the settings launch and the check in onActivityResult.
     */
    private val permissionRequestCode = 7534

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        activity?.let {
            // A partial grant also arrives here, so all permissions are rechecked before the guard
            // opens without another check.
            if (EasyPermissions.hasPermissions(it, *permissions)) {
                openLoverGuard(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tips are enabled only while the lover tab is the visible one.
        startLoadData("onResume", pageIsVisible())
        // Lets the right menu refresh its own state on each resume.
        this.mBinding.sceneRightMenu.handOnResume()
    }

    override fun onSceneAddClick() {
        FailStatReporter.addEvent("321_lovers", "321_lovers_add_click")
        this.showInviteCodeDialog()
    }

    override fun onSceneAlbumClick() {
        val activity = this.activity ?: return
        FailStatReporter.addEvent("321_lovers", "321_lovers_volume_click")
        this.startActivity(LvAlbumActivity.createIntent(activity, true))
    }

    override fun onSceneBgChangeClick() {
        FailStatReporter.addEvent("321_lovers", "321_lovers_background_click")
        val act = this.activity ?: return
        this.startActivity(
            LvBackgroundSettingActivity.createIntent(
                act,
                this.homePageModel?.blackImg ?: ""
            )
        )
    }

    override fun onSceneEventClick() {
        FailStatReporter.addEvent("321_lovers", "321_lovers_event0_click")
        val activity = this.activity ?: return
        this.startActivity(LvMarkDayActivity.createIntent(activity, homePageModel))
    }

    override fun onSceneIconClick(isLover: Boolean) {
        val act = this.activity ?: return
        // Needs a loaded model; when the tapped user, lover or self, is null, nothing opens.
        val lvHomePageModel = this.homePageModel ?: return
        if (isLover) {
            lvHomePageModel.lover?.let {
                this.startActivity(
                    LvUserDataActivity.createIntent(
                        act, it, lvHomePageModel
                    )
                )
            }
            return
        }
        lvHomePageModel.oneSelf?.let {
            this.startActivity(
                LvUserDataActivity.createIntent(
                    act, it, lvHomePageModel
                )
            )
        }
    }

    override fun onSceneLoverCardCloseClick() {
        // Records the close time so the card record shows when it was last dismissed.
        updateCardShowTime()
        FailStatReporter.addEvent("321_lovers", "321_lovers_coupleCard_cancel_click")
    }

    /**
     * Runs in launchStart: loads the record stored under loverCardRecordId, stamps it with the
     * current time and writes it back with addOrUpdate.
     */
    private fun updateCardShowTime() {
        launchStart({
            val record = DialogShowRecordDao.get().getById(loverCardRecordId)
            record.lastShowTime = System.currentTimeMillis()
            DialogShowRecordDao.get().addOrUpdate(record)
        }, {

        })
    }

    override fun onSceneLoverCardReceiveClick() {
        val act = this.activity ?: return
        val intent = LoversVipIntents.createIntent(act, 5)
        this.startActivity(intent)

        FailStatReporter.addEvent("321_lovers", "321_lovers_coupleCard_click")
    }

    override fun onSceneLoverCertificateClick() {
        FailStatReporter.addEvent("321_lovers", "321_lovers_certificate_click")
        val act = this.activity ?: return
        this.startActivity(LoverCertificateActivity.createIntent(act, this.homePageModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.debug(this.TAG, "onViewCreated >")
    }

    /**
     * Inside MainActivity the page counts as visible only when the current tab title equals the
     * lover tab title and the base check also passes.
     */
    override fun pageIsVisible(): Boolean {
        val act = activity
        if (act is MainActivity) {
            return act.getCurrentTabTitle() == MainActivity.getLoverTabTitle() &&
                    super.pageIsVisible()
        }
        return super.pageIsVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        DebugLog.debug(this.TAG, "setUserVisibleHint >" + isVisibleToUser)

        //先判断可见性
        if (!isVisibleToUser) return
        // Both checks must pass: the hint alone is not enough when another tab of MainActivity is
        // on screen.
        if (this.pageIsVisible()) {
            this.startLoadData("setUserVisibleHint", true)
            this.scheduleSceneTipClick()
        }
    }

    override fun showEmptyV() {
        mBinding.emptyV.root.visibility = View.VISIBLE
        // -0x1 is opaque white, so the empty view fully covers the scene behind it.
        mBinding.emptyV.root.setBackgroundColor(-0x1)
        // The retry listener is attached each time the empty view appears.
        mBinding.emptyV.retryTv.setOnClickListener(this)
    }

    override fun showLoading() {
        mBinding.loading.getRoot().setVisibility(View.VISIBLE)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handLvUserInfoChangeEvent(event: RefreshUserEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventChange(event: OnLoverHomePageEventChangeEvent) {
    }

    /**
     * Persists the choice and rebuilds the scene; the model reaches the new widget on the next
     * applyHomePageModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSceneChoiceEvent(event: LoverSceneChangeEvent) {
        val mySharePrefUtil = MySharePrefUtil
        mySharePrefUtil.saveHomePageSceneChoice(event.sceneTheme)
        this.sceneTheme = event.sceneTheme
        refreshScene()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handUnbindLoverEvent(event: OnUnbindLoverEvent) {
    }

    override fun hideEmptyV() {
        mBinding.emptyV.root.visibility = View.GONE
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onShareInviteCode(userNum: String) {
        this.activity?.let {
            // A fixed store URL is used when the online argument has none.
            val apkYyBUrl =
                MySharePrefUtil.getOnlineArgument().apkYyBUrl
                    ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
            val shareTitle = LvInviteCodeDialog.buildInviteMessage(userNum)
            val shareDesc = LvInviteCodeDialog.buildInviteHint()
            FailStatReporter.addEvent("321_lovers", "321_lovers_add_share_click")
            // Shares as image plus text with the launcher icon and the download URL as target.
            val param = ShareParam(ShareActionType.IMAGE_TEXT)
                .setTitle(shareTitle)
                .setImgResourceId(R.mipmap.ic_launcher)
                .setContent(shareDesc)
                .setTargetURL(apkYyBUrl)
            ShareFragment.create(
                it.supportFragmentManager,
                param,
                mapOf("type" to "邀请码"),
                "情侣主页"
            ).show()
        }
    }

    companion object {
        /**
         * Key of the DialogShowRecordDao record that updateCardShowTime stamps.
         */
        const val loverCardRecordId = "LOVER_CARD_OPEN_SHOW_RECORD_ID"

        /**
         * Fixed file name inside AppConstants' cache directory, so every read and write targets
         * the same file.
         */
        private fun getCacheFilePath(): String {
            val lc = File(AppConstants.getCacheDirPath(), "lover_page_mode.data")
            return lc.absolutePath
        }

        /**
         * Returns null when the file is missing, when StringHelper.isNotEmptyText rejects its text, or when reading or
         * parsing throws.
         */
        fun getCachedHomePageModel(): LvHomePageModel? {
            try {
                val filePath = getCacheFilePath()
                if (FileUtils.isFileExists(filePath)) {
                    val jsonStr = FileIOUtils.readFile2String(filePath)
                    if (StringHelper.isNotEmptyText(jsonStr)) {
                        // TypeToken gives Gson the full LvHomePageModel type for deserialization.
                        val type = object : TypeToken<LvHomePageModel>() {}.type
                        return MyGsonUtil.getGson().fromJson(jsonStr, type)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Overwrites the cache file with the model's Gson JSON; any exception is printed and
         * swallowed, so a failed write leaves the previous contents or no file.
         */
        fun saveToFile(model: LvHomePageModel) {
            try {
                val filePath = getCacheFilePath()
                FileIOUtils.writeFileFromString(filePath, MyGsonUtil.getGson().toJson(model))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}

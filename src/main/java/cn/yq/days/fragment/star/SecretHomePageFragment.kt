/*
 * Runs the secret-mode star home page. configWidgetEvent wires the click listeners, sets the right
 * menu to StarMode.SECRET, and starts the first load. loadData fetches the home page model through
 * launchStart and stores any returned model in homePageModel. Its complete step then shows either
 * the empty view or the scene content, and releases the load guards. onResume reloads only after
 * that first load has finished. Menu and scene callbacks open other screens, sometimes passing the
 * cached model, and record analytics events.
 */
package cn.yq.days.fragment.star

import android.graphics.Color
import android.view.View

import cn.yq.days.act.LoversVipIntents
import cn.yq.days.act.LvAlbumActivity
import cn.yq.days.act.LvDiaryActivity
import cn.yq.days.act.LvMarkDayActivity
import cn.yq.days.act.LvPhotoAlbumLstActivity
import cn.yq.days.act.LvThingLstActivity
import cn.yq.days.act.LvWishLstActivity
import cn.yq.days.act.star.DayMasterStarListActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentStarSecretHomePageBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.star.StarMode
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.lover.OnLvHomePageSceneEventListener

import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog

import java.util.concurrent.atomic.AtomicBoolean

class SecretHomePageFragment : SupperFragment<NoViewModel, FragmentStarSecretHomePageBinding>(),
    View.OnClickListener, OnLvHomePageSceneEventListener, BaseLoadingImpl {

    /**
     * Holds the model from the last successful response. It is null before then, or when the
     * response carried none, and null makes onLoadFinished show the empty view. A failed request
     * leaves the previous value in place, and the mark-day and diary screens receive it even when
     * it is null.
     */
    private var homePageModel: LvHomePageModel? = null
    /**
     * Stores the start time of the last completed load. Its initial value of 0 lets the first call
     * pass the one-second throttle.
     */
    private var lastRequestTime: Long = 0
    /**
     * Stays true until the first load completes, so onResume does not start a second request
     * before the one from configWidgetEvent has finished.
     */
    private val isFirstLoad = AtomicBoolean(true)
    /**
     * Set just before launchStart and cleared only in onLoadFinished, so at most one request is
     * outstanding at a time.
     */
    private val isLoading = AtomicBoolean(false)

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        FailStatReporter.addEvent("321_privateStar", "321_privateStar_view")
        handNotchWidget(mBinding.experienceStatusBarV)
        mBinding.sceneBackIv.setOnClickListener(this)
        mBinding.sceneRightMenu.starMode = StarMode.SECRET
        mBinding.sceneRightMenu.mOnLvHomePageSceneEventListener = (this)
        mBinding.sceneDefaultV.attachEventListener(this)
        mBinding.starIntroIv.setOnClickListener(this)

        // Lets the scene view receive the fragment's lifecycle events directly.
        lifecycle.addObserver(mBinding.sceneDefaultV)
        loadData()
    }

    /**
     * Only the retry button passes true, which shows the loading overlay; onResume and the initial
     * load stay silent.
     */
    private fun loadData(isShowDialog: Boolean = false) {
        val requestTime = System.currentTimeMillis()
        val delta = requestTime - lastRequestTime
        // Measured from the start of the previous completed load: if that load started at 5000 ms,
        // a call at 5800 ms gives a delta of 800 and returns.
        if (delta < 1 * 1000) {
            DebugLog.debug(TAG, "startLoadData>> requestTime diff < 10 return")
            return
        }

        if (isLoading.get()) return
        isLoading.set(true)

        // onLoadFinished, in complete, is the only place that clears isLoading and advances
        // lastRequestTime.
        launchStart(block = {
            HttpService.loadLoveHomePage2(starId = "2")
        },
            success = {
                storeHomePageModel(it)
            },
            error = {
                onLoadError(it)
            },
            pre = {
                showLoadingIfRequested(isShowDialog)
            },
            complete = {
                onLoadFinished(isShowDialog, requestTime)
            })
    }

    private fun showLoadingIfRequested(isShowDialog: Boolean) {
        if (isShowDialog) showLoading()
    }

    private fun storeHomePageModel(it: LvHomePageModel?) {
        homePageModel = it
    }

    private fun onLoadError(e: Exception) {

    }

    private fun onLoadFinished(isShowDialog: Boolean, requestTime: Long) {
        // Hides the overlay only when this load showed it.
        if (isShowDialog) {
            loadingComplete()
        }
        if (homePageModel == null) {
            showEmptyV()
        } else {
            hideEmptyV()
            mBinding.sceneDefaultV.refreshWidgetByHomePageModel(homePageModel)
        }

        // These must all run after the view update. Until this runs, onResume skips reloading and
        // further loadData calls return early.
        isFirstLoad.set(false)
        isLoading.set(false)
        lastRequestTime = requestTime
    }

    override fun showLoading() {
        mBinding.loading.root.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        mBinding.loading.root.visibility = View.GONE
    }

    /**
     * The retry listener sends taps to onClick, which reloads with the loading overlay shown.
     */
    override fun showEmptyV() {
        mBinding.emptyV.root.visibility = View.VISIBLE
        mBinding.emptyV.root.setBackgroundColor(Color.WHITE)
        mBinding.emptyV.retryTv.setOnClickListener(this)
    }

    override fun hideEmptyV() {
        mBinding.emptyV.root.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.sceneBackIv -> {
                // Opens the star list for the stored star mode id instead of just closing this
                // page.
                activity?.let { startActivity(DayMasterStarListActivity.createIntent(it, MySharePrefUtil.getStarModeId())) }
            }
            mBinding.emptyV.retryTv -> {
                loadData(true)
            }
            mBinding.starIntroIv -> {
                // Shows the intro dialog on the child fragment manager, with starId set before
                // show.
                DayMasterStarIntroDetailFragment.createFragment(childFragmentManager)
                    .also { it.starId = "2" }
                    .show()
            }
        }
    }

    /**
     * Each menu id opens one screen and records its own event; 102 does the same as
     * onSceneEventClick, with the calls in reverse order.
     */
    override fun onMenuClick(menuId: Int) {
        when (menuId) {
            102 -> {
                activity?.let {
                    startActivity(LvMarkDayActivity.createIntent(it, homePageModel))
                    FailStatReporter.addEvent("321_privateStar", "321_privateStar_event_click")
                }
            }
            103 -> {
                activity?.let {
                    // Marks the thing list's read point before opening it.
                    MySharePrefUtil.markLvMainHomePageThingReadPoint()
                    startActivity(LvThingLstActivity.createIntent(it))
                    FailStatReporter.addEvent("321_privateStar", "321_privateStar_trifle_click")
                }
            }
            104 -> {
                activity?.let {
                    startActivity(LvWishLstActivity.createIntent(it))
                    FailStatReporter.addEvent("321_privateStar", "321_privateStar_wishes_click")
                }
            }
            105 -> {
                activity?.let {
                    startActivity(LvPhotoAlbumLstActivity.createIntent(it))
                    FailStatReporter.addEvent("321_privateStar", "321_privateStar_album_click")
                }
            }
            106 -> {
                activity?.let {
                    startActivity(LvDiaryActivity.createIntent(it, homePageModel))
                    FailStatReporter.addEvent("321_privateStar", "321_privateStar_diary_click")
                }
            }
            109 -> {
                activity?.let {
                    startActivity(LoversVipIntents.createIntent(it, 5))
                    FailStatReporter.addEvent("321_lovers", "321_lovers_coupleCard_click")
                }
            }
        }
    }

    override fun onSceneAddClick() {

    }

    override fun onSceneAlbumClick() {
        activity?.let {
            FailStatReporter.addEvent("321_privateStar", "321_privateStar_volume_click")
            startActivity(LvAlbumActivity.createIntent(it, true))
        }
    }

    override fun onSceneBgChangeClick() {

    }

    override fun onSceneEventClick() {
        activity?.let {
            FailStatReporter.addEvent("321_privateStar", "321_privateStar_event_click")
            startActivity(LvMarkDayActivity.createIntent(it, homePageModel))
        }
    }

    override fun onSceneIconClick(isBoy: Boolean) {

    }

    override fun onSceneLoverCardCloseClick() {

    }

    override fun onSceneLoverCardReceiveClick() {

    }

    override fun onSceneLoverCertificateClick() {

    }

    override fun onResume() {
        super.onResume()
        // The menu is refreshed on every resume, even when the reload below is skipped or
        // throttled.
        mBinding.sceneRightMenu.handOnResume()
        if (!isFirstLoad.get()) loadData()
    }

}

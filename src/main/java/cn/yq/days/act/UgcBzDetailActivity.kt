/*
 * Shows one UGC wallpaper, identified by the ugc_sc_id extra, with collect and like toggles and
 * buttons to apply or preview it. On create it logs a view event, then starts loadData, which
 * stores the detail, its counts and its image, and checkStates, which sets the collect and like
 * states. Both end in updateStateViews, which reads all four atomic values, so the screen is right
 * after whichever finishes last. Toggles stay locked while their state is 0 and share one
 * in-flight flag.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.view.View
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActUgcBzDetailBinding
import cn.yq.days.fragment.UgcBzDetailFragmentDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.UgcRawSource
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 壁纸详情: 大图、点赞、收藏、预览、应用
 */
class UgcBzDetailActivity : SupperActivity<NoViewModel, ActUgcBzDetailBinding>(), View.OnClickListener {

    /**
     * When this extra is missing, loadData, checkStates and toggle all return at once, so both
     * states stay 0 and the toggles never unlock.
     */
    private val scId by lazy { intent?.getStringExtra("ugc_sc_id") }

    private val cardTitle by lazy { intent?.getStringExtra("ugc_card_title") }

    private var rawSource: UgcRawSource? = null

    /** 0 unknown, 1 yes, 2 no */
    private val collectState = AtomicInteger(0)
    /**
     * Uses the same 0/1/2 encoding as collectState.
     */
    private val likeState = AtomicInteger(0)
    private val collectCount = AtomicInteger(0)
    private val likeCount = AtomicInteger(0)
    /**
     * Shared by both toggles: while a collect request runs, a like tap is ignored too, and the
     * reverse.
     */
    private val inFlight = AtomicBoolean(false)

    override fun doOnCreate(savedInstanceState: android.os.Bundle?) {
        super.doOnCreate(savedInstanceState)
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        FailStatReporter.addEvent(pageName, "${pageName}_view", categoryName)
        loadData()
        checkStates()
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actPubCollectIv.setOnClickListener(this)
        mBinding.actPubLikeLayout.setOnClickListener(this)
        mBinding.actPubUgcBtnApplyTv.setOnClickListener(this)
        mBinding.actPubUgcBtnPreviewTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Read once so each null check below and the use after it see the same value.
        val source = rawSource
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> finish()
            mBinding.actPubCollectIv -> toggle(true)
            mBinding.actPubLikeLayout -> toggle(false)
            mBinding.actPubUgcBtnApplyTv -> {
                // Nothing happens until the detail has loaded.
                source ?: return
                FailStatReporter.addEvent(pageName, "${pageName}_apply_click", categoryName)
                UgcBzDetailFragmentDialog.newInstance(supportFragmentManager, source).show()
            }
            mBinding.actPubUgcBtnPreviewTv -> {
                source ?: return
                startActivity(UgcBzPreviewActivity.buildIntent(this, source, cardTitle, null))
            }
        }
    }

    private fun loadData() {
        val ugcScId = scId ?: return
        launchStart({
            HttpService.loadScDetail2(ugcScId)
        }, { source ->
            if (source != null) {
                rawSource = source
                collectCount.set(source.collectCount)
                likeCount.set(source.likeCount)
                GlideApp.with(this).load(source.scImgUrl?.trim()).into(mBinding.actUgcBzIv)
            }
        }, {
            DebugLog.error(TAG, "loadData(),errMsg=${it.message}")
        }, {
            mBinding.actUgcLoadingLayout.visibility = View.VISIBLE
        }, {
            mBinding.actUgcLoadingLayout.visibility = View.GONE
            // The empty layout shows whenever no detail has been stored, whether the request
            // failed or returned null.
            mBinding.actUgcBzEmptyLayout.visibility = if (rawSource == null) View.VISIBLE else View.GONE
            updateStateViews()
        })
    }

    private fun checkStates() {
        val ugcScId = scId ?: return
        // A failed like check counts as "no", which unlocks that toggle. A failed collect check
        // leaves its state unknown, so the collect toggle stays locked.
        launchStart({
            // For example, isCollect2 throwing and isLiked2 returning true gives Pair(null, true):
            // collectState stays 0 and likeState becomes 1.
            Pair(
                try { HttpService.isCollect2(ugcScId) ?: false } catch (e: Exception) { null },
                try { HttpService.isLiked2(ugcScId) } catch (e: Exception) { false }
            )
        }, {
            it.first?.let { collected -> collectState.set(if (collected) 1 else 2) }
            // Anything but true, including null, sets the like state to 2.
            likeState.set(if (it.second == true) 1 else 2)
            updateStateViews()
        })
    }

    /**
     * 收藏(collect=true)或点赞; 状态未知或上次请求未结束时忽略
     */
    private fun toggle(collect: Boolean) {
        val ugcScId = scId ?: return
        val state = if (collect) collectState else likeState
        val count = if (collect) collectCount else likeCount
        // The state check comes first; if the flag were claimed and then the unknown state caused
        // a return, inFlight would stay true and lock both toggles.
        if (state.get() == 0 || !inFlight.compareAndSet(false, true)) return
        launchStart({
            // isOn is read when the request runs. With state 1 and count 5, a successful call sets
            // state 2 and count 4; a false result leaves both unchanged.
            val isOn = state.get() == 1
            val ok = if (collect) HttpService.addOrCancelCollect2(ugcScId, isOn) else HttpService.addOrCancelPraise2(ugcScId, isOn)
            if (ok) {
                state.set(if (isOn) 2 else 1)
                if (isOn) count.decrementAndGet() else count.incrementAndGet()
            }
        }, {
            updateStateViews()
        }, complete = {
            inFlight.set(false)
        })
    }

    private fun updateStateViews() {
        val collects = collectCount.get()
        // A count of 0 or below shows the label instead; a decrement from 0 gives -1, which also
        // shows the label.
        mBinding.actPubCollectTv.text = if (collects <= 0) "收藏" else collects.toString()
        mBinding.actPubCollectIv.setImageResource(if (collectState.get() == 1) R.mipmap.ic_collection_yes else R.mipmap.ic_collection_no)
        val likes = likeCount.get()
        mBinding.actPubLikeTv.text = if (likes <= 0) "点赞" else likes.toString()
        mBinding.actPubLikeIv.setImageResource(if (likeState.get() == 1) R.mipmap.ugc_pub_icon_like_y else R.mipmap.ugc_pub_icon_like)
    }

    companion object {
        const val pageName = "321_Featured_detail"
        const val categoryName = "壁纸"
        /**
         * Returned by getRequestCode whatever activity is passed to it.
         */
        private const val REQUEST_CODE_SETTINGS = 2101

        /**
         * The extra keys must match the ones read by the scId and cardTitle lazies.
         */
        fun createIntent(context: Context, ugcScId: String?, ugcCardTitle: String?): Intent {
            val intent = Intent(context, UgcBzDetailActivity::class.java)
            intent.putExtra("ugc_sc_id", ugcScId)
            intent.putExtra("ugc_card_title", ugcCardTitle)
            return intent
        }

        /**
         * 从系统设置页返回时的请求码
         */
        fun getRequestCode(activity: UgcBzDetailActivity): Int = REQUEST_CODE_SETTINGS
    }
}

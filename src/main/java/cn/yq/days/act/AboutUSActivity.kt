/*
 * Shows an about page with a vertical list of menu rows, a version label, a version row that opens
 * an update dialog, and links opened in WebViewActivity. doOnCreate builds the rows and then calls
 * initView, which wires the clicks and starts the update check. handleUpdateInfo either queues
 * WorkerByUpdateDialog or calls showUpdateTips, which stores updateInfo and starts the tip
 * animation. onUpdateClick acts only once updateInfo holds an update. The companion's handlers
 * take the activity as a parameter so they can reach its private members.
 */
package cn.yq.days.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.ActivityAboutUsBinding
import cn.yq.days.fragment.AppUpdateFragmentDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.AppUpdateInfo
import cn.yq.days.model.MenuInfo
import cn.yq.days.model.worker.WorkManager
import cn.yq.days.model.worker.WorkerByUpdateDialog
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.StringUtils2
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class AboutUSActivity : SupperActivity<NoViewModel, ActivityAboutUsBinding>() {

    companion object{
        /**
         * Hands out row ids in declaration order, so the five ids below are 1 to 5: about us 1,
         * share 2, market 3, personal info 4, third party 5. onMenuItemClick's when depends on
         * them being distinct.
         */
        private val idCounter = AtomicInteger(0)
        private val itemAboutUsId = idCounter.incrementAndGet()
        private val itemShareId = idCounter.incrementAndGet()
        val itemMarketId = idCounter.incrementAndGet()
        val itemPersonalInfoId = idCounter.incrementAndGet()
        val itemThirdPartyId = idCounter.incrementAndGet()


        /**
         * Builds an explicit intent for this page; the caller must start it.
         */
        fun createIntent(ctx:Context):Intent{
            return Intent(ctx, AboutUSActivity::class.java)
        }


        /**
         * 安全打开uri
         */
        fun launchUriSafely(key:String, act:Activity):Boolean{
            // Returns true only if startActivity returned without throwing. Any Exception, such as
            // nothing matching the bare data URI (the intent sets no action), is swallowed and
            // yields false.
            var ret = false
            try {
                val uri = Uri.parse("$key")
                val intent2 = Intent()
                intent2.data = uri
                act.startActivity(intent2)
                ret = true
            }catch (e:Exception){

            }
            return ret
        }

        private  fun onUpdateClick(act:AboutUSActivity, v:View){
            val upInfo = act.updateInfo
            // Does nothing until showUpdateTips has stored info whose hasUpdate() is true. Then it
            // records a click stat, logs an event carrying the version text and shows
            // AppUpdateFragmentDialog on this activity's fragment manager.
            if (upInfo!=null && upInfo.hasUpdate()){
                RecordUploader.addToDB(act.makePageCenterSR(StatActionType.click,""))
                val tipContents = StringBuilder()
                if (upInfo.updateModel==1){
                    tipContents.append("")
                    tipContents.append(upInfo.appVersion)
                }else {
                    tipContents.append("")
                    tipContents.append(upInfo.appVersion)
                }
                FailStatReporter.addEvent("321_set","321_set_update_click",tipContents.toString())
                val fm = act.supportFragmentManager
                AppUpdateFragmentDialog.create(fm,upInfo).show()
            }
        }

        private fun onMenuItemClick(act:AboutUSActivity,adapter:BaseQuickAdapter<*,*>, v:View, position:Int){
            // Reads the row from the activity's own adapter rather than the adapter parameter. The
            // cast holds because MenuInfo is the only item type the rows are built from.
            val menuInfo = act.adapter.getItem(position) as MenuInfo
            val itemId = menuInfo.itemId
            when(itemId){
                itemAboutUsId->{
                    // A null or empty value becomes an empty string. launchUriSafely absorbs a
                    // failed launch, and the stat and the event are recorded either way.
                    var sQQ = MySharePrefUtil.getOnlineArgument().qq
                    if (sQQ ==null || sQQ.isEmpty())
                        sQQ=""
                    launchUriSafely(sQQ, act)
                    RecordUploader.addToDB(act.makePageCenterSR(StatActionType.click,""))
                    FailStatReporter.addEvent("321_set","321_set_qq_click")
                }
                itemShareId->{
                    act.shareAppImage()
                    RecordUploader.addToDB(act.makePageCenterSR(StatActionType.click,"分享APP_button"))
                    FailStatReporter.addEvent("321_set","321_set_share_click")
                }
                itemMarketId->{
                    // Rechecked before starting, so startActivity is only reached with an intent
                    // that something resolves.
                    val intent = act.createMarketIntent()
                    if (IntentUtils.isIntentAvailable(intent)){
                        act.startActivity(intent)
                    }
                }
                itemPersonalInfoId->{
                    //个人信息收集清单
                    val url = MySharePrefUtil.getOnlineArgument().urlByUserCollect
                    // Null becomes empty and surrounding whitespace is trimmed. An empty result
                    // shows a toast and returns from onMenuItemClick without opening a page;
                    // otherwise the row's title becomes the web page title.
                    val sUrl = (url?:"").trim().toString()
                    if (sUrl.isEmpty()){
                        ToastHelper.showInfoToastWithDuration("url is empty")
                        return
                    }
                    val intentWeb = WebViewActivity.createIntent(act,sUrl,menuInfo.itemTitle)
                    act.startActivity(intentWeb)
                }
                itemThirdPartyId->{
                    //第三方信息共享清单
                    val url = MySharePrefUtil.getOnlineArgument().urlByOtherShare
                    // Same guard as the personal info row, but reading urlByOtherShare.
                    val sUrl = (url?:"").trim().toString()
                    if (sUrl.isEmpty()){
                        ToastHelper.showInfoToastWithDuration("url is empty")
                        return
                    }
                    val intentWeb = WebViewActivity.createIntent(act,sUrl,menuInfo.itemTitle)
                    act.startActivity(intentWeb)
                }
            }
        }

        private fun handleUpdateInfo(act:AboutUSActivity, info: AppUpdateInfo?){
            // Null and no-update results are ignored. updateModel 0 hands a WorkerByUpdateDialog
            // to WorkManager.addWorker; any other value, such as 1, goes to showUpdateTips, which
            // also keeps the info for onUpdateClick.
            if (info!=null && info.hasUpdate()){
                if (info.updateModel==0){
                    WorkManager.addWorker(WorkerByUpdateDialog(act.supportFragmentManager,info))
                }else {
                    act.showUpdateTips(info)
                }
            }
        }

        private fun onBackClick(act:AboutUSActivity, v:View){
            act.finish()
        }

        private fun onIcpClick(act:AboutUSActivity, v:View){
            // Opens a fixed external page in WebViewActivity with an empty title.
            act.startActivity(WebViewActivity.createIntent(act,"https://beian.miit.gov.cn",""))
        }
    }



    /**
     * MenuInfo is the only registered item type, drawn by AboutUsMenuBinder.
     */
    private val adapter= BaseBinderAdapter().apply {
        this.addItemBinder(MenuInfo::class.java, com.umeng.analytics.util.widget.AboutUsMenuBinder())
    }

    /**
     * Starts with the about-us and share rows. doOnCreate appends the market and the two policy
     * rows, then passes the whole list to adapter.addData once.
     */
    private val menuItems= mutableListOf<MenuInfo>(
        MenuInfo(itemAboutUsId,"",R.mipmap.icon_menu_about_us),
        MenuInfo(itemShareId,"",R.mipmap.icon_menu_share_app),
    )

    /**
     * 记录最新app更新信息
     */
    private var updateInfo: AppUpdateInfo? = null

    private fun initView() {
        // Must run after doOnCreate has added the rows. It attaches the adapter, wires the clicks
        // and starts the update request last.
        val rvAbout = this.mBinding.actAboutUsRv
        rvAbout.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        rvAbout.adapter = this@AboutUSActivity.adapter
        this.adapter.setOnItemClickListener { adapter, v, position ->  onMenuItemClick(this,adapter,v,position) }
        mBinding.actAboutUsVersion.text = String.format(DateUtil.getLocale(),"", AppConstants.getVersionName())
        // Opens AboutActivity after five clicks spaced under 500 ms apart. Fewer clicks do
        // nothing, because onBeforeTriggerClick is empty.
        mBinding.actAboutUsVersion.setOnClickListener(object :ClickUtils.OnMultiClickListener(5 ,500L){
            override fun onTriggerClick(v: View?) {
                startActivity(AboutActivity.createIntent(getThis()))
            }

            override fun onBeforeTriggerClick(v: View?, triggerCount: Int) {

            }
        })
        this.mBinding.actAboutUsVersionLayout.setOnClickListener { v: View ->  onUpdateClick(this,v)}
        requestUpdateInfo()
    }

    private fun requestUpdateInfo(){
        // launchStart passes checkAppUpdate's result, which may be null, to handleUpdateInfo. The
        // companion function receives this activity explicitly.
        launchStart({HttpService.checkAppUpdate()}, { info->
            handleUpdateInfo(this,info)
        })
    }

    /**
     * @param info 报告app有更新，如果有更新的话，显示动画
     */
    private fun showUpdateTips(info: AppUpdateInfo){
        // Stored before the hasUpdate check, so onUpdateClick sees the latest info even when that
        // info reports no update.
        updateInfo = info
        if (!info.hasUpdate()){
            Log.i(TAG, "handOnAppHasUpdate  stop anim")
            mBinding.actAboutUsVersionTipsIv.visibility = View.GONE
        }else{
            mBinding.actAboutUsVersionTipsIv.visibility = View.VISIBLE
            // The animation starts at the icon's next pre-draw, after it has become visible and
            // been laid out. OneShotPreDrawListener removes itself after that one call.
            OneShotPreDrawListener.add(this.mBinding.actAboutUsVersionTipsIv, TipsAnimRunnable(mBinding.actAboutUsVersionTipsIv, this))
        }
    }

    /**
     * 生成market intent
     */
    private fun createMarketIntent(): Intent {
        // Builds a market details URI from this app's own package name. Whether anything can open
        // it is checked by each caller.
        val uriStr = "market://details?id=" + AppConstants.context.packageName
        return Intent("android.intent.action.VIEW").setData(Uri.parse(uriStr))
    }


    /**
     * 分享app
     */
    private fun shareAppImage(){
        // A null path stops the share silently. A path to a missing file shows a failure toast
        // with the file name instead of the share sheet.
        val filePath = AppConstants.getShareImageFilePath()
        if (filePath==null)
            return
        val imgFile = File(filePath)
        if (FileUtils.isFileExists(imgFile)){
            val args = mapOf(Pair("type",""))
            val shareParam = ShareParam(ShareActionType.IMAGE).setImgFilePath(filePath)
            ShareFragment.create(supportFragmentManager,shareParam,args,"").show()
        }else{
            ToastHelper.showFailToast("${StringUtils2.getFileName(filePath)}")
        }
    }



    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // The status bar placeholder view gets the status bar height in pixels only when immersive
        // status bars are supported and the height is positive; otherwise it keeps its inflated
        // size.
        val isNotch = RomDetector.supportsImmersiveStatusBar(this)
        if (isNotch){
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight>0){
                MyViewUtils.setLayoutParamsByPX(this.mBinding.actionBar.layoutActionBarStatusBarView,
                    LinearLayout.LayoutParams.MATCH_PARENT,statusBarHeight)
            }
        }
        this.mBinding.actionBar.layoutActionBarTitleTv.text = ""
        this.mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { onBackClick(this,it) }
        ClickUtils.applySingleDebouncing(this.mBinding.actAboutUsIcpLayout) { onIcpClick(this,it) }
        // The market row is added only if some activity resolves the market intent. The two policy
        // rows are always added after it, giving the order about us, share, optional market,
        // personal info, third party.
        val marketIntent = createMarketIntent()
        if (IntentUtils.isIntentAvailable(marketIntent))
            menuItems.add(MenuInfo(itemMarketId,"",R.mipmap.icon_menu_market))
        menuItems.add(MenuInfo(itemPersonalInfoId,"个人信息收集清单",R.mipmap.icon_menu_market))
        menuItems.add(MenuInfo(itemThirdPartyId,"第三方信息共享清单",R.mipmap.icon_menu_market))
        this.adapter.addData(menuItems)
        initView()
    }

    /**
     * Public with a single View parameter, the signature an XML onClick handler needs. It opens
     * the privacy policy page.
     */
    fun handBtnForPrivacy(v: View) {
        startActivity(WebViewActivity.createIntent(getThis(),"https://www.app-site.example/ds/ds-privacy-protocol.html","隐私政策"))
    }

    /**
     * Same as handBtnForPrivacy, but for the user agreement page.
     */
    fun handBtnForUser(v: View){
        startActivity(WebViewActivity.createIntent(getThis(),"https://www.app-site.example/ds/ds-user-protocol.html","用户协议"))
    }
}

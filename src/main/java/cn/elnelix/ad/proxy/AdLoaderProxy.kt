/*
 * Requests one ad from every configured network at once and reports a single winner to adCallback.
 * The proxy registers itself as each loader's callback, collects successes and failures, and asks
 * a strategy-specific picker to choose once enough results are in. A timer thread forces a
 * decision after AD_REQ_TIME_OUT. Loader callbacks and the timer share the state below under
 * mLock, so exactly one onAdPresent or onAdFailed is sent per load. Call proxyLoad first, then
 * proxyShowAd and proxyOnResume once a winner exists, and proxyDestroy when finished.
 */
package cn.elnelix.ad.proxy

import android.app.Activity
import android.view.ViewGroup
import cn.elnelix.ad.ADCallback
import cn.elnelix.ad.ADCallbackBase
import cn.elnelix.ad.AdLoader
import cn.elnelix.ad.AdUtils
import cn.elnelix.ad.model.AdConfig
import cn.elnelix.ad.model.AdStatus
import cn.elnelix.ad.model.AdType
import cn.elnelix.ad.model.OnClickModel
import cn.elnelix.ad.model.OnDismissModel
import cn.elnelix.ad.model.OnFailModel
import cn.elnelix.ad.model.OnPresentModel
import cn.elnelix.ad.picker.AdPickStrategy
import cn.elnelix.ad.picker.AdPickerBuildFactory
import cn.elnelix.ad.util.AdLogUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * 广告Loader代理类
 */
open class AdLoaderProxy(
    private val adCfgLst: List<AdConfig>,
    private val adCallback: ADCallback
):ADCallbackBase(),Runnable {

    /**
     * AD_REQ_TIME_OUT is the timer's sleep in run(); after it, handOnTimerFinish decides with
     * whatever successes have arrived.
     */
    companion object {
        /**
         * 广告请求超时时间(单位:毫秒)
         */
        private const val AD_REQ_TIME_OUT = 3000L
    }

    /**
     * 广告加载器
     */
    @Volatile
    private var adLoader:AdLoader?=null

    /**
     * 加载状态
     */
    private var abLoadStatus:AdStatus=AdStatus.IDLE

    /**
     * 加载失败总个数(累加)
     */
    private val abReqFailCount= AtomicInteger(0)

    /**
     * 当前请求所有的loader集合(k=uuid,v=AdLoader)
     */
    private val adReqTotalLoaderMap = linkedMapOf<String,AdLoader>()

    /**
     * 当前请求成功的loader集合(符合筛选条件的广告)
     */
    private val adReqSucLoaderLst = arrayListOf<AdLoader>()

    /**
     * 当前请求符合筛选条件的广告的回调参数集合(k=uuid,v=OnPresentModel)
     */
    private val adReqSucPmMap = linkedMapOf<String,OnPresentModel>()

    /**
     * Subclasses return their own tag through getTAG(), so logs use that method rather than this
     * field.
     */
    private val TAG="AdLoaderProxy"

    /**
     * 多线程锁对象
     */
    private val mLock = Any()

    /**
     * 当前加载的定时器线程
     */
    @Volatile
    private var timerThread: Thread? = null

    /**
     * (手动关键)修改当前加载状态
     */
    private fun changeLoadStatus(st:AdStatus,from:String){
        AdLogUtils.i(getTAG(),"changeLoadStatus(),st=$st,from=$from")
        this.abLoadStatus=st
    }

    /**
     * (内部关键)检测当前加载状态是否为加载完成(已成功|已失败|超时)
     */
    private fun checkIsCompleted():Boolean{
        // SUC, FAIL and TIME_OUT are terminal: once one is set, loader callbacks and the timer
        // ignore further results until resetParams puts the status back to IDLE.
        return (abLoadStatus == AdStatus.SUC) || (abLoadStatus == AdStatus.FAIL) || (abLoadStatus == AdStatus.TIME_OUT)
    }

    /**
     * (内部)判断当前请求是否存在广告加载器列表中
     */
    private fun checkIsExistsOfCurRequest(uuid:String):Boolean{
        // resetParams destroys and removes the previous load's loaders, so their late callbacks
        // fail this check and are dropped.
        return adReqTotalLoaderMap.containsKey(uuid)
    }

    /**
     * 检测当前加载状态是否为加载中
     */
    private fun checkIsLoading():Boolean{
        return abLoadStatus == AdStatus.LOADING
    }

    /**
     * 处理OnAdPresent回调(调用时,已加锁)
     */
    private fun handOnAdPresent(model: OnPresentModel, loader:AdLoader){
        //放入请求成功的集合中
        adReqSucLoaderLst.add(loader)
        // The model is stored by uuid because the picker may choose a loader other than the one
        // reporting now, and the winner must be reported with its own model.
        adReqSucPmMap[loader.uuid()] = model

        val adType= loader.cfg.adType
        val adId= loader.cfg.adId

        //回调成功(支持按第一个)
        val retLoader=startPick("筛选_A_$adType"+"_$adId")
        if(retLoader == null) return

        //设置成功的加载器
        this.adLoader=retLoader
        //修改状态为成功
        changeLoadStatus(AdStatus.SUC, from = "筛选_A_成功")
        // The !! holds because every loader in adReqSucLoaderLst got its map entry in the same
        // call, and the picker returns an element of a copy of that list.
        val retModel = adReqSucPmMap[retLoader.uuid()]!!
        adCallback.onAdPresent(retModel, adLoader = retLoader)
    }

    /**
     * 处理定时器
     */
    private fun handOnTimerFinish(){
        // forcePick bypasses the wait for all answers, so any successes received before the
        // timeout are picked from.
        if(this.adLoader == null && checkIsLoading()){
            val retLoader=startPick("筛选_B_开始", forcePick = true)
            if(retLoader == null){
                //修改为超时
                changeLoadStatus(AdStatus.TIME_OUT, from = "筛选_B_失败")
                // Reaching LOADING requires at least one loader in adReqTotalLoaderMap, so first()
                // has an element here. The failure is reported with code -2 against the first
                // config.
                val failModel = OnFailModel.create(adCfgLst.first(), -2, "请求超时")
                adCallback.onAdFailed(failModel, adLoader = adReqTotalLoaderMap.values.first())
            }else{
                this.adLoader=retLoader
                //修改状态为成功
                changeLoadStatus(AdStatus.SUC, from = "筛选_B_成功")
                val retModel = adReqSucPmMap[retLoader.uuid()]!!
                adCallback.onAdPresent(retModel, adLoader = retLoader)
            }
        }
    }

    /**
     * 重置所有参数
     */
    private fun resetParams(from:String){
        AdLogUtils.i(getTAG(),"resetParams(),from=$from")
        //切换状态
        changeLoadStatus(AdStatus.IDLE, from = "重置_$from")
        //请求失败次数
        abReqFailCount.set(0)
        //当前请求成功的广告加载器
        adLoader=null
        //销毁所有的广告加载器
        adReqTotalLoaderMap.forEach{ entry ->
            entry.value.destroy()
        }
        //清空加载器集合
        adReqTotalLoaderMap.clear()
        //清空当前请求成功的广告加载器集合
        adReqSucLoaderLst.clear()
        //清空当前请求成功的广告回调集合
        adReqSucPmMap.clear()
    }

    /**
     * 开始筛选
     */
    private fun startPick(from:String,forcePick:Boolean=false):AdLoader?{
        //未收到任何广告
        if(adReqSucLoaderLst.isEmpty()){
            AdLogUtils.e(getTAG(),"startPick(),列表为空,from=$from")
            return null
        }

        //请求失败次数
        val failCount = abReqFailCount.get()
        //加载成功的个数(符合筛选条件的广告)
        val sucCount = adReqSucLoaderLst.size
        //请求的总个数
        val totalCount=adReqTotalLoaderMap.size

        //广告筛选策略
        val strategy=buildAdPickStrategy()

        //条件(第一个优先即时显示|所有请求返回|强制筛选)
        val bb = strategy == AdPickStrategy.OrderByFirst
        // Example: with 3 loaders, 1 failure and 1 success give 2 < 3, so it waits; the third
        // answer makes 3 >= 3 and triggers the pick.
        val aa= (failCount + sucCount) >= totalCount
        if( !aa && !bb && !forcePick){
            //筛选_等待
            AdLogUtils.i(getTAG(),"startPick_筛选_等待(),from=$from,totalCount=$totalCount,sucCount=$sucCount,failCount=$failCount")
        }else{
            //筛选_完成
            val lst= arrayListOf<AdLoader>()
            lst.addAll(adReqSucLoaderLst)
            //获取广告拾取器实例
            val picker = AdPickerBuildFactory.build(strategy)
            AdLogUtils.i(getTAG(),"startPick_筛选_完成(),from=$from,aa=$aa,bb=$bb,forcePick=$forcePick,totalCount=$totalCount,sucCount=$sucCount,failCount=$failCount")
            return picker.startPick(lst)
        }
        return null
    }

    /**
     * (关键)构建广告拾取策略
     */
    protected open fun buildAdPickStrategy():AdPickStrategy{
        // This default is OrderByFirst; subclasses override it to change how the winner is chosen.
        return AdPickStrategy.OrderByFirst
    }

    /**
     * (关键)获取TAG
     */
    protected open fun getTAG():String{
        return TAG
    }

    /**
     * Events after display are passed straight to adCallback, without the uuid or status checks
     * that the load callbacks apply.
     */
    override fun onADExposed(pm: OnPresentModel) {
        AdLogUtils.i(getTAG(),"onADExposed(),${pm.toStr()}")
        adCallback.onADExposed(pm)
    }

    override fun onAdClick(result: OnClickModel) {
        AdLogUtils.i(getTAG(),"onAdClick(),${result.toStr()}")
        adCallback.onAdClick(result)
    }

    override fun onAdDismissed(dm: OnDismissModel) {
        AdLogUtils.i(getTAG(),"onAdDismissed(),${dm.toStr()}")
        adCallback.onAdDismissed(dm)
    }

    /**
     * The checks before the lock are quick filters only; the status is tested again inside the
     * lock.
     */
    override fun onAdFailed(result: OnFailModel, adLoader: AdLoader) {
        //当前请求不存在集合中
        if(!checkIsExistsOfCurRequest(adLoader.uuid())) return

        //已经回调完成
        if(checkIsCompleted()) return

        synchronized(mLock){
            // Checked again under the lock because the timer thread may have finished the load.
            if(checkIsCompleted()) return
            //当前回调失败
            val failCount=abReqFailCount.incrementAndGet()
            //打印错误日志
            AdLogUtils.e(getTAG(),"onAdFailed(),${adLoader.cfg.toStr()},errCode=${result.errCode},errMsg=${result.errMsg}")
            //判断所有是否失败
            val totalCount=adReqTotalLoaderMap.size

            //全部失败
            if(failCount >= totalCount){
                changeLoadStatus(AdStatus.FAIL, from = "请求失败_全部")
                adCallback.onAdFailed(result,adLoader=adLoader)
            }else{
                // A failure can complete the set. For example, with one success waiting under a
                // non-first strategy and the other loader failing, 1 + 1 >= 2 triggers the pick. A
                // null result keeps the status LOADING.
                val retLoader=startPick("筛选_C_失败") ?: return
                this.adLoader=retLoader
                changeLoadStatus(AdStatus.SUC, from = "筛选_C_成功")
                adCallback.onAdPresent(adReqSucPmMap[retLoader.uuid()]!!, adLoader = retLoader)
            }
        }
    }

    override fun onAdPresent(result: OnPresentModel, adLoader: AdLoader) {
        //当前请求不存在集合中
        if(!checkIsExistsOfCurRequest(adLoader.uuid())) return

        //已经回调完成
        if(checkIsCompleted()) return

        AdLogUtils.i(getTAG(),"onAdPresent(),${adLoader.cfg.toStr()}")

        // The lock serializes this path with the timer and other callbacks, so only one winner is
        // reported.
        synchronized(mLock){
            if(checkIsCompleted()) return
            handOnAdPresent(result, loader = adLoader)
        }
    }

    override fun onAdSkip(pm: OnPresentModel) {
        AdLogUtils.i(getTAG(),"onAdSkip(),${pm.toStr()}")
        adCallback.onAdSkip(pm)
    }

    override fun onDisLike(pm: OnPresentModel) {
        AdLogUtils.i(getTAG(),"onDisLike(),${pm.toStr()}")
        adCallback.onDisLike(pm)
    }

    /**
     * Callbacks are removed from the winning loader before resetParams destroys all loaders.
     */
    fun proxyDestroy() {
        //移除所有回调
        adLoader?.removeAllCallback()
        //重置所有参数
        synchronized(mLock){
            resetParams("destroy()")
        }
    }

    fun proxyLoad(act: Activity) {
        //如果配置集合为空
        if(adCfgLst.isEmpty()){
            AdLogUtils.e(getTAG(),"load(),adCfgLst is empty")
            return
        }

        // A load already in flight is not restarted; it must finish, time out or be destroyed
        // first.
        if(checkIsLoading()){
            AdLogUtils.e(getTAG(),"load(),上次的请求还未返回~")
            return
        }

        //重置所有参数
        val timer = Thread(this)
        synchronized(mLock){
            // timerThread is replaced before resetting, so any timer from an earlier load finds a
            // mismatch in run() and exits.
            timerThread = timer
            resetParams("load()")
        }

        adCfgLst.forEach { cfg ->
            val loader : AdLoader?=when(cfg.adType){
                AdType.KS -> {
                    AdUtils.adFactoryByKS.buildAdLoaderByFlow(act, cfg)
                }
                AdType.GDT -> {
                    AdUtils.adFactoryByGDT.buildAdLoaderByFlow(act, cfg)
                }
                else -> {
                    null
                }
            }

            if(loader == null) return@forEach

            //添加回调
            loader.addCallback(this)
            //请求
            loader.load()
            //把当前的loader放入集合中
            adReqTotalLoaderMap[loader.uuid()] = loader

            //如果初始加了一个加载器,那么就把状态改成加载中(表示已经开始发起某个请求)
            if(adReqTotalLoaderMap.size == 1){
                changeLoadStatus(AdStatus.LOADING, from = "加载中")
            }

            AdLogUtils.i(getTAG(),"load(),cfg=[${cfg.toStr()}]")
        }

        // The timer starts only after every loader has been requested.
        timer.start()
    }

    fun proxyOnResume() {
        // This only acts on the chosen loader, so it is a no-op before a winner is set.
        adLoader?.onResume()
    }

    fun proxyShowAd(adContainer: ViewGroup) {
        // No ad is shown unless a loader has already won.
        adLoader?.showAd(adContainer)
    }

    override fun run() {
        //定时器
        try {
            // If the sleep is interrupted, the error is logged and the timeout handling runs
            // early.
            Thread.sleep(AD_REQ_TIME_OUT)
        } catch (e: Exception) {
            AdLogUtils.e(getTAG(),"run(),errMsg=${e.message}")
        }

        // This quick exit skips the lock when the load already finished; the thread identity check
        // below handles stale timers.
        if(checkIsCompleted()) return

        synchronized(mLock){
            // A timer from an earlier load leaves the current one alone.
            if(Thread.currentThread() !== timerThread) return
            //处理定时器
            handOnTimerFinish()
        }
    }
}

/*
 * Shows a centered dialog where the user picks WeChat, Alipay or QQ payment for a given price. It
 * then creates a server order for that method and passes the returned order data to the matching
 * payment SDK. Title, price, tips and a JSON-decoded PayExtParam are read lazily from the
 * arguments bundle built by show(), and PayExtParam's orderType, requestMap and extMap drive both
 * order creation and the result extras. WeChat and QQ start their SDK from the order result
 * handler, while Alipay pays inside the request block and reports through OnPaySuccessCallback.
 * handPaySucEvent records a statistic, shows the outcome and, on success, stores extras and
 * dismisses.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogFragmentForPayBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.PayExtParam
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import cn.yq.pay.OnPaySucEvent
import cn.yq.pay.OnPaySuccessCallback
import cn.yq.pay.OrderRespResult
import cn.yq.pay.PayUtil
import cn.yq.pay.SXPay
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayFragmentDialog : SupperDialogFragment<NoViewModel, DialogFragmentForPayBinding>() {

    /**
     * Decoded on first access, so the arguments set by show() must already be present by then.
     */
    private val extraParam:PayExtParam by lazy { parseExtraParam() }

    /**
     * The 6f fallback applies only when there is no arguments bundle at all; a bundle without
     * "_price_" makes Bundle.getFloat return 0f.
     */
    private val price:Float by lazy { readPrice() }

    private  val title:String by lazy { readTitle() }

    /**
     * Used as the prefix of the outcome toast in handPaySucEvent.
     */
    private  val preTips:String by lazy { readPreTips() }

    private fun readPreTips() = arguments?.getString("")?:""

    private fun readPrice() = arguments?.getFloat("_price_")?:6f

    private fun readTitle() = arguments?.getString("_title_")?:"none"

    // 创建支付宝支付实例
    private fun createZfbPay(): SXPay? = PayUtil.getSXPayByZFB(activity)

    // 创建微信支付实例
    private fun createWxPay(): SXPay? = PayUtil.getSXPayByWx(activity)

    /**
     * Builds a page-center stat record carrying price, pay type, order number and status, and
     * queues it through RecordUploader.addToDB2 rather than sending it at once.
     */
    private fun addPayStat(payType: Pay_Method, outTradeNo:String, payResult:Boolean,price:Float){
        val typeVal = if (payType == Pay_Method.WX) {
            ""
        } else {
            ""
        }
        val record = makePageCenterSR(StatActionType.view,"")
                .addParamForAction("price", "${price}")
                .addParamForAction("type", typeVal)
                .addParamForAction("order_number", outTradeNo)
                .addParamForAction("status", "")
        RecordUploader.addToDB2(record)
    }

    //开始QQ支付
    private fun startQqPay(orderPrice: Float) {
        // The QQ pay instance comes from the hosting activity, so this path only works when the
        // dialog sits in a SupperActivity; otherwise the click does nothing.
        if(activity !is SupperActivity<*,*>){
            return
        }
        val pay = (activity as SupperActivity<*,*>).getQQPay()
        if (pay == null) {
            DebugLog.error(TAG, "startPayByWx(), pay is null")
            return
        }
        val type = extraParam.orderType
        // The five blocks supply, in order, the order request, the result handler, the error
        // handler, and the steps that show and hide the loading dialog.
        launchStart({
            HttpService.createOrder2(Pay_Method.QQ, type,orderPrice,extraParam.requestMap)
        },{ result->
            onQqOrderResult(type,orderPrice,pay,result)
        }, {
            onQqOrderError(it)
        }, {
            showQqLoading()
        }, {
            hideQqLoading()
        })
    }

    private fun onQqOrderError(it: Exception) {
        DebugLog.error(TAG, "")
        ToastHelper.showFailToast("")
    }

    private fun hideQqLoading() {
        closeLoadingDialog()
    }

    private fun showQqLoading() {
        showLoadingDialog()
    }

    /**
     * Starts QQ payment only when the response has a non-null, non-blank prepayId. For example,
     * prepayId "abc" builds an OrderInfo with Pay_Method.QQ, registers it through
     * OrderInfo.addOrderToMap and starts the SDK, while a null result skips straight to the check
     * at the end.
     */
    private fun onQqOrderResult(
        type: Order_Type,
        orderPrice: Float,
        pay: SXPay,
        result: OrderRespResult?,
    ) {
        val tokenId = result?.prepayId
        if (result != null && tokenId != null) {
            if (tokenId.isNotBlank() && tokenId.isNotEmpty()) {
                val orderId = result.orderId
                val product_name_order = if (type == Order_Type.BUY) "" else ""
                val prodName =
                    String.format(DateUtil.getLocale(), "", AppConstants.appName, product_name_order)
                val orderInfo = OrderInfo(
                    tokenId,
                    orderId,
                    prodName,
                    orderPrice,
                    type,
                    Pay_Method.QQ
                )
                val dataMap = mutableMapOf<String, Any>()
                val userId = AppConstants.getUserID()
                // A missing user id throws here, before the order is registered or the SDK is
                // started.
                if (userId.isNullOrEmpty()) {
                    throw RuntimeException("")
                }
                dataMap["UserId"] = userId
                OrderInfo.addOrderToMap(orderInfo)
                // The QQ SDK receives only the prepay id, under the "tokenId" key of a Bundle.
                val bundle = Bundle()
                bundle.putString("tokenId", tokenId)
                DebugLog.info(TAG, "startPayByQQ(),开始支付~")
                pay.startPay(bundle)
            } else {
                ToastHelper.showFailToast("")
                DebugLog.error(TAG, "startPayByQQ(),创QQ订单失败,tokenId is empty or blank")
            }
        }
        // Catches the cases the block above skips, where the result or its prepayId is null.
        if (tokenId.isNullOrEmpty()) {
            ToastHelper.showFailToast("")
            DebugLog.error(TAG, "")
        }
    }

    // 开始微信支付
    private fun startWxPay(orderPrice: Float) {
        val pay = createWxPay()
        if (pay == null) {
            DebugLog.error(TAG, "startPayByWx(), pay is null")
            return
        }
        val type = extraParam.orderType
        launchStart({
            HttpService.createOrder2(Pay_Method.WX, type,orderPrice,extraParam.requestMap)
        }, { result->
            onWxOrderResult(type,orderPrice,pay,result)
        }, {
            onWxOrderError(it)
        }, {
            showWxLoading()
        }, {
            hideWxLoading()
        })
    }

    private fun onWxOrderError(it: Exception) {
        DebugLog.error(TAG, "")
        ToastHelper.showFailToast("")
    }

    private fun hideWxLoading() {
        closeLoadingDialog()
    }

    private fun showWxLoading() {
        showLoadingDialog()
    }

    /**
     * Same validation as the QQ handler, but the WeChat SDK is started with a map rather than a
     * Bundle.
     */
    private fun onWxOrderResult(
        type: Order_Type,
        orderPrice: Float,
        pay: SXPay,
        result: OrderRespResult?,
    ) {
        val tokenId = result?.prepayId
        if (result != null && tokenId != null) {
            if (tokenId.isNotBlank() && tokenId.isNotEmpty()) {
                val orderId = result.orderId
                val product_name_order = if (type == Order_Type.BUY) "" else ""
                val prodName =
                    String.format(DateUtil.getLocale(), "", AppConstants.appName, product_name_order)
                val orderInfo = OrderInfo(
                    tokenId,
                    orderId,
                    prodName,
                    orderPrice,
                    type,
                    Pay_Method.WX
                )
                val dataMap = mutableMapOf<String, Any>()
                val userId = AppConstants.getUserID()
                if (userId.isNullOrEmpty()) {
                    throw RuntimeException("")
                }
                dataMap["UserId"] = userId
                OrderInfo.addOrderToMap(orderInfo)
                // putAll runs after UserId is set, so a "UserId" field in result.toMap() would
                // replace the local user id.
                dataMap.putAll(result.toMap())
                pay.startPay(dataMap)
            } else {
                ToastHelper.showFailToast("")
                DebugLog.error(TAG, "")
            }
        }
        if (tokenId.isNullOrEmpty()) {
            ToastHelper.showFailToast("")
            DebugLog.error(TAG, "")
        }
    }

    //开始支付宝支付
    private fun startZfbPay(orderPrice: Float) {
       val pay = createZfbPay()
        if (pay == null) {
            DebugLog.error(TAG, "startPayByZfb(), pay is null")
            return
        }
        val type = this.extraParam.orderType
        launchStart({
           HttpService.createOrder2(Pay_Method.ZFB, type,orderPrice,extraParam.requestMap)?.also {
               val orderBody = it.body
               if (orderBody != null) {
                   if (orderBody.isNotBlank() && orderBody.isNotEmpty()) {
                       val zfb = pay.startPay(orderBody)
                       DebugLog.debug(TAG, "zfb.payStatus=$zfb")
                       // The toasts and the success callback touch the UI, so this part is
                       // switched to Dispatchers.Main.
                       withContext(Dispatchers.Main){
                           val orderId = it.orderId
                           val product_name_order = if (type == Order_Type.BUY) "" else ""
                           val prodName =
                               String.format(DateUtil.getLocale(), "", AppConstants.appName, product_name_order)
                           var status = false
                           // status becomes true only when the SDK result text parses to 9000, so
                           // "9000" gives true and "6001" gives false; text that is not numeric
                           // makes toInt() throw NumberFormatException.
                           if(zfb==null|| zfb.toString().toInt()!= 9000){
                               ToastHelper.showSuccessToast("")
                           }else{
                               status = true
                               ToastHelper.showSuccessToast("")
                           }
                           // There is no prepay token on this path, so orderId fills both of the
                           // first two OrderInfo slots.
                           val orderInfo = OrderInfo(
                               orderId,
                               orderId,
                               prodName,
                               orderPrice,
                               type,
                               Pay_Method.ZFB)
                           orderInfo.isStatus = status
                           orderInfo.resultMsg = zfb?.toString()
                           // The OrderInfo passed on carries both the status and the raw SDK
                           // result text as resultMsg.
                           OnPaySuccessCallback.onPaySuccess(orderInfo)
                       }
                   } else {
                       DebugLog.error(TAG, "")
                   }
               }
           }
       }, {
           onZfbOrderResult(it)
       },{
           onZfbOrderError(it)
       },{
           showZfbLoading()
       },{
           hideZfbLoading()
       })
    }

    private fun onZfbOrderError(it: Exception) {
        DebugLog.error(TAG, "")
        ToastHelper.showFailToast("")
    }

    private fun hideZfbLoading() {
        closeLoadingDialog()
    }

    private fun showZfbLoading() {
        showLoadingDialog()
    }

    /**
     * Reports failure only when the order came back with no body; the successful path was already
     * handled inside the request block.
     */
    private fun onZfbOrderResult(result: OrderRespResult?) {
        if (result?.body.isNullOrEmpty()){
            DebugLog.error(TAG, "")
            ToastHelper.showFailToast("")
        }
    }

    /**
     * Reverses the Gson serialization done in show(), using the same MyGsonUtil instance.
     */
    private fun parseExtraParam() = MyGsonUtil.getGson().fromJson<PayExtParam>(
        arguments?.getString("_extra_param_"),
        object : TypeToken<PayExtParam>() {}.type
    )


    /**
     * WeChat is the default whenever neither the Alipay nor the QQ radio button is checked.
     * Payment starts asynchronously, so the listener below receives the extra data right away,
     * before any payment result is known.
     */
    private fun onConfirmClick(view:View){
        var payType = Pay_Method.WX
        if (mBinding.dialogPayTypeRadioGroup.checkedRadioButtonId == mBinding.dialogPayTypeByZfb.id) {
            payType = Pay_Method.ZFB
        } else if (mBinding.dialogPayTypeRadioGroup.checkedRadioButtonId == mBinding.dialogPayTypeByQq.id) {
            payType = Pay_Method.QQ
        }
        var sxPayType = payType.name
        if (payType == Pay_Method.WX) {
            startWxPay(price)
            sxPayType = ""
        } else if (payType == Pay_Method.ZFB) {
            startZfbPay(price)
            sxPayType = ""
        } else if (payType == Pay_Method.QQ) {
            startQqPay(price)
            sxPayType = ""
        }
        val extraDataMap = LinkedHashMap<String,Any>()
        extraDataMap["type"] = sxPayType
        // extMap is copied after "type", so an extMap entry named "type" overwrites that value
        // while keeping its first position in the LinkedHashMap.
        if(extraParam.extMap.isNotEmpty()){
            extraDataMap.putAll(extraParam.extMap)
        }
        mChangeListener?.onExtraDataUpdated(extraDataMap)
    }

    private fun onBottomEmptyClick(view: View) {
        dismiss()
    }

    override fun getGravity()= Gravity.CENTER

    override fun getHeight(): Int = LinearLayout.LayoutParams.WRAP_CONTENT

    /**
     * Delivered on the main thread, and only because useEventBus returns true for this dialog.
     * Pay_Method.valueOf and Order_Type.valueOf throw IllegalArgumentException when the event
     * holds a name that matches no enum constant. A failed payment still shows a toast and records
     * a statistic, but it leaves the dialog open for another attempt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handPaySucEvent(evt: OnPaySucEvent) {
        evt.orderInfo?.also {
            val payMethod = it.payMethod
            val payType = Pay_Method.valueOf(payMethod)
            val orderTypeVal = it.orderType
            val orderType= Order_Type.valueOf(orderTypeVal)
            DebugLog.debug(TAG, "handPaySucEvent(),订单类型=${orderType.name}" + "" + payType.name)
            val statusName = if (it.isStatus){ ""} else{ ""}
            ToastHelper.showInfoToastWithDuration(preTips+statusName)
            addPayStat(payType,evt.orderInfo.sxOrderId, it.isStatus,evt.orderInfo.productPrice)
            if(it.isStatus){
                // These string extras are written only on success, just before dismissal.
                putStringExtra("is_pay_suc","true")

                var payTypeStr = payType.name
                if (payType == Pay_Method.WX) {
                    payTypeStr = ""
                } else if (payType == Pay_Method.ZFB) {
                    payTypeStr = ""
                } else if (payType == Pay_Method.QQ) {
                    payTypeStr = ""
                }
               putStringExtra("type", payTypeStr)

                // Written after "type", so an extMap key named "type" replaces the pay type
                // string.
                extraParam.extMap.forEach {entry->
                    putStringExtra(entry.key,entry.value.toString())
                }
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DebugLog.info(TAG, "onDestroyView()")
    }

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.info(TAG, "onViewCreated()")
        mBinding.dialogPayTitleTv.text = title
        mBinding.dialogPayPriceTv.text =  "" + price
        DebugLog.info(TAG, "onViewCreated(),订单类型=${Order_Type.intValueOf(extraParam.orderType.value)}")
        mBinding.dialogPayConfirmBtn.setOnClickListener {onConfirmClick(it)  }
        mBinding.dialogPayBottomEmptyView.setOnClickListener {onBottomEmptyClick(it)  }
    }

    /**
     * Returning true here is what makes handPaySucEvent receive OnPaySucEvent posts.
     */
    override fun useEventBus(): Boolean {
        return true
    }


    companion object {

        /**
         * Packs title, price, tips and the JSON form of extraParam into the arguments bundle that
         * the lazy fields read later, and stores the manager through setFragmentManager. No
         * display call is made inside this method; it only returns the configured dialog.
         */
        fun show(manager: FragmentManager, title:String, price:Float, extraParam: PayExtParam, preTips:String):PayFragmentDialog{
            val dialog  = PayFragmentDialog()
            val args = Bundle()
            args.putString("_title_",title)
            args.putFloat("_price_",price)
            args.putString("_extra_param_",MyGsonUtil.getGson().toJson(extraParam))
            args.putString("",preTips)
            dialog.arguments = args
            dialog.setFragmentManager(manager)
            return dialog
        }

    }
}

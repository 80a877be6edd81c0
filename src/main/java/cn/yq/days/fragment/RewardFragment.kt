/*
 * Shows three tip gifts for a RewardItem read from the fragment arguments and runs the tip
 * purchase flow for whichever gift is tapped. A tap records a click stat and opens
 * PayFragmentDialog. When that dialog closes with the "is_pay_suc" key in its bundle, the fragment
 * records the payment and opens a thank-you dialog. If the thank-you dialog closes with
 * "is_click_share_btn", the item's success image is stacked above a QR code bitmap, written as a
 * PNG to a fixed path, and handed to ShareFragment. rewardItem is resolved lazily, so the
 * arguments must hold a serializable RewardItem under ARG_REWARD_ITEM before the first access in
 * doOnCreate.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import cn.yq.days.R
import cn.yq.days.act.RewardActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentRewardBinding
import cn.yq.days.model.AwardItem
import cn.yq.days.model.IPFormConverter
import cn.yq.days.model.PayExtParam
import cn.yq.days.model.RewardItem
import cn.yq.days.model.extIPName
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.pay.order.Order_Type
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import java.io.File

class RewardFragment: SupperFragment<NoViewModel, FragmentRewardBinding>() {

    companion object {
        //打赏项
        const val ARG_REWARD_ITEM = "KEY_REWARD_ITEM"
    }

    private val rewardItem: RewardItem by lazy {
        loadRewardItem()
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        bindRewardViews()
        // Read once and passed to all three click handlers; each handler picks its own index from
        // awardLst.
        val curItem = rewardItem
        mBinding.fgRewardLayout1.setOnClickListener { onFirstGiftClick(curItem, it) }
        mBinding.fgRewardLayout2.setOnClickListener { onSecondGiftClick(curItem, it) }
        mBinding.fgRewardLayout3.setOnClickListener { onThirdGiftClick(curItem, it) }
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Indexes 0 to 2 of awardLst are read directly, so a list with fewer than three entries throws
     * IndexOutOfBoundsException here, before any listener is set.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRewardViews() {
        val curItem = rewardItem
        val topImgRedId = curItem.imgRes
        mBinding.fgRewardBigIv.setImageResource(topImgRedId)

        //三个打赏物数据
        rewardItem.awardLst[0].run {
            mBinding.fgRewardIcon1.setImageResource(icon)
            mBinding.fgRewardTitle1.text = title
            // price is a Float, so a price of 6 shows as "￥6.0".
            mBinding.fgRewardPrice1.text = "￥${price}"
        }

        rewardItem.awardLst[1].run {
            mBinding.fgRewardIcon2.setImageResource(icon)
            mBinding.fgRewardTitle2.text = title
            mBinding.fgRewardPrice2.text = "￥${price}"
        }

        rewardItem.awardLst[2].run {
            mBinding.fgRewardIcon3.setImageResource(icon)
            mBinding.fgRewardTitle3.text = title
            mBinding.fgRewardPrice3.text = "￥${price}"
        }
    }

    /**
     * The pet name comes from mapping brandName through IPFormConverter.extValueOfBy and then
     * extIPName. For a pet name P and a gift titled T, the result is "打赏P一个「T」".
     */
    private fun buildGiftTitle(item: AwardItem): String {
        val rewardedPetName = IPFormConverter.extValueOfBy(rewardItem.brandName).extIPName()
        return String.format(DateUtil.getLocale(),"打赏%s一个「%s」",rewardedPetName,item.title)
    }

    /**
     * The three handlers differ only in the awardLst index they read; each passes that gift's
     * price and formatted title to showPayDialog.
     */
    private fun onFirstGiftClick(item: RewardItem, view: View) {
        val curItem = item.awardLst[0]
        val giftPrice = curItem.price
        val giftTitle = buildGiftTitle(curItem)
        showPayDialog(giftTitle, giftPrice,curItem)
    }

    private fun onSecondGiftClick(item: RewardItem, view: View) {
        val curItem = item.awardLst[1]
        val giftPrice = curItem.price
        val giftTitle = buildGiftTitle(curItem)
        showPayDialog(giftTitle, giftPrice,curItem)
    }

    private fun onThirdGiftClick(item: RewardItem, view: View) {
        val curItem = item.awardLst[2]
        val giftPrice = curItem.price
        val giftTitle = buildGiftTitle(curItem)
        showPayDialog(giftTitle, giftPrice,curItem)
    }

    private fun loadRewardItem(): RewardItem {
        // Throws if arguments is null, and fails the cast if the stored value is missing or is not
        // a RewardItem.
        return arguments!!.getSerializable(ARG_REWARD_ITEM) as RewardItem
    }

    private fun mergeBitmaps(
        topBitmap: Bitmap?,
        bottomBitmap: Bitmap?,
        showAtCenter: Boolean,
    ): Bitmap? {
        // Returns null when either bitmap is null or already recycled, because drawing a recycled
        // bitmap would throw.
        if (null == topBitmap || topBitmap.isRecycled || null == bottomBitmap || bottomBitmap.isRecycled) {
            DebugLog.error(TAG, "topBitmap=" + topBitmap + ";bottomBitmap=" + bottomBitmap)
            return null
        }

        var ratio = 1.0f
        var nTopBitmap = topBitmap
        var nBottomBitmap = bottomBitmap
        var newImgWidth:Int
        // With showAtCenter true the wider width wins; otherwise the narrower width wins.
        // newImgWidth is always one of the two widths, so at most one bitmap needs rescaling.
        if(showAtCenter){
            if (nTopBitmap.width > nBottomBitmap.width) {
                //缩放第二张图片
                newImgWidth = nTopBitmap.width
            } else {
                newImgWidth = nBottomBitmap.width
            }
        }else{
            //选取最小尺寸
            if(nTopBitmap.width < nBottomBitmap.width){
                newImgWidth = nTopBitmap.width
            }else{
                newImgWidth = nBottomBitmap.width
            }
        }

        //缩放第一张图片
        if(nTopBitmap.width != newImgWidth){
            // The aspect ratio is kept when scaling. For example, with showAtCenter true, a top
            // bitmap of 1080x1920 and a bottom bitmap of 540x270 give newImgWidth 1080. The top is
            // left as is, and the bottom is scaled by ratio 0.5 to 1080x540.
            ratio = (1.0f * nTopBitmap.height) / (1.0f * nTopBitmap.width)
            nTopBitmap = Bitmap.createScaledBitmap(
                nTopBitmap,
                newImgWidth,
                (ratio * newImgWidth).toInt(),
                false
            )
        }else{
            //缩放第二张图片
            if (nBottomBitmap.width != newImgWidth) {
                ratio = (1.0f * nBottomBitmap.height) / (1.0f * nBottomBitmap.width)
                nBottomBitmap = Bitmap.createScaledBitmap(
                    nBottomBitmap,
                    newImgWidth,
                    (ratio * newImgWidth).toInt(),
                    false
                )
            }
        }
        // Continuing the example, the result is 1080x2460, with the top bitmap above the bottom
        // one.
        val newImgHeight: Int = nTopBitmap.height + nBottomBitmap.height
        //Bitmap.Config.RGB_565 不支持alpha
        val newBitmap = Bitmap.createBitmap(newImgWidth, newImgHeight, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            isAntiAlias = true
        }
        val canvas = Canvas(newBitmap)
        // The top bitmap is copied at its own size to the origin; its width already equals
        // newImgWidth.
        canvas.drawBitmap(
            nTopBitmap,
            Rect(0, 0, nTopBitmap.width, nTopBitmap.height),//源区域
            Rect(0, 0, nTopBitmap.width, nTopBitmap.height),//目标区域
            null//画笔
        )
        // The bottom bitmap starts right under the top one; after scaling, its width matches
        // newImgWidth, so the destination rect does not stretch it.
        canvas.drawBitmap(
            nBottomBitmap,
            Rect(0, 0, nBottomBitmap.width, nBottomBitmap.height),
            Rect(0, nTopBitmap.height, newImgWidth, newImgHeight),
            null
        )
        return newBitmap
    }

    private fun showPayDialog(
        giftTitle: String,
        price: Float,
        curAward: AwardItem,
    ){
        // The click stat carries the pet, the gift title and the price, such as "6.0元", both to
        // the local record queue and to FailStatReporter.
        makeStatRecord(StatActionType.click,"礼物_button",null,null).run {
            val rewardedPetName = IPFormConverter.extValueOfBy(rewardItem.brandName).extIPName()
            addParamForAction("pet",rewardedPetName)
            addParamForAction("title",giftTitle)
            addParamForAction("price","${price}元")
            RecordUploader.addToDB(this)
            FailStatReporter.addEvent(RewardActivity.getPageId(),  "321_reward_gift_click","$rewardedPetName-$giftTitle-${price}元")
        }

        // Recomputed here so that the listener closures below can use it in their FailStatReporter
        // labels.
        val rewardedPetName = IPFormConverter.extValueOfBy(rewardItem.brandName).extIPName()
        val startExtMap = mapOf("TipBrand" to rewardedPetName,"TipPrize" to curAward.title)
        val finalExtMap = mapOf("pet" to rewardedPetName,"title" to curAward.title,"price" to "${curAward.price}元")

        // startExtMap and finalExtMap travel with the order as PayExtParam, tagged as a REWARD
        // order.
        val payExtParam = PayExtParam(startExtMap, finalExtMap,Order_Type.REWARD)
        PayFragmentDialog.show(childFragmentManager,giftTitle,price,payExtParam,"打赏").run {
            mChangeListener = object : DialogLifecycleListener{
                override fun onDisplayed() {

                }

                override fun onDismissed(bd: Bundle?) {
                    bd?.let { curBundle ->
                        DebugLog.debug(TAG, "showPayBeforeDialog()_onDismissed(),bd=${curBundle}")
                        // Payment success is signalled only by the presence of this key. It is
                        // removed first, so the stat parameters hold only the other entries of the
                        // bundle.
                        if(curBundle.containsKey("is_pay_suc")){
                            //成功支付
                            curBundle.remove("is_pay_suc")
                            val payParamMap = mutableMapOf<String,Any?>()
                            // Every remaining bundle entry is copied into the map, which becomes
                            // the stat parameters of the success record.
                            curBundle.keySet().toList().forEach {
                                payParamMap[it] = curBundle[it]
                            }
                            makeStatRecord(StatActionType.view,"成功支付",null,null).run {
                                addParamForAction(payParamMap)
                                RecordUploader.addToDB(this)
                                FailStatReporter.addEvent(RewardActivity.getPageId(), "321_reward_pay_succeed","$rewardedPetName-$giftTitle-${price}元")
                                // The thank-you dialog shows the paid gift's desc with the item's
                                // paySucImgRes; that image is later used for sharing.
                                showThankDialog(curAward,rewardItem.paySucImgRes)
                            }
                        }
                    }
                }

                // Called with data supplied by the pay dialog, which is recorded as the
                // confirm-pay click.
                override fun onExtraDataUpdated(appendExtData: Map<String, Any?>) {
                    makeStatRecord(StatActionType.click,"确认支付_button",null,null).run {
                        addParamForAction(appendExtData)
                        RecordUploader.addToDB(this)
                        FailStatReporter.addEvent(RewardActivity.getPageId(), "321_reward_pay_confirm","$rewardedPetName-$giftTitle-${price}元")
                    }
                }

            }
            // The listener is assigned before show(), so it is in place for the dialog's
            // callbacks.
            show()
        }

    }

    /**
     * 分享打赏图片
     */
    private fun shareRewardImage(@DrawableRes topImgRedId: Int){
        // launchStart takes a work block and a result block. The work block's last value, whether
        // the file exists after writing, is passed to onShareImageReady.
        launchStart({
            ImageUtils.getBitmap(topImgRedId).let { topBM ->
                ImageUtils.getBitmap(R.mipmap.pay_suc_share_qrcode).let { bottomBM ->
                    var newImg = mergeBitmaps(topBM,bottomBM,true)
                    // The source bitmaps are recycled once merging is done, because the merged
                    // image is a separate bitmap drawn from them.
                    topBM?.let {
                        if(!it.isRecycled){
                            it.recycle()
                        }
                    }
                    bottomBM?.let {
                        if(!it.isRecycled){
                            it.recycle()
                        }
                    }
                    val imgBytes = ConvertUtils.bitmap2Bytes(newImg)
                    val share2ImagePath = sharePath
                    // Every share writes to the same file and overwrites the previous image.
                    FileIOUtils.writeFileFromBytesByStream(share2ImagePath,imgBytes)
                    FileUtils.isFileExists(share2ImagePath)
                }

            }

        },{
            onShareImageReady(it)
        })
    }

    private fun onShareImageReady(saveSuc:Boolean?){
        // A null or false result means the image was not saved, so no share sheet opens.
        if(null != saveSuc  && saveSuc){
            val shareParam = ShareParam(ShareActionType.IMAGE).setImgFilePath(sharePath)
            val shareExtData = mapOf("type" to "打赏成功")
            val shareFragment = ShareFragment.create(childFragmentManager,shareParam,shareExtData,"打赏成功")
            shareFragment.show()
        }
    }

    /**
     * 份额图路径
     */
    private val sharePath:String
        get() = File(AppConstants.baseDirPath, "share_app_tmp_merge.png").absolutePath

    private fun showThankDialog(item: AwardItem,imgRes:Int){
        // The thank-you view is recorded when the dialog is displayed. Sharing starts only if the
        // dismiss bundle contains "is_click_share_btn".
        PaySucFragmentDialog.show(childFragmentManager,item.desc,imgRes).run {
            mChangeListener = object : DialogLifecycleListener{
                override fun onDisplayed() {
                    makeStatRecord(StatActionType.view,"感谢弹窗",null,null).run {
                        RecordUploader.addToDB(this)
                        FailStatReporter.addEvent(RewardActivity.getPageId(), "321_reward_thank_view")
                    }
                }
                override fun onDismissed(bd: Bundle?) {
                    bd?.let { curBd ->
                        DebugLog.debug(TAG, "showPayAfterDialog()_onDismissed(),bd=${curBd}")
                        if(curBd.containsKey("is_click_share_btn")){
                            makeStatRecord(StatActionType.view,"分享_button",null,null).run {
                                RecordUploader.addToDB(this)
                                FailStatReporter.addEvent(RewardActivity.getPageId(), "321_reward_share_click")
                                shareRewardImage(imgRes)
                            }
                        }
                    }
                }

            }
            show()
        }
    }

    private fun makeStatRecord(
        type: StatActionType,
        actTitleId: String,
        actionParams: Any?,
        pageParams: Any?
    ): StatRecord {
        // The record is tagged with this class's name. A non-null actionParams or pageParams is
        // stored as Gson JSON; every call here passes null and adds its parameters through
        // addParamForAction instead.
        val record = makePageCenterSR(
            type,
            actTitleId,
            RewardFragment::class.java.name
        )

        actionParams?.let {
            record.actionParams = MyGsonUtil.getGson().toJson(it)
        }
        pageParams?.let {
            record.pageParams = MyGsonUtil.getGson().toJson(it)
        }
        return record
    }
}

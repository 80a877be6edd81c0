/*
 * Builds a screen for publishing a user picture post: a description, up to three pictures, up to
 * five tags, one category and a ticked creator agreement, which are then sent to the server.
 * Pictures come from the system picker through onResult into imageAdapter, tags come from a text
 * dialog through TagCallback into tagAdapter, categories load once at creation into tabItems, and
 * the chosen category arrives as an EventBus event. Both adapters keep an "add" placeholder item
 * only while below their limit. submit reads all state back from the adapters, uploads each
 * picture to OSS in turn, then posts the create request, with submitState blocking repeat taps.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat

import cn.yq.days.R
import cn.yq.days.act.PicGarryActivity
import cn.yq.days.base.ActionCallback
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FgUgcUploadByMeiTuBinding
import cn.yq.days.event.OnOtherTabItemSelectedEvent
import cn.yq.days.event.OnUgcUploadChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.MarkCreatePicItem
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.TagItem
import cn.yq.days.model.UgcUploadParamInfo
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.util.MyGsonUtil

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UGC 美图上传页面
 */
class UgcUploadByMeiTuFragment :
    SupperFragment<NoViewModel, FgUgcUploadByMeiTuBinding>(),
    OnResultCallbackListener<LocalMedia>,
    View.OnClickListener,
    OnItemClickListener,
    OnItemChildClickListener,
    TagFlowLayout.OnTagClickListener {
    /**
     * Kept in a field so onDestroy removes the same watcher instance that initViews registered.
     */
    private val textWatcher = InputWatcher()
    /**
     * Resolved in initViews; stays null without an activity, and the show/hide keyboard helpers
     * then do nothing.
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * 0 means idle and 1 means a submit is running; it is set to 1 just before launchStart and
     * back to 0 in complete.
     */
    private val submitState = AtomicInteger(0)

    /**
     * One adapter mixes two item classes: MarkCreatePicItem is the add-picture placeholder and
     * RemarkImage is a picked picture, each drawn by its own binder.
     */
    private val imageAdapter = BaseBinderAdapter().apply {
        addItemBinder(MarkCreatePicItem::class.java, AddPicBinder())
        addItemBinder(RemarkImage::class.java, RemarkPicBinder())
    }
    /**
     * Picture limit; addImages and removeImage add the placeholder back only while the list has
     * fewer than this many items.
     */
    private val maxImages = 3

    /**
     * Stays null until loadCategories succeeds; the category dialog and the selection handler both
     * read it.
     */
    private var tabItems:List<OtherTabItem>? = null //分类列表
    /**
     * Set only by the EventBus selection handler; submit stops while it is null.
     */
    private var selectedTab:OtherTabItem? = null

    private val tagAdapter = TagAdapter()
    /**
     * Counts the add button too, so five items can be four tags plus the button or five tags
     * alone; it is also passed as the tag dialog's length limit.
     */
    private val maxTags = 5


    /**
     * Created on the first dialog opening and reused for every later one.
     */
    private val actionCallback: Lazy<TagCallback> =
        lazy { TagCallback(this) }


    /**
     * Sets the soft input mode on the host window before base setup, then records the page view,
     * builds the views and starts a silent category load.
     */
    override fun doOnCreate(rootView: View, savedInstanceState: Bundle?) {
        //让键盘默认显示
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        super.doOnCreate(rootView, savedInstanceState)
        proxyAdd(PAGE_TAG, "${PAGE_TAG}_view")
        initViews()
        // With false, no loading dialog is shown; if this fails, tabItems stays null and tapping
        // the category row only shows the empty-list toast.
        loadCategories(false)
    }

    private fun initViews() {

        mBinding.ugcUploadMeiTuLayoutB.setOnClickListener(this)
        mBinding.actFeedBackSubmitTv.setOnClickListener(this)

        //描述内容
        mBinding.actFeedBackDescEt.addTextChangedListener(textWatcher)
        // The safe cast gives null rather than throwing when there is no activity.
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        setupTagAndImages()
        //默认获取焦点
        updateEditFocus(true,mBinding.actFeedBackDescEt,"001")

        //UGC协议勾选
        mBinding.fgUgcUploadAgreeLayout.setOnClickListener(this)
        mBinding.fgUgcUploadAgreeProtocolTv.setOnClickListener(this)
    }


    private fun setupTagAndImages() {

        //图片相关
        mBinding.markPicRv.adapter = imageAdapter
        imageAdapter.setOnItemClickListener(this)
        imageAdapter.addChildClickViewIds(R.id.item_mark_pic_delete_iv)
        imageAdapter.setOnItemChildClickListener(this)
        //添加添加按钮的占位图
        imageAdapter.addData(createAddPicItem())

        //标签相关
        val flowlayout = mBinding.markTagFlowlayout
        flowlayout.setMaxSelectCount(-1)
        flowlayout.setAdapter(tagAdapter)
        //添加标签添加按钮
        tagAdapter.add(createAddTagItem())
        // TagFlowLayout redraws only after notifyDataChanged, so every tag change below ends with
        // this call.
        tagAdapter.notifyDataChanged()

        // 标签点击事件
        flowlayout.setOnTagClickListener(this)

    }

    /**
     * 描述输入监听
     */
    class InputWatcher : TextWatcher {
        @SuppressLint("")
        override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {

        }

        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {

        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    /**
     * 提交
     */
    private fun submit() {
        // Drops taps while an upload is still running.
        if (submitState.get() == 1) return
        proxyAdd(PAGE_TAG, "${PAGE_TAG}_submit_click")

        mBinding.apply {
            // Trimming before the check rejects a description of only spaces.
            val contentTrim:String = actFeedBackDescEt.text.trim().toString()
            if (contentTrim.isNullOrEmpty()) {
                ToastHelper.showInfoToastWithDuration("描述不能为空哦~");
                return
            }

            // Tag titles are gathered in display order, newest first, with the add button skipped.
            val tags: MutableList<String> = ArrayList()
            for (i in 0 until tagAdapter.count) {
                val item = tagAdapter.getItem(i)
                if (!item.isAddItem()) {
                    //非添加按钮
                    tags.add(item.title)
                }
            }

            //校验图片
            val images:MutableList<RemarkImage> = mutableListOf()
            // Only RemarkImage items are collected, so the placeholder never reaches the upload.
            for (i in 0 until imageAdapter.itemCount) {
                val item = imageAdapter.getItem(i)
                if (item is RemarkImage) {
                    images.add(item)
                }
            }
            if (images.isEmpty()) {
                ToastHelper.showInfoToastWithDuration("")
                return
            }

            //所属列表
            if (selectedTab == null) {
                ToastHelper.showInfoToastWithDuration("")
                return
            }

            //UGC协议勾选
            if (!mBinding.fgUgcUploadCheckBox.isChecked()) {
                ToastHelper.showInfoToastWithDuration("请先同意创作者签约协议")
                return
            }

            submitState.set(1)
            // The block uploads pictures one after another; the first empty remote URL throws,
            // which ends the block in the error branch before any create request is made.
            launchStart(block = {
                val imageUrl = ArrayList<String>()
                for (item in images) {
                    // Takes the picture's local path and the module type and returns the stored
                    // URL, or empty on failure.
                    val remoteUrl = OssUploader.getInstance()
                        .getRemoteUrl(item.fileUrl, OssModuleType.UgcByMeiTu)
                    if (!remoteUrl.isNullOrEmpty()) {
                        //上传成功
                        imageUrl.add(remoteUrl)
                    } else {
                        throw IllegalArgumentException("上传失败")
                    }
                }

                //调用接口
                val params = UgcUploadParamInfo(
                    contentTrim,
                    tags,
                    imageUrl,
                    selectedTab?.tabId?:"" //tabId
                )
                HttpService.ugcUploadMeiTuCreate(params)
            }, success = {
                closeLoadingDialog()
                if (it == true) {
                    ToastHelper.showSuccessToast("")
                    // 发送UGC上传结果消息并关闭页面
                    BusUtil.get().postEvent(OnUgcUploadChangedEvent(3,1))
                    activity?.finish()
                } else {
                    ToastHelper.showFailToast("")
                }
            }, error = {
                ToastHelper.showFailToast("")
                closeLoadingDialog()
            }, pre = {
                showLoadingDialog()
            }, complete = {
                submitState.set(0)
            })

        }
    }

    private fun createAddPicItem() = MarkCreatePicItem()

    private fun createAddTagItem() = TagItem("", 1)


    /**
     * 添加图片
     */
    private fun addImages(data: List<RemarkImage>) {
        if (data.isEmpty()) return
        // Rebuilds the list as existing pictures, then new ones, then a placeholder if still under
        // the limit, e.g. 1 kept + 1 new = 2 < 3 adds the placeholder; 1 + 2 = 3 adds none.
        val all = mutableListOf<Any>()
        for (i in 0 until imageAdapter.itemCount) {
            val item = imageAdapter.getItem(i)
            if (item is RemarkImage) {
                all.add(item)
            }
        }
        all.addAll(data)
        if (all.size < maxImages) {
            //添加添加占位
            all.add(createAddPicItem())
        }
        //刷新
        imageAdapter.setNewInstance(all)
    }

    private fun removeImage(position: Int) {
        //直接删除
        imageAdapter.removeAt(position)
        // Example: three pictures and no placeholder; removing one leaves 2 < 3 with no
        // placeholder found, so one is appended and the grid shows 3 items again.
        val itemCount = imageAdapter.itemCount
        if (itemCount < maxImages) {
            var hasAddItem = false
            for (i in 0 until itemCount) {
                val item = imageAdapter.getItem(i)
                if (item is MarkCreatePicItem) {
                    hasAddItem = true
                    break
                }
            }
            if (!hasAddItem) {
                imageAdapter.addData(createAddPicItem())
            }
        }

    }

    /**
     * 添加标签
     */
    private fun addTag(tagItem: TagItem) {
        // New tags go first so the add button, when present, stays at the end.
        tagAdapter.addFirst(tagItem)
        // Example: four tags plus the button make 5; a fifth tag makes 6 > 5, so the button is
        // removed and five tags remain.
        if (tagAdapter.count > maxTags) {
            //移除添加按钮
            var zero:TagItem? = null
            for (i in 0 until tagAdapter.count) {
                if (tagAdapter.getItem(i).isAddItem()) {
                    zero = tagAdapter.getItem(i)
                    break
                }
            }
            if (zero != null) {
                tagAdapter.remove(zero!!)
            }
        }
        tagAdapter.notifyDataChanged()
    }

    /**
     * 移除一个标签
     */
    private fun removeTag(tagItem: TagItem) {
        // Example: five tags and no button; removing one leaves 4 < 5, no button is found, so it
        // is appended at the end.
        tagAdapter.remove(tagItem)
        if (tagAdapter.count < maxTags) {
            //补上添加按钮
            var hasAddItem = false
            for (i in 0 until tagAdapter.count) {
                if (tagAdapter.getItem(i).isAddItem()) {
                    hasAddItem = true
                    break
                }
            }
            if (!hasAddItem) {
                tagAdapter.add(createAddTagItem())
            }
        }
        tagAdapter.notifyDataChanged()
    }


    /**
     * A null result adds nothing; items with no usable path are dropped and the rest are added in
     * one batch.
     */
    override fun onResult(result: List<LocalMedia>?) {
        if (result == null) return
        val data = mutableListOf<RemarkImage>()
        result.forEach {
            var path: String? = null
            // Compressed path is only a starting choice: a crop path replaces it, and without one
            // a non-empty androidQToPath replaces it too.
            if (it.isCompressed && StringHelper.isNotEmptyText(it.compressPath)) {
                // 压缩过,使用压缩路径
                path = it.compressPath
            }

            if (it.isCut && StringHelper.isNotEmptyText(it.cutPath)) {
                // 裁剪过,使用裁剪路径
                path = it.cutPath
            } else if (StringHelper.isNotEmptyText(it.androidQToPath)) {
                // AndroidQ特有路径
                path = it.androidQToPath
            }
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult(),result=" + MyGsonUtil.getGson().toJson(it))
            }
            if (path != null) {
                data.add(RemarkImage.createInstance(path))
            }
        }
        if (data.isNotEmpty()) {
            addImages(data)
        }
    }


    override fun onCancel() {

    }

    override fun onClick(view: View?) {
        if (view == null) return

        // Each case compares the clicked view by identity with a binding view; a return inside
        // leaves onClick.
        view.run {
            if (this == mBinding.actFeedBackSubmitTv) {
                submit()
            }
            else if (this == mBinding.ugcUploadMeiTuLayoutB) {
                // Titles keep tabItems order, so the index the dialog reports later maps straight
                // back into tabItems.
                val tabTitles = mutableListOf<String>()
                if (tabItems.isNullOrEmpty()) {
                    ToastHelper.showInfoToastWithDuration("分类列表为空~")
                    return
                }
                tabItems?.apply {
                    this.forEach {
                        tabTitles.add(it.name)
                    }
                }
                //选择分类列表
                UgcUploadByMeiTuCategorySelectDialog
                    .newInstance(childFragmentManager, tabTitles)
                    .show()

            } else if (this == mBinding.fgUgcUploadAgreeLayout) {
                // Tapping anywhere on the agreement row flips the checkbox.
                mBinding.fgUgcUploadCheckBox.toggle()
            } else if (this == mBinding.fgUgcUploadAgreeProtocolTv) {
                activity?.let {
                    // Opens the agreement page in WebViewActivity with its title.
                    startActivity(
                        WebViewActivity.createIntent(
                            it,
                            "https://agreement.example/creator-service-agreement.html",
                            "创作者签约协议"
                        )
                    )
                }
            }

        }

    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item is read from imageAdapter, the only adapter this listener is set on.
        val item = imageAdapter.getItem(position)
        if (item is MarkCreatePicItem) {
            //添加图片
            openPicker()
        } else if (item is RemarkImage) {
            // Pictures whose selectUrl is null do not open the viewer.
            if (item.selectUrl() != null) {
                //加载原图大图查看
                val urls = ArrayList<String>()
                imageAdapter.run {
                    for (ele in data) {
                        if (ele is RemarkImage) {
                            // A null URL becomes an empty string so list positions stay in step
                            // with the pictures.
                            urls.add(ele.selectUrl() ?: "")
                        }
                    }
                }
                // indexOf returns the first match, so with repeated URLs the viewer opens at the
                // first copy.
                val index = urls.indexOf(item.selectUrl())
                activity?.let {
                    val intent = PicGarryActivity.createIntent(it, urls, index)
                    // The tapped view is the shared element, named "image", for the open
                    // transition.
                    val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(it, view, "image")
                    startActivity(intent, compat.toBundle())
                    // Zero resources turn off the default window animation so only the shared
                    // element transition plays.
                    it.overridePendingTransition(0, 0);
                }
            }
        }
    }


    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the delete icon was registered through addChildClickViewIds.
        if (view.id == R.id.item_mark_pic_delete_iv) {
            removeImage(position)
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openPicker() {
        // itemCount minus the placeholder is the picture count, e.g. 1 picture + placeholder gives
        // 3 - (2 - 1) = 2; the result is then clamped to the range 1 to 3.
        var maxSelections = 3 - (imageAdapter.itemCount - 1)
        if (maxSelections > 3) maxSelections = 3
        if (maxSelections < 1) maxSelections = 1
        // Images only, no WebP or GIF, multiple choice with cropping at a 1080 by 1920 ratio and
        // size filters; results come back to this fragment's onResult or onCancel.
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isWebp(false)
            .isGif(false)
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(maxSelections)
            .isEnableCrop(true)
            .withAspectRatio(1080,1920) //纵向满屏模式，长宽比为9:16(1080,1920)
            .queryMaxFileSize(10F)
            .filterMinWidthAndHeight(1080, 1920, 1024 * 1024)
            .forResult(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watcher is detached from the binding's view before the keyboard leak workaround
        // runs.
        mBinding.actFeedBackDescEt.removeTextChangedListener(textWatcher) //移除输入状态监听
        activity?.let { KeyboardUtils.fixSoftInputLeaks(it) } //解决内存泄漏
    }


    /**
     * Only the add button reacts here; other tags are removed through their close icon in
     * TagAdapter.
     */
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        val item: TagItem = tagAdapter.getItem(position)
        if (item.isAddItem()) {
            showTagInputDialog()
        }
        return true
    }

    private fun showTagInputDialog() {
        // The dialog's text comes back through TagCallback.onComplete; it is started empty.
        val dialog = NicknameEditDialog.create(
            childFragmentManager,
            actionCallback.value,
            inputMethodManager,
            ""
        ) //传入空值即可
        dialog.setHintText("")
        // The tag text length limit uses the same value as the tag count limit, 5.
        dialog.setMaxLength(maxTags)
        dialog.show()
    }

    /**
     * 标签适配器
     */
    private inner class TagAdapter : com.zhy.view.flowlayout.TagAdapter<TagItem>() {
        /**
         * A new view is inflated with no parent on every call; the close icon removes this exact
         * TagItem from the adapter.
         */
        override fun getView(
            layout: FlowLayout?,
            position: Int,
            item: TagItem?
        ): View {
            val root = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_ugc_tag_by_pub,null)
            item?.let { tag->
                root.run {
                    val tagTextTv = findViewById<TextView>(R.id.tag_text_tv)
                    tagTextTv.text = tag.title
                    val closeTagIv = findViewById<ImageView>(R.id.tag_close_iv)
                    closeTagIv.setOnClickListener {
                        removeTag(tag)
                    }

                    // The add button gets grey text and no close icon, so it cannot be removed by
                    // hand.
                    if (tag.isAddItem()) {
                        // 添加按钮样式
                        tagTextTv.setTextColor(Color.parseColor("#686E7B"))
                        closeTagIv.visibility = View.GONE
                    } else {
                        //普通标签
                        closeTagIv.visibility = View.VISIBLE
                    }
                }
            }
            return root
        }
    }

    /**
     * 标签回调
     */
    private class TagCallback(private val fragment: UgcUploadByMeiTuFragment) : ActionCallback {

        override fun onComplete(text: String?) {
            fragment.run {
                DebugLog.debug(TAG,"onComplete()")
                // Empty or null text adds no tag.
                if (StringHelper.isEmptyText(text)) {
                    //空标签
                    return
                }
                if (text != null) {
                    addTag(TagItem(text))
                    // After 300 ms the description loses focus and the keyboard is hidden, giving
                    // the dialog time to close first.
                    mBinding.actFeedBackDescEt.postDelayed({
                        refocusEditText(fragment)
                    }, 300)
                }
            }
        }

        private fun refocusEditText(fragment: UgcUploadByMeiTuFragment) {
            fragment.run {
                updateEditFocus(false,mBinding.actFeedBackDescEt, "002")
            }
        }
    }


    /**
     * true makes the field focusable, requests focus and shows the keyboard; false clears focus
     * and hides it; from is used only in the log.
     */
    private fun updateEditFocus(needFocus:Boolean,et:EditText,from:String) {
        DebugLog.debug(TAG, "needFocus(),focus=$needFocus,from=$from")
        if (needFocus) {
            et.run {
                isFocusable = true
                isFocusableInTouchMode = true
                isCursorVisible = true
                requestFocus()
            }
            showSoftInput(et)
        } else {
            et.clearFocus()
            hideSoftInput(et)
        }
    }

    private fun showSoftInput(et: EditText) {
        inputMethodManager?.showSoftInput(et, 0)
    }

    private fun hideSoftInput(et: EditText) {
        // Uses the description's window token, which ties the hide call to the window showing it.
        inputMethodManager?.hideSoftInputFromWindow(et.windowToken, 0)
    }
    /**
     * 图片适配器
     */
    private class AddPicBinder : QuickItemBinder<MarkCreatePicItem>() {
        override fun convert(holder: BaseViewHolder, data: MarkCreatePicItem) {
            val resId = data.resId
            // A zero resId leaves the layout's own image in place.
            if (resId != 0) {
                holder.getView<ImageView>(R.id.item_mark_pic_iv)
                    .setImageResource(resId)
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_ugc_upload_mei_tu_add
        }


    }

    private class RemarkPicBinder : QuickItemBinder<RemarkImage>() {
        override fun convert(holder: BaseViewHolder, data: RemarkImage) {
            val view = holder.getView<ImageView>(R.id.item_mark_pic_iv)
            val remoteUrl = data.selectUrl()
            // A missing URL shows the error image at once; otherwise Glide shows a default image
            // while loading and the error image on failure.
            if (remoteUrl.isNullOrEmpty()) {
                view.setImageResource(R.mipmap.mark_pic_error)
            } else {
                GlideApp.with(context)
                    .load(remoteUrl)
                    .placeholder(R.mipmap.mark_pic_default)
                    .error(R.mipmap.mark_pic_error)
                    .into(view)
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_ugc_upload_mei_tu_pic
        }


    }


    /**
     * Turning the bus on is what lets handOnOtherTabItemSelectedEvent receive category picks.
     */
    override fun useEventBus(): Boolean = true

    /**
     * 处理分类选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnOtherTabItemSelectedEvent(event: OnOtherTabItemSelectedEvent) {
        // Events are ignored until categories have loaded; the index is read from tabItems by
        // position.
        if (tabItems != null) {
            tabItems!![event.selectIndex].also {
                selectedTab = it
            }
            mBinding.ugcUploadMeiTuCategoryTv.setText(selectedTab?.name)
        }
    }

    /**
     * Asks for the "WallPaper" cards and maps each card's title and id to a category; a null
     * response gives an empty list.
     */
    private fun loadCategories(isShowLoading:Boolean=false) {
        launchStart(
            block = {
                val result: MutableList<OtherTabItem> = mutableListOf()
                HttpService.loadCards2("WallPaper")?.run {
                    for (it in this) {
                        with(it) {
                            result.add(OtherTabItem(it.title.toString(), it.id.toString()))
                        }
                        if (AppConstants.isDebug) {
                            DebugLog.info(TAG, "startLoadData_block(),title=${it.title}")
                        }
                    }
                }
                result
            },
            success = {
                tabItems = it
                if (it.isNullOrEmpty()) {
                    DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
                } else {
                    DebugLog.info(TAG, "startLoadData_success(),result.size = ${it.size}")
                }
            },
            pre = {
                if (isShowLoading) {
                    showLoadingDialog()
                }
            },
            complete = {
                if (isShowLoading) {
                    closeLoadingDialog()
                }
            }
        )
    }
    companion object {
        /**
         * Used as the prefix for the page's proxyAdd event names.
         */
        const val PAGE_TAG = "321_upload"
    }

}

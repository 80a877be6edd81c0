/*
 * Shows a bottom dialog for creating or editing a reminder category: a name field capped at 10
 * display units, and a grid of selectable covers. The grid can hold an "add" tile, an optional
 * remote cover and 15 built-in covers, and `selectedIndex` tracks the checked entry. Tapping the
 * add tile sends non-VIP users to the membership page and lets VIP users pick and crop an image.
 * Saving uploads a local cover file if needed, writes the category locally, notifies listeners
 * over the bus, closes the dialog and then syncs with the server. Deleting asks for confirmation,
 * removes the category and its events locally, then calls the server.
 */
package cn.yq.days.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.act.MembershipIntents
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogFragmentCategoryEditBinding
import cn.yq.days.databinding.FooterCategoryRvLayoutBinding
import cn.yq.days.db.CategoryUsedInfoDao
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.event.CategoryChangeEvent
import cn.yq.days.event.CategoryDeleteEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.CategoryCoverAddItem
import cn.yq.days.model.CategoryCoverItem
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分类编辑弹窗
 */
class CategoryEditDialog :
    SupperDialogFragment<NoViewModel, DialogFragmentCategoryEditBinding>(),
    View.OnClickListener, OnItemClickListener, StatementDialogListener,
    OnResultCallbackListener<LocalMedia?> {

    /**
     * Built-in covers; the string id ("1" to "15") is what gets stored as `categoryIconIndex`, and
     * `initForMode` matches a saved category back to its tile by that string.
     */
    private val defaultCovers: List<CategoryCoverItem> = listOf(
        CategoryCoverItem("1", R.mipmap.default_category_cover_1),
        CategoryCoverItem("2", R.mipmap.default_category_cover_2),
        CategoryCoverItem("3", R.mipmap.default_category_cover_3),
        CategoryCoverItem("4", R.mipmap.default_category_cover_4),
        CategoryCoverItem("5", R.mipmap.default_category_cover_5),
        CategoryCoverItem("6", R.mipmap.default_category_cover_6),
        CategoryCoverItem("7", R.mipmap.default_category_cover_7),
        CategoryCoverItem("8", R.mipmap.default_category_cover_8),
        CategoryCoverItem("9", R.mipmap.default_category_cover_9),
        CategoryCoverItem("10", R.mipmap.default_category_cover_10),
        CategoryCoverItem("11", R.mipmap.default_category_cover_11),
        CategoryCoverItem("12", R.mipmap.default_category_cover_12),
        CategoryCoverItem("13", R.mipmap.default_category_cover_13),
        CategoryCoverItem("14", R.mipmap.default_category_cover_14),
        CategoryCoverItem("15", R.mipmap.default_category_cover_15)
    )

    /**
     * Must be assigned before the view is created, because `onViewCreated` reads it once to fix
     * edit versus add mode and `populateCovers` reads it for a remote cover.
     */
    var category: RemindCategory? = null
    var categoryList: List<RemindCategory>? = null
    /**
     * Position in `coverAdapter.data` of the checked cover; `initForMode`, `onItemClick` and
     * `onResult` each update it together with the items' `checkState`.
     */
    private var selectedIndex = 0

    /**
     * Mixes two item types in one list: cover tiles and the single "add" tile, each drawn by its
     * own binder.
     */
    private val coverAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(CategoryCoverItem::class.java, CoverItemBinder(), null)
        addItemBinder(CategoryCoverAddItem::class.java, CoverAddBinder(), null)
    }

    private val nameWatcher: TextWatcher = object : TextWatcher {
        // The last truncated text this watcher wrote back; used to recognise the callback caused
        // by its own `setText`.
        private var lastText: String? = null
        private val mChangedCount = AtomicLong(0)

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // 不需要处理
        }

        // Worked case: with 11 display units typed, the text is cut to 10, stored in `lastText`
        // and written back. That `setText` re-enters this method with the cut text, which equals
        // `lastText`, so the nested call returns early and the toast shows once.
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            mChangedCount.incrementAndGet()
            val mChangedCount = mChangedCount.get()

            // After 520 callbacks in this watcher's lifetime, no further length checks or
            // truncation happen.
            if (mChangedCount >= 520) {
                return
            }

            val showDebug = AppConstants.isDebug
            // The text is trimmed before comparison and measurement, so leading or trailing spaces
            // do not count toward the limit.
            val str = charSequence.toString().trim()
            if (str.equals(lastText, ignoreCase = true)) {
                if (showDebug) DebugLog.debug(
                    TAG, "onTextChanged()_2A,mChangedCount=$mChangedCount,相等,will return"
                )
                return  //不再递归
            }

            if (showDebug) DebugLog.debug(
                TAG, "onTextChanged()_2B,mChangedCount=$mChangedCount,str=$str"
            )

            // Text whose StringHelper.displayLength value is 10 or less is left as typed. Longer text is replaced by
            // StringHelper.cutToDisplayLength(str, 10).
            if (StringHelper.displayLength(str) <= 10) {
                return
            }

            val newStr = StringHelper.cutToDisplayLength(str, 10)

            lastText = newStr

            try {
                mBinding.categoryNameEdi.setText(newStr)
                // Moves the cursor to the end of the truncated text.
                mBinding.categoryNameEdi.setSelection(newStr.length)
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(TAG, "onTextChanged(),errMsg=", e)
            }

            ToastHelper.showFailToast("已超过字数")
        }

        override fun afterTextChanged(editable: Editable?) {
            // 不需要处理
        }
    }

    /**
     * Snapshot taken in `onViewCreated`; later checks must use this and not `category != null`,
     * because `saveCategory` assigns `category` in add mode too.
     */
    private val editMode = AtomicBoolean(false)
    /**
     * Set and cleared through the `pre` and `complete` callbacks of the save job; `saveCategory`
     * returns at once while it is true.
     */
    private val saving = AtomicBoolean(false)

    // 内部类绑定封面Item
    private inner class  CoverItemBinder : QuickItemBinder<CategoryCoverItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_category_cover_layout
        }

        // `resId == -1` marks a custom cover whose `index` is a URL or a local file path loaded
        // through Glide. Any other value is a bundled drawable. The checked tile gets a black
        // stroke of width 2 and radius 2, and unchecked tiles get none.
        override fun convert(holder: BaseViewHolder, data: CategoryCoverItem) {
            holder.apply {
                setVisible(R.id.item_category_cover_layout_vip_iv, false)

                val coverImageView = getView<RoundImageView>(R.id.item_category_cover_layout_iv)
                if (data.resId == -1) {
                    GlideApp.with(coverImageView).load(data.index).into(coverImageView)
                } else {
                    coverImageView.setImageResource(data.resId)
                }

                if (data.checkState) {
                    coverImageView.setStrokeColor(Color.BLACK)
                    coverImageView.setRadius(2.0f)
                    coverImageView.setStrokeWidth(2.0f)
                } else {
                    coverImageView.setStrokeColor(Color.TRANSPARENT)
                    coverImageView.setRadius(0.0f)
                    coverImageView.setStrokeWidth(0.0f)
                }
            }
        }
    }

    // 内部类处理添加按钮
    inner class  CoverAddBinder : QuickItemBinder<CategoryCoverAddItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_category_cover_layout
        }

        override fun convert(holder: BaseViewHolder, data: CategoryCoverAddItem) {
            holder.apply {
                // The add tile always shows the VIP badge and never shows a selection stroke.
                setVisible(R.id.item_category_cover_layout_vip_iv, true)

                val coverImageView = getView<RoundImageView>(R.id.item_category_cover_layout_iv)
                coverImageView.setImageResource(data.resId)
                coverImageView.setStrokeColor(Color.TRANSPARENT)
                coverImageView.setRadius(0.0f)
                coverImageView.setStrokeWidth(0.0f)

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fixed here for the dialog's lifetime; `getHeight`, stats parameters and the save path
        // all read it through `isEditMode`.
        editMode.set(category != null)

        // 设置封面点击事件监听
        coverAdapter.setOnItemClickListener(this)

        // 封面列表添加底部视图
        val footerView = FooterCategoryRvLayoutBinding.inflate(layoutInflater)
        // The footer is a view outside `coverAdapter.data`, so indexes into `data` used elsewhere
        // are not shifted by it.
        coverAdapter.addFooterView(footerView.root)

        // 设置点击事件
        mBinding.cancelTv.setOnClickListener(this)
        mBinding.saveCategoryTv.setOnClickListener(this)
        mBinding.deleteCategoryTv.setOnClickListener(this)

        // 添加文本变化监听
        mBinding.categoryNameEdi.addTextChangedListener(nameWatcher)

        // 设置封面列表适配器
        mBinding.coverRv.setAdapter(coverAdapter)

        // 加载封面
        populateCovers()

        // 加载各种模式下的界面
        initForMode()
    }

    /**
     * Must run after `populateCovers`, since it looks up the initial selection in the adapter's
     * data.
     */
    private fun initForMode() {
        if (isEditMode()) {
            // 编辑模式
            RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "编辑分类弹窗", null, null, buildStatParams()))

            mBinding.titleTv.setText("编辑分类")
            // Setting the name triggers `nameWatcher`, so a stored name longer than 10 display
            // units is truncated on open. The whole name is then selected.
            category?.let {
                // 加载分类名称
                it.categoryName?.let { categoryName ->
                    try {
                        mBinding.categoryNameEdi.setText(categoryName)
                        mBinding.categoryNameEdi.setSelection(0, categoryName.length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 查找当前分类的封面
                var index = coverAdapter.data.indexOfFirst { item ->
                    item is CategoryCoverItem && item.index == it.categoryIconIndex
                }

                // A saved icon matching no tile falls back to the first cover item. For example, a
                // custom file path would be `data[1]` when the add tile is at 0.
                if (index == -1) {
                    // 查找第一个CategoryCoverItem作为默认选中
                    index = coverAdapter.data.indexOfFirst { item -> item is CategoryCoverItem }
                }

                val model = coverAdapter.getItem(index)
                if (model is CategoryCoverItem) {
                    model.checkState = true
                    coverAdapter.notifyItemChanged(index)
                    selectedIndex = index
                }
            }
        } else {
            // 新增模式
            RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "新建分类弹窗", null, null, buildStatParams()))

            mBinding.titleTv.setText("添加新分类")
            // Delete is hidden in add mode, so the confirm and delete path is reachable only when
            // editing.
            mBinding.deleteCategoryTv.visibility = View.GONE

            // 选择第一个可用的封面作为默认选中
            val index = coverAdapter.data.indexOfFirst { item -> item is CategoryCoverItem }

            // 选中默认封面
            val model = coverAdapter.getItem(index) as CategoryCoverItem
            // The cast holds because `populateCovers` always adds the 15 built-in covers, so a
            // cover item always exists.
            model.checkState = true
            coverAdapter.notifyItemChanged(index)
            selectedIndex = index

            // 对话框显示时的处理
            dialog?.setOnShowListener {
                // 设置焦点到编辑框
                mBinding.categoryNameEdi.isFocusable = true
                mBinding.categoryNameEdi.isFocusableInTouchMode = true
                mBinding.categoryNameEdi.requestFocus()
            }

            // Posted so the keyboard is requested after the edit text is laid out and focused.
            mBinding.categoryNameEdi.post {
                // 唤出键盘
                KeyboardUtils.showSoftInput(mBinding.categoryNameEdi)
            }
        }
    }

    // 封面Item点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the already checked tile does nothing, so no stats or reselection run twice.
        if (selectedIndex == position) return

        val model = coverAdapter.getItem(position)
        // Moves the check from the old tile to the new one and redraws the whole list, so both
        // tiles update.
        if (model is CategoryCoverItem) {
            model.checkState = true
            val selModel = coverAdapter.getItem(selectedIndex)
            if (selModel is CategoryCoverItem) {
                selModel.checkState = false
            }
            coverAdapter.notifyDataSetChanged()
            selectedIndex = position
        } else if (model is CategoryCoverAddItem) {
            val activity = activity ?: return

            // 统计自定义封面点击
            FailStatReporter.addEvent("321_type","321_type_customize_click")
            // Only VIP users reach the image picker; others are sent to the membership page.
            if (!MySharePrefUtil.isVip()) {

                // 设置来源页面
                setOrderSourceStr("分类主页")

                // 打开会员页面
                val intent: Intent = MembershipIntents.createIntent(activity, 21)
                startActivity(intent)
            } else {

                // 打开图片选择
                pickCoverImage()
            }
        }
    }

    // 移除文本变化监听
    override fun onDestroyView() {
        super.onDestroyView()
        // Detached here so the watcher is not left on the edit text after the view is gone.
        mBinding.categoryNameEdi.removeTextChangedListener(nameWatcher)

        KeyboardUtils.hideSoftInput(mBinding.categoryNameEdi)
    }

    // 点击事件处理
    override fun onClick(v: View?) {
        // Cancel records stats and dismisses without touching stored data.
        if (v == mBinding.cancelTv) {
            val className = if (isEditMode()) "新建分类" else "编辑分类"
            FailStatReporter.addEvent("321_type", "321_type_cancel_click", className)

            RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "取消_button", null, null, buildStatParams()))
            dismiss()
        } else if (v == mBinding.saveCategoryTv) {
            val className = if (isEditMode()) "新建分类" else "编辑分类"
            FailStatReporter.addEvent("321_type", "321_type_save_click", className)
            saveCategory()
        } else if (v == mBinding.deleteCategoryTv) {
            FailStatReporter.addEvent("321_type","321_type_delete_click")
            RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "删除_button"))
            RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "确认删除弹窗"))

            // Shown on the child fragment manager with this dialog as listener, so the left and
            // right button callbacks below decide cancel or delete.
            val confirmDialog = IpConfirmDialog.create(childFragmentManager)
            confirmDialog.confirmModel = (PublicConfirmModel("确认要删除这个分类吗？",
                    "该分类下的的所有事件都会被删除哦",
                    "我再想想", -1,
                    "确认删除", -1))
            confirmDialog.listener = (this)
            confirmDialog.show()
        }
    }

    // 构建公共统计参数
    private fun buildStatParams(): Map<String, String> {
        // Every page stat from this dialog carries a `status` of edit or new, taken from the fixed
        // mode flag.
        val statusStr = if (isEditMode()) "编辑" else "新建"
        return mapOf("status" to statusStr)
    }

    override fun onCancel() {
    }

    //取消删除
    override fun onConfirmLeftClick() {
        super.onConfirmLeftClick()

        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "取消删除_button"))
        FailStatReporter.addEvent("321_type", "321_type_delete_cancel_click")
    }

    // 确定删除
    override fun onConfirmRightClick() {
        // Deletion is started first; its UI work and dismissal happen asynchronously inside
        // `deleteCategory`.
        deleteCategory()

        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "确认删除_button"))
        FailStatReporter.addEvent("321_type","321_type_delete_confirm_click")
    }


    override fun onDisplayed() {
        super.onDisplayed()
    }

    override fun onDismissed(args: Bundle?) {
        super.onDismissed(args)
    }

    // 为内置封面加载数据
    private fun populateCovers() {
        // The add tile, when present, is always `data[0]`; `onResult` relies on that when it
        // inserts a picked cover at position 1.
        if(!MySharePrefUtil.isBrowseMode()){
            coverAdapter.addData(CategoryCoverAddItem(R.drawable.layer_bg_for_item_add))
        }

        // 编辑模式时，如果已设置的封面是网络图片，会作为非内置封面，需要添加到封面列表
        category?.let { category ->
            category.categoryIconIndex?.let {
                // 以http开头，说明是非内置封面，添加到封面列表
                if (it.startsWith("http") && this.isEditMode()) {
                    // Remote covers are stored as a URL in `categoryIconIndex`. They are shown as
                    // a custom tile (`resId -1`) ahead of the built-ins, so `initForMode` can find
                    // and check them.
                    coverAdapter.addData(CategoryCoverItem(it, -1))
                }
            }
        }

        // 添加内置封面
        coverAdapter.addData(defaultCovers)
    }

    // 打开图片选择界面
    private fun pickCoverImage() {
        // 打开图片选择并等待回调
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true).cropImageWideHigh(coverWidth, coverHeight).withAspectRatio(
                coverWidth, coverHeight
            ).forResult(this)
    }

    // 处理图片选择后的回调
    override fun onResult(resultList: List<LocalMedia?>?) {
        // Returns on a null result or an empty or null first entry, leaving the selection
        // unchanged.
        resultList ?: return
        val media = resultList.firstOrNull() ?: return
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "startChoicePic()_onResult()=" + MyGsonUtil.getGson().toJson(media))
        }

        val lastPath: String
        // Path precedence is compressed, then cut, then the Android Q copy. Each path is used only
        // if StringHelper.isNotEmptyText accepts it. If none passes, lastPath is empty.
        if (media.isCompressed && StringHelper.isNotEmptyText(media.getCompressPath())) {
            lastPath = media.getCompressPath()
        } else if (media.isCut && StringHelper.isNotEmptyText(media.getCutPath())) {
            lastPath = media.getCutPath()
        } else if (StringHelper.isNotEmptyText(media.getAndroidQToPath())) {
            lastPath = media.getAndroidQToPath()
        } else {
            lastPath = ""
        }
        if (AppConstants.isDebug) DebugLog.info(
            TAG, "startChoicePic()_onResult(),lastPath=$lastPath"
        )


        // Only one custom tile is kept. If a custom tile is checked it is dropped, otherwise the
        // checked built-in is just unchecked.
        val selModel = coverAdapter.getItem(selectedIndex)
        if (selModel is CategoryCoverItem) {
            if (selModel.resId == -1) {
                coverAdapter.remove(selModel)
            } else {
                selModel.checkState = false
            }
        }

        // The picked image becomes a checked custom tile right after the add tile. Example: for
        // [add, "1".."15"] with "3" checked at 3, the result is [add, picked, "1".."15"], and
        // `selectedIndex` becomes 1.
        coverAdapter.addData(
            1,
            CategoryCoverItem(
                lastPath,
                -1,
                true
            )
        )
        selectedIndex = 1
        coverAdapter.notifyDataSetChanged()
    }

    private fun isEditMode(): Boolean {
        return editMode.get()
    }

    // 保存分类
    private fun saveCategory() {
        // 防止重复提交
        if (saving.get()) {
            return
        }

        // The name is checked for emptiness and, in add mode only, for an exact, case-sensitive
        // match with an existing name in `categoryList`.
        val categoryName = mBinding.categoryNameEdi.getText().toString()

        // 检查非空
        if (categoryName.isEmpty()) {
            ToastHelper.showFailToast("分类名称不能为空！")
            return
        }

        // 检查是否存在重复
        categoryList?.let { list ->
            if (list.isNotEmpty() && !isEditMode()) {
                val index = list.indexOfFirst {
                    it.categoryName == categoryName
                }
                if (index != -1) {
                    ToastHelper.showFailToast("已存在的分类名称！")
                    return
                }
            }
        }

        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "保存_button", null, mapOf("type" to categoryName), buildStatParams()))

        // Returns silently if the selection is not a cover item.
        val coverItem = coverAdapter.getItem(selectedIndex)
        if (coverItem !is CategoryCoverItem) return

        val coverIndex = coverItem.index
        var iconChanged = false

        if (isEditMode()) {
            category?.categoryName = categoryName
            // In edit mode the cover counts as changed only when its id string differs. Re-saving
            // with built-in "3" already stored skips the icon step.
            iconChanged = coverIndex != category?.categoryIconIndex
        } else {
            // In add mode a fresh UUID is assigned and the icon is always written.
            category = RemindCategory(UUID.randomUUID().toString(), categoryName, "1")
            iconChanged = true
        }

        if (category == null) return

        launchStart({
            category?.let { category ->
                // 封面如果更换，本地图片上传到服务器，否则直接设置ICON的Index
                if (iconChanged) {
                    val path = coverIndex
                    // A cover string that names an existing file is uploaded, and the category
                    // keeps the first returned image URL. Built-in ids and existing URLs are not
                    // files and are stored as they are.
                    if (FileUtils.isFileExists(path)) {
                        val imgs = mutableListOf(RemarkImage.createInstance(path))
                        val resp = HttpService.uploadRemarkImages(imgs)

                        // If the upload response or its image list is null, `categoryIconIndex`
                        // stays as it was.
                        resp?.imageList?.first()?.let { category.categoryIconIndex = it.img }
                    } else {
                        category.run { categoryIconIndex = coverIndex }
                    }
                }

                // 更新存储
                RemindCategoryDao.get().addOrUpdate(category)

                // The UI is notified and the dialog dismissed after the local write but before the
                // server call. Listeners therefore see the category even when the later sync
                // fails.
                withContext(Dispatchers.Main) {
                    ToastHelper.showSuccessToast("保存成功！")
                    val isNew = !isEditMode()
                    BusUtil.get().postEvent(CategoryChangeEvent(category, isNew))

                    // 关闭键盘
                    KeyboardUtils.hideSoftInput(mBinding.categoryNameEdi)

                    // 关闭弹窗
                    dismiss()
                }

                var success = false
                // 上传服务器
                try {
                    // A false result and a thrown exception are both handled the same way:
                    // `syncStatus` is set to 1 and the local record is rewritten.
                    success = HttpService.addRemindCategory(category)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (success.not()) {
                        category.syncStatus = 1
                        RemindCategoryDao.get().addOrUpdate(category)
                        DebugLog.error(TAG, "handSaveCategory(),分类上传服务器失败，设置syncStatus=1")
                    }
                }

                // 结束
                Unit
            }
        },success = {
            onSaveFinished(it)
        },error = {
            onSaveFailed(it)
        },pre = {
            onSaveStart()
        },complete = {
            onSaveEnd()
        })
    }

    private fun onSaveFinished(unit: Unit?) {
    }

    private fun onSaveFailed(it: Exception) {
        category?.let {
            val categoryId = it.categoryId
            // Drops the in-memory category only when it has no id.
            if (categoryId.isNullOrEmpty()) category = null
        }

        // 显示失败提示
        ToastHelper.showFailToast("保存失败${it.message}")
    }

    /**
     * Clears the save guard so another save attempt is accepted.
     */
    private fun onSaveEnd() {
        saving.set(false)
    }

    private fun onSaveStart() {
        saving.set(true)
    }

    /**
     * Returns without action when `category` is null, and shows a toast when its id is empty.
     */
    private fun deleteCategory(){

        category?.let { category ->

            val categoryId = category.categoryId
            if (!categoryId.isNullOrEmpty()) {

                launchStart({
                    // 本地删除
                    RemindCategoryDao.get().run { removeByCategoryId(categoryId) }
                    // Usage info and events under the category are removed along with it, matching
                    // the warning shown in the confirm dialog.
                    CategoryUsedInfoDao.get().run { removeByCategoryId(categoryId) }
                    EventManager.get().run { removeRemindEventByCategoryId(categoryId) }


                    // Listeners get `CategoryDeleteEvent` and the dialog closes before the server
                    // delete is attempted.
                    withContext(Dispatchers.Main) {
                        BusUtil.get().postEvent(CategoryDeleteEvent(category))

                        // 显示成功提示
                        ToastHelper.showSuccessToast("删除成功!")

                        // 关闭键盘
                        KeyboardUtils.hideSoftInput(mBinding.categoryNameEdi)

                        // 关闭弹窗
                        dismiss()
                    }

                    //上传服务器，删除失败也不做任何处理
                    run {
                        // Server errors are only printed; the local deletion stays in place.
                        try {
                            HttpService.deleteCategory(categoryId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The job's result is always true once the local steps complete.
                    true
                }, success = {it->
                    onDeleteFinished(it)
                }, error = {
                    onDeleteFailed(it)
                })
            } else {
                ToastHelper.showFailToast("分类ID为空")
            }
        }
    }

    private fun onDeleteFailed(e: Exception) {
        // 显示失败提示
        ToastHelper.showFailToast("删除失败" + e.message)
    }

    private fun onDeleteFinished(isSuccess: Boolean?) {
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        // The dialog is 10dp narrower than the screen on each side. Example: 1080px at 3x density
        // gives 1080 − 60 = 1020px.
        return ScreenUtils.getAppScreenWidth() - 10f.dpInt * 2
    }

    override fun getHeight(): Int {
        // Takes 85% of the screen height when editing and 75% when adding.
        return (ScreenUtils.getAppScreenHeight() *
                (if (isEditMode()) 0.85f else 0.75f)).toInt()
    }

    companion object Launcher {

        /**
         * Crop size and aspect ratio used by `pickCoverImage`, so picked covers match the 66:84
         * tile shape.
         */
        private val coverWidth = 66f.dpInt
        private val coverHeight = 84f.dpInt

        /**
         * Only stores the fragment manager. Callers must set `category` (for edit mode) and
         * `categoryList` before the view is created.
         */
        fun newInstance(fragmentManager: FragmentManager): cn.yq.days.fragment.CategoryEditDialog {
            val fragment = cn.yq.days.fragment.CategoryEditDialog()
            fragment.setFragmentManager(fragmentManager)
            return fragment
        }
    }
}

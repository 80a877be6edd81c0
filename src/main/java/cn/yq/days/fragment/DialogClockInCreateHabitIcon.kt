/*
 * Presents a grid of habit icons fetched through HttpService, lets the user select one, and
 * returns it through listener on submit. initView wires the buttons, sets up the grid and starts
 * loadIcons. The adapter mixes ClockInIconItem cells with TitleItem rows. Selection lives in each
 * item's checkState: loading marks the item whose url equals iconUrl, a tap moves the mark, and
 * submit reads it back. Set iconUrl before showing the dialog so the current icon starts selected.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogClockInHabitCreateIconBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.ClockInHabitIconResult
import cn.yq.days.model.ClockInIconItem
import cn.yq.days.model.TitleItem
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.CircleImageView
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.HabitIconCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogClockInCreateHabitIcon : SupperDialogFragment<NoViewModel,DialogClockInHabitCreateIconBinding>(),View.OnClickListener , OnItemClickListener,
    BaseLoadingImpl {

    /**
     * Each data class gets its own binder, so an item's type picks its layout: ClockInIconItem
     * uses IconItemBinder and TitleItem uses TitleItemBinder.
     */
    private val adapter = BaseBinderAdapter().apply {
        addItemBinder(
            ClockInIconItem::class.java,
            IconItemBinder()
        )
        addItemBinder(TitleItem::class.java, TitleItemBinder())
    }

    /**
     * After loading, this url is compared with each icon's url to preselect it. It defaults to a
     * fixed image address.
     */
    var iconUrl : String? = kotlin.run {
        "https://images.example/images/2021-12-16/3a00d45f6488c6feae0c8d6504a91607.png"
    }

    var listener: HabitIconCallback?=null

    companion object {
        fun create(fmManager: FragmentManager) = DialogClockInCreateHabitIcon().apply {
            setFragmentManager(fmManager)
        }
    }

    override fun initView(rootView: View) {
        mBinding.submitIv.setOnClickListener(this)
        mBinding.cancelTv.setOnClickListener(this)
        (mBinding.habitIconRv.layoutManager as GridLayoutManager).spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            // Icons take one cell each, and any other item, such as a TitleItem, takes 4 cells.
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItem(position)) {
                    is ClockInIconItem -> 1
                    else -> 4
                }
            }
        }
        mBinding.habitIconRv.adapter = adapter
        adapter.setOnItemClickListener(this)
        loadIcons()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadIcons() {
        // The pre callback shows the loading layout, and the success callback appends the returned
        // lists only when they are non-empty.
        launchStart(
            {
                HttpService.loadClockInHabitIconList2()
            }, pre = {
                showLoading()
            }, complete = {
                loadingComplete()
                if (adapter.data.isNullOrEmpty()) {
                    // If the adapter is still empty at completion, for example because the
                    // response had no lists, the built-in free icons from
                    // ClockInIconItem.defaultFreeList fill the grid instead.
                    adapter.addData(ClockInIconItem.defaultFreeList())
                }
                adapter.data.forEach {
                    if (it is ClockInIconItem) {
                        // Marks every icon whose url equals iconUrl. A null iconUrl, or one not in
                        // the list, leaves nothing selected, so submit then only dismisses.
                        it.checkState = it.url == iconUrl
                    }
                }
                adapter.notifyDataSetChanged()
            },
            success = {
                val lists = it?.lists
                if (!lists.isNullOrEmpty()) adapter.addData(lists)
            },
            error = {
            })
    }

    private suspend fun cacheIconData(): ClockInHabitIconResult? = withContext(Dispatchers.IO) {
        try {
            if (FileUtils.isFileExists(ClockInIconItem.CACHE_PATH_HABIT_ICON)) {

                val lastDate = FileUtils.getFileLastModified(ClockInIconItem.CACHE_PATH_HABIT_ICON)

                val lastDateStr = TimeUtils.millis2String(lastDate,"yyyy-MM-dd")
                val todayDateStr = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd")
                if (lastDateStr==todayDateStr){
                    val cacheStr = FileIOUtils.readFile2String(ClockInIconItem.CACHE_PATH_HABIT_ICON)
                    val data = MyGsonUtil.getGson().fromJson<ClockInHabitIconResult>(cacheStr, object : TypeToken<ClockInHabitIconResult>() {}.type)
                    return@withContext data
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext null
    }

    override fun hideEmptyV() {
    }

    override fun loadingComplete() {
        // The loading layout is shown by showLoading in pre and hidden again here when loading
        // completes.
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when {
            v == mBinding.cancelTv -> {
                dismiss()
            }
            v === mBinding.submitIv ->{
                // Returns the first checked icon; TitleItems are skipped by the type check.
                val item = adapter.data.find { it is ClockInIconItem && it.checkState }
                // With no selection the dialog closes without calling the listener.
                if(item==null){
                    dismiss()
                    return
                }
                listener?.onIconChosen(item as ClockInIconItem)
                dismiss()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = this.adapter.getItem(position)
        if (itemData is ClockInIconItem) {
            // Every icon is cleared first so only the tapped one stays checked. Tapping a
            // TitleItem changes no state, but the grid is still redrawn.
            this.adapter.data.forEach {
                if (it is ClockInIconItem) {
                    it.checkState = false
                }
            }
            itemData.checkState = true
        }
        this.adapter.notifyDataSetChanged()
    }


    override fun showLoading() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun showEmptyV() {
    }

    inner class IconItemBinder : QuickItemBinder<ClockInIconItem>() {
        override fun convert(holder: BaseViewHolder, data: ClockInIconItem) {
            val iconV = holder.getView<CircleImageView>(R.id.clock_in_icon_civ)
            // Glide loads data.url in the background, and a failed load shows
            // default_clock_in_habit_icon instead.
            GlideApp.with(context)
                .load(data.url)
                .error(R.mipmap.default_clock_in_habit_icon)
                .into(iconV)
            // The selected icon gets a black stroke of width 2. Every other icon is reset to a
            // transparent zero-width stroke, because a reused holder would otherwise keep the ring
            // from a previously selected item.
            if (data.checkState) {
                iconV.setStrokeColor(Color.BLACK)
                iconV.setStrokeWidth(2f)
            } else {
                iconV.setStrokeColor(Color.TRANSPARENT)
                iconV.setStrokeWidth(0f)
            }
        }

        override fun getLayoutId(): Int = R.layout.item_clock_in_icon_layout
    }

    inner class TitleItemBinder() : QuickItemBinder<TitleItem>() {
        override fun convert(holder: BaseViewHolder, data: TitleItem) {
            // Writes the item's itemTitle into the divider text view that separates icon groups.
            holder.setText(R.id.clock_in_icon_divider_tv, data.itemTitle)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_clock_in_icon_divider_layout
        }
    }
}

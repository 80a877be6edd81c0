/*
 * Shows a paged list of notes attached to one RemindEvent. Each page is fetched through
 * HttpService and merged with locally stored copies before the adapter shows it. configWidgetEvent
 * builds the header and adapter, doOnCreate applies a dark or light theme from the event's
 * background showMode and loads the first page. Later reloads come from the sort toggle, a
 * RemarkChangeEvent or the adapter's load-more callback, and all of them go through loadData,
 * which drops any call made while isLoading is set. Adding a note opens RemarkCreateActivity, or a
 * membership screen for non-VIP users who have reached the record limit.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActRemarkListBinding
import cn.yq.days.databinding.HeaderMarkListBinding
import cn.yq.days.databinding.LayoutRemarkListPicStyle1Binding
import cn.yq.days.databinding.LayoutRemarkListPicStyle2Binding
import cn.yq.days.db.RemarkInfoDao
import cn.yq.days.event.RemarkChangeEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.MoodItem
import cn.yq.days.model.RemarksResult
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WeatherItem
import cn.yq.days.model.extMoodDesc
import cn.yq.days.model.extMoodDisplayResId
import cn.yq.days.model.extWeatherDesc
import cn.yq.days.model.extWeatherDisplayResId
import cn.yq.days.model.remarks.RemarkImageInfo
import cn.yq.days.model.remarks.RemarkInfo
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.DashTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own click listener for the action bar buttons and its own item-click
 * listener for the note list.
 */
class RemarkListActivity : SupperActivity<NoViewModel, ActRemarkListBinding>(), View.OnClickListener,
  OnItemClickListener {

  companion object Launcher {

    /**
     * Module name passed first to every FailStatReporter.addEvent call in this activity.
     */
    const val EVENT_MODULE = "321_notes"

    private const val PAGE_FIRST: Int = 1

    /**
     * Sort values are 1 (the initial value, shown with the descending icon) and SORT_ASC; the
     * chosen value is sent as the third argument of HttpService.loadRemarks2.
     */
    private const val SORT_ASC: Int = 2

    /**
     * The only supported way to open this screen: detailEvent reads the same extra key and casts
     * it to RemindEvent, so the event must be present.
     */
    fun createIntent(context: Context, remindEvent: RemindEvent): Intent {
      val intent = Intent(context, RemarkListActivity::class.java)
      intent.putExtra("KEY_ARG_EVENT_DETAIL", remindEvent)
      return intent
    }

  }

  private val adapter = RemarkListAdapter()

  /**
   * Lazy, so the extra is read and cast only on first use, when the intent is available.
   */
  private val detailEvent: RemindEvent by lazy {
    intent.getSerializableExtra("KEY_ARG_EVENT_DETAIL") as RemindEvent
  }

  /**
   * Holds the current sort value sent with every request; onClick keeps it equal to the sort
   * button's tag.
   */
  private val sortType: AtomicInteger = AtomicInteger(1)

  /**
   * Lazy, so setupHeader and applyTheme both work on the same inflated header instance.
   */
  private val headerBinding: HeaderMarkListBinding by lazy {
    HeaderMarkListBinding.inflate(LayoutInflater.from(this))
  }

  /**
   * Last page that was applied to the list; onLoadMore requests the page after it, and it only
   * advances once a load-more result arrives.
   */
  private var pageIndex = PAGE_FIRST

  /**
   * Set and cleared by the lambdas passed to launchStart; while it is true, loadData returns at
   * once and the sort button ignores taps.
   */
  private val isLoading = AtomicBoolean(false)

  override fun configWidgetEvent() {
    super.configWidgetEvent()
    handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
    mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
    mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_home_add)
    mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
    mBinding.actionBar.layoutActionBarRightBeforeIv.setImageResource(R.mipmap.icon_mark_list_sort_dsc)
    mBinding.actionBar.layoutActionBarRightBeforeIv.tag = sortType.get()
    mBinding.actionBar.layoutActionBarRightBeforeIv.setOnClickListener(this)

    // The background view is tied to the activity lifecycle before it is asked to draw the event's
    // background.
    mBinding.backgroundV.attachLifecycle(lifecycle)
    mBinding.backgroundV.notifyBgDisPlayByEvent(detailEvent,"Remark_List")
    setupHeader()
    // The event's background showMode drives the item colours, using the same 0-versus-other split
    // as applyTheme.
    adapter.sortMode = detailEvent.backgroundURL.showMode
    mBinding.remarkListRv.adapter = adapter
    adapter.setOnItemClickListener(this)
    // Loading more is not started automatically by scrolling, nor when the first page does not
    // fill the screen; the listener below calls onLoadMore.
    adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    adapter.loadMoreModule.isAutoLoadMore = false
    adapter.loadMoreModule.setOnLoadMoreListener {
      onLoadMore()
    }
  }

  /**
   * The header holds the event summary and an empty-state image; tapping that image starts the
   * same add flow as the action bar plus button.
   */
  private fun setupHeader() {
    val headerRoot = headerBinding.root
    adapter.addHeaderView(headerRoot)
    headerBinding.markEventV.attachRemindEvent(detailEvent)
    headerBinding.headerMarkEmptyIv.setOnClickListener Lis@{
      FailStatReporter.addEvent(EVENT_MODULE,"321_notes_add_blank_click")
      openAddRemark()
    }
  }

  private fun openAddRemark() {
    // adapter.data holds only loaded notes, not the header. Example: with a limit of 3 and 3 notes
    // loaded, a non-VIP user goes to the membership screen instead of the editor.
    if (!MySharePrefUtil.isVip() && adapter.data.size >= getMaxRecordLimit()){
      setOrderSourceValue("小记录")
      startActivity(MembershipIntents.createIntent(
        this,
        10
      ))
    }else {
      startActivity(RemarkCreateActivity.createIntent(this, detailEvent))
    }
  }

  private fun getMembershipLabel(): String {
    return if (MySharePrefUtil.isVip()) "是会员" else "非会员"
  }

  /**
   * The limit comes from the online arguments. A thrown exception is treated as 0, and any value
   * of 0 or less falls back to 3. Example: 5 stays 5, and -1 becomes 3.
   */
  private fun getMaxRecordLimit(): Int {
    val limit = try {
      MySharePrefUtil.getOnlineArgument().normalUserMaxRecord
    } catch (e: Exception) {
      e.printStackTrace()
      0
    }
    return if (limit <= 0) 3 else limit
  }

  // showMode 0 uses dark icons and lines; any other mode uses light ones
  private fun applyTheme(showMode: Int) {
    val iconColor = if (showMode == 0) Color.BLACK else Color.WHITE
    mBinding.actionBar.layoutActionBarBackIv.setColorFilter(iconColor)
    mBinding.actionBar.layoutActionBarRightIv.setColorFilter(iconColor)
    mBinding.actionBar.layoutActionBarRightBeforeIv.setColorFilter(iconColor)
    val vipFlagRes = if (showMode == 0) R.mipmap.vip_flag_mark_list_n else R.mipmap.vip_flag_mark_list_r
    mBinding.actionBar.layoutActionBarRightVipIv.setImageResource(vipFlagRes)
    // With a non-zero showMode the divider is white with alpha 0.1, so it shows faintly over the
    // background.
    val dividerColor = if (showMode == 0) Color.BLACK else ColorUtils.setAlphaComponent(Color.WHITE, 0.1f)
    headerBinding.headrMarkDividerTv.setBackgroundColor(dividerColor)
    val headerMarkDividerCircleTv = headerBinding.headerMarkDividerCircleTv
    val circleDrawable = GradientDrawable()
    circleDrawable.shape = GradientDrawable.OVAL
    // The circle keeps a 3dp black stroke in both modes; only its fill changes.
    circleDrawable.setStroke(3f.dpInt, Color.BLACK)
    if (showMode == 0) {
      circleDrawable.setColor(Color.TRANSPARENT)
    } else {
      circleDrawable.setColor(Color.WHITE)
    }
    headerMarkDividerCircleTv.background = circleDrawable
    headerBinding.headerMarkEmptyIv.setImageResource(
      if (showMode == 0) R.mipmap.empty_remark_list_normal else R.mipmap.empty_remark_list_trans
    )
  }


  override fun doOnCreate(savedInstanceState: Bundle?) {
    super.doOnCreate(savedInstanceState)
    FailStatReporter.addEvent(EVENT_MODULE,"321_notes_view",getMembershipLabel())

    // The theme is applied once here. A later change to showMode is not re-applied by this
    // activity.
    applyTheme(detailEvent.backgroundURL.showMode)
    // Only this first load passes showLoading as true, so only it shows the dialog and may add the
    // delay in loadData.
    loadData(pageIndex, true, "doOnCreate()")
  }

  override fun useEventBus(): Boolean {
    return true
  }

  /**
   * Any change to a note restarts from the first page with the current sort, without a loading
   * dialog.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun handRemarkChange(changeEvent: RemarkChangeEvent) {
    pageIndex = PAGE_FIRST
    loadData(PAGE_FIRST, false, "handRemarkChange()")
  }

  override fun onClick(v: View?) {
    if (v == mBinding.actionBar.layoutActionBarBackIv) {
      FailStatReporter.addEvent(EVENT_MODULE,"321_notes_back_click",getMembershipLabel())
      finish()
    } else if (v == mBinding.actionBar.layoutActionBarRightBeforeIv) {
      // Sorting is blocked during a load, so the tag, sortType and the request in progress cannot
      // get out of step.
      if (isLoading.get()) return
      val sortType = mBinding.actionBar.layoutActionBarRightBeforeIv.tag as Int
      FailStatReporter.addEvent(EVENT_MODULE,"321_notes_sort_click")
      // Toggle: SORT_ASC becomes 1 with the descending icon, and any other value becomes SORT_ASC
      // with the ascending icon.
      if (sortType == SORT_ASC) {
        this@RemarkListActivity.sortType.set(1)
        mBinding.actionBar.layoutActionBarRightBeforeIv.tag = this@RemarkListActivity.sortType.get()
        mBinding.actionBar.layoutActionBarRightBeforeIv.setImageResource(R.mipmap.icon_mark_list_sort_dsc)
      } else {
        this@RemarkListActivity.sortType.set(SORT_ASC)
        mBinding.actionBar.layoutActionBarRightBeforeIv.tag = this@RemarkListActivity.sortType.get()
        mBinding.actionBar.layoutActionBarRightBeforeIv.setImageResource(R.mipmap.icon_mark_list_sort_asc)
      }
      // Changing the order makes earlier pages invalid, so paging restarts at page 1.
      pageIndex = PAGE_FIRST
      loadData(PAGE_FIRST, false, "onClick()")
    } else if (v == mBinding.actionBar.layoutActionBarRightIv) {
      FailStatReporter.addEvent(EVENT_MODULE,"321_notes_add_click",getMembershipLabel())
      openAddRemark()
    }
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    try {
      // The library's position is looked up in this activity's adapter. A failure here is caught,
      // so the editor is simply not opened.
      val item: RemarkInfo = this.adapter.getItem(position)
      startActivity(RemarkCreateActivity.createIntent(this, detailEvent, item.remarkId))
      FailStatReporter.addEvent(EVENT_MODULE,"321_notes_notesID_click")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun loadData(pageIndex: Int, showLoading: Boolean, from: String) {
    // A call made while another load is running is dropped, not queued.
    if (isLoading.get()) return
    DebugLog.info(TAG, "startLoadData(),from=$from")
    launchStart(
      {
        val enterTime = System.currentTimeMillis()
        // The request uses the event uuid, the requested page and the current sort value.
        val result = HttpService.loadRemarks2(detailEvent.uuid, pageIndex, sortType.get())
        if (null != result) {
          val list = mutableListOf<RemarkInfo>()
          // Merge rule: for each remote note, a local copy with the same remarkId is used only if
          // its lastModifyTime is not older. Example: local 100 and remote 120 keeps the remote
          // note, while local 120 and remote 120 keeps the local one.
          result.notes?.forEach {
            val remarksId = it.remarkId
            val localRemark = RemarkInfoDao.get().getRemarkInfoByRemarkId(remarksId)
            if (null == localRemark) {
              list.add(it)
            } else {
              if (localRemark.lastModifyTime < it.lastModifyTime) {
                list.add(it)
              } else {
                list.add(localRemark)
              }
            }
          }
          // If the merge produced nothing, result.notes is left as the server sent it.
          if (list.size > 0) result.notes = list
          val outTime = System.currentTimeMillis()
          // On the first load, a fetch that returned in under 400 ms waits another 200 ms.
          // Example: a 150 ms fetch ends at about 350 ms, so the dialog does not just flash.
          if (showLoading && outTime - enterTime < 400) {
            delay(200L)
          }
        }
        result
      },
      { result ->
        if (pageIndex == PAGE_FIRST) onLoadFirstSuccess(result) else onLoadMoreSuccess(pageIndex, result)
      },
      {
        adapter.loadMoreModule.loadMoreFail()
      }, {
        isLoading.set(true)
        if (showLoading) showLoadingDialog()
      }, {
        isLoading.set(false)
        if (showLoading) closeLoadingDialog()
        // The empty image and circle show only when no notes are loaded.
        if (adapter.data.size == 0) {
          headerBinding.headerMarkEmptyIv.visibility = View.VISIBLE
          headerBinding.headerMarkDividerCircleTv.visibility = View.VISIBLE
        } else {
          headerBinding.headerMarkEmptyIv.visibility = View.GONE
          headerBinding.headerMarkDividerCircleTv.visibility = View.GONE
          // This reads the activity field, not the parameter, so the VIP flag is updated only
          // while the list is at its first page. It shows when a non-VIP user is at or over the
          // record limit.
          if (this@RemarkListActivity.pageIndex == PAGE_FIRST) {
            if (!MySharePrefUtil.isVip() && adapter.data.size >= getMaxRecordLimit()) {
              mBinding.actionBar.layoutActionBarRightVipIv.visibility = View.VISIBLE
            } else {
              mBinding.actionBar.layoutActionBarRightVipIv.visibility = View.GONE
            }
          }
        }
      })
  }

  /**
   * A null result leaves the current list on screen. Otherwise the list is replaced, not appended
   * to, so a reload after sorting or an edit does not duplicate notes.
   */
  private fun onLoadFirstSuccess(result: RemarksResult?) {
    adapter.loadMoreModule.loadMoreComplete()
    if (null != result) {
      adapter.setNewInstance(mutableListOf())
      adapter.addData(result.notes)
      this@RemarkListActivity.pageIndex = PAGE_FIRST
      if (result.isEnd) {
        // Passing true hides the end-of-list footer once the server reports the last page.
        adapter.loadMoreModule.loadMoreEnd(true)
      }
    }
  }

  /**
   * Page numbers only move forward on success. Example: with pageIndex 2, the request is for page
   * 3, and pageIndex becomes 3 only when page 3 arrives.
   */
  private fun onLoadMoreSuccess(loadedPage: Int, result: RemarksResult?) {
    adapter.loadMoreModule.loadMoreComplete()
    if (null != result) {
      adapter.addData(result.notes)
      pageIndex = loadedPage
      if (result.isEnd) {
        adapter.loadMoreModule.loadMoreEnd(true)
      }
    }
  }

  /**
   * Asks for the page after the last applied one, without a loading dialog.
   */
  private fun onLoadMore() {
    loadData(pageIndex + 1, false, "configWidgetEvent()")
  }

  /**
   * Builds the date, then puts the Chinese weekday from TimeUtils between date and time, giving a
   * shape like "yyyy-MM-dd weekday HH:mm".
   */
  fun formatTime(time: Long): java.lang.StringBuilder {
    val showTime = TimeUtils.millis2String(time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
    val weekDay = TimeUtils.getChineseWeek(time);
    val result = StringBuilder();
    result.append(showTime!!.replace(" ", " $weekDay "));
    return result
  }

  /**
   * Inner class, so each bind can use the activity's formatTime. sortMode is set from the event's
   * showMode, where 0 means dark text and any other value means light.
   */
  inner class RemarkListAdapter(var sortMode: Int = 0) :
    BaseQuickAdapter<RemarkInfo, BaseViewHolder>(R.layout.item_remark_list_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RemarkInfo) {

      holder.setText(R.id.item_mark_list_time_tv,formatTime(item.createTime))
      val contentNormal = item.remarkContentNormal
      holder.setText(R.id.item_mark_content_dtv, StringHelper.decodeEmoji(contentNormal))
      val moodIcon = holder.getView<TextView>(R.id.item_mark_mood_tv)
      val moonId = item.moonId ?: ""
      // The mood line shows only for a non-empty id that parses above 0; the weather block below
      // follows the same rule.
      if (moonId.isNotEmpty() && moonId.toInt() > 0) {
        moodIcon.visibility = View.VISIBLE
        val moodItem = MoodItem(moonId.toInt())
        moodIcon.setCompoundDrawablesWithIntrinsicBounds(moodItem.extMoodDisplayResId(), 0, 0, 0)
        moodIcon.text = moodItem.extMoodDesc()
      } else {
        moodIcon.visibility = View.GONE
      }
      val weatherIcon = holder.getView<TextView>(R.id.item_mark_weather_tv)
      val weatherId = item.weatherId ?: ""
      if (weatherId.isNotEmpty() && weatherId.toInt() > 0) {
        weatherIcon.visibility = View.VISIBLE
        val weatherItem = WeatherItem(weatherId.toInt())
        weatherIcon.setCompoundDrawablesWithIntrinsicBounds(weatherItem.extWeatherDisplayResId(), 0, 0, 0)
        weatherIcon.text = weatherItem.extWeatherDesc()
      } else {
        weatherIcon.visibility = View.GONE
      }
      val imgInfoX: RemarkImageInfo? = item.imgInfo
      val picLayout = holder.getView<FrameLayout>(R.id.item_mark_pic_layout)
      // Rows are recycled, so the old image layout is removed before a new one is added.
      picLayout.removeAllViews()
      val imgLst = imgInfoX?.imgLst
      if (!imgLst.isNullOrEmpty()) {
        picLayout.visibility = View.VISIBLE
        // Two or more images use the three-slot layout. Each child of its root is a LinearLayout
        // whose first child is the ImageView.
        if (imgLst.size > 1) {
          val picSty2Binding = LayoutRemarkListPicStyle2Binding
            .inflate(LayoutInflater.from(context))
          //最多3张
          val loopSize = imgLst.size.coerceAtMost(3)
          for (index in 0 until loopSize) {
            val imageLl = picSty2Binding.root.getChildAt(index) as LinearLayout
            val imageV = imageLl.getChildAt(0) as ImageView
            val imgItem = imgLst[index]
            val selectUrl = imgItem.selectUrl()
            // Empty URLs show the error image directly, without a Glide request.
            if (selectUrl.isNullOrEmpty()) {
              imageV.setImageResource(R.mipmap.mark_pic_error)
            } else {
              try {
                GlideApp.with(imageV)
                  .load(selectUrl)
                  .transform(RoundedCornersTransformation(12f.dpInt,0))
                  .error(R.mipmap.mark_pic_error)
                  .placeholder(R.mipmap.mark_pic_default)
                  .into(imageV)
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
          }
          // Fewer than three images means exactly two here. The third slot becomes INVISIBLE
          // rather than GONE, so it still takes up its space in the row.
          if (loopSize < 3) {
            picSty2Binding.root.getChildAt(2).visibility = View.INVISIBLE
          } else {
            picSty2Binding.root.getChildAt(2).visibility = View.VISIBLE
          }
          picLayout.addView(picSty2Binding.root)
        }else if (imgLst.size == 1){
          val picSty1Binding = LayoutRemarkListPicStyle1Binding
            .inflate(LayoutInflater.from(context))
          val imgItem = imgLst[0]
          val selectUrl = imgItem.selectUrl()
          // Single images also treat a blank URL as missing and show the error image.
          if (selectUrl.isNullOrBlank()) {
            picSty1Binding.picStyleIv.setImageResource(R.mipmap.mark_pic_error)
          } else {
            try {
              GlideApp.with(picSty1Binding.picStyleIv)
                .load(selectUrl)
                .placeholder(R.mipmap.mark_pic_default)
                .error(R.mipmap.mark_pic_error)
                .into(picSty1Binding.picStyleIv)
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
          picLayout.addView(picSty1Binding.root)
        }
      } else {
        picLayout.visibility = View.GONE
      }

      // The row's divider is hidden on the last loaded item, so the timeline line ends there.
      holder.setVisible(R.id.headr_mark_divider_tv,getItemPosition(item)!=(data.size-1))
      // The time colour is the fixed value -0x919192 when sortMode is 0, and white otherwise.
      val mainTextColor = if (sortMode == 0) -0x919192 else Color.WHITE
      val textColor = if (sortMode == 0) Color.BLACK else Color.WHITE
      holder.setTextColor(R.id.item_mark_list_time_tv, mainTextColor)
      holder.setTextColor(R.id.item_mark_mood_tv, textColor)
      holder.setTextColor(R.id.item_mark_weather_tv, textColor)
      val dashTV = holder.getView<DashTextView>(R.id.item_mark_content_dtv)
      dashTV.setTextColor(if (sortMode == 0) Color.BLACK else Color.WHITE)
      dashTV.lineColor = 0xFFCCCCCC.toInt()
      val headerMarkDividerCircleTv: View = holder.getView<TextView>(R.id.header_mark_divider_circle_tv)
      val headrMarkDividerTv: View = holder.getView<TextView>(R.id.headr_mark_divider_tv)
      val cardCornerIv = holder.getView<ImageView>(R.id.card_corner_iv)
      val itemMarkContentBgTv: View = holder.getView<LinearLayout>(R.id.item_mark_content_bg_tv)

      // Fresh drawables are built on every bind so that each row's circle and divider match
      // sortMode; they use the same colours as the header in applyTheme.
      val headerMarkDividerCircleTvDrawable = GradientDrawable()
      headerMarkDividerCircleTvDrawable.shape = GradientDrawable.OVAL
      headerMarkDividerCircleTvDrawable.setStroke(3f.dpInt, Color.BLACK)
      if (sortMode == 0) {
        headerMarkDividerCircleTvDrawable.setColor(Color.TRANSPARENT)
      } else {
        headerMarkDividerCircleTvDrawable.setColor(Color.WHITE)
      }
      headerMarkDividerCircleTv.background = headerMarkDividerCircleTvDrawable
      val headrMarkDividerTvDrawable = GradientDrawable()
      headrMarkDividerTvDrawable.cornerRadius = 1f.dp
      if (sortMode == 0) {
        headrMarkDividerTvDrawable.setColor(Color.BLACK)
      } else {
        headrMarkDividerTvDrawable.setColor(ColorUtils.setAlphaComponent(Color.WHITE, 0.1f))
      }
      headrMarkDividerTv.background = headrMarkDividerTvDrawable
      //the card corner
      cardCornerIv.setImageResource(if (sortMode == 0) R.mipmap.icon_mark_list_corner_s else R.mipmap.icon_mark_list_corner_b)
      // Content background drawables come from resources and differ only by sortMode.
      itemMarkContentBgTv.background = if (sortMode == 0) {
        ContextCompat.getDrawable(context, R.drawable.sh_remark_list_content_bg)
      } else {
        ContextCompat.getDrawable(context, R.drawable.sh_remark_list_content_bg_b)
      }
    }
  }

}

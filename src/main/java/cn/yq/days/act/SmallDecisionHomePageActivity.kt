/*
 * Shows a spinning decision wheel above two auto-scrolling strips of suggested problems.
 * configWidgetEvent wires the listeners, then fills the two AutoPollAdapters from the problem list
 * and builds the wheel for the current decisionProblem. loadLottery fetches the chosen problem's
 * answers on the IO dispatcher, turns them into slice labels and colours, and hands them to
 * setupWheel, which stores currentLotteryItem for the rotate callbacks. Tapping a strip item or
 * receiving a choice event replaces decisionProblem and rebuilds the wheel. Modify events may
 * reset the wheel or reload the strips.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivitySmallDecisionHpBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.SmallDecisionChoiceEvent
import cn.yq.days.model.SmallDecisionLotteryItem
import cn.yq.days.model.SmallDecisionModifyEvent
import cn.yq.days.model.SmallDecisionProblemItem
import cn.yq.days.model.SmallDecisionProblemListResult
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cretin.view.WheelSurfView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmallDecisionHomePageActivity : SupperActivity<NoViewModel, ActivitySmallDecisionHpBinding>(), View.OnClickListener {

	private val adapter = AutoPollAdapter()
	private val secondAdapter = AutoPollAdapter()
	/**
	 * State shared by the whole screen: loadLottery builds the wheel from it, onClick passes its
	 * uuId on, and it is replaced by strip taps and by both event handlers.
	 */
	private var decisionProblem = SmallDecisionProblemItem.createDefaultDecisionProblem()
	/**
	 * Assigned only in setupWheel, after loadLottery's coroutine finishes; rotateBefore reads its
	 * titleArray size to choose the target slice.
	 */
	private lateinit var currentLotteryItem: SmallDecisionLotteryItem

	private fun initPollAdapters() {
		mBinding.problemPrv.adapter = adapter
		mBinding.problemPrv2.adapter = secondAdapter

		fetchProblemList()
	}

	private fun loadLottery() {
		mainScope.launch {

			mBinding.smallDecisionTitleTv.text = decisionProblem.title

			// 设置标题字体大小
			val titleLen = decisionProblem.title?.length ?: 0
			// A 20-character title gets 12dip and a 10-character title gets 15dip, so long titles
			// shrink to fit.
			val titleTf = if (titleLen > 15) 12f else 15f
			mBinding.smallDecisionTitleTv.setTextSize(
				TypedValue.COMPLEX_UNIT_DIP, titleTf
			)

			// The default wheel stays in use when uuId is blank or equals the literal below, when
			// the request throws, or when it returns no answers.
			var lotteryItem = SmallDecisionProblemItem.createDefaultLotteryItem()
			val uuId = decisionProblem.uuId ?: ""
			if (uuId != "1111" && uuId.isNotBlank()) {
				withContext(Dispatchers.IO) {
					try {
						val answerResult = HttpService.loadSmallDecisionAnswers(uuId)
						val answerList = answerResult?.lists ?: emptyList()
						if (answerList.isNotEmpty()) {
							val contentList = mutableListOf<String>()
							for (answerItem in answerList) {
								val titleName = answerItem.answerContent ?: ""
								contentList.add(titleName)
							}
							val cList = mutableListOf<Int>()
							val colIndex1 = SmallDecisionProblemItem.colorPink
							val colIndex2 = SmallDecisionProblemItem.colorIvory
							val colIndex3 = SmallDecisionProblemItem.colorBlue
							/**
							 *     配色逻辑：
							 *     如果内容个数是偶数，偶数索引用颜色2，奇数索引用颜色1；
							 *     否则按颜色1、2、3循环使用，最后一个若为颜色1则改为颜色2
							 */
							if (contentList.size % 2 == 0) {
								// With 4 answers this gives colours 2,1,2,1. The last slice then
								// differs from the first slice it touches when the ring closes.
								contentList.forEachIndexed { index, _ ->
									cList.add(if (index % 2 == 0) colIndex2 else colIndex1)
								}
							} else {
								var __tIndex = 0
								contentList.forEachIndexed { index, _ ->
									__tIndex = if (__tIndex == colIndex1) {
										colIndex2
									} else if (__tIndex == colIndex2) {
										colIndex3
									} else {
										colIndex1
									}
									// If the starting 0 equals none of the three colours, 5
									// answers give 1,2,3,1,2. 7 answers give 1,2,3,1,2,3,1, and
									// this step turns the last one into 2, so the final slice
									// never shares colour 1 with the first.
									if (index == contentList.size - 1 && __tIndex == colIndex1) {
										__tIndex = colIndex2
									}
									cList.add(__tIndex)
								}
							}

							lotteryItem =
								SmallDecisionLotteryItem(decisionProblem.title ?: "", contentList, cList)
						}
					} catch (e: Exception) {
						// The exception is only printed, so lotteryItem keeps the default and the
						// wheel is still built.
						e.printStackTrace()
					}
				}
			}

			// Runs back on the main coroutine after withContext returns, so the view is configured
			// off the IO thread.
			setupWheel(lotteryItem)
		}
	}

	private fun setupWheel(lotteryItem: SmallDecisionLotteryItem) {
		currentLotteryItem = lotteryItem
		val titleArray = lotteryItem.titleArray.toTypedArray()
		val colorArray = lotteryItem.colorArray.toTypedArray()

		val array = titleArray

		val count = array.size

		// The spin time step shrinks as slices are added; for example, 8 slices give 125.
		val speed = (1000f / count).toInt()

		val config = WheelSurfView.Builder().setmColors(colorArray).setmDeses(titleArray)

			.setmTypeNum(count).setmMinTimes(3)

			.setmVarTime(speed)

			.setmTextSize(12f.dp).setmGoImgRes(R.mipmap.icon_small_decision_pan_trans_flag).setmShowGo(true).build()

		mBinding.surfV.setConfig(config)
	}

	@SuppressLint("NotifyDataSetChanged")
	private fun fetchProblemList() {
		launchStart({
			HttpService.loadSmallDecisionProblems("system", 1)
		}, { result ->
			onProblemListLoaded(result)
		}, { e ->
			onProblemListError(e)
		})
	}

	private fun onProblemListLoaded(result: SmallDecisionProblemListResult?) {
		val resultList = result?.lists ?: emptyList()
		if (resultList.isNotEmpty()) {
			val halfIndex = resultList.size / 2
			val firstList = mutableListOf<SmallDecisionProblemItem>()
			val secondList = mutableListOf<SmallDecisionProblemItem>()
			// Fewer than 6 problems all go to the first strip and the second strip is hidden. With
			// 7, halfIndex is 3, so the strips get 3 and 4 items.
			if (resultList.size < 6) {
				firstList.addAll(resultList)
			} else {
				firstList.addAll(resultList.subList(0, halfIndex))
				secondList.addAll(resultList.subList(halfIndex, resultList.size))
			}

			if (firstList.isNotEmpty()) {
				adapter.items.clear()
				adapter.items.addAll(firstList)
				adapter.notifyDataSetChanged()
				mBinding.problemPrv.visibility = View.VISIBLE
				// Auto-scrolling starts only once the adapter has items, because onBindViewHolder
				// binds nothing while the list is empty.
				mBinding.problemPrv.start()
			}

			if (secondList.isNotEmpty()) {
				secondAdapter.items.clear()
				secondAdapter.items.addAll(secondList)
				secondAdapter.notifyDataSetChanged()
				mBinding.problemPrv2.visibility = View.VISIBLE
				mBinding.problemPrv2.start()
			} else {
				mBinding.problemPrv2.visibility = View.GONE
			}

		} else {
			mBinding.problemPrv.visibility = View.GONE
			mBinding.problemPrv2.visibility = View.GONE
		}

	}

	private fun onProblemListError(e: Exception) {

	}


	override fun configWidgetEvent() {
		super.configWidgetEvent()
		FailStatReporter.addEvent("321_decision", "321_decision_view")
		handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
		mBinding.clickLayerTv.setOnClickListener(this)
		mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
		mBinding.actionBar.layoutActionBarTitleTv.text = "小决定"
		mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
		mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
		mBinding.actionBar.layoutActionBarRightIv.setPadding(
			25f.dpInt, 25f.dpInt, 25f.dpInt, 25f.dpInt
		)
		mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_small_decision_hp_list)
		mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)

		mBinding.surfV.setRotateListener(object : com.umeng.analytics.util.T1.RotateListener {
			override fun rotateEnd(index: Int, text: String) {
				// 转动结束
				mBinding.surfV.resetClickStatus()
				mBinding.clickLayerTv.visibility = View.GONE
				mBinding.actionBar.layoutActionBarRightIv.isEnabled = true

			}

			override fun rotateBefore(start: ImageView) {
				// 准备开始转动
				FailStatReporter.addEvent("321_decision", "321_decision_go_click")
				val random = Random()
				// nextInt gives 0 to size-1, and the +1 makes a 1-based slot from 1 to size. For
				// example, 6 answers give a slot from 1 to 6.
				val index = random.nextInt(currentLotteryItem.titleArray.size) + 1
				mBinding.surfV.startRotate(index)
				// The overlay is shown and the list icon disabled for the length of the spin.
				// onClick has no branch for clickLayerTv, so tapping it does nothing.
				mBinding.clickLayerTv.visibility = View.VISIBLE
				mBinding.actionBar.layoutActionBarRightIv.isEnabled = false
			}

			override fun rotating(animator: ValueAnimator) {
				// 正在转动
			}
		})

		initPollAdapters()

		loadLottery()
	}


	override fun useEventBus(): Boolean = true

	@Subscribe(threadMode = ThreadMode.MAIN)
	public fun handOnDecisionChoiceEvent(event: SmallDecisionChoiceEvent) {
		decisionProblem = event.decisionProblemItem
		loadLottery()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public fun handOnSmallDecisionChangeEvent(event: SmallDecisionModifyEvent) {

		// Events with action 1 are ignored entirely, including the system-problem refresh further
		// down.
		if (event.action == 1) {
			return
		}

		if (event.operaProblem?.uuId.isNullOrBlank()) {
			return
		}

		val uuId = event.operaProblem?.uuId ?: ""
		// Only an event about the problem now on the wheel changes it. Action 0 falls back to the
		// default problem, and any other action keeps the problem but takes the new title.
		if (decisionProblem.uuId == uuId) {
			if (event.action == 0) {
				decisionProblem = SmallDecisionProblemItem.createDefaultDecisionProblem()
			} else {
				// Changes the title on the shared object itself rather than replacing
				// decisionProblem, so its uuId stays the same.
				decisionProblem.title = event.operaProblem?.title
			}

			loadLottery()
		}

		// 判断是否系统问题：修改了系统问题，重新刷新一下
		if (event.operaProblem?.problemType == "system") {
			// Both strips stop before the refetch. onProblemListLoaded restarts only the strips
			// that receive items.
			mBinding.problemPrv.stop()
			mBinding.problemPrv2.stop()

			fetchProblemList()
		}

	}

	override fun onClick(v: View?) {
		if (v == mBinding.actionBar.layoutActionBarBackIv) {
			FailStatReporter.addEvent("321_decision", "321_decision_back_click")
			finish()
		} else if (v == mBinding.actionBar.layoutActionBarRightIv) {
			// Passes the current problem's uuId, or an empty string when it is null.
			startActivity(SmallDecisionPanListActivity.createIntent(this, decisionProblem.uuId ?: ""))
			FailStatReporter.addEvent("321_decision", "321_decision_list_click")
		}
	}

	companion object Launcher {
		fun createIntent(context: Context): Intent {
			return Intent(context, SmallDecisionHomePageActivity::class.java)
		}
	}

	inner class AutoPollAdapter : RecyclerView.Adapter<BaseViewHolder>() {
		var items = mutableListOf<SmallDecisionProblemItem>()
		/**
		 * A huge count makes the strip scroll without end. Positions wrap onto the real items in
		 * onBindViewHolder.
		 */
		override fun getItemCount(): Int = Integer.MAX_VALUE

		override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
			if (items.isEmpty()) return;

			// For example, with 5 items, position 12 shows item 2.
			val pos = position % items.size

			val item = items[pos];
			// Holders are reused, so the listener is set again on each bind and captures the item
			// for this position.
			holder.itemView.setOnClickListener { view ->
				FailStatReporter.addEvent("321_decision", "321_decision_item_click", item.title)
				decisionProblem = item
				loadLottery()
			}
			holder.setText(R.id.problem_tv, item.title)
			holder.setText(R.id.problem_use_count_tv, "%d人提问".format(Locale.getDefault(), item.clickNum))
			// The count label is hidden when clickNum is 0 or less.
			holder.setVisible(R.id.problem_use_count_tv, item.clickNum > 0)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

			return BaseViewHolder(
				LayoutInflater.from(this@SmallDecisionHomePageActivity)
					.inflate(R.layout.item_decision_hp_poll_layout, parent, false)
			)
		}
	}
}

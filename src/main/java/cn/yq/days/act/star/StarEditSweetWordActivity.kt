/*
 * Lets the user pick or type a love word for one star and save it. The StarDescribeItem from the
 * intent sets the background, the save text colour, the starting input hint and the request's star
 * id. On start, words are fetched from HttpService into loveWords. If none arrive, the default
 * list replaces them, and the words are then shown in the adapter below a header that holds the
 * input box. Tapping a word checks only that row and puts its text in the hint. Saving sends the
 * typed text, or the hint when nothing is typed, and on success posts StarLoveWordEditSuccessEvent
 * and closes.
 */
package cn.yq.days.act.star

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityStarEditSweetWordBinding
import cn.yq.days.databinding.FooterStarLoveWordEditBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.star.LoveWordListResult
import cn.yq.days.model.star.StarDescribeItem
import cn.yq.days.model.star.StarLoveWordEditSuccessEvent
import cn.yq.days.model.star.StarLoveWordItem
import cn.yq.days.model.star.StarMode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.ToastHelper

class StarEditSweetWordActivity : SupperActivity<NoViewModel, ActivityStarEditSweetWordBinding>(),
    View.OnClickListener,
    OnItemClickListener {

    /**
     * Null when the intent lacks the extra or holds another type; then styling is skipped and
     * saving does nothing.
     */
    private val describeItem: StarDescribeItem? by lazy {readDescribeItem(this)}
    private val adapter: StarLoveWordAdapter = StarLoveWordAdapter()
    private val footerBinding: FooterStarLoveWordEditBinding by lazy { inflateFooter(this) }
    /**
     * Staging list filled by the load callbacks and handed to the adapter only once loading
     * finishes.
     */
    private val loveWords: MutableList<StarLoveWordItem> = mutableListOf()

    inner class StarLoveWordAdapter : BaseQuickAdapter<StarLoveWordItem, BaseViewHolder>(
        R.layout.item_star_love_word
    ) {
        override fun convert(holder: BaseViewHolder, item: StarLoveWordItem) {
            // The index is looked up from the item, so a word that is not found (-1) gets the
            // right bubble; for example, indexes 0 and 2 use the left bubble and 1 and 3 the
            // right.
            val position = getItemPosition(item)
            // Even positions show the left bubble, odd positions the right one
            val leftLayout = position >= 0 && position % 2 == 0

            val tvLeft: TextView = holder.getView(R.id.item_love_word_left_tv)
            val tvRight: TextView = holder.getView(R.id.item_love_word_right_tv)
            val targetView: TextView
            if(leftLayout) {
                tvLeft.visibility = View.VISIBLE
                tvRight.visibility = View.GONE

                targetView = tvLeft
            } else {
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.VISIBLE

                targetView = tvRight
            }

            // Stroke, fill and text colour all depend only on checkState, so a redraw after
            // changing the flags is enough to restyle a row.
            val drawable = GradientDrawable()
            drawable.setStroke(2f.dpInt, if(item.checkState) {
                Color.parseColor("#794055")
            } else {
                Color.parseColor("#4D4D4D")
            })
            drawable.setColor(if(item.checkState) {
                Color.parseColor("#E68CAE")
            } else {
                Color.WHITE
            })
            drawable.cornerRadius = 6f.dp
            targetView.background = drawable
            targetView.setTextColor(if(item.checkState) {
                Color.WHITE
            } else {
                Color.parseColor("#4D4D4D")
            })
            targetView.text = item.title
        }
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        handNotchWidget(mBinding.statusBarTv)

        describeItem?.also {item ->
            mBinding.root.setBackgroundResource(item.bgRes)
            if(item.starMode == StarMode.LOVER) {
                mBinding.starSaveTv.setTextColor(Color.BLACK)
            } else {
                mBinding.starSaveTv.setTextColor(Color.WHITE)
            }
        }

        setupHeader()
        mBinding.sweetWordRv.adapter = adapter

        mBinding.starBackIv.setOnClickListener(this)
        mBinding.starSaveTv.setOnClickListener(this)
        adapter.setOnItemClickListener(this)

        loadLoveWords()
    }

    override fun onClick(v: View?) {
        // Views are matched against the binding's views, and any other view is ignored.
        when(v) {
            mBinding.starBackIv -> {
                finish()
            }

            mBinding.starSaveTv -> {
                saveLoveWord()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the clicked row keeps its check, and every other flag is cleared before the whole
        // list is redrawn.
        for(index in 0 until this.adapter.data.size) {
            this.adapter.data[index].checkState = (index == position)
        }
        this.adapter.notifyDataSetChanged()
        setHintText(this.adapter.getItem(position).title)
        // Clearing the input makes the chosen word the visible hint, which saveLoveWord falls back
        // to when nothing is typed, so tapping a word and then saving saves that word.
        footerBinding.loveWordInputEdi.setText("")
    }

    private fun setHintText(hintText: String?) {
        footerBinding.loveWordInputEdi.hint = hintText
    }

    private fun setupHeader() {
        // The hint starts as the star's current word, so saving with an empty box and no tap just
        // closes the screen.
        setHintText(describeItem?.starLoveWord)
        // The input layout is added as a header, so it sits above the word rows.
        adapter.addHeaderView(footerBinding.root)
    }

    private fun loadLoveWords() {
        val activity = this
        // Words are only staged here: onLoveWordsLoaded appends them to loveWords and
        // onLoadFinished shows them. With no describe item the star id falls back to an empty
        // string.
        launchStart({ HttpService.loadLoveWords(describeItem?.starId ?: "") }, {onLoveWordsLoaded(activity, it)}, {onLoadError(it)}, {showLoadLoading(activity)}, {onLoadFinished(activity)})
    }


    private fun saveLoveWord() {
        val activity = this
        describeItem?.also {item ->
            var saveLoveWord: String = footerBinding.loveWordInputEdi.text.toString()
            // Blank input, including whitespace only, falls back to the hint text.
            if(saveLoveWord.isBlank()) {
                saveLoveWord = footerBinding.loveWordInputEdi.hint.toString()
            }
            // If the text is still blank, a toast is shown. If it equals the current word, the
            // screen closes without a request. Otherwise the edit is sent.
            if(saveLoveWord.isBlank()) {
                ToastHelper.showInfoToastWithDuration("话语不能为空！")
            } else if(saveLoveWord == item.starLoveWord) {
                finish()
            } else {
                // starId and the word are captured so the result callback reports exactly what was
                // sent.
                val starId = item.starId
                launchStart({ HttpService.editStarLoveWord2(starId, saveLoveWord) }, {onSaveResult(starId, saveLoveWord, activity, it)}, {onSaveError(it)}, {showSaveLoading(activity)}, {hideSaveLoading(activity)})
            }
        }
    }

    companion object {
        private const val EXTRA_STAR_DESCRIBE_ITEM = "KEY_ARG_STAR_DESCRIBE_ITEM"

        fun createIntent(context: Context, describeItem: StarDescribeItem): Intent {
            return Intent(context, StarEditSweetWordActivity::class.java).apply {
                putExtra(EXTRA_STAR_DESCRIBE_ITEM, describeItem)
            }
        }

        private fun onSaveResult(starId: String, loveWord: String, activity: StarEditSweetWordActivity, isSuccess: Boolean?) {
            // A null result shows nothing and keeps the screen open. True shows a toast, posts the
            // edit event for other listeners and closes. False only shows a failure toast.
            if(isSuccess!= null) {
                if(isSuccess == true) {
                    ToastHelper.showInfoToastWithDuration("保存成功！")
                    BusUtil.get().postEvent(StarLoveWordEditSuccessEvent(starId, loveWord))
                    activity.finish()
                } else {
                    ToastHelper.showInfoToastWithDuration("保存失败，请稍后再试～")
                }
            }
        }

        private fun onSaveError(exception: Exception) {
            ToastHelper.showInfoToastWithDuration("保存异常，请稍后再试～")
        }

        private fun showSaveLoading(activity: StarEditSweetWordActivity) {
            activity.showLoadingDialog()
        }

        private fun hideSaveLoading(activity: StarEditSweetWordActivity) {
            activity.closeLoadingDialog()
        }

        private fun inflateFooter(activity: StarEditSweetWordActivity): FooterStarLoveWordEditBinding {
            return FooterStarLoveWordEditBinding.inflate(LayoutInflater.from(activity))
        }

        private fun onLoveWordsLoaded(activity: StarEditSweetWordActivity, wordListResult: LoveWordListResult?) {
            // A word is checked when it equals the star's current word, so the current word starts
            // highlighted if the server returns it.
            wordListResult?.also { result ->
                result.lists?.also {
                    activity.loveWords.addAll(it.map { word ->
                        StarLoveWordItem.createInstance(word, word == activity.describeItem?.starLoveWord)
                    })
                }
            }
        }

        private fun onLoadError(exception: Exception) {
        }

        private fun showLoadLoading(activity: StarEditSweetWordActivity) {
            activity.showLoadingDialog()
        }

        private fun onLoadFinished(activity: StarEditSweetWordActivity) {
            activity.closeLoadingDialog()
            // An empty list after loading, whether from an error, a null result or no words, means
            // the default word list is used, with the same check rule.
            if(activity.loveWords.isEmpty()) {
                activity.loveWords.addAll(StarDescribeItem.defaultStarLoveWordList().map { word ->
                    StarLoveWordItem.createInstance(word, word == activity.describeItem?.starLoveWord)
                })
            }
            // addData appends, so the words are shown once per load; loadLoveWords runs only from
            // configWidgetEvent.
            activity.adapter.addData(activity.loveWords)
        }

        private fun readDescribeItem(activity: StarEditSweetWordActivity): StarDescribeItem? {
            // as? turns a missing or differently typed extra into null instead of throwing.
            return activity.intent.getSerializableExtra(EXTRA_STAR_DESCRIBE_ITEM) as? StarDescribeItem
        }
    }
}

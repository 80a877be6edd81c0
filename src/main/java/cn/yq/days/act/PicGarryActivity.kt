/*
 * Shows a list of image URLs as a full-screen swipeable gallery that opens at a chosen index and
 * closes when the back icon or any image is tapped. Callers build the launch Intent with
 * createIntent, and the activity lazily reads the list and start index back from the same extras.
 * It postpones its enter transition before base setup and releases it 200 ms after the pager is
 * filled.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityPicGalleryBinding

import com.kj.core.base.adapter.AbsStaticPagerAdapter
import com.kj.core.base.vm.NoViewModel

/**
 * 大图浏览Pager
 *
 */
class PicGarryActivity : SupperActivity<NoViewModel, ActivityPicGalleryBinding>() {

    /**
     * Read on first use from the launch extras; a missing list gives an empty gallery rather than
     * null.
     */
    private val urls: ArrayList<String> by lazy { readUrls(this) }
    /**
     * Falls back to 0, the first image, when the extra is absent.
     */
    private val position: Int by lazy { readPosition(this) }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        //适配刘海屏状态栏
        handNotchWidget(mBinding.statusBarView)

        //click事件
        mBinding.picGalleryIv.setOnClickListener(::onBackClick)

        // vp
        mBinding.picGalleryVp.adapter = PicGalleryAdapter(this, urls)
        // Set after the adapter so the pager opens on the clicked image, for example index 2 of a
        // five-URL list.
        mBinding.picGalleryVp.setCurrentItem(position)

        // Ends the transition postponed in doOnCreate, giving the pager 200 ms to lay out its
        // first page before the enter transition plays.
        mBinding.picGalleryVp.postDelayed({
            //resume
            resumeEnterTransition(this)
        }, 200)
    }

    /**
     * 关闭Activity
     */
    private fun onBackClick(view: View) {
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * postponeEnterTransition comes before super.doOnCreate so the window waits; the delayed
     * startPostponedEnterTransition call in configWidgetEvent releases it.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        //延迟进入转场动画
        postponeEnterTransition()
        super.doOnCreate(savedInstanceState)
    }

    /**
     * 适配器
     *
     */
    inner class PicGalleryAdapter(
        val context: Context,
        private val picList: List<String>
    ) : AbsStaticPagerAdapter() {

        override fun getCount(): Int {
            return picList.size
        }

        override fun getView(container: ViewGroup, position: Int): View {
            return ImageView(context)
        }

        override fun onBind(itemView: View, position: Int) {
            super.onBind(itemView, position)
            val imageView = itemView as ImageView
            // Null or empty entries, which createIntent accepts, skip Glide and show the error
            // image directly.
            if (picList[position].isNullOrEmpty()) {
                imageView.setImageResource(R.mipmap.mark_pic_error)
            } else {
                // Glide shows the default image while loading and the error image on failure; an
                // exception thrown while building the request is only printed, not passed out of
                // onBind.
                try {
                    GlideApp.with(itemView)
                        .load(picList[position])
                        .placeholder(R.mipmap.mark_pic_default)
                        .error(R.mipmap.mark_pic_error)
                        .into(imageView)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            //点击事件
            itemView.setOnClickListener { view ->
                finishActivity(view)
            }
        }

        private fun finishActivity(view: View) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    companion object{

        /**
         * 大图 URl列表
         */
        private const val urlArgKey = "KEY_ARG_URL"

        /**
         * 大图的Pos,点击位置
         */
        private const val posArgKey = "KEY_ARG_POS"

        /**
         * Copies the list into an ArrayList because the extra API takes that type; position is the
         * index the pager opens on.
         */
        fun createIntent(context: Context, url: List<String?>, position: Int): Intent {
            return Intent(context, PicGarryActivity::class.java).apply {
                putStringArrayListExtra(urlArgKey, ArrayList(url))
                putExtra(posArgKey, position)
            }
        }

        private fun resumeEnterTransition(activity: PicGarryActivity) {
            activity.startPostponedEnterTransition()
        }

        private fun readUrls(activity: PicGarryActivity): ArrayList<String> {
            return activity.intent.getStringArrayListExtra(urlArgKey) ?: arrayListOf()
        }

        private fun readPosition(activity: PicGarryActivity): Int {
            return activity.intent.getIntExtra(posArgKey, 0)
        }
    }
}

/*
 * Shows saved search terms as tags and keeps them in a file on app external storage, as a JSON
 * list of strings. Work is launched on mainScope, which moves to the IO dispatcher for file reads
 * and writes and returns to change views. display() reloads the file and hides the whole view when
 * nothing is saved; otherwise it fills the tag view and passes the list to the listener. Clicks on
 * the delete icon and on tags are only forwarded to mOnStarSearchHistoryEventListener, and
 * clearing happens when the owner calls clearHistoryData. On lifecycle ON_DESTROY, mainScope is
 * cancelled.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.yq.days.databinding.LayoutStarSearchHistoryVBinding
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.tag.TagView

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.google.gson.reflect.TypeToken
import com.kj.core.base.NetWordRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StarSearchHistoryView@JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=-1)
    :LinearLayout(context,attrs,defStyleAttr),View.OnClickListener, NetWordRequest, LifecycleObserver, TagView.OnTagClickListener {


    companion object{
        private const val TAG="StarSearchHistoryView"
        /**
         * Upper limit on stored terms, enforced after each add by dropping the oldest.
         */
        private const val MAX_SAVED_SIZE=50
        /**
         * The file holds the Gson JSON form of a List<String>, newest term first.
         */
        private val  searchHistoryPath = PathUtils.getExternalAppFilesPath()+"/star_search_his.data"
    }

    private val mBinding = LayoutStarSearchHistoryVBinding.inflate(LayoutInflater.from(context))

    var mOnStarSearchHistoryEventListener: OnStarSearchHistoryEventListener?=null

    init{
        addView(mBinding.root,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        mBinding.searchHisDeleteIv.setOnClickListener(this)
        mBinding.searchHisTagV.setOnTagClickListener(this)
        // Loads saved terms at construction, so the view is either filled or hidden from the
        // start.
        display()
    }

    /**
     * 新增搜索历史
     */
    fun addNewSearch(searchData: String){
        mainScope.launch {
            val addState = addSearchHistoryData(searchData)
            Log.i(TAG, "addNewSearch state = $addState", )
        }
    }

    /**
     * 清空历史记录
     */
    fun clearHistoryData(){
        mainScope.launch {
            val removeState = removeHistoryData()
            Log.i(TAG, "clearHistoryData removeState = $removeState", )
            // Reloads after the empty list is written, so display() finds nothing and hides the
            // view.
            display()
        }
    }

    override fun onClick(v: View?) {
        when(v){
            mBinding.searchHisDeleteIv ->{
                mOnStarSearchHistoryEventListener?.onDeleteClick()
            }
        }
    }

    private fun display(){
        mainScope.launch {
            // Old tags are removed first so a reload never mixes stale terms with fresh ones.
            mBinding.searchHisTagV.removeAllTags()
            val savedList = loadSavedList()
            // Null stands for a file that could not be read or parsed; both null and an empty list
            // hide the view.
            if (savedList.isNullOrEmpty()){
                noDataWidgetDisplay()
                return@launch
            }
            visibility = View.VISIBLE
            mBinding.searchHisTagV.tags=savedList
            // A mutable copy is passed so the listener can change it without touching the list
            // held by the tag view.
            mOnStarSearchHistoryEventListener?.onTagListLoaded(savedList.toMutableList())
        }
    }

    private fun noDataWidgetDisplay(){
        visibility= GONE
    }


    /**
     * Runs on IO, and any exception becomes null rather than reaching the caller.
     */
    private suspend fun loadSavedList() = withContext(Dispatchers.IO){
        try {
            val loadBytes = FileIOUtils.readFile2String(searchHistoryPath)
            val type=object : TypeToken<List<String>>(){}.type
            MyGsonUtil.getGson().fromJson<List<String>>(loadBytes,type)

        }catch (e: Exception){
            null
        }
    }

    private suspend fun addSearchHistoryData(newData: String)=withContext(Dispatchers.IO) {
        try {
            val newList=ArrayList<String>()
            // Dropping an equal earlier entry moves a repeated term to the front instead of
            // storing it twice.
            val savedList = loadSavedList().orEmpty().filter{
                it!=newData
            }
            newList.add(newData)
            newList.addAll(savedList)
            // With 50 terms saved, adding a new one gives 51, and the oldest is removed to get
            // back to 50.
            if (newList.size> MAX_SAVED_SIZE){
                newList.removeLast()
            }
            val strList = MyGsonUtil.getGson().toJson(newList)
            // The result is this write's success flag; an exception while building or writing
            // gives false.
            FileIOUtils.writeFileFromString(searchHistoryPath,strList)
        }catch (e: Exception){
            false
        }
    }
    private suspend fun removeHistoryData()=withContext(Dispatchers.IO) {
        try {
            val newList=ArrayList<String>()
            val strList = MyGsonUtil.getGson().toJson(newList)
            // Writes an empty JSON array instead of deleting the file, so later loads read an
            // empty list.
            FileIOUtils.writeFileFromString(searchHistoryPath,strList)
        }catch (e: Exception){
            false
        }
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy(){
        // Cancels loads and writes still running on mainScope; coroutines launched on it
        // afterwards do not start.
        mainScope.cancel()
    }

    /**
     * 点击标记事件
     */
    override fun onTagClick(position: Int, text: String?) {
        // Forwards the tapped index and text; long-click, drag and cross-click do nothing.
        mOnStarSearchHistoryEventListener?.onTagClick(position,text)
    }

    override fun onTagLongClick(position: Int, text: String?) {

    }

    override fun onSelectedTagDrag(position: Int, text: String?) {

    }

    override fun onTagCrossClick(position: Int) {

    }
}

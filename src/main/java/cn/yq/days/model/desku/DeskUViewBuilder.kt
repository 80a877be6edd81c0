/*
 * Serves as the base for template view builders. Subclasses inflate and return a view from build()
 * and react to text and icon edits, while this class supplies shared helpers for text styling,
 * background loading and line splitting. autoSetText keeps its position in a PaintParam cursor and
 * shows one fitted line per call, so callers call it again with the same PaintParam to page
 * through the text.
 */
package cn.yq.days.model.desku

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import com.umeng.analytics.util.widget2.DebugLog

/**
 * desc   : 拖我模板试图构建者顶级接口
 */
abstract class DeskUViewBuilder() {

    /**
     * Reads the application-wide context from AppConstants, not from any view.
     */
    val ctx: Context get() = AppConstants.context
    open val TAG: String = this::class.java.simpleName

    var mExtraParam:Bundle? = null

    //是否需要第一开启设置就是拍照
    open fun needFirstOfTakePicture():Boolean{
        return true;
    }

    abstract fun build():View

    abstract fun handOnTextChanged(text:String)

    abstract fun handOnIconChanged(picFilePath:String)



    fun fillAttr(tv:TextView, template:DeskUTemplate){
        // Scales the view's current pixel size, so it compounds if called twice: 40px with sizePro
        // 1.5 gives 60px, then 90px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.sizePro * tv.textSize)
        tv.getPaint().setFakeBoldText(template.isBold)
        tv.setTextColor(template.txtColor)
    }
    fun setBg(cover: String?, iv: ImageView, @DrawableRes defId:Int){
        // A null or empty cover leaves the ImageView untouched, so the default drawable is not
        // shown either.
        if(!cover.isNullOrEmpty()){
            GlideApp.with(iv)
                .load(cover)
                .error(defId)
                .placeholder(defId)
                .fallback(defId)
                .into(iv)
        }
    }
    /**
     * Both ASCII and full-width spaces become line breaks, so "ab cd" turns into "ab\ncd", the
     * parts autoSetText splits on.
     */
    fun replaceSpaceN(str:String?):String{
        var strN = ""
        if(str.isNullOrEmpty()){
            return strN
        }
        strN = str.replace(" ","\n")
        strN = strN.replace("　","\n")//全角空格也替换
        return strN
    }
    //分开换行显示
    fun autoSetText(tv:TextView, pp:PaintParam): String{
        val measureForWidth = FloatArray(1)
        measureForWidth[0] = 1f
        val maxWidth = (tv.width * 1f - 0)
        val paint = tv.paint
        val fullTextStr:String = pp.fullTextStr
        val partPos = pp.partPos
        val wordPos = pp.wordPos
        val partArr = fullTextStr.split("\n")

        // Past the last part, the view is cleared and "err_001" is returned instead of text.
        if(partPos >= partArr.size){
            tv.text = ""
            DebugLog.error(TAG,"autoSetText_1(),pp.partPos=${pp.partPos},pp.wordPos=${pp.wordPos},partArr.size=${partArr.size}")

            return "err_001"
        }
        val partStr = partArr[partPos]
        // "err_002" leaves the view's previous text in place and the cursor unchanged.
        if(wordPos >= partStr.length){
            DebugLog.error(TAG,"autoSetText_2(),pp.partPos=${pp.partPos},pp.wordPos=${pp.wordPos},wordPos=${wordPos},partStr.length=${partStr.length}")
            return "err_002"
        }
        DebugLog.info(TAG,"autoSetText_3(),pp.partPos=${pp.partPos},pp.wordPos=${pp.wordPos},partArr.size=${partArr.size},partStr=${partStr},maxWidth=${maxWidth}")

        val charsMeasured = paint.breakText(partStr,wordPos,partStr.length, true, maxWidth,measureForWidth)
        val startPos = wordPos
        val endPos = startPos + charsMeasured
        val childStr = partStr.substring(startPos,endPos) // 取出该行要显示的文字内容
        DebugLog.info(TAG,"autoSetText_4(),pp.partPos=${pp.partPos},pp.wordPos=${pp.wordPos},partArr.size=${partArr.size},charsMeasured=${charsMeasured},childStr=${childStr}")

        // When the part is used up, the cursor moves to the start of the next part.
        if(endPos >= partStr.length){
            pp.partPos += 1
            pp.wordPos = 0
        }else{
            pp.wordPos += charsMeasured
        }
        tv.setText(childStr)
        DebugLog.info(TAG,"autoSetText_5(),pp.partPos=${pp.partPos},pp.wordPos=${pp.wordPos}")
        return childStr
    }

    /**
     * Returns this, so it can be chained after a subclass constructor.
     */
    fun setExtraParam(bd: Bundle):DeskUViewBuilder {
        mExtraParam = bd
        return this
    }
}

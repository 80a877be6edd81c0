/*
 * Sets horizontal margins on gallery pages so that the first and last pages sit centered within
 * the screen width and inner pages are separated by a fixed padding. An adapter calls
 * onBindViewHolder for each bound view, passing its position and the item count.
 */
package cn.yq.days.widget.gallery;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;

public class GalleryAdapterHelper {
    private final int mPageWidth;
    private final int mPagePadding;
    private final int screenWidth;

    public void onCreateViewHolder(ViewGroup viewGroup, View view) {
        //在这里可根据自己的业务，进行定制ViewHolder的实始宽、高；或进行定制ViewHolder的宽高适配
    }

    public GalleryAdapterHelper(int pageWidth, int pagePadding) {
        this.mPageWidth = pageWidth;
        this.mPagePadding = pagePadding;
        this.screenWidth = ScreenUtils.getScreenWidth();
    }

    private void setViewMargin(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Skips setLayoutParams when the margins already match, which avoids an extra layout
        // request on every rebind.
        if (lp.leftMargin != leftMargin || lp.topMargin != topMargin || lp.rightMargin != rightMargin || lp.bottomMargin != bottomMargin) {
            lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.setLayoutParams(lp);
        }
    }

    public void onBindViewHolder(View view, int position, int itemCount) {
        // Example: a screen of 1080 and a page of 800 give 140 on each outer edge; a lone item
        // gets 140 on both sides.
        int padding = (this.screenWidth - this.mPageWidth) / 2;
        setViewMargin(view, position == 0 ? padding : this.mPagePadding, 0, position == itemCount - 1 ? padding : this.mPagePadding, 0);
    }
}

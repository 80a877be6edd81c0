/*
 * Holds one page of remark results: the notes, a page count and a flag that says whether this is
 * the last page.
 */
package cn.yq.days.model;

import cn.yq.days.model.remarks.RemarkInfo;

import java.util.List;

public class RemarksResult {
    /**
     * Stays null until setNotes is called, so callers should check it before they iterate.
     */
    private List<RemarkInfo> notes;
    private int pageSum;
    private boolean isEnd;

    public List<RemarkInfo> getNotes() {
        return notes;
    }

    public int getPageSum() {
        return pageSum;
    }

    /**
     * Both the getter and the setter drop the "is" prefix of the field name, which matters for
     * bean-style mapping.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setNotes(List<RemarkInfo> notes) {
        this.notes = notes;
    }

    public void setPageSum(int pageSum) {
        this.pageSum = pageSum;
    }
}

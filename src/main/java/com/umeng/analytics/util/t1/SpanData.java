/*
 * Plain mutable holder for one stored span, filled and read field by field through setters and
 * getters with no checks, so any value, such as a null type or an end index before its start, is
 * kept as given.
 */
package com.umeng.analytics.util.t1;

/**
 * One span of a stored rich text (see {@link SpannedData}): its SpannedType name, range and flags, and the one
 * value its type needs (alignment, colour, size, style or url).
 */
public class SpanData {
    /**
     * The type is kept as a name string next to the numeric spanTypeId, and nothing here checks
     * one against the other.
     */
    private String type;
    /**
     * Together with endIndex this sets the span's range in the stored text; neither index is
     * checked against that text's length.
     */
    private int startIndex;
    private int endIndex;
    private int spanFlag;
    private int spanTypeId;
    private String align;
    /**
     * Colours, size and style are plain ints, so any of them left unset reads back as 0.
     */
    private int bgColor;
    private int fgColor;
    private int size;
    private int style;
    private String url;

    public int getSize() {
        return size;
    }

    public String getAlign() {
        return align;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getSpanFlag() {
        return spanFlag;
    }

    public int getFgColor() {
        return fgColor;
    }

    public String getType() {
        return type;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getStyle() {
        return style;
    }

    public String getUrl() {
        return url;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setSpanFlag(int spanFlag) {
        this.spanFlag = spanFlag;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public void setSpanTypeId(int spanTypeId) {
        this.spanTypeId = spanTypeId;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.umeng.analytics.util.t1;

/**
 * One span of a stored rich text (see {@link SpannedData}): its SpannedType name, range and flags, and the one
 * value its type needs (alignment, colour, size, style or url).
 */
public class SpanData {
    private String type;
    private int startIndex;
    private int endIndex;
    private int spanFlag;
    private int spanTypeId;
    private String align;
    private int bgColor;
    private int fgColor;
    private int size;
    private int style;
    private String url;

    public int a() {
        return size;
    }

    public String b() {
        return align;
    }

    public int c() {
        return bgColor;
    }

    public int d() {
        return endIndex;
    }

    public int e() {
        return spanFlag;
    }

    public int f() {
        return fgColor;
    }

    public String getType() {
        return type;
    }

    public int h() {
        return startIndex;
    }

    public int i() {
        return style;
    }

    public String j() {
        return url;
    }

    public void k(int size) {
        this.size = size;
    }

    public void l(String align) {
        this.align = align;
    }

    public void m(int bgColor) {
        this.bgColor = bgColor;
    }

    public void n(int endIndex) {
        this.endIndex = endIndex;
    }

    public void o(int spanFlag) {
        this.spanFlag = spanFlag;
    }

    public void p(int fgColor) {
        this.fgColor = fgColor;
    }

    public void q(int spanTypeId) {
        this.spanTypeId = spanTypeId;
    }

    public void r(int startIndex) {
        this.startIndex = startIndex;
    }

    public void s(int style) {
        this.style = style;
    }

    public void t(String type) {
        this.type = type;
    }

    public void u(String url) {
        this.url = url;
    }
}

package com.umeng.analytics.util.span;

/**
 * For spans that may be represented in an HTML string.
 */
public interface HtmlSpan {
    /**
     * Returns the HTML form of this span, e.g. "<hr />" for HrSpan.
     */
    String toHtml();
}

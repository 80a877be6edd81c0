package com.umeng.analytics.util.span;

import android.text.style.LeadingMarginSpan;

/**
 * 列表项 span 的标记接口
 */
public interface BulletMarginSpan extends LeadingMarginSpan {
}

package com.umeng.analytics.util.span;

/**
 * 带源的 span 标记接口
 */
public interface SourceMarker {

}

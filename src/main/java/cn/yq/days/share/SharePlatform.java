/*
 * Lists the five share targets that ShareParam's platform checks group.
 */
package cn.yq.days.share;

public enum SharePlatform {
    WX,
    WX_CIRCLE,
    QQ,
    QQ_ZONE,
    SINA;
}

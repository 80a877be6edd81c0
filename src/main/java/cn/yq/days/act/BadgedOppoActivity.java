/*
 * Subclass of BadgedActivity that adds no behavior of its own.
 */
package cn.yq.days.act;

public final class BadgedOppoActivity extends BadgedActivity {
}

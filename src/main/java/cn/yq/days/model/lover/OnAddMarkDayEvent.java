/*
 * Final class with no fields; only its type carries meaning.
 */
package cn.yq.days.model.lover;

public final class OnAddMarkDayEvent {
}

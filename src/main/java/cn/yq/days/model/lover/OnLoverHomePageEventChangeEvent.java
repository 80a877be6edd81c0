/*
 * Final class with no members; an instance conveys only its type.
 */
package cn.yq.days.model.lover;

public final class OnLoverHomePageEventChangeEvent {
}

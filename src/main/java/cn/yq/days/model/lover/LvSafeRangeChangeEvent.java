/*
 * Empty final class whose instances carry no fields, only their type.
 */
package cn.yq.days.model.lover;

public final class LvSafeRangeChangeEvent {
}

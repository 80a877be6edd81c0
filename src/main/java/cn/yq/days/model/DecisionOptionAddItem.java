/*
 * Declares an empty final class with no fields or methods.
 */
package cn.yq.days.model;

public final class DecisionOptionAddItem {
}

/*
 * Lists date-difference directions: before, now, after, none and gong.
 */
package cn.yq.days.model;

public enum DifferDateDirection {
    before,
    now,
    after,
    none,
    gong;
}

/*
 * Declares an empty final class with no members of any kind.
 */
package com.umeng.analytics.util.tasks;

public final class TaskStub {
}

/*
 * Callback set for a confirm dialog: it is shown, it is dismissed with an optional Bundle, and its
 * left or right button is clicked, each with a no-op default.
 */
package cn.yq.days.fragment;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ConfirmDialog 监听器
 */
public interface ConfirmDialogListener {

    /**
     * Static no-op helpers that mirror the interface callbacks, plus a default-argument bridge for
     * onDismissed.
     */
    final class DefaultImpls {

        // 显示弹窗
        public static void onDisplayed3(@NotNull ConfirmDialogListener confirmDListener) {
        }

        // 弹窗隐藏， params 传递参数
        public static void onDismissed3(@NotNull ConfirmDialogListener confirmDListener, @Nullable Bundle params) {
        }

        // onDismissed 的默认参数调用：mask 第 1 位置位时 params 取 null
        public static void onDismissedDefault(ConfirmDialogListener confirmDListener, Bundle params, int mask, Object handler) {
            // A non-null handler marks a super call, which this bridge rejects by throwing.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDismissed");
            }
            // With an odd mask such as 1 the caller passed no params, so onDismissed gets null;
            // with mask 0 the given Bundle is forwarded.
            confirmDListener.onDismissed((mask & 1) != 0 ? null : params);
        }

        // 取消点击
        public static void onConfirmLeftClick2(@NotNull ConfirmDialogListener confirmDListener) {
        }

        // 确认点击
        public static void onConfirmRightClick2(@NotNull ConfirmDialogListener confirmDListener) {
        }
    }

    default void onDisplayed() {
    }

    default void onDismissed(@Nullable Bundle params) {
    }

    default void onConfirmLeftClick() {
    }

    default void onConfirmRightClick() {
    }
}

/*
 * Callback contract for a dialog's cancel, close and show events, where only onClosed has a no-op
 * default.
 */
package cn.yq.days.fragment;

import org.jetbrains.annotations.NotNull;

public interface ActionListener {

    void onCancelled();

    default void onClosed() {
    }

    final class DefaultImpls {

        // 显示弹窗
        public static void onShown(@NotNull ActionListener actionListener) {
        }
    }

    void onShown();
}

/*
 * Markdown plugin that controls how a TextView handles link touches. configure enables link
 * movement on the required CorePlugin, and apply installs the chosen MovementMethod on each target
 * view. The factories choose that method: createLegacy and createDefault share the platform
 * LinkMovementMethod, while createNone stores null.
 */
package com.umeng.analytics.util.movement;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.util.markdown.CorePlugin;
import com.umeng.analytics.util.spans.BasePlugin;
import com.umeng.analytics.util.spans.Plugin;

/**
 * 链接点击效果
 */

public class LinkMovement extends BasePlugin {

    @Nullable
    private final MovementMethod movementMethod;

    /**
     * Package-private, so outside code gets instances only through the static factories.
     */
    LinkMovement(@Nullable MovementMethod movementMethod) {
        this.movementMethod = movementMethod;
    }

    /**
     * 使用Android系统内置的方式
     */
    @Deprecated
    @NonNull
    public static LinkMovement createLegacy() {
        return create(LinkMovementMethod.getInstance());
    }

    @NonNull
    public static LinkMovement create(@NonNull MovementMethod m) {
        return new LinkMovement(m);
    }

    @NonNull
    public static LinkMovement createDefault() {
        return create(LinkMovementMethod.getInstance());
    }

    /**
     * 不使用点击效果
     */
    @NonNull
    public static LinkMovement createNone() {
        return new LinkMovement(null);
    }

    @Override
    public void configure(@NonNull Plugin.Registry registry) {
        // Runs for every instance, including createNone, so link movement is still flagged as
        // enabled on CorePlugin.
        registry.require(CorePlugin.class)
                .setLinkMovementEnabled(true);
    }

    @Override
    public void apply(@NonNull TextView target, @NonNull Spanned markdown) {
        MovementMethod method = target.getMovementMethod();
        // Compares by reference and sets the method only when it differs; with createNone, a view
        // that has a method is reset to null.
        if (method != this.movementMethod) {
            target.setMovementMethod(this.movementMethod);
        }
    }
}

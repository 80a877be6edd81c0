/*
 * Builds the view for an empty small widget: one RemoteViews from the 2x2 empty layout, whose
 * background click uses a pending intent that FACTORY builds for this widget id and the SMALL
 * size.
 */
package cn.yq.days.assembly.appwidget;

import android.widget.RemoteViews;

import cn.yq.days.R;
import cn.yq.days.assembly.aw.config.AwWidgetSize;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmallEmptyWidgetLayout extends AbstractWidgetStyleHolder {
    // 空白 2x2 组件的布局
    @Override
    public int getLayoutId() {
        return R.layout.layout_style_2x2_empty;
    }
    // 构建空白组件视图，点击背景时触发对应的跳转
    @Nullable
    @Override
    public Object buildRemoteViews(@NotNull Continuation<? super RemoteViews> $completion) {
        RemoteViews views = new RemoteViews(getCtx().getPackageName(), getLayoutId());
        views.setOnClickPendingIntent(
                R.id.aw_widget_pub_content_bg,
                AbstractWidgetStyleHolder.FACTORY.buildMyWidgetPendingIntent(getWidgetId(), AwWidgetSize.SMALL)
        );
        // Returns the views directly without suspending, so the continuation is never used.
        return views;
    }
}

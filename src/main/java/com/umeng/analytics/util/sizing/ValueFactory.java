/*
 * Creates the span for an image node. It builds an ImageDrawable from the source read with
 * require, the configuration's drawable loader and size calculator, and the optional size, then
 * wraps it in a DrawableSpan with the theme and the keep-text flag, which defaults to false.
 */
package com.umeng.analytics.util.sizing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.util.spans.Configuration;
import com.umeng.analytics.util.spans.Props;
import com.umeng.analytics.util.spans.SpanFactory;

public class ValueFactory implements SpanFactory {

    @Nullable
    @Override
    public Object create(@NonNull Configuration configuration, @NonNull Props props) {
        return new DrawableSpan(
                configuration.theme(),
                new ImageDrawable(
                        ImageProperties.SOURCE.require(props),
                        configuration.drawableLoader(),
                        configuration.sizeCalculator(),
                        ImageProperties.SIZE.get(props)),
                0,
                ImageProperties.KEEP_TEXT.getOrDefault(props, false));
    }
}

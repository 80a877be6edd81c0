package com.umeng.analytics.util.render;

import android.text.Layout;

import androidx.annotation.NonNull;

/**
 * Layout utils, focused on handling bottom and top padding for line height and
 * respects the spacing (line spacing/spacing multiplier) strategies the user may
 * have set.
 */
public abstract class LayoutUtils {
    private static final float DEFAULT_MULTIPLIER = 1;
    private static final float NO_SPACING_ADD = 0;

    private LayoutUtils() {
    }

    /**
     * Get the bottom of the line at the supplied index, with any custom spacing strategies
     * accounted for.
     */
    public static int getLineBottomWithSpacing(@NonNull Layout layout, int line) {
        int lineBottom = layout.getLineBottom(line);
        boolean isLastLine = line == layout.getLineCount() - 1;
        float lineSpacingExtra = layout.getSpacingAdd();
        float lineSpacingMultiplier = layout.getSpacingMultiplier();

        // Spacing counts as custom when there is any added extra or a multiplier other than 1.
        boolean hasCustomSpacing = lineSpacingExtra != NO_SPACING_ADD || lineSpacingMultiplier != DEFAULT_MULTIPLIER;

        // The last line never has spacing removed; only its bottom padding is taken off below.
        if (hasCustomSpacing && !isLastLine) {
            if (Float.compare(DEFAULT_MULTIPLIER, lineSpacingMultiplier) != 0) {
                // account for the space the multiplier added to this line's height
                float lineHeight = getLineHeight(layout, line);
                // Turns the multiplier into the pixels it added, e.g. height 30, extra 0,
                // multiplier 1.5 gives 30 - 30 / 1.5 = 10.
                lineSpacingExtra = lineHeight - (lineHeight - lineSpacingExtra) / lineSpacingMultiplier;
            }
            // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 100 - 10.4 + 0.5 = 90.1
            // becomes 90.
            lineBottom = (int) (lineBottom - lineSpacingExtra + 0.5f);
        }
        if (isLastLine) {
            lineBottom -= layout.getBottomPadding();
        }
        return lineBottom;
    }

    /**
     * Calculate height of the line at the given index.
     */
    public static int getLineHeight(@NonNull Layout layout, int line) {
        // For the last line, line + 1 equals the line count, which getLineTop accepts and maps to
        // the layout bottom.
        return layout.getLineTop(line + 1) - layout.getLineTop(line);
    }

    /**
     * Get the top of the line at the supplied index, accounting for potential top padding.
     */
    public static int getLineTopWithPadding(@NonNull Layout layout, int line) {
        int lineTop = layout.getLineTop(line);
        // Only the first line has the top padding taken off.
        if (line == 0) {
            lineTop -= layout.getTopPadding();
        }
        return lineTop;
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings chain both picker builders share.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

/**
 * Each setter writes one field of the shared PickerOptions and returns this cast to B, so chained
 * calls keep the subclass type; the unchecked cast holds only when a subclass names itself as B,
 * as OptionsPickerBuilder does.
 */
@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    protected final PickerOptions options;

    PickerBuilder(PickerOptions options) {
        this.options = options;
    }

    public B setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return (B) this;
    }

    public B setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return (B) this;
    }

    public B setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        options.textColorCenter = color;
        return (B) this;
    }

    public B setTextColorOut(int color) {
        options.textColorOut = color;
        return (B) this;
    }

    public B setDividerColor(int color) {
        options.dividerColor = color;
        return (B) this;
    }

    public B setDividerType(WheelView.DividerType type) {
        options.dividerType = type;
        return (B) this;
    }

    public B setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return (B) this;
    }

    public B setBgColor(int color) {
        options.bgColorWheel = color;
        return (B) this;
    }

    public B setOutSideColor(int color) {
        options.outSideColor = color;
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return (B) this;
    }

    public B isCenterLabel(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return (B) this;
    }

    public B isAlphaGradient(boolean alphaGradient) {
        options.alphaGradient = alphaGradient;
        return (B) this;
    }

    public B isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return (B) this;
    }

    public B setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return (B) this;
    }
}

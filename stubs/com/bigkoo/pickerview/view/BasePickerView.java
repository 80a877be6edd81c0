// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows a picker's layout at the bottom of the activity, or in a dialog, and closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    protected final FrameLayout contentContainer;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;
    private boolean showing;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM));
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(options.cancelable);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            mDialog.setContentView(rootView);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // the callers dock it at full width
            mDialog.setOnDismissListener(d -> dismissed());
        } else {
            rootView.setBackgroundColor(options.outSideColor);
            rootView.setClickable(true);
            if (options.cancelable) {
                rootView.setOnClickListener(v -> dismiss());
            }
        }
    }

    /** Puts the caller's layout (or the given default) into the picker and lets the caller wire it. */
    protected View inflate(View defaultLayout) {
        View v = mPickerOptions.layoutRes != 0
                ? LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false)
                : defaultLayout;
        contentContainer.addView(v);
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(v);
        }
        return v;
    }

    protected int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        Activity activity = activity(context);
        if (activity != null) {
            ViewGroup decor = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // The picker is added at once with no slide-in animation, unlike the library, which
            // animates it in from the bottom.
            decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        // The picker is removed at once, unlike the library, which removes it only after its
        // slide-out animation.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        dismissed();
    }

    private void dismissed() {
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** The picker always shows in the activity's own window or its dialog, so there is nothing to reorder. */
    public void setNeedBeHind(boolean needBeHind) {
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}

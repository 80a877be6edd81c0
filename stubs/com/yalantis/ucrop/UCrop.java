// Stand-in for uCrop (com.yalantis.ucrop): starts the crop screen (UCropActivity) for one picture or a list of
// pictures, and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.yalantis.ucrop.model.CutInfo;
import java.util.ArrayList;
import java.util.List;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int REQUEST_MULTI_CROP = 609;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_CUT_LIST = "com.yalantis.ucrop.CutList";
    static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_FRAME_COLOR = "com.yalantis.ucrop.CropFrameColor";
    static final String EXTRA_FRAME_WIDTH = "com.yalantis.ucrop.CropFrameStrokeWidth";
    static final String EXTRA_GESTURES = "com.yalantis.ucrop.AllowedGestures";
    static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
    static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
    static final String EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.UcropToolbarWidgetColor";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        // Each ratio value is rounded to a whole number here, so withAspectRatio(1.5f, 1f) is
        // stored as 2:1. uCrop itself keeps both values as floats.
        extras.putInt(EXTRA_ASPECT_X, Math.round(x));
        extras.putInt(EXTRA_ASPECT_Y, Math.round(y));
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_WIDTH, width);
        extras.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP, 0);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void startAnimationActivity(Activity activity, int enterAnimation) {
        start(activity, REQUEST_CROP, enterAnimation);
    }

    public void startAnimationMultipleCropActivity(Activity activity, int enterAnimation) {
        start(activity, REQUEST_MULTI_CROP, enterAnimation);
    }

    private void start(Activity activity, int requestCode, int enterAnimation) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), requestCode);
        if (enterAnimation != 0) {
            activity.overridePendingTransition(enterAnimation, 0);
        }
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static int getOutputImageWidth(Intent result) {
        return result.getIntExtra(EXTRA_OUTPUT_IMAGE_WIDTH, -1);
    }

    public static int getOutputImageHeight(Intent result) {
        return result.getIntExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, -1);
    }

    public static List<CutInfo> getMultipleOutput(Intent result) {
        return result.getParcelableArrayListExtra(EXTRA_CUT_LIST);
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setAspectRatio(int x, int y) {
            bundle.putInt(EXTRA_ASPECT_X, x);
            bundle.putInt(EXTRA_ASPECT_Y, y);
        }

        public void setMaxResultSize(int width, int height) {
            bundle.putInt(EXTRA_MAX_WIDTH, width);
            bundle.putInt(EXTRA_MAX_HEIGHT, height);
        }

        public void setCropFrameColor(int color) {
            bundle.putInt(EXTRA_FRAME_COLOR, color);
        }

        public void setCropFrameStrokeWidth(int width) {
            bundle.putInt(EXTRA_FRAME_WIDTH, width);
        }

        // The crop screen here has no toolbar and one gesture set; these only travel with the extras.
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray(EXTRA_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }

        public void setCutListData(ArrayList<CutInfo> list) {
            bundle.putParcelableArrayList(EXTRA_CUT_LIST, list);
        }
    }
}

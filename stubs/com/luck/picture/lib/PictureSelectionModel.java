// Stand-in for PictureSelector (com.luck.picture.lib): the settings chain of one pick; forResult/forViewResult
// start the system picker (SystemMediaPicker).
package com.luck.picture.lib;

import android.os.Bundle;
import android.view.View;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.UCropOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final PictureSelectionConfig config = PictureSelectionConfig.createDefaultConfig();

    /** chooseMode 0 all, 1 images, 2 videos; the last flag names the system picker, which is the only one here. */
    public PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera, boolean systemPicker) {
        // The systemPicker flag is ignored in this stub, which always hands the pick to
        // SystemMediaPicker, while the library opens its own gallery screen unless the system
        // picker is asked for.
        this.selector = selector;
        config.chooseMode = chooseMode;
        config.isCamera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        config.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        config.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel basicUCropConfig(UCropOptions options) {
        config.uCropOptions = options;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    /** The largest size of the cropped picture. */
    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        config.cropWidth = width;
        config.cropHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        config.aspectRatioX = x;
        config.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    /** Pictures up to this many KB are kept as they are. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        config.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        config.compressSavePath = path;
        return this;
    }

    public PictureSelectionModel filterMinWidthAndHeight(int width, int height, long minFileSize) {
        config.filterMinWidthPx = width;
        config.filterMinHeightPx = height;
        config.filterMinFileSize = minFileSize;
        return this;
    }

    /** The largest file size in MB. */
    public PictureSelectionModel queryMaxFileSize(float megabytes) {
        config.filterFileSize = megabytes;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    public PictureSelectionModel isWebp(boolean isWebp) {
        config.isWebp = isWebp;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        SystemMediaPicker.launch(selector.getActivity(), selector.getFragment(), config, listener);
    }

    public void forViewResult(View target, String action, Bundle arguments) {
        SystemMediaPicker.launchForView(selector.getActivity(), selector.getFragment(), config, target, action,
                arguments);
    }
}

// Stand-in for PictureSelector (com.luck.picture.lib): the crop options a pick's settings ask for.
package com.luck.picture.lib.manager;

import android.content.Context;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.yalantis.ucrop.UCrop;

public class UCropManager {
    public static UCrop.Options basicOptions(Context context, PictureSelectionConfig config) {
        // Unlike the library, this stub ignores the context and copies only ratio, size and frame
        // style.
        UCrop.Options options = new UCrop.Options();
        options.setAspectRatio(config.aspectRatioX, config.aspectRatioY);
        options.setMaxResultSize(config.cropWidth, config.cropHeight);
        if (config.uCropOptions != null) {
            options.setCropFrameColor(config.uCropOptions.cropFrameColor);
            options.setCropFrameStrokeWidth(config.uCropOptions.cropFrameStrokeWidth);
        }
        return options;
    }
}

// Stand-in for PictureSelector (com.luck.picture.lib): how the crop frame looks.
package com.luck.picture.lib.config;

import java.io.Serializable;

public class UCropOptions implements Serializable {
    public int cropFrameColor;
    public int cropFrameStrokeWidth;
    public int cropGridStrokeWidth;

    public void setCropFrameColor(int color) {
        cropFrameColor = color;
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFrameStrokeWidth = width;
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridStrokeWidth = width;
    }
}

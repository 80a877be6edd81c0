// Stand-in for PictureSelector (com.luck.picture.lib): the settings of one pick (parcelled field by field).
package com.luck.picture.lib.config;

import android.os.Parcel;
import android.os.Parcelable;
import com.luck.picture.lib.tools.ParcelFields;

public class PictureSelectionConfig implements Parcelable {
    /** The activity animations of the picker. */
    public static class WindowAnimationStyle {
        public int activityCropEnterAnimation;
    }

    public static final WindowAnimationStyle windowAnimationStyle = new WindowAnimationStyle();

    public int chooseMode;
    public int themeStyleId;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int maxVideoSelectNum;
    public int minVideoSelectNum;
    public boolean isWithVideoImage;
    public boolean isCamera;
    public boolean rotateEnabled;
    public boolean isGif;
    public boolean isWebp = true;
    public boolean isBmp = true;
    public boolean isCheckOriginalImage;
    public boolean enableCrop;
    public int cropWidth;
    public int cropHeight;
    public int aspectRatioX;
    public int aspectRatioY;
    public UCropOptions uCropOptions;
    public boolean isCompress;
    public int minimumCompressSize = 100;
    public String compressSavePath;
    /** Limits: file size in MB (0 none), minimum file size in bytes, minimum pixels, video seconds in ms. */
    public float filterFileSize;
    public long filterMinFileSize;
    public int filterMinWidthPx;
    public int filterMinHeightPx;
    public int videoMinSecond;
    public int videoMaxSecond;

    public static PictureSelectionConfig createDefaultConfig() {
        return new PictureSelectionConfig();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelFields.write(this, dest);
    }

    public static final Creator<PictureSelectionConfig> CREATOR = new Creator<PictureSelectionConfig>() {
        @Override
        public PictureSelectionConfig createFromParcel(Parcel in) {
            return ParcelFields.read(new PictureSelectionConfig(), in);
        }

        @Override
        public PictureSelectionConfig[] newArray(int size) {
            return new PictureSelectionConfig[size];
        }
    };
}

// Stand-in for PictureSelector (com.luck.picture.lib): the picker's base activity: its settings, the wait dialog,
// compression of the result (compressToLuban: large pictures are scaled down and re-encoded as JPEG) and handing
// the result back.
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;
import com.luck.picture.lib.thread.PictureThreadUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public abstract class PictureBaseActivity extends AppCompatActivity {
    /** Pictures are scaled down until their longer side is at most this. */
    private static final int COMPRESS_MAX_SIDE = 1920;
    protected PictureSelectionConfig config;
    private Dialog waitDialog;

    public int getResourceId() {
        return 0;
    }

    public boolean isRequestedOrientation() {
        return true;
    }

    protected PictureSelectionConfig getSelectionConfig() {
        return PictureSelectionConfig.createDefaultConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = getSelectionConfig();
        if (config.themeStyleId != 0) {
            setTheme(config.themeStyleId);
        }
        super.onCreate(savedInstanceState);
        if (getResourceId() != 0) {
            setContentView(getResourceId());
        }
    }

    protected void showPleaseDialog() {
        if (waitDialog == null) {
            waitDialog = new Dialog(this);
            waitDialog.setCancelable(false);
            waitDialog.setContentView(new ProgressBar(this));
        }
        if (!isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    protected void dismissDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /** Compresses the picked media when asked to, then hands them back. */
    protected void handlerResult(List<LocalMedia> result) {
        if (config.isCompress) {
            compressImage(result);
        } else {
            onResult(result);
        }
    }

    protected void compressImage(List<LocalMedia> result) {
        showPleaseDialog();
        compressToLuban(getApplicationContext(), config, result, this::onResult);
    }

    protected void onResult(List<LocalMedia> images) {
        dismissDialog();
        setResult(RESULT_OK, PictureSelector.putIntentResult(images));
        exit();
    }

    protected void exit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Writes a smaller JPEG of each picture larger than config.minimumCompressSize KB into config.compressSavePath
     * (or the cache directory) and sets it as the media's compressPath; the callback gets the list on the main
     * thread.
     */
    public static PictureThreadUtils.Task<List<LocalMedia>> compressToLuban(
            Context context, PictureSelectionConfig config, List<LocalMedia> images,
            OnCallbackListener<List<LocalMedia>> callback) {
        // This stub scales and re-encodes the pictures itself, whereas PictureSelector hands the
        // files to the Luban compression library.
        PictureThreadUtils.Task<List<LocalMedia>> task = new PictureThreadUtils.SimpleTask<List<LocalMedia>>() {
            @Override
            public List<LocalMedia> doInBackground() throws IOException {
                for (LocalMedia media : images) {
                    compress(context, config, media, images.size() == 1);
                }
                return images;
            }

            @Override
            public void onSuccess(List<LocalMedia> result) {
                callback.onCall(result);
            }

            @Override
            public void onFail(Throwable t) {
                callback.onCall(images);
            }
        };
        PictureThreadUtils.executeByIo(task);
        return task;
    }

    /** config.compressSavePath names the output file of a single picture, or a folder. */
    private static void compress(Context context, PictureSelectionConfig config, LocalMedia media, boolean single)
            throws IOException {
        String source = media.isCut() && media.getCutPath() != null ? media.getCutPath() : media.getPath();
        File file = source == null ? null : new File(source);
        if (file == null || !file.isFile() || !PictureMimeType.isHasImage(media.getMimeType())
                || PictureMimeType.isGif(media.getMimeType())
                || file.length() <= config.minimumCompressSize * 1024L) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return;
        }
        File target = config.compressSavePath == null ? null : new File(config.compressSavePath);
        File out = target != null && single && !target.isDirectory() ? target
                : new File(target == null ? context.getCacheDir() : target.isDirectory() ? target
                : target.getParentFile(), "compress_" + UUID.randomUUID() + ".jpg");
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no folder for compressed pictures");
        }
        boolean png = out.getName().toLowerCase().endsWith(".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            bitmap.recycle();
        }
        media.setCompressed(true);
        media.setCompressPath(out.getAbsolutePath());
    }
}

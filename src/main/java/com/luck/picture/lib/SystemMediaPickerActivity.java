/*
 * Runs the platform media or document chooser for one pick, imports the chosen items, then
 * optionally crops and compresses them before returning them as the activity result. Control runs
 * from a chooser launch through onActivityResult to startImport, whose background task fills
 * selectedMedia and hands off to processSelection. Crop results return through onActivityResult
 * and applyCrop, and compression results arrive through the Compression view model into onResult.
 * Progress fields are saved so a recreated instance can restart an import or resume after
 * cropping, and imported files are deleted in onDestroy unless a result was delivered.
 */
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.UCropManager;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.CutInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SystemMediaPickerActivity extends PictureBaseActivity {
    /**
     * The base request code; each chooser launch uses a higher code than the one before.
     */
    private static final int FIRST_MEDIA_REQUEST = 1201;

    private static final String STATE_MEDIA = "system_media";
    private static final String STATE_PENDING_URIS = "system_media_pending_uris";
    private static final String STATE_DIRECTORY = "system_media_directory";
    private static final String STATE_CROPPING = "system_media_cropping";
    private static final String STATE_DOCUMENT = "system_media_document";
    private static final String STATE_MEDIA_REQUEST = "system_media_request_code";

    /**
     * Starts one below the base so the first pre-increment in tryLaunchPicker yields 1201; only
     * the latest code is accepted in onActivityResult.
     */
    private int activeMediaRequest = FIRST_MEDIA_REQUEST - 1;
    private File importDirectory;
    private ArrayList<LocalMedia> selectedMedia;
    private ArrayList<Uri> pendingUris;
    private PictureThreadUtils.Task<ArrayList<LocalMedia>> importTask;
    private Compression compression;
    private boolean isCropping;
    private boolean isDocumentChooser;
    /**
     * Set once a result has been set, so onDestroy keeps the imported files that result refers to.
     */
    private boolean isResultDelivered;

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    protected PictureSelectionConfig getSelectionConfig() {
        // Falls back to a default config when the extra is absent, although onCreate still
        // finishes in that case.
        PictureSelectionConfig config =
                getIntent().getParcelableExtra("com.luck.picture.lib.SYSTEM_MEDIA_CONFIG");
        return config == null ? PictureSelectionConfig.createDefaultConfig() : config;
    }

    @Override
    public boolean isRequestedOrientation() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presets a canceled result carrying the view target, so every early finish, cancel or
        // failure reports cancellation.
        setResult(RESULT_CANCELED, SystemMediaPicker.attachViewTarget(new Intent(), getIntent()));
        // The view model outlives configuration changes, so a compression started before
        // recreation still reaches the new instance through this observer.
        compression = new ViewModelProvider(this).get(Compression.class);
        compression.result.observe(this, this::onResult);
        if (!getIntent().hasExtra("com.luck.picture.lib.SYSTEM_MEDIA_CONFIG")) {
            finish();
            return;
        }
        // On a fresh start the media chooser is tried first, with the document chooser as the
        // fallback when it cannot be launched.
        if (savedInstanceState == null) {
            if (!SystemMediaPicker.launchMediaChooser(this, config)) {
                openDocumentChooser();
            }
            return;
        }

        // After recreation, the progress saved in onSaveInstanceState is rebuilt.
        String directory = savedInstanceState.getString(STATE_DIRECTORY);
        importDirectory = directory == null ? null : new File(directory);
        selectedMedia = savedInstanceState.getParcelableArrayList(STATE_MEDIA);
        pendingUris = savedInstanceState.getParcelableArrayList(STATE_PENDING_URIS);
        isCropping = savedInstanceState.getBoolean(STATE_CROPPING);
        isDocumentChooser = savedInstanceState.getBoolean(STATE_DOCUMENT);
        activeMediaRequest = savedInstanceState.getInt(STATE_MEDIA_REQUEST, FIRST_MEDIA_REQUEST);
        // An import was still running when the old instance went away, so its partial files are
        // discarded and the same URIs are imported again.
        if (pendingUris != null) {
            SystemMediaPicker.deleteImports(importDirectory);
            startImport(pendingUris);
        } else if (selectedMedia != null && !isCropping) {
            // The selection was finished with no crop outstanding, so result handling runs again;
            // while cropping, the crop result is awaited in onActivityResult instead.
            handlerResult(selectedMedia);
        }
    }

    private void openDocumentChooser() {
        // Marked before launching so a later unreadable-URI failure is not retried through this
        // chooser again.
        isDocumentChooser = true;
        if (!SystemMediaPicker.launchDocumentChooser(this, config)) {
            fail(getString(R.string.picture_system_picker_unavailable));
        }
    }

    boolean tryLaunchPicker(Intent intent) {
        // Each launch gets a fresh code: a media launch on 1201 followed by a document fallback on
        // 1202 means any late 1201 result is ignored.
        int requestCode = ++activeMediaRequest;
        try {
            startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException | SecurityException error) {
            Log.d("SystemMediaPicker", "\u7cfb\u7edf\u7f3a\u5c11\u53ef\u7528\u5165\u53e3\uff0caction=" +
                    intent.getAction(), error);
            // Returning false lets the caller try another chooser.
            return false;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE_MEDIA, selectedMedia);
        outState.putParcelableArrayList(STATE_PENDING_URIS, pendingUris);
        outState.putString(STATE_DIRECTORY,
                importDirectory == null ? null : importDirectory.getAbsolutePath());
        outState.putBoolean(STATE_CROPPING, isCropping);
        outState.putBoolean(STATE_DOCUMENT, isDocumentChooser);
        outState.putInt(STATE_MEDIA_REQUEST, activeMediaRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 609 is the multiple-crop request
        if (requestCode != activeMediaRequest && requestCode != UCrop.REQUEST_CROP
                && requestCode != 609) {
            // Drops results for request codes other than the latest chooser launch and the two
            // crop requests.
            return;
        }
        // A crop error fails the whole pick.
        if (resultCode == UCrop.RESULT_ERROR) {
            fail(getString(R.string.picture_error));
            return;
        }
        // Cancelled or empty results finish with the canceled result preset in onCreate.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        if (requestCode == activeMediaRequest) {
            ArrayList<Uri> uris = SystemMediaPicker.selectedUris(data);
            // An OK result with no URIs is treated like a cancel.
            if (uris.isEmpty()) {
                finish();
            } else {
                startImport(uris);
            }
            return;
        }
        // Any crop result ends the crop phase, so a later recreation does not keep waiting for
        // one.
        isCropping = false;
        if (applyCrop(requestCode, data)) {
            handlerResult(selectedMedia);
        } else {
            fail(getString(R.string.picture_error));
        }
    }

    private void startImport(ArrayList<Uri> uris) {
        // Kept until the task ends so onSaveInstanceState can hand the URIs to a recreated
        // instance.
        pendingUris = uris;
        importDirectory = SystemMediaPicker.importDirectory(this);
        // Captured in a local so the callbacks clean up the directory this task wrote to, even if
        // the field is later replaced.
        File directory = importDirectory;
        showPleaseDialog();
        PictureThreadUtils.executeByIo(importTask = new PictureThreadUtils.SimpleTask<ArrayList<LocalMedia>>() {
            @Override
            public ArrayList<LocalMedia> doInBackground() throws IOException {
                return SystemMediaPicker.importSelection(
                        getApplicationContext(), config, uris, directory);
            }

            @Override
            public void onSuccess(ArrayList<LocalMedia> result) {
                importTask = null;
                pendingUris = null;
                // The activity left while importing, so nothing will use these files.
                if (isFinishing() || isDestroyed()) {
                    SystemMediaPicker.deleteImports(directory);
                    return;
                }
                dismissDialog();
                selectedMedia = result;
                // Crop setup can throw while creating its temp file; such errors take the same
                // failure path as import errors.
                try {
                    processSelection();
                } catch (IOException | RuntimeException error) {
                    onFail(error);
                }
            }

            @Override
            public void onFail(Throwable error) {
                importTask = null;
                pendingUris = null;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Log.w("SystemMediaPicker", "选取媒体失败：" + error.getClass().getSimpleName());
                // An unreadable URI from the media chooser triggers one retry through the document
                // chooser; after that the flag is set and later failures fail normally.
                if (error instanceof SystemMediaPicker.UnreadableUriException
                        && !isDocumentChooser) {
                    dismissDialog();
                    ToastUtils.s(getApplicationContext(),
                            getString(R.string.picture_system_picker_reselect));
                    openDocumentChooser();
                    return;
                }
                // Only SelectionException messages are shown as they are; other errors get a
                // generic read-error text.
                String message = error instanceof SystemMediaPicker.SelectionException
                        ? error.getMessage()
                        : getString(R.string.picture_system_picker_read_error);
                fail(message);
            }
        });
    }

    private void processSelection() throws IOException {
        LocalMedia imageMedia = null;
        // The first image in the selection decides whether cropping happens and which file a
        // single crop uses.
        for (LocalMedia media : selectedMedia) {
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                imageMedia = media;
                break;
            }
        }

        // Selections without images, or with the original-image option on, are returned as they
        // are, skipping both crop and handlerResult.
        if (imageMedia == null || config.isCheckOriginalImage) {
            onResult(selectedMedia);
            return;
        }
        // Without cropping, handlerResult processes the selection instead.
        if (!config.enableCrop) {
            handlerResult(selectedMedia);
            return;
        }

        // Crop output goes to a temp file in the import directory, so cleanup in onDestroy covers
        // it; the extension comes from the MIME type, for example image/png gives .png, with .jpg
        // when the type is unknown.
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(imageMedia.getMimeType());
        File output = File.createTempFile(
                "crop_", extension == null ? ".jpg" : "." + extension,
                importDirectory);
        UCrop.Options options = UCropManager.basicOptions(
                new ContextThemeWrapper(this, R.style.picture_default_style), config);
        UCrop crop = UCrop.of(Uri.fromFile(new File(imageMedia.getPath())), Uri.fromFile(output));
        // Set before launching so a recreated instance waits for the crop result instead of
        // delivering the uncropped media.
        isCropping = true;
        int animation = PictureSelectionConfig.windowAnimationStyle.activityCropEnterAnimation;
        // selection mode 1 is single selection
        if (config.selectionMode == 1) {
            crop.withOptions(options).startAnimationActivity(this, animation);
        } else {
            // Multiple mode hands every selected item to the crop screen in selection order, which
            // applyCrop relies on when it matches outputs by index.
            ArrayList<CutInfo> cutList = new ArrayList<>();
            for (LocalMedia media : selectedMedia) {
                CutInfo cutInfo = new CutInfo();
                cutInfo.setId(media.getId());
                // From Android Q the path is passed as a file URI string; on earlier versions it
                // is passed as a plain path.
                cutInfo.setPath(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? Uri.fromFile(new File(media.getPath())).toString() : media.getPath());
                cutInfo.setAndroidQToPath(media.getPath());
                cutInfo.setRealPath(media.getRealPath());
                cutInfo.setImageWidth(media.getWidth());
                cutInfo.setImageHeight(media.getHeight());
                cutInfo.setMimeType(media.getMimeType());
                cutInfo.setDuration(media.getDuration());
                cutList.add(cutInfo);
            }
            options.setCutListData(cutList);
            crop.withOptions(options).startAnimationMultipleCropActivity(this, animation);
        }
    }

    private boolean applyCrop(int requestCode, Intent data) {
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            return false;
        }
        // A single-crop result is applied to the first selected item.
        if (requestCode == UCrop.REQUEST_CROP) {
            Uri output = UCrop.getOutput(data);
            LocalMedia media = selectedMedia.get(0);
            if (output == null || !applyCropFile(media, output.getPath())) {
                return false;
            }
            media.setWidth(UCrop.getOutputImageWidth(data));
            media.setHeight(UCrop.getOutputImageHeight(data));
            return true;
        }

        List<CutInfo> cutList = UCrop.getMultipleOutput(data);
        // Outputs are matched to selectedMedia by index, so a differing count rejects the whole
        // result.
        if (cutList == null || cutList.size() != selectedMedia.size()) {
            return false;
        }
        for (int index = 0; index < cutList.size(); index++) {
            CutInfo cutInfo = cutList.get(index);
            // Items without a cut path keep their original file and size.
            if (TextUtils.isEmpty(cutInfo.getCutPath())) {
                continue;
            }
            LocalMedia media = selectedMedia.get(index);
            if (!applyCropFile(media, cutInfo.getCutPath())) {
                return false;
            }
            media.setWidth(cutInfo.getImageWidth());
            media.setHeight(cutInfo.getImageHeight());
        }
        return true;
    }

    private boolean applyCropFile(LocalMedia media, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        long size = file.length();
        // A missing or empty output file counts as a failed crop, since File.length returns 0 for
        // a missing file.
        if (!file.isFile() || size == 0) {
            return false;
        }
        // Points both the cut path and the Android Q path at the cropped file and sets the size to
        // its length.
        media.setCut(true);
        media.setCutPath(path);
        media.setAndroidQToPath(path);
        media.setSize(size);
        return true;
    }

    @Override
    protected void compressImage(List<LocalMedia> result) {
        // Runs in the view model rather than the activity, so a configuration change does not
        // restart it; the result returns through the observer set in onCreate.
        showPleaseDialog();
        compression.start(getApplicationContext(), config, result);
    }

    @Override
    protected void onResult(List<LocalMedia> images) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dismissDialog();
        // Marks the imported files as belonging to the result, so onDestroy keeps them.
        isResultDelivered = true;
        setResult(RESULT_OK, SystemMediaPicker.attachViewTarget(
                PictureSelector.putIntentResult(images), getIntent()));
        exit();
    }

    /**
     * Leaves the canceled result from onCreate in place.
     */
    private void fail(String message) {
        ToastUtils.s(getApplicationContext(), message);
        finish();
    }

    @Override
    protected void onDestroy() {
        // An import still running at this point is abandoned.
        if (importTask != null) {
            PictureThreadUtils.cancel(importTask);
        }
        // Files are deleted when leaving without a result or when an import was cut short; during
        // a configuration change with no import running they stay for the recreated instance.
        if (!isResultDelivered && (isFinishing() || importTask != null)) {
            SystemMediaPicker.deleteImports(importDirectory);
        }
        super.onDestroy();
    }

    /**
     * Runs image compression at most once per view model and publishes the compressed list through
     * result, which the activity observes.
     */
    public static final class Compression extends ViewModel {
        private final MutableLiveData<List<LocalMedia>> result = new MutableLiveData<>();
        private PictureThreadUtils.Task<?> task;
        private boolean started;
        private boolean cleared;

        private void start(
                Context context, PictureSelectionConfig config, List<LocalMedia> images) {
            // A second call on the same view model, for example from a recreated activity, is
            // ignored.
            if (started) {
                return;
            }
            started = true;
            task = PictureBaseActivity.compressToLuban(context, config, images, compressed -> {
                // Drops a late callback that arrives after the view model was cleared.
                if (!cleared) {
                    result.setValue(compressed);
                }
            });
        }

        @Override
        protected void onCleared() {
            // Set before cancelling so a callback racing with the cancel is ignored.
            cleared = true;
            if (task != null) {
                PictureThreadUtils.cancel(task);
            }
            super.onCleared();
        }
    }
}

/*
 * Runs a picking flow through the platform's own media pickers and returns the picks as LocalMedia
 * lists. open() builds a one-item PictureSelectionModel for images, videos or both, and launch or
 * launchForView start SystemMediaPickerActivity with that config under EXTRA_CONFIG.
 * launchMediaChooser and launchDocumentChooser choose a system intent for that activity.
 * selectedUris and importSelection then copy each content URI into a fresh per-run directory, read
 * its type, size, dimensions and duration, and enforce the config limits by throwing
 * SelectionException. Results come back through a one-shot PickerCallback, a launcher from
 * register, or a Host launcher from registerHost that can route them to a ViewReceiver view by its
 * ID.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.UCropOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

/**
 * 基于 {@link PictureSelector} 的系统媒体选择入口。
 * {@link #open} 只接受图片、视频或全部类型，导入后按选择数量、文件大小、尺寸和视频时长校验结果。
 */
public final class SystemMediaPicker {

  /**
   * Implemented by an activity or fragment that owns a launcher for this picker; launch and
   * launchForView use that launcher instead of registering a new callback.
   */
  public interface Host {

    ActivityResultLauncher<Intent> getSystemMediaLauncher();
  }

  /**
   * Implemented by a View that receives results routed by its ID; registerHost finds it with
   * findViewById and passes an empty list when the result code is not RESULT_OK.
   */
  public interface ViewReceiver {

    void onMediaPickerResult(
        String action, Bundle arguments, List<LocalMedia> result);
  }

  private static final String TAG = "SystemMediaPicker";
  private static final String IMAGE_TYPE = "image/*";
  private static final String VIDEO_TYPE = "video/*";
  private static final String HUAWEI_GALLERY_PACKAGE = "com.huawei.photos";
  /**
   * Turns filterFileSize megabytes into bytes, e.g. 2.5 MB gives 2,621,440 bytes.
   */
  private static final long BYTES_PER_MEGABYTE = 1024L * 1024L;
  /**
   * Holds the routing Bundle (view ID, action, arguments) that attachViewTarget copies onto the
   * result intent, so registerHost can find the target view.
   */
  private static final String EXTRA_VIEW_TARGET = "com.luck.picture.lib.MEDIA_VIEW_TARGET";
  private static final String VIEW_ID = "view_id";
  private static final String VIEW_ACTION = "view_action";
  private static final String VIEW_ARGUMENTS = "view_arguments";

  /**
   * Intent key for the config; launch also uses it as the prefix of each per-launch registry key.
   */
  static final String EXTRA_CONFIG = "com.luck.picture.lib.SYSTEM_MEDIA_CONFIG";

  @MainThread
  public static PictureSelectionModel open(Activity activity, int mediaType) {
    return newSelection(PictureSelector.create(activity), activity, mediaType);
  }

  @MainThread
  public static PictureSelectionModel open(Fragment fragment, int mediaType) {
    return newSelection(
        PictureSelector.create(fragment), fragment.requireContext(), mediaType);
  }

  private SystemMediaPicker() {
  }

  /**
   * Copies the routing bundle from the launch intent onto the result intent; if the launch carried
   * none, the result intent is returned unchanged.
   */
  static Intent attachViewTarget(Intent picker, Intent launch) {
    Bundle target = launch.getBundleExtra(EXTRA_VIEW_TARGET);
    if (target != null) {
      picker.putExtra(EXTRA_VIEW_TARGET, target);
    }
    return picker;
  }

  static void deliverResult(ActivityResult result, OnResultCallbackListener<LocalMedia> listener) {
    deliver(result, listener);
  }

  /**
   * Accepts the item only when every condition holds, and otherwise throws the file-limit message.
   * Zero size, width or height always fails, so media whose dimensions could not be read is
   * rejected. For example, with chooseMode 1 a video fails because the video branch requires
   * chooseMode != 1, and a GIF fails unless isGif is set.
   */
  private static void checkMedia(
      Context context, PictureSelectionConfig config, LocalMedia media)
      throws SelectionException {
    String mimeType = media.getMimeType();
    boolean image = PictureMimeType.isHasImage(mimeType);
    boolean video = PictureMimeType.isHasVideo(mimeType);
    // The kind must fit chooseMode, where 1 excludes videos and 2 excludes images. Image format
    // flags apply only to images, and duration bounds apply only to videos; a videoMaxSecond of 0
    // or less means no upper bound.
    if (((image && config.chooseMode != 2)
            || (video && config.chooseMode != 1))
        && media.getSize() > 0
        && media.getWidth() > 0
        && media.getHeight() > 0
        && media.getSize() >= config.filterMinFileSize
        && media.getWidth() >= config.filterMinWidthPx
        && media.getHeight() >= config.filterMinHeightPx
        && (!image || ((config.isGif || !PictureMimeType.isGif(mimeType))
            && (config.isWebp || !mimeType.startsWith(PictureMimeType.ofWEBP()))
            && (config.isBmp || !mimeType.startsWith(PictureMimeType.ofBMP()))))
        && (!video || (media.getDuration() > 0
            && media.getDuration() >= config.videoMinSecond
            && (config.videoMaxSecond <= 0
            || media.getDuration() <= config.videoMaxSecond)))) {
      return;
    }
    throw new SelectionException(
        context.getString(R.string.picture_system_picker_file_limit));
  }

  /**
   * Checks counts over the whole selection after every item has been imported; any item whose MIME
   * type is not a video counts as an image.
   */
  private static void checkSelection(
      Context context, PictureSelectionConfig config, List<LocalMedia> selection)
      throws SelectionException {
    int videoCount = 0;
    for (LocalMedia media : selection) {
      if (PictureMimeType.isHasVideo(media.getMimeType())) {
        videoCount++;
      }
    }
    int imageCount = selection.size() - videoCount;
    boolean withVideoImage = config.isWithVideoImage;
    // Without mixing, 2 videos plus 1 image fails with picture_rule.
    if (!withVideoImage && videoCount > 0 && imageCount > 0) {
      throw new SelectionException(context.getString(R.string.picture_rule));
    }
    // The video cap applies when maxVideoSelectNum is positive or mixing is on, so with mixing and
    // a cap of 0 any video fails.
    if (videoCount > config.maxVideoSelectNum
        && (config.maxVideoSelectNum > 0 || withVideoImage)) {
      throw new SelectionException(
          context.getString(
              R.string.picture_message_video_max_num, config.maxVideoSelectNum));
    }
    // With mixing, both minimums are enforced even when that kind is absent. Without mixing, only
    // the kind present is checked, and videos use minSelectNum. For example, minSelectNum 2 and a
    // single video fail with picture_min_video_num 2, while an empty list passes.
    if ((withVideoImage || imageCount > 0) && imageCount < config.minSelectNum) {
      throw new SelectionException(
          context.getString(R.string.picture_min_img_num, config.minSelectNum));
    }
    int minimumVideos = withVideoImage ? config.minVideoSelectNum : config.minSelectNum;
    if ((withVideoImage || videoCount > 0) && videoCount < minimumVideos) {
      throw new SelectionException(
          context.getString(R.string.picture_min_video_num, minimumVideos));
    }
  }

  /**
   * Streams the URI into the temporary file in 8 KB chunks. A partly written file is left in place
   * when it throws, and importSelection removes it by deleting the whole directory.
   */
  private static void copyMedia(Context context, Uri remote, File imported, float maxMegabytes)
      throws IOException {
    try (InputStream input = openSelectedUri(context, remote)) {
      if (input == null) {
        throw new UnreadableUriException("内容提供方未返回媒体数据", null);
      }
      try (FileOutputStream output = new FileOutputStream(imported)) {
        byte[] buffer = new byte[8192];
        long size = 0;
        int read;
        while ((read = readSelectedBytes(input, buffer)) != -1) {
          // Lets a cancelled import thread stop between reads; the interrupt flag is not cleared
          // here.
          if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("媒体导入已取消");
          }
          size += read;
          // The limit is checked before the chunk is written. For example, maxMegabytes 1 means
          // 1,048,576 bytes, so the 129th chunk (1,056,768 bytes in total) throws. A value of 0 or
          // less disables the limit.
          if (maxMegabytes > 0 && size > maxMegabytes * BYTES_PER_MEGABYTE) {
            throw new SelectionException(
                context.getString(R.string.picture_system_picker_file_limit));
          }
          output.write(buffer, 0, read);
        }
      }
    }
  }

  static Intent createIntent(Context context, PictureSelectionConfig config) {
    return new Intent(context, SystemMediaPickerActivity.class)
        .putExtra(EXTRA_CONFIG, config);
  }

  /**
   * Deletes only the directory's direct children and then the directory itself; failures are
   * logged, not thrown, and a null directory is ignored.
   */
  static void deleteImports(File directory) {
    if (directory == null) {
      return;
    }
    File[] files = directory.listFiles();
    if (files != null) {
      for (File file : files) {
        if (!file.delete()) {
          Log.d(TAG, "导入临时文件已移除或无法清理");
        }
      }
    }
    if (directory.exists() && !directory.delete()) {
      Log.d(TAG, "无法清理本次导入目录");
    }
  }

  /**
   * Calls onCancel when the result is not RESULT_OK or has no items, and otherwise calls onResult
   * with the parsed list.
   */
  private static void deliver(
      ActivityResult result, OnResultCallbackListener<LocalMedia> listener) {
    List<LocalMedia> selection = PictureSelector.obtainMultipleResult(result.getData());
    if (result.getResultCode() != Activity.RESULT_OK || selection.isEmpty()) {
      listener.onCancel();
      return;
    }
    listener.onResult(selection);
  }

  private static Intent documentIntent(PictureSelectionConfig config) {
    String type = mediaType(config);
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType(type == null ? "*/*" : type)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionLimit(config) > 1);
    if (type == null) {
      intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { IMAGE_TYPE, VIDEO_TYPE });
    }
    return intent;
  }

  /**
   * Returns a uniquely named path without creating it, so importSelection's mkdir succeeds once
   * per run. It uses the internal files dir when external storage gives null.
   */
  static File importDirectory(Context context) {
    File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    return new File(base == null ? context.getFilesDir() : base,
        "picker_" + UUID.randomUUID());
  }

  /**
   * Steps run in a fixed order: scheme check, copy into a .part file, bounds decode, then video
   * metadata if decoding gave no size, then the size check, then a rename. The rename happens only
   * after checkMedia passes, so rejected files keep the .part name.
   */
  private static LocalMedia importMedia(
      Context context, PictureSelectionConfig config, Uri original, File importDirectory)
      throws IOException {
    if (!ContentResolver.SCHEME_CONTENT.equals(original.getScheme())) {
      throw new UnreadableUriException("系统选择器返回了无效的媒体地址", null);
    }
    File imported = File.createTempFile("media_", ".part", importDirectory);
    copyMedia(context, original, imported, config.filterFileSize);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // inJustDecodeBounds reads only the header, filling in the size and MIME type without
    // allocating a bitmap.
    BitmapFactory.decodeFile(imported.getAbsolutePath(), options);
    LocalMedia media = new LocalMedia();
    if (options.outWidth > 0 && options.outHeight > 0) {
      media.setMimeType(options.outMimeType);
      media.setWidth(options.outWidth);
      media.setHeight(options.outHeight);
    } else if (config.chooseMode != 1) {
      readVideoMetadata(imported, media);
    }
    // Size is taken from the bytes actually copied, not from any size the provider reports.
    media.setSize(imported.length());
    checkMedia(context, config, media);
    String extension =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(media.getMimeType());
    // For example, "media_123.part" with image/jpeg becomes "media_123.jpg", and an unknown MIME
    // type gives the ".media" suffix.
    String fileName =
        imported.getName()
            .replace(".part", extension == null ? ".media" : "." + extension);
    File importedFile = new File(importDirectory, fileName);
    if (!imported.renameTo(importedFile)) {
      throw new IOException("无法保存导入的媒体文件");
    }
    media.setChooseModel(config.chooseMode);
    media.setFileName(fileName);
    media.setPath(importedFile.getAbsolutePath());
    media.setRealPath(media.getPath());
    media.setAndroidQToPath(media.getPath());
    return media;
  }

  /**
   * The count limit is checked before any file work. mkdir fails if the directory already exists.
   * IDs are 1-based in pick order. Any failure, including a RuntimeException from parsing, deletes
   * the whole directory, so items imported earlier are removed too. On success the caller owns the
   * directory.
   */
  static ArrayList<LocalMedia> importSelection(
      Context context, PictureSelectionConfig config, List<Uri> selectedUris, File importDirectory)
      throws IOException {
    int maxSelection = selectionLimit(config);
    if (selectedUris.size() > maxSelection) {
      throw new SelectionException(
          context.getString(R.string.picture_system_picker_limit, maxSelection));
    }
    if (!importDirectory.mkdir()) {
      throw new IOException("无法创建本次媒体导入目录");
    }
    ArrayList<LocalMedia> importedMedia = new ArrayList<>();
    try {
      for (Uri original : selectedUris) {
        LocalMedia media = importMedia(context, config, original, importDirectory);
        media.setId(importedMedia.size() + 1);
        importedMedia.add(media);
      }
      checkSelection(context, config, importedMedia);
      return importedMedia;
    } catch (IOException | RuntimeException exception) {
      deleteImports(importDirectory);
      throw exception;
    }
  }

  /**
   * Uses the fragment's view lifecycle when it has a view, else the fragment's lifecycle, else the
   * activity's. It returns silently when the host is finishing or destroyed.
   */
  @MainThread
  static void launch(
      Activity activity,
      Fragment fragment,
      PictureSelectionConfig config,
      OnResultCallbackListener<LocalMedia> listener) {
    if (!(activity instanceof ComponentActivity)) {
      throw new IllegalArgumentException("媒体选择回调需要 ComponentActivity");
    }
    ComponentActivity hostActivity = (ComponentActivity) activity;
    Lifecycle lifecycle =
        fragment == null
            ? hostActivity.getLifecycle()
            : (fragment.getView() == null
                ? fragment.getLifecycle()
                : fragment.getViewLifecycleOwner().getLifecycle());
    if (activity.isFinishing() || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      return;
    }
    Object owner = fragment != null ? fragment : activity;
    // When the owner is a Host and is also the listener, its launcher is reused and the result
    // arrives through registerHost.
    if (owner instanceof Host && listener == owner) {
      ((Host) owner).getSystemMediaLauncher().launch(createIntent(activity, config));
      return;
    }
    PickerCallback callback = new PickerCallback(lifecycle, listener);
    // The random suffix makes each registration key unique, so overlapping launches do not replace
    // one another in the registry.
    String key = EXTRA_CONFIG + "." + UUID.randomUUID();
    PickerCallback.setLauncher(
        callback,
        hostActivity
            .getActivityResultRegistry()
            .register(key, new ActivityResultContracts.StartActivityForResult(), callback));
    // The observer unregisters the launcher if the lifecycle is destroyed before a result arrives.
    lifecycle.addObserver(callback);
    try {
      PickerCallback.getLauncher(callback).launch(createIntent(activity, config));
    } catch (RuntimeException exception) {
      // If launching throws, the registration and observer are removed before the exception is
      // rethrown.
      PickerCallback.closeCallback(callback);
      throw exception;
    }
  }

  /**
   * Tries ACTION_OPEN_DOCUMENT first. The second attempt changes the same intent to
   * ACTION_GET_CONTENT, and `||` evaluates it only when the first attempt fails.
   */
  static boolean launchDocumentChooser(
      SystemMediaPickerActivity activity, PictureSelectionConfig config) {
    Intent documentPicker = documentIntent(config);
    return activity.tryLaunchPicker(documentPicker)
        || activity.tryLaunchPicker(documentPicker.setAction(Intent.ACTION_GET_CONTENT));
  }

  static void launchForView(
      Activity activity,
      Fragment fragment,
      PictureSelectionConfig config,
      View target,
      String action,
      Bundle arguments) {
    // Only the view ID is stored in the route; registerHost finds the view again with findViewById
    // when the result arrives.
    Object owner = fragment == null ? activity : fragment;
    if (!(owner instanceof Host) || !(target instanceof ViewReceiver) || target.getId() == View.NO_ID) {
      throw new IllegalArgumentException("视图选取需要已注册的宿主和带固定 ID 的结果视图");
    }
    Bundle route = new Bundle();
    route.putInt(VIEW_ID, target.getId());
    route.putString(VIEW_ACTION, action);
    route.putBundle(VIEW_ARGUMENTS, arguments);
    Intent launch = createIntent(activity, config).putExtra(EXTRA_VIEW_TARGET, route);
    ((Host) owner).getSystemMediaLauncher().launch(launch);
  }

  /**
   * Tries options in order: the photo picker intent, skipped when the contract built an
   * ACTION_OPEN_DOCUMENT intent; ACTION_PICK for single image or video selection; then one
   * manufacturer's gallery package for multiple image or mixed selection on API S. It returns
   * false when none of these applies or launches.
   */
  static boolean launchMediaChooser(
      SystemMediaPickerActivity activity, PictureSelectionConfig config) {
    String mediaType = mediaType(config);
    Intent photoPicker = photoPickerIntent(activity, config, selectionLimit(config));
    if (!Intent.ACTION_OPEN_DOCUMENT.equals(photoPicker.getAction())
        && activity.tryLaunchPicker(photoPicker)) {
      return true;
    }
    if (config.selectionMode == 1 && mediaType != null) {
      // mediaType is non-null here, so chooseMode is 1 or 2; any value other than 1 picks the
      // video collection.
      Uri uri = config.chooseMode == 1
          ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
          : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
      return activity.tryLaunchPicker(
          new Intent(Intent.ACTION_PICK).setDataAndType(uri, mediaType));
    }
    if (config.selectionMode == 2
        && config.chooseMode != 2
        && Build.VERSION.SDK_INT == Build.VERSION_CODES.S
        && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
      return activity.tryLaunchPicker(documentIntent(config)
          .setAction(Intent.ACTION_GET_CONTENT)
          .setPackage(HUAWEI_GALLERY_PACKAGE));
    }
    return false;
  }

  // chooseMode：0 全部，1 图片，2 视频
  private static String mediaType(PictureSelectionConfig config) {
    if (config.chooseMode == 0) {
      return null;
    }
    return config.chooseMode == 2
        ? VIDEO_TYPE
        : IMAGE_TYPE;
  }

  /**
   * Rejects types other than 0, 1 and 2. The model defaults to single selection of exactly one
   * item, with no camera or rotation, a white 2 dp crop frame and a 1 dp grid.
   */
  private static PictureSelectionModel newSelection(
      PictureSelector selector, Context context, int mediaType) {
    if (mediaType != 1
        && mediaType != 2
        && mediaType != 0) {
      throw new IllegalArgumentException("系统媒体选择只支持图片和视频");
    }
    UCropOptions crop = new UCropOptions();
    crop.setCropFrameColor(Color.WHITE);
    crop.setCropFrameStrokeWidth(ScreenUtils.dip2px(context, 2));
    crop.setCropGridStrokeWidth(ScreenUtils.dip2px(context, 1));
    return new PictureSelectionModel(
            selector, mediaType, false, true)
        .theme(R.style.Picture_Theme_Translucent)
        .selectionMode(1)
        .maxSelectNum(1)
        .minSelectNum(1)
        .isCamera(false)
        .rotateEnabled(false)
        .basicUCropConfig(crop);
  }

  /**
   * Wraps provider failures in UnreadableUriException so read failures stay distinct from limit
   * failures. A null stream is returned as is and handled by copyMedia.
   */
  private static InputStream openSelectedUri(Context context, Uri original)
      throws UnreadableUriException {
    try {
      return context.getContentResolver().openInputStream(original);
    } catch (FileNotFoundException | SecurityException | IllegalArgumentException exception) {
      throw new UnreadableUriException("无法打开图库返回的媒体地址", exception);
    }
  }

  /**
   * A limit of 1 or less gives the single-item contract. Otherwise the multi-item contract is
   * capped by the platform maximum where that API exists (API 33, or R with extension level 2 or
   * higher). For example, a limit of 200 with a platform maximum of 100 gives 100.
   */
  private static Intent photoPickerIntent(
      Context context, PictureSelectionConfig config, int selectionLimit) {
    ActivityResultContracts.PickVisualMedia.VisualMediaType visualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
    if (config.chooseMode == 1) {
      visualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
    } else if (config.chooseMode == 2) {
      visualMediaType = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
    }
    PickVisualMediaRequest request =
        new PickVisualMediaRequest.Builder().setMediaType(visualMediaType).build();
    if (selectionLimit <= 1) {
      return new ActivityResultContracts.PickVisualMedia().createIntent(context, request);
    }
    int maxItems = selectionLimit;
    boolean supportsMultiplePicker =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2);
    if (supportsMultiplePicker) {
      maxItems = Math.min(selectionLimit, MediaStore.getPickImagesMaxLimit());
    }
    return new ActivityResultContracts.PickMultipleVisualMedia(maxItems).createIntent(context, request);
  }

  /**
   * The InterruptedIOException catch must come before the IOException catch, since it is a
   * subclass; this keeps cancellation unwrapped, while other read errors become
   * UnreadableUriException.
   */
  private static int readSelectedBytes(InputStream input, byte[] buffer) throws IOException {
    try {
      return input.read(buffer);
    } catch (InterruptedIOException interrupted) {
      throw interrupted;
    } catch (IOException | SecurityException exception) {
      throw new UnreadableUriException("无法读取图库返回的媒体数据", exception);
    }
  }

  /**
   * Sets the MIME type even when it is null. Width, height and duration are set only when all
   * three are present, and otherwise stay at their defaults so that checkMedia rejects the item. A
   * malformed number makes the parse throw a NumberFormatException.
   */
  private static void readVideoMetadata(File file, LocalMedia media) throws IOException {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(file.getAbsolutePath());
      media.setMimeType(
              retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
      String width =
              retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      String height =
              retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      String duration =
              retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      if (width == null || height == null || duration == null) {
        return;
      }
      media.setWidth(Integer.parseInt(width));
      media.setHeight(Integer.parseInt(height));
      media.setDuration(Long.parseLong(duration));
    } finally {
      // The retriever is released on every path, including when the data source fails.
      retriever.release();
    }
  }

  /** 注册可复用的系统媒体选择回调。 */
  public static ActivityResultLauncher<Intent> register(
      ActivityResultCaller caller, OnResultCallbackListener<LocalMedia> listener) {
    // The same listener receives the result of every launch made through the returned launcher.
    return caller.registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> deliver(result, listener));
  }

  /**
   * A result without a route goes to the caller when the caller is an OnResultCallbackListener,
   * and is dropped otherwise. A routed result whose view is missing or is not a ViewReceiver is
   * dropped silently. Missing arguments become Bundle.EMPTY.
   */
  public static ActivityResultLauncher<Intent> registerHost(ActivityResultCaller caller) {
    return caller.registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
          Intent data = result.getData();
          Bundle target = data == null ? null : data.getBundleExtra(EXTRA_VIEW_TARGET);
          if (target == null) {
            if (caller instanceof OnResultCallbackListener) {
              @SuppressWarnings("unchecked")
              OnResultCallbackListener<LocalMedia> listener =
                  (OnResultCallbackListener<LocalMedia>) caller;
              deliver(result, listener);
            }
            return;
          }
          int viewId = target.getInt(VIEW_ID, View.NO_ID);
          View view = null;
          if (caller instanceof Activity) {
            view = ((Activity) caller).findViewById(viewId);
          } else if (caller instanceof Fragment) {
            Fragment fragment = (Fragment) caller;
            View root = fragment.getView();
            view = root == null ? null : root.findViewById(viewId);
          }
          if (view instanceof ViewReceiver) {
            Bundle arguments = target.getBundle(VIEW_ARGUMENTS);
            List<LocalMedia> selection =
                result.getResultCode() == Activity.RESULT_OK
                    ? PictureSelector.obtainMultipleResult(data)
                    : Collections.emptyList();
            ((ViewReceiver) view).onMediaPickerResult(
                target.getString(VIEW_ACTION),
                arguments == null ? Bundle.EMPTY : arguments,
                selection);
          }
        });
  }

  /**
   * Merges ClipData URIs with getData, removes duplicates while keeping order, and drops nulls.
   * For example, clip [a, b] plus data a gives [a, b], and a null intent gives an empty list.
   */
  static ArrayList<Uri> selectedUris(Intent data) {
    LinkedHashSet<Uri> selected = new LinkedHashSet<>();
    if (data != null) {
      ClipData clipData = data.getClipData();
      if (clipData != null) {
        for (int index = 0; index < clipData.getItemCount(); index++) {
          selected.add(clipData.getItemAt(index).getUri());
        }
      }
      selected.add(data.getData());
    }
    selected.remove(null);
    return new ArrayList<>(selected);
  }

  /**
   * Single mode allows 1. Video-only mode is also capped by a positive maxVideoSelectNum:
   * maxSelectNum 9 with a video cap of 3 gives 3, and the same config in mixed mode gives 9.
   */
  private static int selectionLimit(PictureSelectionConfig config) {
    if (config.selectionMode == 1) {
      return 1;
    }
    return config.chooseMode == 2
        && config.maxVideoSelectNum > 0
        ? Math.min(config.maxSelectNum, config.maxVideoSelectNum)
        : config.maxSelectNum;
  }

  /**
   * A one-shot bridge that acts as both the result callback and a lifecycle observer. Its launcher
   * is set after construction, because registering needs the callback first.
   */
  private static final class PickerCallback
      implements ActivityResultCallback<ActivityResult>, DefaultLifecycleObserver {

    private final Lifecycle lifecycle;
    private final OnResultCallbackListener<LocalMedia> listener;
    /**
     * Null until setLauncher runs, and it must be set before any result or destroy event.
     */
    private ActivityResultLauncher<Intent> launcher;

    PickerCallback(Lifecycle lifecycle, OnResultCallbackListener<LocalMedia> listener) {
      this.lifecycle = lifecycle;
      this.listener = listener;
    }

    static ActivityResultLauncher getLauncher(PickerCallback callback) {
      return callback.launcher;
    }

    static void setLauncher(PickerCallback callback, ActivityResultLauncher launcher) {
      callback.launcher = launcher;
    }

    static void closeCallback(PickerCallback callback) {
      callback.close();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
      lifecycle.removeObserver(this);
      // Unregistering is posted to the main looper rather than done inline, so it runs after this
      // dispatch returns.
      new Handler(Looper.getMainLooper()).post(launcher::unregister);
      deliverResult(result, listener);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
      close();
    }

    private void close() {
      lifecycle.removeObserver(this);
      launcher.unregister();
    }
  }

  /**
   * Carries a localized message for limit failures. As an IOException it passes through
   * importSelection's cleanup like any other read error.
   */
  static final class SelectionException extends IOException {

    SelectionException(String message) {
      super(message);
    }
  }

  /**
   * Marks a returned URI that cannot be opened or read, keeping the underlying cause when there is
   * one.
   */
  static final class UnreadableUriException extends IOException {

    UnreadableUriException(String message, Throwable exception) {
      super(message, exception);
    }
  }
}

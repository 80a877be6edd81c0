/*
 * Binds the item_aw_audio_on_line_file layout: a ConstraintLayout root holding a RoundImageView
 * cover, three TextViews, an ImageView for play state and a RoundTextView. inflate creates the
 * view tree against an optional parent and hands it to bind. bind resolves the six children by ID
 * in a fixed order and builds a holder of final fields. A failed lookup ends the labelled block
 * and throws, so callers either get every field non-null or no binding at all.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

public final class ItemAwAudioOnLineFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView audioCoverRiv;

  @NonNull
  public final TextView audioEncourageContentTv;

  @NonNull
  public final TextView audioEncourageTitleTv;

  @NonNull
  public final TextView copyRightTv;

  @NonNull
  public final ImageView playStateIv;

  @NonNull
  public final RoundTextView useRtv;

  @NonNull
  public static ItemAwAudioOnLineFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwAudioOnLineFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is
    // what bind expects. The root is added to the parent manually only when requested.
    View root = inflater.inflate(R.layout.item_aw_audio_on_line_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemAwAudioOnLineFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView audioCoverRiv, @NonNull TextView audioEncourageContentTv,
      @NonNull TextView audioEncourageTitleTv, @NonNull TextView copyRightTv,
      @NonNull ImageView playStateIv, @NonNull RoundTextView useRtv) {
    this.rootView = rootView;
    this.audioCoverRiv = audioCoverRiv;
    this.audioEncourageContentTv = audioEncourageContentTv;
    this.audioEncourageTitleTv = audioEncourageTitleTv;
    this.copyRightTv = copyRightTv;
    this.playStateIv = playStateIv;
    this.useRtv = useRtv;
  }

  @NonNull
  public static ItemAwAudioOnLineFileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so when a break leaves this block id still
    // holds the view that was not found. For example, with audio_cover_riv present but
    // audio_encourage_content_tv absent, the message names audio_encourage_content_tv.
    missingId: {
      id = R.id.audio_cover_riv;
      RoundImageView audioCoverRiv = ViewBindings.findChildViewById(rootView, id);
      if (audioCoverRiv == null) {
        break missingId;
      }

      id = R.id.audio_encourage_content_tv;
      TextView audioEncourageContentTv = ViewBindings.findChildViewById(rootView, id);
      if (audioEncourageContentTv == null) {
        break missingId;
      }

      id = R.id.audio_encourage_title_tv;
      TextView audioEncourageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (audioEncourageTitleTv == null) {
        break missingId;
      }

      id = R.id.copy_right_tv;
      TextView copyRightTv = ViewBindings.findChildViewById(rootView, id);
      if (copyRightTv == null) {
        break missingId;
      }

      id = R.id.play_state_iv;
      ImageView playStateIv = ViewBindings.findChildViewById(rootView, id);
      if (playStateIv == null) {
        break missingId;
      }

      id = R.id.use_rtv;
      RoundTextView useRtv = ViewBindings.findChildViewById(rootView, id);
      if (useRtv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another view type
      // throws ClassCastException.
      return new ItemAwAudioOnLineFileBinding((ConstraintLayout) rootView, audioCoverRiv,
          audioEncourageContentTv, audioEncourageTitleTv, copyRightTv, playStateIv, useRtv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

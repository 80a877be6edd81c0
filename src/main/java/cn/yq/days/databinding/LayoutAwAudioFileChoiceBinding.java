/*
 * Binds the audio-file picker layout: a ConstraintLayout root with a list, a search field inside a
 * rounded search bar, a back icon, a title and an included loading view. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves each child by ID in order and
 * throws a NullPointerException naming the first one absent. The loading view is kept as its own
 * LayoutLoadingBinding rather than as a view, so its children are reached through that nested
 * binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

@SuppressWarnings("all")
public final class LayoutAwAudioFileChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audioFileRv;

  @NonNull
  public final EditText audioSearchEdi;

  @NonNull
  public final ImageView backIv;

  /**
   * A nested binding for the included loading layout, whose root is the view found under
   * R.id.loading_layout.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final RoundLinearLayout searchLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static LayoutAwAudioFileChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwAudioFileChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, which would otherwise return the parent. addView attaches it
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_aw_audio_file_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwAudioFileChoiceBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error can name the view whose absence broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.audio_file_rv;
      RecyclerView audioFileRv = ViewBindings.findChildViewById(rootView, id);
      if (audioFileRv == null) {
        break missingId;
      }

      id = R.id.audio_search_edi;
      EditText audioSearchEdi = ViewBindings.findChildViewById(rootView, id);
      if (audioSearchEdi == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Found as a plain View because only its presence is checked here. Its typed children come
      // from the nested binding built next.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only once the included root has been found, and before search_layout and title_tv are
      // checked.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.search_layout;
      RoundLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // six lookups succeed.
      return new LayoutAwAudioFileChoiceBinding((ConstraintLayout) rootView, audioFileRv,
          audioSearchEdi, backIv, binding_loadingLayout, searchLayout, titleTv);
    }
    // Example: if back_iv is missing, id still holds back_iv, and the message names it even if
    // search_layout is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutAwAudioFileChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audioFileRv, @NonNull EditText audioSearchEdi,
      @NonNull ImageView backIv, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull RoundLinearLayout searchLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.audioFileRv = audioFileRv;
    this.audioSearchEdi = audioSearchEdi;
    this.backIv = backIv;
    this.loadingLayout = loadingLayout;
    this.searchLayout = searchLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Exposes the two LinearLayout children of the fragment_choice_image layout, whose root is also a
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up both ids in order.
 * bind builds the object only when both are found and otherwise throws, naming the id that was
 * missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentChoiceImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fgChoiceImgByPhoto;

  @NonNull
  public final LinearLayout fgChoiceImgByServer;

  private FragmentChoiceImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fgChoiceImgByPhoto, @NonNull LinearLayout fgChoiceImgByServer) {
    this.rootView = rootView;
    this.fgChoiceImgByPhoto = fgChoiceImgByPhoto;
    this.fgChoiceImgByServer = fgChoiceImgByServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and any attaching is done by
    // addView.
    View root = inflater.inflate(R.layout.fragment_choice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If fg_choice_img_by_photo is absent, the block exits at once with id still on that value,
    // and fg_choice_img_by_server is never checked.
    missingId: {
      id = R.id.fg_choice_img_by_photo;
      LinearLayout fgChoiceImgByPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fgChoiceImgByPhoto == null) {
        break missingId;
      }

      id = R.id.fg_choice_img_by_server;
      LinearLayout fgChoiceImgByServer = ViewBindings.findChildViewById(rootView, id);
      if (fgChoiceImgByServer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentChoiceImageBinding((LinearLayout) rootView, fgChoiceImgByPhoto,
          fgChoiceImgByServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

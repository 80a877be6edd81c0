/*
 * Holds typed references into the item_new_user_guide layout: top and bottom images, a
 * RoundTextView entry and the root ConstraintLayout. inflate creates the tree and passes it to
 * bind, which resolves the children by id and fails with an exception naming the first one absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundTextView;

public final class ItemNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBottomIv;

  @NonNull
  public final ConstraintLayout bgRootLayout;

  @NonNull
  public final ImageView bgTopIv;

  @NonNull
  public final RoundTextView entryRtv;

  private ItemNewUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBottomIv,
      @NonNull ConstraintLayout bgRootLayout, @NonNull ImageView bgTopIv,
      @NonNull RoundTextView entryRtv) {
    this.rootView = rootView;
    this.bgBottomIv = bgBottomIv;
    this.bgRootLayout = bgRootLayout;
    this.bgTopIv = bgTopIv;
    this.entryRtv = entryRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and calling addView afterwards keeps the layout parameters from parent
   * while leaving attachment to this method; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bg_bottom_iv;
      // If a view with this id exists but is not an ImageView, this assignment throws
      // ClassCastException rather than the missing-view exception.
      ImageView bgBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomIv == null) {
        break missingId;
      }

      // bgRootLayout is the root view itself rather than a child lookup, so it is never reported
      // missing and is the same object that getRoot() returns.
      ConstraintLayout bgRootLayout = (ConstraintLayout) rootView;

      id = R.id.bg_top_iv;
      ImageView bgTopIv = ViewBindings.findChildViewById(rootView, id);
      if (bgTopIv == null) {
        break missingId;
      }

      id = R.id.entry_rtv;
      RoundTextView entryRtv = ViewBindings.findChildViewById(rootView, id);
      if (entryRtv == null) {
        break missingId;
      }

      return new ItemNewUserGuideBinding((ConstraintLayout) rootView, bgBottomIv, bgRootLayout,
          bgTopIv, entryRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

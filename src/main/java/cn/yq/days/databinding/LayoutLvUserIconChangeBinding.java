/*
 * Wraps the user-icon-change layout in a holder exposing two FrameLayout containers and four
 * RoundImageView children under a ConstraintLayout root. The two inflate overloads only inflate
 * and optionally attach, then hand the root to bind. bind searches for all six children by id and
 * builds the holder only when every one is found; otherwise it throws naming the first id that
 * failed. Callers should reach views through the fields, since bind has already checked their
 * presence and types.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.RoundImageView;

public final class LayoutLvUserIconChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loverLayout;

  @NonNull
  public final RoundImageView loverLoverIv;

  @NonNull
  public final RoundImageView loverOwnIv;

  @NonNull
  public final FrameLayout oneselfLayout;

  @NonNull
  public final RoundImageView oneselfLoverIv;

  @NonNull
  public final RoundImageView oneselfOwnIv;

  private LayoutLvUserIconChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loverLayout, @NonNull RoundImageView loverLoverIv,
      @NonNull RoundImageView loverOwnIv, @NonNull FrameLayout oneselfLayout,
      @NonNull RoundImageView oneselfLoverIv, @NonNull RoundImageView oneselfOwnIv) {
    this.rootView = rootView;
    this.loverLayout = loverLayout;
    this.loverLoverIv = loverLoverIv;
    this.loverOwnIv = loverOwnIv;
    this.oneselfLayout = oneselfLayout;
    this.oneselfLoverIv = oneselfLoverIv;
    this.oneselfOwnIv = oneselfOwnIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvUserIconChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvUserIconChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the value returned is the inflated root and
    // can be cast in bind. The optional addView below then attaches it; a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.layout_lv_user_icon_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvUserIconChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Each step overwrites id before searching, so on break id holds exactly the first missing
      // view. For example, if lover_layout is present but lover_lover_iv is absent, the exception
      // names lover_lover_iv and the remaining four ids are never searched.
      id = R.id.lover_layout;
      FrameLayout loverLayout = ViewBindings.findChildViewById(rootView, id);
      if (loverLayout == null) {
        break missingId;
      }

      id = R.id.lover_lover_iv;
      RoundImageView loverLoverIv = ViewBindings.findChildViewById(rootView, id);
      if (loverLoverIv == null) {
        break missingId;
      }

      id = R.id.lover_own_iv;
      RoundImageView loverOwnIv = ViewBindings.findChildViewById(rootView, id);
      if (loverOwnIv == null) {
        break missingId;
      }

      id = R.id.oneself_layout;
      FrameLayout oneselfLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneselfLayout == null) {
        break missingId;
      }

      id = R.id.oneself_lover_iv;
      RoundImageView oneselfLoverIv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfLoverIv == null) {
        break missingId;
      }

      id = R.id.oneself_own_iv;
      RoundImageView oneselfOwnIv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfOwnIv == null) {
        break missingId;
      }

      // All six children are resolved at this point. The cast still requires the inflated root to
      // be a ConstraintLayout, or a ClassCastException escapes instead of the missing-view
      // exception.
      return new LayoutLvUserIconChangeBinding((ConstraintLayout) rootView, loverLayout,
          loverLoverIv, loverOwnIv, oneselfLayout, oneselfLoverIv, oneselfOwnIv);
    }
    // The message carries the resource name, not the raw integer, which makes a missing view easy
    // to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

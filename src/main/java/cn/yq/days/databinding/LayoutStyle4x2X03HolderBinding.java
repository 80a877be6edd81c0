/*
 * Inflates a layout whose root is a LinearLayout and ties an ImageView child and a RelativeLayout
 * child to final fields. inflate(inflater) calls the three-argument overload with no parent, and
 * that overload passes the inflated view to bind. bind finds both children by id, checking the
 * image first, and fails fast with a NullPointerException on the first one it cannot find. A
 * binding exists only when every field is non-null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutStyle4x2X03HolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tmpIncludeChildIv;

  @NonNull
  public final RelativeLayout tmpIncludeParentLayout;

  private LayoutStyle4x2X03HolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tmpIncludeChildIv, @NonNull RelativeLayout tmpIncludeParentLayout) {
    this.rootView = rootView;
    this.tmpIncludeChildIv = tmpIncludeChildIv;
    this.tmpIncludeParentLayout = tmpIncludeParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle4x2X03HolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle4x2X03HolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added by hand only when attachToParent is true.
    // In that case parent must not be null.
    View root = inflater.inflate(2131559021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle4x2X03HolderBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.tmp_include_child_iv;
      ImageView tmpIncludeChildIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpIncludeChildIv == null) {
        break missingId;
      }

      id = R.id.tmp_include_parent_layout;
      RelativeLayout tmpIncludeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmpIncludeParentLayout == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The root must actually be a
      // LinearLayout or the cast throws.
      return new LayoutStyle4x2X03HolderBinding((LinearLayout) rootView, tmpIncludeChildIv,
          tmpIncludeParentLayout);
    }
    // The message is built from the resource name of the id left over from the failed lookup, not
    // from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

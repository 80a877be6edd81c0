/*
 * Binds the screen-record layout, a ConstraintLayout whose single required child is a ViewPager
 * exposed as customRecordVp. inflate creates the views from the layout resource and then defers to
 * bind, which looks up the pager and throws with its resource name if it is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;

public final class LayoutCustomScreenRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager customRecordVp;

  private LayoutCustomScreenRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager customRecordVp) {
    this.rootView = rootView;
    this.customRecordVp = customRecordVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_screen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomScreenRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.custom_record_vp;
      ViewPager customRecordVp = ViewBindings.findChildViewById(rootView, id);
      if (customRecordVp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root view of another type throws
      // ClassCastException even when the pager was found.
      return new LayoutCustomScreenRecordBinding((ConstraintLayout) rootView, customRecordVp);
    }
    // Only reached after a break, and with a single lookup the id here can only be
    // custom_record_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

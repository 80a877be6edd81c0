/*
 * Binds the header_mark_list layout to typed fields for two divider texts, an image and the app's
 * MarkEventView. inflate creates the tree and hands it to bind, which finds the four ids in order
 * and throws a NullPointerException naming the first one absent.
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
import cn.yq.days.widget.MarkEventView;

public final class HeaderMarkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerMarkDividerCircleTv;

  @NonNull
  public final ImageView headerMarkEmptyIv;

  @NonNull
  public final TextView headrMarkDividerTv;

  /**
   * Typed as MarkEventView; the view found at mark_event_v must be that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MarkEventView markEventV;

  private HeaderMarkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerMarkDividerCircleTv, @NonNull ImageView headerMarkEmptyIv,
      @NonNull TextView headrMarkDividerTv, @NonNull MarkEventView markEventV) {
    this.rootView = rootView;
    this.headerMarkDividerCircleTv = headerMarkDividerCircleTv;
    this.headerMarkEmptyIv = headerMarkEmptyIv;
    this.headrMarkDividerTv = headrMarkDividerTv;
    this.markEventV = markEventV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.header_mark_list, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMarkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A null lookup breaks out of the labeled block with id still set; for example, if
    // header_mark_empty_iv is missing, header_mark_divider_circle_tv is found first and the
    // message names header_mark_empty_iv.
    missingId: {
      id = R.id.header_mark_divider_circle_tv;
      TextView headerMarkDividerCircleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerMarkDividerCircleTv == null) {
        break missingId;
      }

      id = R.id.header_mark_empty_iv;
      ImageView headerMarkEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (headerMarkEmptyIv == null) {
        break missingId;
      }

      id = R.id.headr_mark_divider_tv;
      TextView headrMarkDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (headrMarkDividerTv == null) {
        break missingId;
      }

      id = R.id.mark_event_v;
      MarkEventView markEventV = ViewBindings.findChildViewById(rootView, id);
      if (markEventV == null) {
        break missingId;
      }

      // Reached only when all four views exist; the ConstraintLayout cast of the root happens
      // last.
      return new HeaderMarkListBinding((ConstraintLayout) rootView, headerMarkDividerCircleTv,
          headerMarkEmptyIv, headrMarkDividerTv, markEventV);
    }
    // Converts the first missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

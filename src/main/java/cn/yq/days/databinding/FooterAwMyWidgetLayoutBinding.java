/*
 * Gives typed access to the footer_aw_my_widget_layout views: a ConstraintLayout root holding a
 * rounded RelativeLayout, a RecyclerView and a title TextView. inflate produces the root and bind
 * resolves the three ids in order. bind returns the binding when all of them are present and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundRelativeLayout;

public final class FooterAwMyWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRelativeLayout beforeFlagV;

  /**
   * The RecyclerView is exposed here without any adapter or layout manager set; a caller has to
   * supply both through this field.
   */
  @NonNull
  public final RecyclerView footerRv;

  @NonNull
  public final TextView itemAwMyWidgetTitleTv;

  private FooterAwMyWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRelativeLayout beforeFlagV, @NonNull RecyclerView footerRv,
      @NonNull TextView itemAwMyWidgetTitleTv) {
    this.rootView = rootView;
    this.beforeFlagV = beforeFlagV;
    this.footerRv = footerRv;
    this.itemAwMyWidgetTitleTv = itemAwMyWidgetTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAwMyWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAwMyWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflated
    // ConstraintLayout as the value bound below. A null parent is only allowed when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.footer_aw_my_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAwMyWidgetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // If before_flag_v is present but footer_rv is not, the break leaves id at footer_rv. The
    // exception then names footer_rv, and item_aw_my_widget_title_tv is not searched for.
    missingId: {
      id = R.id.before_flag_v;
      RoundRelativeLayout beforeFlagV = ViewBindings.findChildViewById(rootView, id);
      if (beforeFlagV == null) {
        break missingId;
      }

      id = R.id.footer_rv;
      RecyclerView footerRv = ViewBindings.findChildViewById(rootView, id);
      if (footerRv == null) {
        break missingId;
      }

      id = R.id.item_aw_my_widget_title_tv;
      TextView itemAwMyWidgetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAwMyWidgetTitleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast ties this class to the layout's root element; another root type
      // throws ClassCastException here.
      return new FooterAwMyWidgetLayoutBinding((ConstraintLayout) rootView, beforeFlagV, footerRv,
          itemAwMyWidgetTitleTv);
    }
    // getResourceName turns the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

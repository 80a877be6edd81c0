/*
 * Binds the fragment_matter_b_child layout, whose root is a RoundLinearLayout, to typed fields.
 * The fields cover a title row, a priority image, a swipeable list, loading, empty and no-data
 * containers, and a retry button layout. The inflate overloads build the view tree and pass it to
 * bind, which resolves ten ids in a fixed order and throws on the first one absent. The root is
 * exposed twice, as rootView through getRoot and as fgMatterBChildRootLayout, and both are the
 * same object.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMatterBChildBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView fgMatterBChildPriorityIv;

  /**
   * Same object as rootView. It is taken from the root directly rather than looked up by id, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final RoundLinearLayout fgMatterBChildRootLayout;

  @NonNull
  public final SwipeRecyclerView fgMatterBChildSrv;

  @NonNull
  public final TextView fgMatterBChildTitleIv;

  @NonNull
  public final RelativeLayout fgMatterBChildTitleLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final TextView fgToolsNoDataTipsTv;

  @NonNull
  public final RoundLinearLayout itemEmptyViewRetryBtnLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static FragmentMatterBChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatterBChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens by hand
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_matter_b_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  private FragmentMatterBChildBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView fgMatterBChildPriorityIv,
      @NonNull RoundLinearLayout fgMatterBChildRootLayout,
      @NonNull SwipeRecyclerView fgMatterBChildSrv, @NonNull TextView fgMatterBChildTitleIv,
      @NonNull RelativeLayout fgMatterBChildTitleLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull TextView fgToolsNoDataTipsTv,
      @NonNull RoundLinearLayout itemEmptyViewRetryBtnLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fgMatterBChildPriorityIv = fgMatterBChildPriorityIv;
    this.fgMatterBChildRootLayout = fgMatterBChildRootLayout;
    this.fgMatterBChildSrv = fgMatterBChildSrv;
    this.fgMatterBChildTitleIv = fgMatterBChildTitleIv;
    this.fgMatterBChildTitleLayout = fgMatterBChildTitleLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.fgToolsNoDataTipsTv = fgToolsNoDataTipsTv;
    this.itemEmptyViewRetryBtnLayout = itemEmptyViewRetryBtnLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentMatterBChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so leaving the block carries the failing id out. With only
    // progressBar missing, all eight earlier lookups succeed, and id holds R.id.progressBar at the
    // break.
    missingId: {
      id = R.id.fg_matter_b_child_priority_iv;
      ImageView fgMatterBChildPriorityIv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterBChildPriorityIv == null) {
        break missingId;
      }

      // The root is cast here without setting id. If the root is not a RoundLinearLayout,
      // ClassCastException is thrown at this point, before the remaining lookups, and no
      // missing-view message is built.
      RoundLinearLayout fgMatterBChildRootLayout = (RoundLinearLayout) rootView;

      id = R.id.fg_matter_b_child_srv;
      SwipeRecyclerView fgMatterBChildSrv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterBChildSrv == null) {
        break missingId;
      }

      id = R.id.fg_matter_b_child_title_iv;
      TextView fgMatterBChildTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterBChildTitleIv == null) {
        break missingId;
      }

      id = R.id.fg_matter_b_child_title_layout;
      RelativeLayout fgMatterBChildTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterBChildTitleLayout == null) {
        break missingId;
      }

      id = R.id.fg_tools_empty_view;
      LinearLayout fgToolsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsEmptyView == null) {
        break missingId;
      }

      id = R.id.fg_tools_loading_layout;
      LinearLayout fgToolsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_layout;
      LinearLayout fgToolsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataLayout == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_tips_tv;
      TextView fgToolsNoDataTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataTipsTv == null) {
        break missingId;
      }

      // The retry button container has the same type as the root, but it is a separate descendant
      // found by its own id.
      id = R.id.item_empty_view_retry_btn_layout;
      RoundLinearLayout itemEmptyViewRetryBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyViewRetryBtnLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Parameter types repeat (LinearLayout three
      // times, TextView twice, RoundLinearLayout three times), so a swap would still compile but
      // wire fields to the wrong views.
      return new FragmentMatterBChildBinding((RoundLinearLayout) rootView, fgMatterBChildPriorityIv,
          fgMatterBChildRootLayout, fgMatterBChildSrv, fgMatterBChildTitleIv,
          fgMatterBChildTitleLayout, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataLayout,
          fgToolsNoDataTipsTv, itemEmptyViewRetryBtnLayout, progressBar);
    }
    // getResourceName yields a package:type/entry string, such as cn.yq.days:id/progressBar, which
    // concat appends to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

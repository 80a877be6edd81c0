/*
 * Wraps the mark menu layout, whose root is a LinearLayout, in a holder for its eleven children.
 * These include four ImageViews, a TextView divider, a RecyclerView, a MarkCreateOperaFontView and
 * several layout containers. Either inflate overload inflates the layout detached, attaches the
 * root to the parent only on request, and passes it to bind. bind resolves the children one by one
 * in field order and builds the holder only when all are present. Otherwise it throws naming the
 * first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.MarkCreateOperaFontView;

public final class LayoutMarkMenuBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout root, this root is a LinearLayout, which is why getRoot returns
   * LinearLayout and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView markMenuBgRb;

  @NonNull
  public final TextView markMenuDivider1;

  @NonNull
  public final ImageView markMenuFontRb;

  @NonNull
  public final ImageView markMenuOpenCb;

  @NonNull
  public final RecyclerView markMenuOperaBgRv;

  @NonNull
  public final LinearLayout markMenuOperaBgV;

  @NonNull
  public final MarkCreateOperaFontView markMenuOperaFontV;

  @NonNull
  public final LinearLayout markMenuOperaSoftV;

  @NonNull
  public final ImageView markMenuSoftRb;

  @NonNull
  public final FrameLayout operationContainerLayout;

  /**
   * Private, and invoked only by bind once all eleven views have been found, so every public field
   * is non-null on any instance.
   */
  private LayoutMarkMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView markMenuBgRb,
      @NonNull TextView markMenuDivider1, @NonNull ImageView markMenuFontRb,
      @NonNull ImageView markMenuOpenCb, @NonNull RecyclerView markMenuOperaBgRv,
      @NonNull LinearLayout markMenuOperaBgV, @NonNull MarkCreateOperaFontView markMenuOperaFontV,
      @NonNull LinearLayout markMenuOperaSoftV, @NonNull ImageView markMenuSoftRb,
      @NonNull FrameLayout operationContainerLayout) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.markMenuBgRb = markMenuBgRb;
    this.markMenuDivider1 = markMenuDivider1;
    this.markMenuFontRb = markMenuFontRb;
    this.markMenuOpenCb = markMenuOpenCb;
    this.markMenuOperaBgRv = markMenuOperaBgRv;
    this.markMenuOperaBgV = markMenuOperaBgV;
    this.markMenuOperaFontV = markMenuOperaFontV;
    this.markMenuOperaSoftV = markMenuOperaSoftV;
    this.markMenuSoftRb = markMenuSoftRb;
    this.operationContainerLayout = operationContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching, for callers that add the root
    // to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout root itself, which
    // bind then casts. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_mark_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The eleven lookups run in field order, from linearLayout2 through
      // operation_container_layout. The first lookup that returns null breaks out with id set to
      // that view, so any views after it are never searched.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mark_menu_bg_rb;
      ImageView markMenuBgRb = ViewBindings.findChildViewById(rootView, id);
      if (markMenuBgRb == null) {
        break missingId;
      }

      id = R.id.mark_menu_divider_1;
      TextView markMenuDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (markMenuDivider1 == null) {
        break missingId;
      }

      id = R.id.mark_menu_font_rb;
      ImageView markMenuFontRb = ViewBindings.findChildViewById(rootView, id);
      if (markMenuFontRb == null) {
        break missingId;
      }

      id = R.id.mark_menu_open_cb;
      ImageView markMenuOpenCb = ViewBindings.findChildViewById(rootView, id);
      if (markMenuOpenCb == null) {
        break missingId;
      }

      id = R.id.mark_menu_opera_bg_rv;
      RecyclerView markMenuOperaBgRv = ViewBindings.findChildViewById(rootView, id);
      if (markMenuOperaBgRv == null) {
        break missingId;
      }

      id = R.id.mark_menu_opera_bg_v;
      LinearLayout markMenuOperaBgV = ViewBindings.findChildViewById(rootView, id);
      if (markMenuOperaBgV == null) {
        break missingId;
      }

      id = R.id.mark_menu_opera_font_v;
      // The returned view is assigned as the declared type. If the view with this id in the layout
      // is a different class, the assignment throws ClassCastException rather than the
      // missing-view exception.
      MarkCreateOperaFontView markMenuOperaFontV = ViewBindings.findChildViewById(rootView, id);
      if (markMenuOperaFontV == null) {
        break missingId;
      }

      id = R.id.mark_menu_opera_soft_v;
      LinearLayout markMenuOperaSoftV = ViewBindings.findChildViewById(rootView, id);
      if (markMenuOperaSoftV == null) {
        break missingId;
      }

      id = R.id.mark_menu_soft_rb;
      ImageView markMenuSoftRb = ViewBindings.findChildViewById(rootView, id);
      if (markMenuSoftRb == null) {
        break missingId;
      }

      id = R.id.operation_container_layout;
      FrameLayout operationContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationContainerLayout == null) {
        break missingId;
      }

      // Every child was found, and the cast requires the inflated root to be a LinearLayout.
      return new LayoutMarkMenuBinding((LinearLayout) rootView, linearLayout2, markMenuBgRb,
          markMenuDivider1, markMenuFontRb, markMenuOpenCb, markMenuOperaBgRv, markMenuOperaBgV,
          markMenuOperaFontV, markMenuOperaSoftV, markMenuSoftRb, operationContainerLayout);
    }
    // Looks up the resource name of the first missing id so the exception message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

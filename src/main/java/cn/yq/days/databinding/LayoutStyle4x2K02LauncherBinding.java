/*
 * Binds the views of a launcher widget layout whose RelativeLayout root holds images, two text
 * fields, an AdapterViewFlipper, previous and next images, and content layouts. inflate creates
 * the layout and passes its root to bind. bind finds nine children by id and takes the root itself
 * as the tenth view, failing on the first absent child. The finished binding exposes every view as
 * a final field, while getRoot returns the same root.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Each instance is built only by bind, after every required child has been found.
 */
public final class LayoutStyle4x2K02LauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awWidgetPubContentBg;

  @NonNull
  public final RelativeLayout awWidgetPubContentFg;

  @NonNull
  public final ImageView layoutWidget4x2K02Fgiv;

  @NonNull
  public final TextView layoutWidget4x2K02KcbTitle;

  @NonNull
  public final TextView layoutWidget4x2K02KcbWeek;

  /**
   * An AdapterViewFlipper, so it shows items from an adapter one at a time rather than listing
   * fixed children.
   */
  @NonNull
  public final AdapterViewFlipper layoutWidget4x2K02Lv;

  @NonNull
  public final ImageView layoutWidget4x2K02Next;

  @NonNull
  public final ImageView layoutWidget4x2K02Pre;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself to this field.
   */
  @NonNull
  public final RelativeLayout layoutWidget4x2K02RootLayout;

  @NonNull
  public final ImageView tmpGuideIv;

  /**
   * Private, so instances come only from bind, with every reference already checked or cast.
   */
  private LayoutStyle4x2K02LauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awWidgetPubContentBg, @NonNull RelativeLayout awWidgetPubContentFg,
      @NonNull ImageView layoutWidget4x2K02Fgiv, @NonNull TextView layoutWidget4x2K02KcbTitle,
      @NonNull TextView layoutWidget4x2K02KcbWeek,
      @NonNull AdapterViewFlipper layoutWidget4x2K02Lv, @NonNull ImageView layoutWidget4x2K02Next,
      @NonNull ImageView layoutWidget4x2K02Pre,
      @NonNull RelativeLayout layoutWidget4x2K02RootLayout, @NonNull ImageView tmpGuideIv) {
    this.rootView = rootView;
    this.awWidgetPubContentBg = awWidgetPubContentBg;
    this.awWidgetPubContentFg = awWidgetPubContentFg;
    this.layoutWidget4x2K02Fgiv = layoutWidget4x2K02Fgiv;
    this.layoutWidget4x2K02KcbTitle = layoutWidget4x2K02KcbTitle;
    this.layoutWidget4x2K02KcbWeek = layoutWidget4x2K02KcbWeek;
    this.layoutWidget4x2K02Lv = layoutWidget4x2K02Lv;
    this.layoutWidget4x2K02Next = layoutWidget4x2K02Next;
    this.layoutWidget4x2K02Pre = layoutWidget4x2K02Pre;
    this.layoutWidget4x2K02RootLayout = layoutWidget4x2K02RootLayout;
    this.tmpGuideIv = tmpGuideIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle4x2K02LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle4x2K02LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the call returns the layout's own root,
    // which bind needs. The parent may still supply layout params.
    View root = inflater.inflate(R.layout.layout_style_4x2_k02_launcher, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle4x2K02LauncherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing child breaks out of this block with id set to the failing lookup, which leads
    // to the exception at the end. Views are checked in order, so a later missing view is reported
    // only once the earlier ones exist.
    missingId: {
      id = R.id.aw_widget_pub_content_bg;
      ImageView awWidgetPubContentBg = ViewBindings.findChildViewById(rootView, id);
      if (awWidgetPubContentBg == null) {
        break missingId;
      }

      id = R.id.aw_widget_pub_content_fg;
      RelativeLayout awWidgetPubContentFg = ViewBindings.findChildViewById(rootView, id);
      if (awWidgetPubContentFg == null) {
        break missingId;
      }

      id = R.id.layout_widget_4x2_k_02_fgiv;
      ImageView layoutWidget4x2K02Fgiv = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget4x2K02Fgiv == null) {
        break missingId;
      }

      id = R.id.layout_widget_4x2_k_02_kcb_title;
      TextView layoutWidget4x2K02KcbTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget4x2K02KcbTitle == null) {
        break missingId;
      }

      id = R.id.layout_widget_4x2_k_02_kcb_week;
      TextView layoutWidget4x2K02KcbWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget4x2K02KcbWeek == null) {
        break missingId;
      }

      id = R.id.layout_widget_4x2_k_02_lv;
      AdapterViewFlipper layoutWidget4x2K02Lv = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget4x2K02Lv == null) {
        break missingId;
      }

      id = R.id.layout_widget_4x2_k_02_next;
      ImageView layoutWidget4x2K02Next = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget4x2K02Next == null) {
        break missingId;
      }

      id = R.id.layout_widget_4x2_k_02_pre;
      ImageView layoutWidget4x2K02Pre = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget4x2K02Pre == null) {
        break missingId;
      }

      // Not looked up by id, because this view is the root itself and findChildViewById searches
      // only below rootView. It gets no null check, and the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout layoutWidget4x2K02RootLayout = (RelativeLayout) rootView;

      id = R.id.tmp_guide_iv;
      ImageView tmpGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideIv == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. rootView is cast again, yielding the
      // same object stored in layoutWidget4x2K02RootLayout.
      return new LayoutStyle4x2K02LauncherBinding((RelativeLayout) rootView, awWidgetPubContentBg,
          awWidgetPubContentFg, layoutWidget4x2K02Fgiv, layoutWidget4x2K02KcbTitle,
          layoutWidget4x2K02KcbWeek, layoutWidget4x2K02Lv, layoutWidget4x2K02Next,
          layoutWidget4x2K02Pre, layoutWidget4x2K02RootLayout, tmpGuideIv);
    }
    // Resolves the stored id to its resource name so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

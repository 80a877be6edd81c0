/*
 * Binds the views of the item_widget_guide layout to typed fields, so callers can reach them
 * without calling findViewById themselves. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up the five required children, stops at the first one missing, and otherwise returns a
 * binding whose fields are fixed for its lifetime.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.yq.days.R;

public final class ItemWidgetGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemWidgetGuideIv;

  @NonNull
  public final LinearLayout itemWidgetGuideLl;

  @NonNull
  public final TextView itemWidgetGuideTipTv;

  @NonNull
  public final TextView itemWidgetGuideTitleTv;

  @NonNull
  public final TextView itemWidgetGuideTitleTv2;

  private ItemWidgetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemWidgetGuideIv, @NonNull LinearLayout itemWidgetGuideLl,
      @NonNull TextView itemWidgetGuideTipTv, @NonNull TextView itemWidgetGuideTitleTv,
      @NonNull TextView itemWidgetGuideTitleTv2) {
    this.rootView = rootView;
    this.itemWidgetGuideIv = itemWidgetGuideIv;
    this.itemWidgetGuideLl = itemWidgetGuideLl;
    this.itemWidgetGuideTipTv = itemWidgetGuideTipTv;
    this.itemWidgetGuideTitleTv = itemWidgetGuideTitleTv;
    this.itemWidgetGuideTitleTv2 = itemWidgetGuideTitleTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params that suit it, but attachment is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.item_widget_guide, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.itemWidgetGuideIv;
      ImageView itemWidgetGuideIv = rootView.findViewById(id);
      if (itemWidgetGuideIv == null) {
        break missingId;
      }

      id = R.id.itemWidgetGuideLl;
      LinearLayout itemWidgetGuideLl = rootView.findViewById(id);
      if (itemWidgetGuideLl == null) {
        break missingId;
      }

      id = R.id.itemWidgetGuideTipTv;
      TextView itemWidgetGuideTipTv = rootView.findViewById(id);
      if (itemWidgetGuideTipTv == null) {
        break missingId;
      }

      id = R.id.itemWidgetGuideTitleTv;
      TextView itemWidgetGuideTitleTv = rootView.findViewById(id);
      if (itemWidgetGuideTitleTv == null) {
        break missingId;
      }

      id = R.id.itemWidgetGuideTitleTv2;
      TextView itemWidgetGuideTitleTv2 = rootView.findViewById(id);
      if (itemWidgetGuideTitleTv2 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new ItemWidgetGuideBinding((ConstraintLayout) rootView, itemWidgetGuideIv,
          itemWidgetGuideLl, itemWidgetGuideTipTv, itemWidgetGuideTitleTv,
          itemWidgetGuideTitleTv2);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_recommend_detail_vp layout, whose only bound child is a RoundFrameLayout
 * container under a ConstraintLayout root. inflate builds the tree and bind looks up that one
 * container, returning the binding or throwing with the container's resource name when it is
 * absent.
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

import cn.yq.days.R;

import com.csdn.roundview.RoundFrameLayout;

public final class ItemRecommendDetailVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout ugcRecommendDetailVpContainer;

  private ItemRecommendDetailVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout ugcRecommendDetailVpContainer) {
    this.rootView = rootView;
    this.ugcRecommendDetailVpContainer = ugcRecommendDetailVpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDetailVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView runs only when attachToParent is true and then
   * needs a non-null parent. The returned binding's getRoot() is the same view that was added.
   */
  @NonNull
  public static ItemRecommendDetailVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_detail_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDetailVpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ugc_recommend_detail_vp_container;
      // With a single required child, this is the only id the exception can ever report.
      RoundFrameLayout ugcRecommendDetailVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (ugcRecommendDetailVpContainer == null) {
        break missingId;
      }

      return new ItemRecommendDetailVpBinding((ConstraintLayout) rootView,
          ugcRecommendDetailVpContainer);
    }
    // Only this failure path reads resources, to turn the id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the item_ugc_upload_mei_tu_add layout and exposes its root and one image
 * view as fields. Both inflate overloads build the tree and pass it to bind, which looks up the
 * image view, throws if it is absent and otherwise constructs the instance. bind also works on a
 * tree that was inflated elsewhere.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemUgcUploadMeiTuAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMarkPicIv;

  private ItemUgcUploadMeiTuAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMarkPicIv) {
    this.rootView = rootView;
    this.itemMarkPicIv = itemMarkPicIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUgcUploadMeiTuAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcUploadMeiTuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_ugc_upload_mei_tu_add, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUgcUploadMeiTuAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_mark_pic_iv;
      ImageView itemMarkPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkPicIv == null) {
        break missingId;
      }

      return new ItemUgcUploadMeiTuAddBinding((ConstraintLayout) rootView, itemMarkPicIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

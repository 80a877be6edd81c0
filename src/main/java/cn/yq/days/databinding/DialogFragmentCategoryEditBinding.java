/*
 * Binds the category edit dialog layout to typed references for eleven child views: text views for
 * cancel, save, delete and the title, an EditText with an image and a container around it, a
 * RecyclerView in a RelativeLayout, and a nested ConstraintLayout. Two of the views are typed as
 * classes from the com.csdn.roundview library. The inflate methods load the layout and hand its
 * root to bind. bind resolves every child by id and builds the binding only if none is missing,
 * and it requires the root to be a ConstraintLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

/**
 * Instances come only from bind, so holding one guarantees that every public field refers to a
 * view in this layout.
 */
public final class DialogFragmentCategoryEditBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and it is a different view from contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText categoryNameEdi;

  @NonNull
  public final ImageView categoryNameEdiPaintIv;

  /**
   * Typed as the library class, so changing this view in the XML to a plain LinearLayout would
   * make the lookup in bind throw ClassCastException on assignment.
   */
  @NonNull
  public final RoundLinearLayout categoryNameEdiRll;

  /**
   * Found by id beneath the root, so this is a nested ConstraintLayout and never the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView coverRv;

  @NonNull
  public final RelativeLayout coverRvRl;

  /**
   * Like categoryNameEdiRll, this uses a library type, so the XML element must stay a
   * RoundTextView or a subclass.
   */
  @NonNull
  public final RoundTextView deleteCategoryTv;

  @NonNull
  public final TextView saveCategoryTv;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView titleTv;

  private DialogFragmentCategoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull EditText categoryNameEdi,
      @NonNull ImageView categoryNameEdiPaintIv,
      @NonNull RoundLinearLayout categoryNameEdiRll, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView coverRv, @NonNull RelativeLayout coverRvRl,
      @NonNull RoundTextView deleteCategoryTv, @NonNull TextView saveCategoryTv,
      @NonNull TextView textView5, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.categoryNameEdi = categoryNameEdi;
    this.categoryNameEdiPaintIv = categoryNameEdiPaintIv;
    this.categoryNameEdiRll = categoryNameEdiRll;
    this.contentLayout = contentLayout;
    this.coverRv = coverRv;
    this.coverRvRl = coverRvRl;
    this.deleteCategoryTv = deleteCategoryTv;
    this.saveCategoryTv = saveCategoryTv;
    this.textView5 = textView5;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the layout root itself, which bind needs;
    // real attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_category_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCategoryEditBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here and skips the constructor; the id variable then still holds the
    // id that failed.
    missingId: {
      // Order decides what is reported. If cover_rv and title_tv were both missing, the first
      // break happens at cover_rv, so its name is the one thrown, and title_tv is never looked up.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.category_name_edi;
      EditText categoryNameEdi = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameEdi == null) {
        break missingId;
      }

      id = R.id.category_name_edi_paint_iv;
      ImageView categoryNameEdiPaintIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameEdiPaintIv == null) {
        break missingId;
      }

      id = R.id.category_name_edi_rll;
      RoundLinearLayout categoryNameEdiRll = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameEdiRll == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cover_rv;
      RecyclerView coverRv = ViewBindings.findChildViewById(rootView, id);
      if (coverRv == null) {
        break missingId;
      }

      id = R.id.cover_rv_rl;
      RelativeLayout coverRvRl = ViewBindings.findChildViewById(rootView, id);
      if (coverRvRl == null) {
        break missingId;
      }

      id = R.id.delete_category_tv;
      RoundTextView deleteCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategoryTv == null) {
        break missingId;
      }

      id = R.id.save_category_tv;
      TextView saveCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (saveCategoryTv == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all eleven children were found; a
      // root of another type throws ClassCastException here.
      return new DialogFragmentCategoryEditBinding((ConstraintLayout) rootView, cancelTv,
          categoryNameEdi, categoryNameEdiPaintIv, categoryNameEdiRll, contentLayout, coverRv,
          coverRvRl, deleteCategoryTv, saveCategoryTv, textView5, titleTv);
    }
    // Turns the failing numeric id into its package:type/name string so the exception names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

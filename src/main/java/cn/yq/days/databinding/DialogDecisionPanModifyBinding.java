/*
 * Binds the dialog_decision_pan_modify layout to typed fields, one of which is a nested
 * LayoutLoadingBinding rather than a view. Either inflate overload inflates the layout and passes
 * its top view to bind. bind looks up twelve ids in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. The constructor is private and bind calls it only
 * after all lookups succeed, so every public field is non-null on any object.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogDecisionPanModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final TextView decisionDeleteTv;

  @NonNull
  public final TextView decisionSaveTv;

  @NonNull
  public final LinearLayout ediRootLayout;

  /**
   * Holds a LayoutLoadingBinding built over the view found under loading_v, not that view itself.
   */
  @NonNull
  public final LayoutLoadingBinding loadingV;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final TextView optionTitleTv;

  @NonNull
  public final ImageView qaClearIv;

  @NonNull
  public final EditText qaEdi;

  @NonNull
  public final TextView qaTitleTv;

  @NonNull
  public final TextView titleTv;

  private DialogDecisionPanModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentContainerLayout,
      @NonNull TextView decisionDeleteTv, @NonNull TextView decisionSaveTv,
      @NonNull LinearLayout ediRootLayout, @NonNull LayoutLoadingBinding loadingV,
      @NonNull RecyclerView optionRv, @NonNull TextView optionTitleTv, @NonNull ImageView qaClearIv,
      @NonNull EditText qaEdi, @NonNull TextView qaTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentContainerLayout = contentContainerLayout;
    this.decisionDeleteTv = decisionDeleteTv;
    this.decisionSaveTv = decisionSaveTv;
    this.ediRootLayout = ediRootLayout;
    this.loadingV = loadingV;
    this.optionRv = optionRv;
    this.optionTitleTv = optionTitleTv;
    this.qaClearIv = qaClearIv;
    this.qaEdi = qaEdi;
    this.qaTitleTv = qaTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecisionPanModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not turned into params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecisionPanModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. Attaching is done separately below so that bind
    // always receives the inflated layout root, not the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.dialog_decision_pan_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecisionPanModifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_container_layout;
      ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.decision_delete_tv;
      TextView decisionDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (decisionDeleteTv == null) {
        break missingId;
      }

      id = R.id.decision_save_tv;
      TextView decisionSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (decisionSaveTv == null) {
        break missingId;
      }

      id = R.id.edi_root_layout;
      LinearLayout ediRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (ediRootLayout == null) {
        break missingId;
      }

      id = R.id.loading_v;
      // Looked up as a plain View because it is only handed on to LayoutLoadingBinding.bind, which
      // binds the views beneath it.
      View loadingV = ViewBindings.findChildViewById(rootView, id);
      if (loadingV == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutLoadingBinding.bind leaves this method before the
      // remaining ids are checked.
      LayoutLoadingBinding binding_loadingV = LayoutLoadingBinding.bind(loadingV);

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.option_title_tv;
      TextView optionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleTv == null) {
        break missingId;
      }

      id = R.id.qa_clear_iv;
      ImageView qaClearIv = ViewBindings.findChildViewById(rootView, id);
      if (qaClearIv == null) {
        break missingId;
      }

      id = R.id.qa_edi;
      // The lookup's generic result is cast to EditText on assignment, so a view of another class
      // under qa_edi throws ClassCastException instead of breaking out.
      EditText qaEdi = ViewBindings.findChildViewById(rootView, id);
      if (qaEdi == null) {
        break missingId;
      }

      id = R.id.qa_title_tv;
      TextView qaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qaTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogDecisionPanModifyBinding((ConstraintLayout) rootView, bottomLayout,
          contentContainerLayout, decisionDeleteTv, decisionSaveTv, ediRootLayout,
          binding_loadingV, optionRv, optionTitleTv, qaClearIv, qaEdi, qaTitleTv, titleTv);
    }
    // Reached only by a break, when id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

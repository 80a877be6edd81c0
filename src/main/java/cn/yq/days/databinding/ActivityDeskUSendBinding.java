/*
 * Binds the views of the activity_desk_u_send layout to typed final fields, so callers reach them
 * without their own ID lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind finds twenty-three required children by ID and hands them, with the root, to the
 * private constructor; bind can also be called on a tree inflated elsewhere. Any absent child
 * makes bind throw instead of returning a partly filled object, so every public field is non-null
 * once an instance exists. The object holds only references into that one tree.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.lover.LoverSceneUserIconV;

/**
 * Instances come only from bind, since the constructor is private. To add a view to this binding,
 * add its lookup in bind, its constructor parameter and its assignment together, in the same
 * order.
 */
public final class ActivityDeskUSendBinding implements ViewBinding {
  /**
   * Root of the bound tree; every other field is a descendant found from it, and getRoot returns
   * it as its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actDeskUBtnLeft;

  @NonNull
  public final ImageView actDeskUBtnMiddle;

  @NonNull
  public final ImageView actDeskUBtnRight;

  @NonNull
  public final LinearLayout actDeskUHistoryTv;

  @NonNull
  public final ConstraintLayout actDeskUTakePhotoLayout;

  @NonNull
  public final FrameLayout actDeskUTemplateContainer;

  @NonNull
  public final LinearLayout actDeskUTipsLayout;

  /**
   * Bound as a plain RelativeLayout container. bind looks up the layoutActionBar fields from the
   * root, not from this view, so they are found wherever they sit in the tree.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView bottomLayerIv;

  @NonNull
  public final TextView deskUTemplateTv;

  @NonNull
  public final TextView deskUTxtEditTv;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final LinearLayout layoutActionBarStatusBarLayout;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  @NonNull
  public final LoverSceneUserIconV sceneLeftIconV;

  @NonNull
  public final RecyclerView templateRv;

  @NonNull
  public final ImageView topLayerIv;

  @NonNull
  public final EditText txtContentEdi;

  @NonNull
  public final TextView txtContentEdiCompleteTv;

  @NonNull
  public final LinearLayout txtEdiInputLayout;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityDeskUSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actDeskUBtnLeft, @NonNull ImageView actDeskUBtnMiddle,
      @NonNull ImageView actDeskUBtnRight, @NonNull LinearLayout actDeskUHistoryTv,
      @NonNull ConstraintLayout actDeskUTakePhotoLayout,
      @NonNull FrameLayout actDeskUTemplateContainer, @NonNull LinearLayout actDeskUTipsLayout,
      @NonNull RelativeLayout actionBar, @NonNull ImageView bottomLayerIv,
      @NonNull TextView deskUTemplateTv, @NonNull TextView deskUTxtEditTv,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull LinearLayout layoutActionBarStatusBarLayout,
      @NonNull View layoutActionBarStatusBarView, @NonNull TextView layoutActionBarTitleTv,
      @NonNull LoverSceneUserIconV sceneLeftIconV, @NonNull RecyclerView templateRv,
      @NonNull ImageView topLayerIv, @NonNull EditText txtContentEdi,
      @NonNull TextView txtContentEdiCompleteTv, @NonNull LinearLayout txtEdiInputLayout,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.actDeskUBtnLeft = actDeskUBtnLeft;
    this.actDeskUBtnMiddle = actDeskUBtnMiddle;
    this.actDeskUBtnRight = actDeskUBtnRight;
    this.actDeskUHistoryTv = actDeskUHistoryTv;
    this.actDeskUTakePhotoLayout = actDeskUTakePhotoLayout;
    this.actDeskUTemplateContainer = actDeskUTemplateContainer;
    this.actDeskUTipsLayout = actDeskUTipsLayout;
    this.actionBar = actionBar;
    this.bottomLayerIv = bottomLayerIv;
    this.deskUTemplateTv = deskUTemplateTv;
    this.deskUTxtEditTv = deskUTxtEditTv;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarStatusBarLayout = layoutActionBarStatusBarLayout;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.sceneLeftIconV = sceneLeftIconV;
    this.templateRv = templateRv;
    this.topLayerIv = topLayerIv;
    this.txtContentEdi = txtContentEdi;
    this.txtContentEdiCompleteTv = txtContentEdiCompleteTv;
    this.txtEdiInputLayout = txtEdiInputLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is not attached
   * anywhere, so the caller places getRoot in the hierarchy itself.
   */
  @NonNull
  public static ActivityDeskUSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskUSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so LayoutInflater returns the layout's own root
    // rather than the parent, which is what bind needs; a given parent still supplies the layout
    // params. Passing true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_desk_u_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskUSendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which one was absent. The return inside the block is the
    // only way past it without throwing.
    missingId: {
      id = R.id.act_desk_u_btn_left;
      // findChildViewById searches beneath rootView and returns null when nothing has the ID. Its
      // generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException rather than being reported as missing.
      ImageView actDeskUBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnLeft == null) {
        break missingId;
      }

      id = R.id.act_desk_u_btn_middle;
      ImageView actDeskUBtnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnMiddle == null) {
        break missingId;
      }

      id = R.id.act_desk_u_btn_right;
      ImageView actDeskUBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnRight == null) {
        break missingId;
      }

      id = R.id.act_desk_u_history_tv;
      LinearLayout actDeskUHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUHistoryTv == null) {
        break missingId;
      }

      id = R.id.act_desk_u_take_photo_layout;
      ConstraintLayout actDeskUTakePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUTakePhotoLayout == null) {
        break missingId;
      }

      id = R.id.act_desk_u_template_container;
      FrameLayout actDeskUTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUTemplateContainer == null) {
        break missingId;
      }

      id = R.id.act_desk_u_tips_layout;
      LinearLayout actDeskUTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUTipsLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_layer_iv;
      ImageView bottomLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayerIv == null) {
        break missingId;
      }

      id = R.id.desk_u_template_tv;
      TextView deskUTemplateTv = ViewBindings.findChildViewById(rootView, id);
      if (deskUTemplateTv == null) {
        break missingId;
      }

      id = R.id.desk_u_txt_edit_tv;
      TextView deskUTxtEditTv = ViewBindings.findChildViewById(rootView, id);
      if (deskUTxtEditTv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_layout;
      LinearLayout layoutActionBarStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      id = R.id.scene_left_icon_v;
      LoverSceneUserIconV sceneLeftIconV = ViewBindings.findChildViewById(rootView, id);
      if (sceneLeftIconV == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent ID is named. For example, if both
      // template_rv and view_finder were absent, the error would name template_rv, because it is
      // checked first.
      id = R.id.template_rv;
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      id = R.id.top_layer_iv;
      ImageView topLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (topLayerIv == null) {
        break missingId;
      }

      id = R.id.txt_content_edi;
      EditText txtContentEdi = ViewBindings.findChildViewById(rootView, id);
      if (txtContentEdi == null) {
        break missingId;
      }

      id = R.id.txt_content_edi_complete_tv;
      TextView txtContentEdiCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (txtContentEdiCompleteTv == null) {
        break missingId;
      }

      id = R.id.txt_edi_input_layout;
      LinearLayout txtEdiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtEdiInputLayout == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root itself is cast here, so the layout's root must be a ConstraintLayout; otherwise
      // this throws ClassCastException even after every child was found.
      return new ActivityDeskUSendBinding((ConstraintLayout) rootView, actDeskUBtnLeft,
          actDeskUBtnMiddle, actDeskUBtnRight, actDeskUHistoryTv, actDeskUTakePhotoLayout,
          actDeskUTemplateContainer, actDeskUTipsLayout, actionBar, bottomLayerIv, deskUTemplateTv,
          deskUTxtEditTv, layoutActionBarBackIv, layoutActionBarRightIv,
          layoutActionBarStatusBarLayout, layoutActionBarStatusBarView, layoutActionBarTitleTv,
          sceneLeftIconV, templateRv, topLayerIv, txtContentEdi, txtContentEdiCompleteTv,
          txtEdiInputLayout, viewFinder);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

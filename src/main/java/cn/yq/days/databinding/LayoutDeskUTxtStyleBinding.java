/*
 * Inflates the layout resource layout_desk_u_txt_style, or takes a view that is already inflated,
 * and resolves twenty-one child views by id into typed public final fields next to the private
 * root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, which it reaches only after every lookup has succeeded. A missing child makes bind
 * throw rather than return a partly filled binding, so any instance that exists holds a non-null
 * reference in every field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.WidgetEditColorPanelView;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so that code holding only the interface can still reach the top-level
 * view through getRoot.
 */
public final class LayoutDeskUTxtStyleBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor to the descendant that bind found under the
   * matching id. The declared type must match the view class in the layout, or the assignment from
   * the generic lookup throws ClassCastException.
   */
  @NonNull
  public final TextView bottomZwTv;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final NestedScrollView keyBoardLayout;

  @NonNull
  public final TextView keyboardTv;

  @NonNull
  public final ImageView markMenuOpenCb;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ToggleButton txtBoldTb;

  @NonNull
  public final TextView txtBoldTitle;

  /**
   * Typed as the project's WidgetEditColorPanelView, so the layout has to declare that class at
   * txt_color_panel_v for bind to succeed.
   */
  @NonNull
  public final WidgetEditColorPanelView txtColorPanelV;

  @NonNull
  public final RecyclerView txtColorRv;

  @NonNull
  public final TextView txtColorTitleTv;

  @NonNull
  public final EditText txtContentEdi;

  @NonNull
  public final TextView txtContentEdiCompleteTv;

  @NonNull
  public final LinearLayout txtEdiInputLayout;

  @NonNull
  public final IndicatorSeekBar txtSizePro;

  @NonNull
  public final TextView txtSizeTitle;

  @NonNull
  public final FrameLayout txtStyleContainerLayout;

  @NonNull
  public final TextView txtStyleResetTv;

  @NonNull
  public final TextView txtStyleTv;

  /**
   * Private, so instances come only from bind, which supplies each argument after its null check;
   * values are stored as given, with no further checks.
   */
  private LayoutDeskUTxtStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomZwTv, @NonNull TextView dividerTv, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull NestedScrollView keyBoardLayout,
      @NonNull TextView keyboardTv, @NonNull ImageView markMenuOpenCb,
      @NonNull LinearLayout menuLayout, @NonNull ToggleButton txtBoldTb,
      @NonNull TextView txtBoldTitle, @NonNull WidgetEditColorPanelView txtColorPanelV,
      @NonNull RecyclerView txtColorRv, @NonNull TextView txtColorTitleTv,
      @NonNull EditText txtContentEdi, @NonNull TextView txtContentEdiCompleteTv,
      @NonNull LinearLayout txtEdiInputLayout, @NonNull IndicatorSeekBar txtSizePro,
      @NonNull TextView txtSizeTitle, @NonNull FrameLayout txtStyleContainerLayout,
      @NonNull TextView txtStyleResetTv, @NonNull TextView txtStyleTv) {
    this.rootView = rootView;
    this.bottomZwTv = bottomZwTv;
    this.dividerTv = dividerTv;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.keyBoardLayout = keyBoardLayout;
    this.keyboardTv = keyboardTv;
    this.markMenuOpenCb = markMenuOpenCb;
    this.menuLayout = menuLayout;
    this.txtBoldTb = txtBoldTb;
    this.txtBoldTitle = txtBoldTitle;
    this.txtColorPanelV = txtColorPanelV;
    this.txtColorRv = txtColorRv;
    this.txtColorTitleTv = txtColorTitleTv;
    this.txtContentEdi = txtContentEdi;
    this.txtContentEdiCompleteTv = txtContentEdiCompleteTv;
    this.txtEdiInputLayout = txtEdiInputLayout;
    this.txtSizePro = txtSizePro;
    this.txtSizeTitle = txtSizeTitle;
    this.txtStyleContainerLayout = txtStyleContainerLayout;
    this.txtStyleResetTv = txtStyleResetTv;
    this.txtStyleTv = txtStyleTv;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout; for both inflate overloads this is
   * the newly inflated top-level view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root tag are not turned into
   * LayoutParams and the result is attached nowhere.
   */
  @NonNull
  public static LayoutDeskUTxtStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTxtStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's LayoutParams can be resolved, and always passes false so
    // that attaching is left to the addView below; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_desk_u_txt_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout that lacks any required id fails
    // here with the missing-view exception.
    return bind(root);
  }

  /**
   * Works on any view whose tree carries the required ids. rootView must be a ConstraintLayout,
   * because the cast in the final return throws ClassCastException otherwise, and that cast runs
   * only after all lookups pass.
   */
  @NonNull
  public static LayoutDeskUTxtStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottom_zw_tv;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id, which is what triggers the break.
      TextView bottomZwTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomZwTv == null) {
        break missingId;
      }

      id = R.id.divider_tv;
      TextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.key_board_layout;
      NestedScrollView keyBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_tv;
      TextView keyboardTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTv == null) {
        break missingId;
      }

      id = R.id.mark_menu_open_cb;
      ImageView markMenuOpenCb = ViewBindings.findChildViewById(rootView, id);
      if (markMenuOpenCb == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.txt_bold_tb;
      ToggleButton txtBoldTb = ViewBindings.findChildViewById(rootView, id);
      if (txtBoldTb == null) {
        break missingId;
      }

      id = R.id.txt_bold_title;
      TextView txtBoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBoldTitle == null) {
        break missingId;
      }

      id = R.id.txt_color_panel_v;
      WidgetEditColorPanelView txtColorPanelV = ViewBindings.findChildViewById(rootView, id);
      if (txtColorPanelV == null) {
        break missingId;
      }

      id = R.id.txt_color_rv;
      RecyclerView txtColorRv = ViewBindings.findChildViewById(rootView, id);
      if (txtColorRv == null) {
        break missingId;
      }

      id = R.id.txt_color_title_tv;
      TextView txtColorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (txtColorTitleTv == null) {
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

      id = R.id.txt_size_pro;
      IndicatorSeekBar txtSizePro = ViewBindings.findChildViewById(rootView, id);
      if (txtSizePro == null) {
        break missingId;
      }

      id = R.id.txt_size_title;
      TextView txtSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeTitle == null) {
        break missingId;
      }

      id = R.id.txt_style_container_layout;
      FrameLayout txtStyleContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleContainerLayout == null) {
        break missingId;
      }

      id = R.id.txt_style_reset_tv;
      TextView txtStyleResetTv = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleResetTv == null) {
        break missingId;
      }

      id = R.id.txt_style_tv;
      TextView txtStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleTv == null) {
        break missingId;
      }

      // Reached only when none of the twenty-one lookups broke out, so every argument passed here
      // is non-null.
      return new LayoutDeskUTxtStyleBinding((ConstraintLayout) rootView, bottomZwTv, dividerTv,
          imageView19, imageView20, keyBoardLayout, keyboardTv, markMenuOpenCb, menuLayout,
          txtBoldTb, txtBoldTitle, txtColorPanelV, txtColorRv, txtColorTitleTv, txtContentEdi,
          txtContentEdiCompleteTv, txtEdiInputLayout, txtSizePro, txtSizeTitle,
          txtStyleContainerLayout, txtStyleResetTv, txtStyleTv);
    }
    // id still holds the last value assigned before the break, which is the first absent view. If
    // txt_bold_tb were missing, its name would be reported and later ids such as txt_bold_title
    // would never be looked up. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind keeps the error at binding time and names the id, instead of leaving a
    // null to surface at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

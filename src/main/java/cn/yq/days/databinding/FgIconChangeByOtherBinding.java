/*
 * Binds the fg_icon_change_by_other layout, whose root is a NestedScrollView, to eleven typed
 * child views. These are two icon ImageViews, two RoundLinearLayouts, a shortcut-name EditText,
 * two choice layouts, an OK-button layout, otherUsrVipNoIv, otherUsrVipYesIv and tmpLayoutC1.
 * Either inflate overload builds the tree and delegates to bind, which checks the eleven ids one
 * after another. It either returns a binding whose fields are all non-null or throws naming the
 * first missing id. The fields are final and public, so callers read them directly while getRoot
 * exposes the scroll view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class FgIconChangeByOtherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView otherAppIconIv;

  @NonNull
  public final RoundLinearLayout otherAppIconIvParent;

  @NonNull
  public final RelativeLayout otherBtnOkLayout;

  @NonNull
  public final LinearLayout otherChoiceAppLayout;

  @NonNull
  public final LinearLayout otherChoiceIconLayout;

  @NonNull
  public final ImageView otherShortcutIcon;

  @NonNull
  public final RoundLinearLayout otherShortcutIconParent;

  @NonNull
  public final EditText otherShortcutName;

  /**
   * otherUsrVipNoIv and otherUsrVipYesIv are separate required views; bind fails if either is
   * absent.
   */
  @NonNull
  public final ImageView otherUsrVipNoIv;

  @NonNull
  public final ImageView otherUsrVipYesIv;

  @NonNull
  public final LinearLayout tmpLayoutC1;

  @NonNull
  public static FgIconChangeByOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgIconChangeByOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_icon_change_by_other, parent, false);
    // Adding to the parent after inflation, instead of letting the inflater attach, keeps root
    // pointing at the NestedScrollView that bind needs; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  private FgIconChangeByOtherBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView otherAppIconIv, @NonNull RoundLinearLayout otherAppIconIvParent,
      @NonNull RelativeLayout otherBtnOkLayout, @NonNull LinearLayout otherChoiceAppLayout,
      @NonNull LinearLayout otherChoiceIconLayout, @NonNull ImageView otherShortcutIcon,
      @NonNull RoundLinearLayout otherShortcutIconParent, @NonNull EditText otherShortcutName,
      @NonNull ImageView otherUsrVipNoIv, @NonNull ImageView otherUsrVipYesIv,
      @NonNull LinearLayout tmpLayoutC1) {
    this.rootView = rootView;
    this.otherAppIconIv = otherAppIconIv;
    this.otherAppIconIvParent = otherAppIconIvParent;
    this.otherBtnOkLayout = otherBtnOkLayout;
    this.otherChoiceAppLayout = otherChoiceAppLayout;
    this.otherChoiceIconLayout = otherChoiceIconLayout;
    this.otherShortcutIcon = otherShortcutIcon;
    this.otherShortcutIconParent = otherShortcutIconParent;
    this.otherShortcutName = otherShortcutName;
    this.otherUsrVipNoIv = otherUsrVipNoIv;
    this.otherUsrVipYesIv = otherUsrVipYesIv;
    this.tmpLayoutC1 = tmpLayoutC1;
  }

  @NonNull
  public static FgIconChangeByOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eleven checks share one exit, and each sets id first, so the last value written is the
    // id whose lookup failed. For example, a tree missing only tmp_layout_c_1 passes the first ten
    // lookups and breaks with id equal to R.id.tmp_layout_c_1.
    missingId: {
      id = R.id.other_app_icon_iv;
      ImageView otherAppIconIv = ViewBindings.findChildViewById(rootView, id);
      if (otherAppIconIv == null) {
        break missingId;
      }

      id = R.id.other_app_icon_iv_parent;
      // findChildViewById is generic, so assigning its result to RoundLinearLayout inserts a cast;
      // a view of another type under this id would throw ClassCastException rather than break out.
      RoundLinearLayout otherAppIconIvParent = ViewBindings.findChildViewById(rootView, id);
      if (otherAppIconIvParent == null) {
        break missingId;
      }

      id = R.id.other_btn_ok_layout;
      RelativeLayout otherBtnOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherBtnOkLayout == null) {
        break missingId;
      }

      id = R.id.other_choice_app_layout;
      LinearLayout otherChoiceAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherChoiceAppLayout == null) {
        break missingId;
      }

      id = R.id.other_choice_icon_layout;
      LinearLayout otherChoiceIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherChoiceIconLayout == null) {
        break missingId;
      }

      id = R.id.other_shortcut_icon;
      ImageView otherShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherShortcutIcon == null) {
        break missingId;
      }

      id = R.id.other_shortcut_icon_parent;
      RoundLinearLayout otherShortcutIconParent = ViewBindings.findChildViewById(rootView, id);
      if (otherShortcutIconParent == null) {
        break missingId;
      }

      id = R.id.other_shortcut_name;
      EditText otherShortcutName = ViewBindings.findChildViewById(rootView, id);
      if (otherShortcutName == null) {
        break missingId;
      }

      id = R.id.other_usr_vip_no_iv;
      ImageView otherUsrVipNoIv = ViewBindings.findChildViewById(rootView, id);
      if (otherUsrVipNoIv == null) {
        break missingId;
      }

      id = R.id.other_usr_vip_yes_iv;
      ImageView otherUsrVipYesIv = ViewBindings.findChildViewById(rootView, id);
      if (otherUsrVipYesIv == null) {
        break missingId;
      }

      id = R.id.tmp_layout_c_1;
      LinearLayout tmpLayoutC1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayoutC1 == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the root is cast to NestedScrollView here, so a
      // different root type fails with ClassCastException.
      return new FgIconChangeByOtherBinding((NestedScrollView) rootView, otherAppIconIv,
          otherAppIconIvParent, otherBtnOkLayout, otherChoiceAppLayout, otherChoiceIconLayout,
          otherShortcutIcon, otherShortcutIconParent, otherShortcutName, otherUsrVipNoIv,
          otherUsrVipYesIv, tmpLayoutC1);
    }
    // getResourceName yields the package-qualified name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

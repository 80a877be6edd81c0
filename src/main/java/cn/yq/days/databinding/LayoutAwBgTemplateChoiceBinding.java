/*
 * Binds the background-template picker layout: a ConstraintLayout root with a back icon, a tab
 * strip, a ViewPager2 and a title. inflate builds the tree from the layout resource and passes it
 * to bind. bind resolves the four children in order and returns them with the root, or throws a
 * NullPointerException naming the first ID not found. Nothing here links the tabs to the pager.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public final class LayoutAwBgTemplateChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TabLayout bgCardTabV;

  @NonNull
  public final ViewPager2 bgCardVp;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static LayoutAwBgTemplateChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwBgTemplateChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root instead of the parent, which is
    // what bind needs. addView then attaches it when asked, so a null parent is not allowed in
    // that case.
    View root = inflater.inflate(R.layout.layout_aw_bg_template_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwBgTemplateChoiceBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, and after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_card_tab_v;
      TabLayout bgCardTabV = ViewBindings.findChildViewById(rootView, id);
      if (bgCardTabV == null) {
        break missingId;
      }

      id = R.id.bg_card_vp;
      // If bg_card_tab_v was found but bg_card_vp is absent, the break leaves id at bg_card_vp and
      // the exception names that resource.
      ViewPager2 bgCardVp = ViewBindings.findChildViewById(rootView, id);
      if (bgCardVp == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // after all four lookups pass.
      return new LayoutAwBgTemplateChoiceBinding((ConstraintLayout) rootView, backIv, bgCardTabV,
          bgCardVp, titleTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutAwBgTemplateChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TabLayout bgCardTabV, @NonNull ViewPager2 bgCardVp,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgCardTabV = bgCardTabV;
    this.bgCardVp = bgCardVp;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds typed references to the fourteen required child views of the layout_event_detail_display
 * layout, together with its root. A binding comes from one of two inflate overloads, which inflate
 * the layout and may attach it to a parent, or from bind, which takes an existing root. Both paths
 * end in bind, which looks up every view by id in a fixed order and builds the binding only if all
 * of them are found. Once built, a binding's fields never change, so it stays tied to the one view
 * tree it was bound against. Several fields are typed with custom view classes from imported
 * libraries, so the layout must declare exactly those classes (or subclasses) at the matching ids.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import cn.yq.days.R;

public final class LayoutEventDetailDisplayBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; bind casts the inflated root to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These two fields are both ImageViewTouch, the zoomable image view class from the imported
   * image-zoom library, and are bound to separate ids.
   */
  @NonNull
  public final ImageViewTouch layoutEventDetailBoxBg;

  @NonNull
  public final ImageViewTouch layoutEventDetailBoxBgIvt;

  @NonNull
  public final RoundRelativeLayout layoutEventDetailBoxTRlv;

  @NonNull
  public final AppCompatTextView layoutEventDetailDisplayDaysMasterAtv;

  @NonNull
  public final ImageView layoutEventDetailDisplayRemindIv;

  @NonNull
  public final TextView layoutEventDetailDisplayRemindTv;

  @NonNull
  public final ImageView layoutEventDetailDisplayRepeatIv;

  @NonNull
  public final TextView layoutEventDetailDisplayTartDayTv;

  @NonNull
  public final RoundImageView layoutEventDetailDisplayTopLayerIv;

  @NonNull
  public final ImageView layoutEventDetailGjIv;

  @NonNull
  public final ImageView layoutEventDetailIpIv;

  @NonNull
  public final RelativeLayout layoutEventDetailIpSportRl;

  @NonNull
  public final TextView layoutEventDetailMarkRtv;

  @NonNull
  public final RoundTextView layoutEventDetailTitleTv;

  /**
   * Private, so only bind can create an instance, and only after every argument has been checked
   * for null.
   */
  private LayoutEventDetailDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewTouch layoutEventDetailBoxBg,
      @NonNull ImageViewTouch layoutEventDetailBoxBgIvt,
      @NonNull RoundRelativeLayout layoutEventDetailBoxTRlv,
      @NonNull AppCompatTextView layoutEventDetailDisplayDaysMasterAtv,
      @NonNull ImageView layoutEventDetailDisplayRemindIv,
      @NonNull TextView layoutEventDetailDisplayRemindTv,
      @NonNull ImageView layoutEventDetailDisplayRepeatIv,
      @NonNull TextView layoutEventDetailDisplayTartDayTv,
      @NonNull RoundImageView layoutEventDetailDisplayTopLayerIv,
      @NonNull ImageView layoutEventDetailGjIv, @NonNull ImageView layoutEventDetailIpIv,
      @NonNull RelativeLayout layoutEventDetailIpSportRl,
      @NonNull TextView layoutEventDetailMarkRtv, @NonNull RoundTextView layoutEventDetailTitleTv) {
    this.rootView = rootView;
    this.layoutEventDetailBoxBg = layoutEventDetailBoxBg;
    this.layoutEventDetailBoxBgIvt = layoutEventDetailBoxBgIvt;
    this.layoutEventDetailBoxTRlv = layoutEventDetailBoxTRlv;
    this.layoutEventDetailDisplayDaysMasterAtv = layoutEventDetailDisplayDaysMasterAtv;
    this.layoutEventDetailDisplayRemindIv = layoutEventDetailDisplayRemindIv;
    this.layoutEventDetailDisplayRemindTv = layoutEventDetailDisplayRemindTv;
    this.layoutEventDetailDisplayRepeatIv = layoutEventDetailDisplayRepeatIv;
    this.layoutEventDetailDisplayTartDayTv = layoutEventDetailDisplayTartDayTv;
    this.layoutEventDetailDisplayTopLayerIv = layoutEventDetailDisplayTopLayerIv;
    this.layoutEventDetailGjIv = layoutEventDetailGjIv;
    this.layoutEventDetailIpIv = layoutEventDetailIpIv;
    this.layoutEventDetailIpSportRl = layoutEventDetailIpSportRl;
    this.layoutEventDetailMarkRtv = layoutEventDetailMarkRtv;
    this.layoutEventDetailTitleTv = layoutEventDetailTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, so calling inflate(inflater, parent, false)
    // and then adding getRoot() to a parent is the same as passing true.
    return rootView;
  }

  @NonNull
  public static LayoutEventDetailDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into layout params at
    // inflation time, and the caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDetailDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params for the root, while
    // attaching stays false so that this method alone decides when the view is added.
    View root = inflater.inflate(R.layout.layout_event_detail_display, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used for existing views checks the freshly inflated tree, so a layout missing
    // any required id fails here rather than on later field access.
    return bind(root);
  }

  @NonNull
  public static LayoutEventDetailDisplayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it always holds the id
      // of the first view that was not found; views after it are never searched.
      id = R.id.layoutEventDetailBoxBg;
      // The declared field type only takes effect on assignment: if the view at this id is a
      // different class, a ClassCastException is thrown instead of the missing-view exception.
      ImageViewTouch layoutEventDetailBoxBg = rootView.findViewById(id);
      if (layoutEventDetailBoxBg == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailBoxBgIvt;
      ImageViewTouch layoutEventDetailBoxBgIvt = rootView.findViewById(id);
      if (layoutEventDetailBoxBgIvt == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailBoxTRlv;
      RoundRelativeLayout layoutEventDetailBoxTRlv = rootView.findViewById(id);
      if (layoutEventDetailBoxTRlv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailDisplayDaysMasterAtv;
      AppCompatTextView layoutEventDetailDisplayDaysMasterAtv = rootView.findViewById(id);
      if (layoutEventDetailDisplayDaysMasterAtv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailDisplayRemindIv;
      ImageView layoutEventDetailDisplayRemindIv = rootView.findViewById(id);
      if (layoutEventDetailDisplayRemindIv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailDisplayRemindTv;
      TextView layoutEventDetailDisplayRemindTv = rootView.findViewById(id);
      if (layoutEventDetailDisplayRemindTv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailDisplayRepeatIv;
      ImageView layoutEventDetailDisplayRepeatIv = rootView.findViewById(id);
      if (layoutEventDetailDisplayRepeatIv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailDisplayTartDayTv;
      TextView layoutEventDetailDisplayTartDayTv = rootView.findViewById(id);
      if (layoutEventDetailDisplayTartDayTv == null) {
        break missingId;
      }

      // This lookup expects the library's RoundImageView class; a plain ImageView at this id would
      // fail on the implicit cast.
      id = R.id.layoutEventDetailDisplayTopLayerIv;
      RoundImageView layoutEventDetailDisplayTopLayerIv = rootView.findViewById(id);
      if (layoutEventDetailDisplayTopLayerIv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailGjIv;
      ImageView layoutEventDetailGjIv = rootView.findViewById(id);
      if (layoutEventDetailGjIv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailIpIv;
      ImageView layoutEventDetailIpIv = rootView.findViewById(id);
      if (layoutEventDetailIpIv == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailIpSportRl;
      RelativeLayout layoutEventDetailIpSportRl = rootView.findViewById(id);
      if (layoutEventDetailIpSportRl == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailMarkRtv;
      TextView layoutEventDetailMarkRtv = rootView.findViewById(id);
      if (layoutEventDetailMarkRtv == null) {
        break missingId;
      }

      // This is the last required view; if it is found too, control reaches the return and the
      // code after the block never runs.
      id = R.id.layoutEventDetailTitleTv;
      RoundTextView layoutEventDetailTitleTv = rootView.findViewById(id);
      if (layoutEventDetailTitleTv == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups and as the constructor parameters,
      // which all have to be kept in step when a view is added or removed.
      return new LayoutEventDetailDisplayBinding((ConstraintLayout) rootView,
          layoutEventDetailBoxBg, layoutEventDetailBoxBgIvt, layoutEventDetailBoxTRlv,
          layoutEventDetailDisplayDaysMasterAtv, layoutEventDetailDisplayRemindIv,
          layoutEventDetailDisplayRemindTv, layoutEventDetailDisplayRepeatIv,
          layoutEventDetailDisplayTartDayTv, layoutEventDetailDisplayTopLayerIv,
          layoutEventDetailGjIv, layoutEventDetailIpIv, layoutEventDetailIpSportRl,
          layoutEventDetailMarkRtv, layoutEventDetailTitleTv);
    }
    // This is reached only through a break. getResourceName gives the full "package:type/entry"
    // name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose even though nothing was dereferenced, and the
    // message names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

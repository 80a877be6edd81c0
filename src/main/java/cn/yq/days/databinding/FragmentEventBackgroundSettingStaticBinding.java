/*
 * Binds the fragment_event_background_setting_static layout, a FrameLayout root holding a
 * RecyclerView and two included sub-layouts. bind finds each of the three ids in order and wraps
 * the two included roots in their own binding types; only then does it build the instance. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentEventBackgroundSettingStaticBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the binding object for the view under empty_v, not the view itself, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final EmptyPublicLayoutBinding emptyV;

  @NonNull
  public final RecyclerView layoutEventBgSetRv;

  @NonNull
  public final LayoutLoadingBinding loadingV;

  private FragmentEventBackgroundSettingStaticBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyPublicLayoutBinding emptyV, @NonNull RecyclerView layoutEventBgSetRv,
      @NonNull LayoutLoadingBinding loadingV) {
    this.rootView = rootView;
    this.emptyV = emptyV;
    this.layoutEventBgSetRv = layoutEventBgSetRv;
    this.loadingV = loadingV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBackgroundSettingStaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBackgroundSettingStaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_background_setting_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBackgroundSettingStaticBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.empty_v;
      View emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }
      // The include is wrapped right away, before the next lookup. The stored field is therefore
      // the include's binding, and the plain View is not kept.
      EmptyPublicLayoutBinding binding_emptyV = EmptyPublicLayoutBinding.bind(emptyV);

      id = R.id.layout_event_bg_set_rv;
      RecyclerView layoutEventBgSetRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventBgSetRv == null) {
        break missingId;
      }

      id = R.id.loading_v;
      View loadingV = ViewBindings.findChildViewById(rootView, id);
      if (loadingV == null) {
        break missingId;
      }
      // Same handling as empty_v: loadingV is exposed only as a LayoutLoadingBinding.
      LayoutLoadingBinding binding_loadingV = LayoutLoadingBinding.bind(loadingV);

      // This requires the root to be a FrameLayout. A root of another class throws
      // ClassCastException after every lookup has passed.
      return new FragmentEventBackgroundSettingStaticBinding((FrameLayout) rootView,
          binding_emptyV, layoutEventBgSetRv, binding_loadingV);
    }
    // Reached only through break, with id still holding whichever of the three ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

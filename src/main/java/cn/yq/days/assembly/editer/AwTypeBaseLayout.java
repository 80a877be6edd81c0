/*
 * Abstract widget editor panel that inflates its layout, asks subclasses for the adapter, listener
 * and row list, and wires them to a recycler with a footer. Row child clicks on the shared
 * background-transparency toggle are handled here, and all other child clicks go to
 * handOnItemChildClick. Two slide-in color panels (background and text) and a template view report
 * changes to mListener as they happen; on save they also update the matching row through
 * notifyBgItem or notifyTxtColorItem. Opening a panel records the current values so that cancel
 * can send them back. Saving goes through proxyHandOnSaveClick, which may show an ad popup before
 * calling handSaveClick.
 */
package cn.yq.days.assembly.editer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.yq.days.R;
import cn.yq.days.databinding.AwTypeBaseFooterLayoutBinding;
import cn.yq.days.databinding.AwTypeBaseLayoutBinding;
import cn.yq.days.model.BaseLoadingImpl;
import cn.yq.days.model.ImageItem;
import cn.yq.days.model.WidgetBgAndStickerBgItem;
import cn.yq.days.model.WidgetEditBgOptionItem;
import cn.yq.days.widget.OnWidgetEditColorPanelViewEventListener;
import cn.yq.days.widget.WidgetEditColorPanelView;
import cn.yq.days.widget.aw.OnAwBgTemplateVEventListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.util.widgetbg.TempBgSelect;
import com.umeng.analytics.util.widgetbg.BgTransState;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: DIY小组件 编辑页 通用布局
 */
public abstract class AwTypeBaseLayout<A extends AwTypeBaseAdapter,L extends AwEditListener>
        extends LinearLayout implements OnItemChildClickListener, BaseLoadingImpl,
        OnItemClickListener {

    /**
     * Created first in initViews; every other view lookup and panel method reads through it.
     */
    protected AwTypeBaseLayoutBinding mBinding;
    /**
     * Built once by createAdapter during construction, so it is non-null for the life of the view.
     */
    protected A mAdapter;
    /**
     * From createListener; only proxyHandOnSaveClick checks it for null, and every other callback
     * dereferences it directly.
     */
    protected L mListener;

    /**
     * Captured by showBgColorV and passed back through onBgCustomColorCancelClick when the
     * background panel is cancelled.
     */
    private int oriBgColor;
    private String oriBgPath;
    /**
     * Captured by showTxtColorV and re-sent through onTextColorChange when the text panel is
     * cancelled, undoing live previews.
     */
    private int oriTxtColor;

    /**
     * Used only in proxyHandOnSaveClick to show the popup that can stand before a save.
     */
    private final com.umeng.analytics.util.adpopup.AdPopupHelper adHelper = new com.umeng.analytics.util.adpopup.AdPopupHelper(com.umeng.analytics.util.adpopup.AdExtParam.Companion.create("DIY小组件"));

    /**
     * Every constructor calls initViews, so the subclass factory methods run inside the super
     * constructor, before the subclass's own field initializers; they must not depend on those
     * fields.
     */
    public AwTypeBaseLayout(Context context) {
        super(context);
        initViews(context);
    }

    public AwTypeBaseLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AwTypeBaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public AwTypeBaseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private AwTypeBaseLayoutBinding buildBinding(Context context) {
        // Inflated without a parent; the root is attached in initViews with explicit layout
        // params.
        return AwTypeBaseLayoutBinding.inflate(LayoutInflater.from(context));
    }

    private AwTypeBaseFooterLayoutBinding buildFooterBinding() {
        return AwTypeBaseFooterLayoutBinding.inflate(LayoutInflater.from(getContext()));
    }

    /**
     * 通用点击事件触发View
     */
    private List<Integer> getPubChildClickIds() {
        // The toggle id is always registered and always intercepted by onItemChildClick, so
        // subclasses never see it.
        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.aw_bg_trans_toggle_btn);
        return ids;
    }

    /**
     * 具体点击事件触发View
     */
    protected abstract List<Integer> buildChildClickViewIds();

    private void hideTxtColorV() {
        // Slides the panel from 0 to the full layout width over 300 ms while fading it; alpha = 1
        // - x / width, so with width 1080 and x 540 the alpha is 0.5, and it reaches 0 at the end.
        ObjectAnimator translationOut = ObjectAnimator.ofFloat(mBinding.txtColorPanelV, "translationX", 0f, getWidth());
        translationOut.setDuration(300); // 设置动画持续时间（毫秒）
        translationOut.addUpdateListener(animation -> {
            float translationX = (float) animation.getAnimatedValue();
            float alpha = 1 - (translationX / getWidth());
            mBinding.txtColorPanelV.setAlpha(alpha);
        });
        translationOut.start();
        // Attached after start(), the end listener still fires because the animation advances on
        // later frames; only then is the panel set to GONE.
        translationOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.txtColorPanelV.setVisibility(GONE);
            }
        });
    }

    private void initTxtColorPanelV() {
        // An empty click listener makes the panel consume taps so they don't fall through to the
        // list beneath it.
        mBinding.txtColorPanelV.setOnClickListener(v -> {
        });
        mBinding.txtColorPanelV.setMOnWidgetEditColorPanelViewEventListener(new OnWidgetEditColorPanelViewEventListener() {
            @Override
            public void onColorSaveClick(int newWidgetBgColor, @NonNull WidgetEditColorPanelView theV) {
                // Order on save: subclass hook, listener update, row refresh, then the slide-out.
                onTxtColorSave(newWidgetBgColor);
                mListener.onTextColorChange(newWidgetBgColor);
                notifyTxtColorItem(newWidgetBgColor);
                hideTxtColorV();
            }

            @Override
            public void onColorChange(int newWidgetBgColor) {
                // Live preview while the user drags; nothing is written into the rows until save.
                mListener.onTextColorChange(newWidgetBgColor);
            }

            @Override
            public void onColorCancelClick(@NonNull WidgetEditColorPanelView theV) {
                // Re-sends the color recorded when the panel opened, reverting any previewed
                // colors.
                mListener.onTextColorChange(oriTxtColor);
                hideTxtColorV();
            }
        });
    }

    private void initViews(Context context) {
        mBinding = buildBinding(context);
        mAdapter = createAdapter();
        mListener = createListener();

        // -1 is MATCH_PARENT, so the inflated root fills this layout in both dimensions.
        addView(mBinding.getRoot(), new FrameLayout.LayoutParams(-1,-1));

        // Copied into a new list so the subclass ids can be appended; a null or empty subclass
        // list leaves just the toggle id.
        List<Integer> pubIds = new ArrayList<>(getPubChildClickIds());
        List<Integer> necIds = buildChildClickViewIds();
        if (necIds != null && necIds.size() > 0) {
            pubIds.addAll(necIds);
        }
        for (Integer id : pubIds) {
            mAdapter.addChildClickViewIds(id);
        }
        // This view handles both kinds of click and dispatches them to the subclass hooks.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mBinding.awTypeBaseRv.setLayoutManager(new AwBaseRvLayoutManager(context));

        AwTypeBaseFooterLayoutBinding footerBinding = buildFooterBinding();
        // The footer is added before the adapter is attached, so it is present on the first
        // layout.
        mAdapter.addFooterView(footerBinding.getRoot());
        mBinding.awTypeBaseRv.setAdapter(mAdapter);

        List<Object> items = buildItemLst();
        // Replaces the adapter's data with the subclass's rows; both notify methods search this
        // data by type.
        mAdapter.setNewInstance(items);

        // Turning off change animations makes notifyItemChanged redraw a row in place without a
        // cross-fade. A null animator or one that isn't a SimpleItemAnimator throws here, and the
        // exception is caught and printed.
        try {
            ((SimpleItemAnimator) mBinding.awTypeBaseRv.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.saveBtn.setOnClickListener(v -> {
            proxyHandOnSaveClick();
        });
        // Reset goes straight to the listener, without the ad check used by save.
        mBinding.resetBtn.setOnClickListener(v -> {
            mListener.handResetClick();
        });

        // Each panel gets its event listener once, after the binding and listener exist.
        initBgColorPanelV();
        initTxtColorPanelV();
        initBgTemplateV();
    }

    /**
     * Saves directly when checkCurAbilityOpenVip is false. Otherwise the context must resolve to a
     * live FragmentActivity, because the popup needs its support FragmentManager; if it doesn't,
     * the method returns and no save happens.
     */
    private void proxyHandOnSaveClick() {
        if (null == mListener) {
            return;
        }

        // 无弹窗
        if(!mListener.checkCurAbilityOpenVip()){
            mListener.handSaveClick();
            return;
        }

        // 有弹窗
        Activity curActivity = ActivityUtils.getActivityByContext(getContext());
        if(!ActivityUtils.isActivityAlive(curActivity)) {
            return;
        }
        FragmentManager fm = null;
        if(curActivity instanceof FragmentActivity){
            fm = ((FragmentActivity)curActivity).getSupportFragmentManager();
        }
        if (null == fm) {
            return;
        }

        // Only onConfirm() triggers the save here; onFail() and onClose() do nothing. When showAdPopup
        // returns false, the save runs immediately instead.
        boolean adExit = adHelper.showAdPopup(curActivity, fm, new com.umeng.analytics.util.adpopup.ConfirmCallback() {
            @Override
            public void onFail() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onConfirm() {
                mListener.handSaveClick();
            }
        });
        if (!adExit) {
            mListener.handSaveClick();
        }
    }

    /**
     * These factories are called once each from initViews, in the order adapter, listener, rows.
     */
    protected abstract A createAdapter();
    protected abstract L createListener();
    protected abstract List<Object> buildItemLst();
    protected abstract void handOnItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
    /**
     * Default does nothing; subclasses override it to react to whole-row taps.
     */
    protected void handOnItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Mirrors hideTxtColorV for the background panel: same 300 ms slide to the full width and the
     * same fade formula.
     */
    protected void hideBgColorV() {
        ObjectAnimator translationOut = ObjectAnimator.ofFloat(mBinding.bgColorPanelV, "translationX", 0f, getWidth());
        translationOut.setDuration(300); // 设置动画持续时间（毫秒）
        translationOut.addUpdateListener(animation -> {
            float translationX = (float) animation.getAnimatedValue();
            float alpha = 1 - (translationX / getWidth());
            mBinding.bgColorPanelV.setAlpha(alpha);
        });
        translationOut.start();
        translationOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                mBinding.bgColorPanelV.setVisibility(GONE);
            }
        });
    }

    @Override
    public void hideEmptyV() {
    }

    @Override
    public void loadingComplete() {
        mBinding.loadingLayout.getRoot().setVisibility(View.GONE);
    }

    protected void notifyBgItem(int newWidgetBgColor) {
        // Only the first row of type AwBgSelectItem is touched; if there is none, or its getBgItems() is
        // null, nothing changes or refreshes.
        List<Object> mData = mAdapter.getData();
        com.umeng.analytics.util.widgetbg.AwBgSelectItem infinite = null;
        int pos = -1;
        for (int i=0;i<mData.size();i++) {
            Object o = mData.get(i);
            if (o instanceof com.umeng.analytics.util.widgetbg.AwBgSelectItem) {
                infinite = (com.umeng.analytics.util.widgetbg.AwBgSelectItem) o;
                pos = i;
                break;
            }
        }
        if(pos == -1){
            return;
        }
        if (infinite.getBgItems() == null) {
            return;
        }
        // Every entry in the row's list is reset so the custom color becomes the only marked
        // choice: pictures and stickers are unchecked.
        for (Object o : infinite.getBgItems()) {
            if (o instanceof WidgetEditBgOptionItem) {
                WidgetEditBgOptionItem widgetEditBgOptionItem = (WidgetEditBgOptionItem) o;
                // Only the option whose id is 1001 shows the new color as its top layer; all other
                // options are cleared to transparent. Passing Color.TRANSPARENT therefore clears
                // every option.
                if (widgetEditBgOptionItem.getItemId() == 1001) {
                    widgetEditBgOptionItem.setTopLayerColor(newWidgetBgColor);
                } else {
                    widgetEditBgOptionItem.setTopLayerColor(Color.TRANSPARENT);
                }
            } else if (o instanceof WidgetBgAndStickerBgItem) {
                WidgetBgAndStickerBgItem backgroundItem = (WidgetBgAndStickerBgItem) o;
                backgroundItem.setCheckState(false);
            } else if (o instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) o;
                imageItem.setCheckState(false);
            }
        }
        // Refreshes only the one row whose inner items changed.
        mAdapter.notifyItemChanged(pos);
    }

    protected void notifyTxtColorItem(int newWidgetBgColor) {
        // Sets the color on the first row of type AwTextColorItem only; if no such row exists, nothing is
        // refreshed.
        List<Object> mData = mAdapter.getData();
        int pos = -1;
        for (int i=0;i<mData.size();i++) {
            Object o = mData.get(i);
            if (o instanceof com.umeng.analytics.util.widgetbg.AwTextColorItem) {
                com.umeng.analytics.util.widgetbg.AwTextColorItem colorItem = (com.umeng.analytics.util.widgetbg.AwTextColorItem) o;
                colorItem.setCurrentColor(newWidgetBgColor);
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            return;
        }
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public final void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.aw_bg_trans_toggle_btn) {
            ToggleButton toggleButton = (ToggleButton) view;
            mListener.onBgTransCheckedChange(new BgTransState(toggleButton.isChecked()));
            return;
        }
        handOnItemChildClick(adapter, view, position);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        handOnItemClick(adapter, view, position);
    }

    protected void onTxtColorSave(int newWidgetBgColor) {
    }

    /**
     * vipFlagIsVisible reads back the same view's visibility.
     */
    public void setVipWidgetVisible(boolean visible) {
        if (visible) {
            mBinding.saveVipFlagIv.setVisibility(View.VISIBLE);
        } else {
            mBinding.saveVipFlagIv.setVisibility(View.GONE);
        }
    }

    /**
     * Records the originals for cancel, then places the panel one width to the right before it is
     * shown.
     */
    protected void showBgColorV(int oriBgColor, String oriBgPath) {
        this.oriBgColor = oriBgColor;
        this.oriBgPath = oriBgPath;

        mBinding.bgColorPanelV.setVisibility(VISIBLE);
        mBinding.bgColorPanelV.setTranslationX(getWidth());
        // Posted so that getWidth() is read after the current message is handled; alpha runs from
        // 0 at x = width to 1 at x = 0.
        mBinding.bgColorPanelV.post(() -> {
            ObjectAnimator translationIn = ObjectAnimator.ofFloat(mBinding.bgColorPanelV, "translationX", getWidth(), 0f);
            translationIn.addUpdateListener(animation -> {
                float translationX = (float) animation.getAnimatedValue();
                float alpha = 1 - (translationX / (float) getWidth());
                mBinding.bgColorPanelV.setAlpha(alpha);
            });
            translationIn.setDuration(300); // 设置动画持续时间（毫秒）
            translationIn.start();
        });
    }

    @Override
    public void showEmptyV() {
    }

    @Override
    public void showLoading() {
        mBinding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Same slide-in as showBgColorV, but only the text color is recorded for cancel.
     */
    protected void showTxtColorV(int oriTxtColor) {
        this.oriTxtColor = oriTxtColor;
        mBinding.txtColorPanelV.setVisibility(VISIBLE);
        mBinding.txtColorPanelV.setTranslationX(getWidth());
        mBinding.txtColorPanelV.post(() -> {
            ObjectAnimator translationIn = ObjectAnimator.ofFloat(mBinding.txtColorPanelV, "translationX", getWidth(), 0f);
            translationIn.addUpdateListener(animation -> {
                float translationX = (float) animation.getAnimatedValue();
                float alpha = 1 - (translationX / (float) getWidth());
                mBinding.txtColorPanelV.setAlpha(alpha);
            });
            translationIn.setDuration(300); // 设置动画持续时间（毫秒）
            translationIn.start();
        });
    }

    /**
     * Every color change is sent live to the listener. Save also marks the background row and
     * hides the panel; cancel hides it and sends back the recorded color and path without touching
     * the row.
     */
    protected void initBgColorPanelV() {
        mBinding.bgColorPanelV.setOnClickListener(v -> {});
        mBinding.bgColorPanelV.setMOnWidgetEditColorPanelViewEventListener(new OnWidgetEditColorPanelViewEventListener() {
            @Override
            public void onColorSaveClick(int newWidgetBgColor, @NonNull WidgetEditColorPanelView theV) {
                mListener.onBgCustomColor(newWidgetBgColor);
                notifyBgItem(newWidgetBgColor);
                hideBgColorV();
            }

            @Override
            public void onColorChange(int newWidgetBgColor) {
                mListener.onBgCustomColor(newWidgetBgColor);
            }

            @Override
            public void onColorCancelClick(@NonNull WidgetEditColorPanelView theV) {
                hideBgColorV();
                mListener.onBgCustomColorCancelClick(oriBgColor, oriBgPath);
            }
        });
    }

    /**
     * A template choice first clears the custom color in the background row, then reports a
     * TempBgSelect built from the template string, null and a transparent color.
     */
    protected void initBgTemplateV() {
        mBinding.bgTemplateV.setOnClickListener(v -> {

        });
        mBinding.bgTemplateV.setMOnAwBgTemplateVEventListener(new OnAwBgTemplateVEventListener() {
            @Override
            public void onBgTemplateChoice(@NonNull String templateItem) {
                notifyBgItem(Color.TRANSPARENT);
                mListener.onBgSelectChange(new TempBgSelect(templateItem, null, Color.TRANSPARENT));
            }
        });
    }

    /**
     * True only while the VIP badge on the save button is VISIBLE; INVISIBLE and GONE both give
     * false.
     */
    public boolean vipFlagIsVisible() {
        return mBinding.saveVipFlagIv.getVisibility() == View.VISIBLE;
    }
}

/*
 * Binds R.layout.aw_audio_choice_icon into fields for a choice image, a rounded preview image, a
 * recommendation text and a title. bind looks up four IDs and returns the holder when all exist,
 * otherwise throwing NullPointerException with the first missing ID's name; inflate inflates the
 * layout and forwards it to bind.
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

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

/**
 * A view binding class for the layout/aw_audio_choice_icon.xml artifact.
 */
public final class AwAudioChoiceIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView awAudioChoiceIconIv;

    /**
     * Typed as the library's RoundImageView, so the view under this ID must be that class or a
     * subclass, otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView awAudioIconPreviewIv;

    @NonNull
    public final TextView awAudioIconRecmmendTv;

    @NonNull
    public final TextView titleTv;

    private AwAudioChoiceIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView awAudioChoiceIconIv, @NonNull RoundImageView awAudioIconPreviewIv,
            @NonNull TextView awAudioIconRecmmendTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.awAudioChoiceIconIv = awAudioChoiceIconIv;
        this.awAudioIconPreviewIv = awAudioIconPreviewIv;
        this.awAudioIconRecmmendTv = awAudioIconRecmmendTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AwAudioChoiceIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwAudioChoiceIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the returned view is the layout root even when a
        // parent is given.
        View root = inflater.inflate(R.layout.aw_audio_choice_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwAudioChoiceIconBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed check jumps past the return to the error code, which is
        // reached only through a break.
        missingId: {
            id = R.id.aw_audio_choice_icon_iv;
            ImageView awAudioChoiceIconIv = ViewBindings.findChildViewById(rootView, id);
            if (awAudioChoiceIconIv == null) {
                break missingId;
            }

            id = R.id.aw_audio_icon_preview_iv;
            RoundImageView awAudioIconPreviewIv = ViewBindings.findChildViewById(rootView, id);
            if (awAudioIconPreviewIv == null) {
                break missingId;
            }

            id = R.id.aw_audio_icon_recmmend_tv;
            TextView awAudioIconRecmmendTv = ViewBindings.findChildViewById(rootView, id);
            if (awAudioIconRecmmendTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new AwAudioChoiceIconBinding((ConstraintLayout) rootView, awAudioChoiceIconIv,
                    awAudioIconPreviewIv, awAudioIconRecmmendTv, titleTv);
        }
        // getResourceName maps the ID to a name of the form cn.yq.days:id/title_tv for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, in line with the @NonNull fields that would otherwise
        // have been null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

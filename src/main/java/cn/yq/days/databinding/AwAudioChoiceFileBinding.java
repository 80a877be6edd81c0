/*
 * Holds typed references to the views of R.layout.aw_audio_choice_file: duration, recommendation,
 * name and title text views, a circular icon, a play-state image and one more image view. bind
 * searches the given root for seven IDs in a fixed order and constructs the holder only after all
 * are found; otherwise it throws with the resource name of the first missing ID. inflate produces
 * a detached or parent-attached tree and delegates to bind, so both entry points end in the same
 * checks.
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

import com.csdn.roundview.CircleImageView;

/**
 * A view binding class for the layout/aw_audio_choice_file.xml artifact.
 */
public final class AwAudioChoiceFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView audioDurationTv;

    @NonNull
    public final TextView audioFileRecommendTv;

    /**
     * CircleImageView comes from the com.csdn.roundview library; findChildViewById is generic, so
     * its result is assigned to this type without a written cast, and a view of another class
     * under this ID fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView audioIconCiv;

    @NonNull
    public final TextView audioNameTv;

    @NonNull
    public final ImageView audioPlayStateIv;

    @NonNull
    public final ImageView awAudioChoiceFileIv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind is the only caller and passes each view only after its null check.
     */
    private AwAudioChoiceFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView audioDurationTv, @NonNull TextView audioFileRecommendTv,
            @NonNull CircleImageView audioIconCiv, @NonNull TextView audioNameTv,
            @NonNull ImageView audioPlayStateIv, @NonNull ImageView awAudioChoiceFileIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.audioDurationTv = audioDurationTv;
        this.audioFileRecommendTv = audioFileRecommendTv;
        this.audioIconCiv = audioIconCiv;
        this.audioNameTv = audioNameTv;
        this.audioPlayStateIv = audioPlayStateIv;
        this.awAudioChoiceFileIv = awAudioChoiceFileIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AwAudioChoiceFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwAudioChoiceFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used for the root's layout params; when attachToParent is true it
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.aw_audio_choice_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwAudioChoiceFileBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that a break leaves it naming the missing view, for
        // example audio_play_state_iv when the first four lookups succeeded.
        int id;
        missingId: {
            id = R.id.audio_duration_tv;
            TextView audioDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (audioDurationTv == null) {
                break missingId;
            }

            id = R.id.audio_file_recommend_tv;
            TextView audioFileRecommendTv = ViewBindings.findChildViewById(rootView, id);
            if (audioFileRecommendTv == null) {
                break missingId;
            }

            id = R.id.audio_icon_civ;
            CircleImageView audioIconCiv = ViewBindings.findChildViewById(rootView, id);
            if (audioIconCiv == null) {
                break missingId;
            }

            id = R.id.audio_name_tv;
            TextView audioNameTv = ViewBindings.findChildViewById(rootView, id);
            if (audioNameTv == null) {
                break missingId;
            }

            id = R.id.audio_play_state_iv;
            ImageView audioPlayStateIv = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayStateIv == null) {
                break missingId;
            }

            id = R.id.aw_audio_choice_file_iv;
            ImageView awAudioChoiceFileIv = ViewBindings.findChildViewById(rootView, id);
            if (awAudioChoiceFileIv == null) {
                break missingId;
            }

            // title_tv is also used as an ID in aw_audio_choice_icon; findChildViewById only
            // searches under rootView, so it resolves to this layout's copy.
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new AwAudioChoiceFileBinding((ConstraintLayout) rootView, audioDurationTv,
                    audioFileRecommendTv, audioIconCiv, audioNameTv, audioPlayStateIv,
                    awAudioChoiceFileIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.aw_audio_encourage_title to a title EditText and a label TextView. Both inflate
 * overloads end in bind, which checks audio_title_edi and then title_tv and constructs the holder
 * only if neither is null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * A view binding class for the layout/aw_audio_encourage_title.xml artifact.
 */
public final class AwAudioEncourageTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under rootView by the audio_title_edi ID, and never null once the binding exists.
     */
    @NonNull
    public final EditText audioTitleEdi;

    @NonNull
    public final TextView titleTv;

    private AwAudioEncourageTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText audioTitleEdi, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.audioTitleEdi = audioTitleEdi;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AwAudioEncourageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwAudioEncourageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attachToRoot is false; that root is
        // what bind must receive.
        View root = inflater.inflate(R.layout.aw_audio_encourage_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwAudioEncourageTitleBinding bind(@NonNull View rootView) {
        int id;
        // The end of this block is never reached by falling through: it either returns the binding
        // or breaks to the exception below.
        missingId: {
            id = R.id.audio_title_edi;
            EditText audioTitleEdi = ViewBindings.findChildViewById(rootView, id);
            if (audioTitleEdi == null) {
                break missingId;
            }

            // Checked second, so a missing title_tv is reported only when audio_title_edi was
            // found.
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new AwAudioEncourageTitleBinding((ConstraintLayout) rootView, audioTitleEdi,
                    titleTv);
        }
        // id is definitely assigned here, because every break follows an assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Tracks which page of a RecyclerView gallery is selected. A GallerySnapHelper snaps the pages,
 * and a scroll listener asks it for the snapped view and reports any change of position to a
 * GalleryItemSelectedListener. Call attachToRecyclerView first, because it sets the view and
 * listener that everything else uses. mCurSelectedPosition is the shared state: the listener
 * updates it, getSelectedPos reads it and setCurrentPos overwrites it.
 */
package cn.yq.days.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class GalleryScrollHelper {
    private final String TAG = GalleryScrollHelper.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private GalleryItemSelectedListener mOnItemSelectedListener;
    /**
     * Starts at 0, and callbacks fire only on a change, so page 0 is not reported at the start.
     */
    private int mCurSelectedPosition = 0;
    private final GallerySnapHelper mLinearSnapHelper = new GallerySnapHelper();

    public void attachToRecyclerView(@NonNull final RecyclerView recyclerView, @NonNull final GalleryItemSelectedListener onItemSelectedListener) {
        mRecyclerView = recyclerView;
        mOnItemSelectedListener = onItemSelectedListener;

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Latest scroll state, which onScrolled uses to ignore movement during drags and
            // flings.
            int mState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mLinearSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snapView != null) {
                        int position = Objects.requireNonNull(recyclerView.getLayoutManager()).getPosition(snapView);
                        if (position != mCurSelectedPosition) {
                            mCurSelectedPosition = position;
                            mOnItemSelectedListener.onItemSelected(recyclerView, snapView, mCurSelectedPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View snapView = mLinearSnapHelper.findSnapView(mRecyclerView.getLayoutManager());
                // Reports only while idle, which catches scrolls that cause no state change;
                // moving scrolls are reported once they settle.
                if (snapView != null && mState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = Objects.requireNonNull(mRecyclerView.getLayoutManager()).getPosition(snapView);
                    if (position != mCurSelectedPosition) {
                        mCurSelectedPosition = position;
                        mOnItemSelectedListener.onItemSelected(recyclerView, snapView, position);
                    }
                }
            }
        });

        // Clears any existing fling listener first, since attaching a SnapHelper throws when one
        // is already set.
        mRecyclerView.setOnFlingListener(null);
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
        scrollToPos();
    }


    private void scrollToPos() {
        // Posted so that the scroll runs after layout, moving to any position stored earlier by
        // setCurrentPos.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(mCurSelectedPosition);
            }
        });
    }

    public int getSelectedPos() {
        return mCurSelectedPosition;
    }

    /**
     * Only stores the value, without scrolling or notifying the listener.
     */
    public void setCurrentPos(int position) {
        mCurSelectedPosition = position;
    }
}

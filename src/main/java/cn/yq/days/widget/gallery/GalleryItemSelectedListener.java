package cn.yq.days.widget.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told only when the snapped position differs from the last one reported.
 */
public interface GalleryItemSelectedListener {
    /**
     * called when item be selected
     *
     * @param recyclerView The RecyclerView which item belongs to.
     * @param itemView     The currently selected item.
     * @param position The position of the selected item in the adapter.
     */
    public void onItemSelected(RecyclerView recyclerView, View itemView, int position);
}

package cn.yq.days.assembly.editer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list of an editor's option rows. */
public class AwBaseRvLayoutManager extends LinearLayoutManager {
    public AwBaseRvLayoutManager(Context context) {
        super(context);
    }
}

package com.zennobex.function.languagesetting.langadded;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zennobex.core.ui.LanguageGroupAdapter;

/**
 * Drag-to-reorder callback. Each hover step is previewed on the adapter, and one commit is made
 * when the drag ends.
 */
public class LanguageDragCallback extends ItemTouchHelper.Callback {

    private final LanguageGroupAdapter listener;

    /**
     * -1 means no drag is in progress. Both fields are reset after every drag.
     */
    private int fromPosition = -1;
    private int toPosition = -1;

    public LanguageDragCallback(LanguageGroupAdapter listener) {
        this.listener = listener;
    }

    @Override
    public boolean b() {
        return listener.isDragEnabled();
    }

    @Override
    public boolean c() {
        return listener.isSwipeEnabled();
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // In ItemTouchHelper flags, 3 is UP|DOWN and 48 is START|END.
        final int dragFlags = 3;
        final int swipeFlags = 48;
        return ItemTouchHelper.Callback.d(dragFlags, swipeFlags);
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.a(viewHolder, actionState);
        if (viewHolder == null) {
            return;
        }

        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setSelected(true);
        }
    }

    @Override
    public float a(RecyclerView.ViewHolder viewHolder) {
        return 0.75f;
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        // Only the first move records the start. A drag through 2→3→4→5 therefore commits 2→5.
        if (fromPosition == -1) {
            fromPosition = viewHolder.n();
        }

        toPosition = target.n();
        listener.previewMove(viewHolder.n(), target.n());

        return true;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);
        // A drag dropped where it started, or one that never moved, commits nothing.
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            listener.commitMove(fromPosition, toPosition);
        }
        toPosition = fromPosition = -1;
        viewHolder.itemView.setSelected(false);
    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int direction) {
        //noop
    }
}

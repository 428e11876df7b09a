/*
 * Drives drag reordering of the language list for an ItemTouchHelper. While a row is dragged each
 * hop is previewed in the adapter, the first source position and the latest target are remembered,
 * and on release a single commitMove reports the net move before both positions reset to -1.
 * Whether long-press drag and swipe are active is left to the adapter; swipes change nothing.
 */
package com.zennobex.function.languagesetting.langadded;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zennobex.core.ui.LanguageGroupAdapter;

public class LanguageDragCallback extends ItemTouchHelper.Callback {

    /**
     * Despite its name, this holds the adapter that answers the enable checks and receives
     * previews and commits.
     */
    private final LanguageGroupAdapter listener;

    /**
     * -1 means no drag is in progress; it holds the position where the current drag began.
     */
    private int fromPosition = -1;
    /**
     * The most recent target position of the current drag, or -1.
     */
    private int toPosition = -1;

    public LanguageDragCallback(LanguageGroupAdapter listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return listener.isDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return listener.isSwipeEnabled();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe directions are declared, but swiping only happens if the adapter enables it, and
        // onSwiped below does nothing.
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder == null) {
            return;
        }

        // The dragged or swiped row is shown as selected until clearView clears it.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setSelected(true);
        }
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // The dragged row must cover 75% of a neighbour before onMove fires, which is stricter
        // than the helper's default of half.
        return 0.75f;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        // Only the first hop records the start, so after hops from 2 to 3 and then 3 to 4,
        // fromPosition stays 2 while toPosition becomes 4.
        if (fromPosition == -1) {
            fromPosition = viewHolder.getAdapterPosition();
        }

        toPosition = target.getAdapterPosition();
        // Each hop is previewed using the holders' current positions, while the commit below uses
        // the net start and end.
        listener.previewMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag that returns to where it began (from equals to) commits nothing; with the example
        // above, commitMove(2, 4) is called once.
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            listener.commitMove(fromPosition, toPosition);
        }
        // Resetting here readies the callback for the next drag.
        toPosition = fromPosition = -1;
        viewHolder.itemView.setSelected(false);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //noop
    }
}

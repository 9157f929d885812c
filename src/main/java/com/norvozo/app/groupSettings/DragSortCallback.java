package com.norvozo.app.groupSettings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of a list be dragged up and down (no swiping away); each move over another row is
 * handed to the OnMoveListener, which reorders the list and says whether the move is taken.
 */
public class DragSortCallback extends ItemTouchHelper.Callback {

    public interface OnMoveListener {
        boolean onMove(int fromPosition, int toPosition);
    }

    private final RecyclerView.Adapter<?> adapter;
    private OnMoveListener moveListener;

    public DragSortCallback(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return moveListener != null && moveListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

/*
 * Turns touch events on a DragFlowLayout into drag-to-reorder of its tags. A drag begins with
 * startDrag, which hides the touched child and its delete icon and puts bitmap snapshots in their
 * place. onTouchEvent then passes each move to onDragMove, which reorders flowLayout.getTagInfos()
 * through locateTagAndReorder, moves the snapshot and schedules a switch animation, while
 * dispatchDraw paints the snapshot over the children. Moves are handled only after startDrag has
 * set the dragging flag, and up or cancel makes the hidden views visible again and clears the drag
 * state.
 */
package com.tool.common.ui.widget.dragflow;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tool.common.ui.widget.dragflow.bean.TagInfo;

import java.util.List;

public class DragHandler {

    /**
     * Last touch point in view coordinates, taken at down and at each handled move; startDrag
     * hands it to the hover drawable as the point the snapshot moves relative to.
     */
    private float touchY;
    private float touchX;

    /** indicating currently we are in dragging state */
    private boolean dragging;
    /** is view moved when we in dragging state */
    private boolean moved;
    private ImageView deleteIcon;
    private BitmapDrawable deleteIconDrawable;
    /**
     * Scaled system touch slop in pixels; onDragMove compares its square with the squared move
     * distance.
     */
    private final int touchSlop;
    @NonNull
    private final DragFlowLayout flowLayout;
    /**
     * Screen coordinates of the last down event, the origin for the slop test.
     */
    private float downRawX;
    private float downRawY;
    private TagsHoverDrawable hoverDrawable;
    private View dragView;
    private TagInfo dragTag;
    private int originalIndex;
    /**
     * Starts as an empty placeholder rather than null, so the first comparison in onDragMove sees
     * a change; after each move it holds that move's located target, which may be null.
     */
    private TagInfo lastTagInfo = new TagInfo();
    private DragEventListener dragEventListener;
    private final LSwitchViewAnimator switchAnimator;

    public DragHandler(@NonNull DragFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
        this.touchSlop = ViewConfiguration.get(flowLayout.getContext())
                .getScaledTouchSlop();
        this.switchAnimator = new LSwitchViewAnimator();
    }

    private boolean cancelDrag() {
        // Cancel takes the same path as a normal release.
        return endDrag();
    }

    /**
     * mark the position for calculating distance from down position
     */
    private boolean recordDownPosition(@NonNull MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        // Always true, so the down event is consumed and the rest of the gesture keeps arriving
        // here.
        return true;
    }

    /**
     * handle MotionEvent.ACTION_MOVE event
     */
    private boolean onDragMove(MotionEvent event) {

        boolean ret = false;
        // Displacement from the down point in screen coordinates, used only for the slop test when
        // no snapshot exists.
        float deltaX = event.getRawX() - downRawX;
        float deltaY = event.getRawY() - downRawY;

        // Reordering runs on every handled move, before the snapshot moves; the result is the tag
        // under the finger with its dataPosition set, or null when there is no drag view or the
        // finger is still over the dragged tag.
        TagInfo tagInfo = locateTagAndReorder((int) event.getX(),(int) event.getY());

        if (null != hoverDrawable) {
            // update the location of tags in hoverDrawable
            hoverDrawable.updatePosition(event);

            // Only user tags (type 0) trigger the switch animation, and only when the target
            // changed since the last move or its rect no longer fully contains the dragged tag's
            // rect.
            if (tagInfo != null && tagInfo.type == 0) {
                if (tagInfo != lastTagInfo || !tagInfo.rect.contains(dragTag.rect)) {
                    animateSwitchView(tagInfo);
                }
            }

            // Forces a redraw so dispatchDraw paints the snapshot at its new bounds.
            flowLayout.invalidate();
            ret = true;
        } else if (deltaX * deltaX + deltaY * deltaY > touchSlop * touchSlop) {
            // only when we leave touch slop, we thought it as start of dragging
            if (tagInfo != null) {
                // Reached only when the squared distance exceeds the squared slop: with a slop of
                // 8, a move of (5, 6) gives 61, under 64, so no drag starts yet.
                startDrag(tagInfo.dataPosition);
                ret = true;
            }
        }

        lastTagInfo = tagInfo;
        return ret;
    }

    /**
     * handle MotionEvent.ACTION_UP event
     */
    private boolean endDrag() {
        // The end callback fires only if at least one move was handled while dragging.
        if (moved && null != dragEventListener) {
            dragEventListener.onDragEnd();
        }
        moved = false;

        // Returning false leaves the up or cancel event unconsumed when no drag view exists.
        if (null == dragView) {
            return false;
        }

        dragView.setVisibility(View.VISIBLE);
        if (null != deleteIcon) {
            deleteIcon.setVisibility(View.VISIBLE);
        }
        // Dropping these references ends the drag visually, since dispatchDraw stops painting once
        // hoverDrawable is null.
        deleteIcon = null;
        deleteIconDrawable = null;
        hoverDrawable = null;
        dragView = null;
        return true;
    }

    /**
     * implementation of core drag and switch
     */
    private TagInfo locateTagAndReorder(int x , int y) {
        TagInfo data = null;
        List<TagInfo> row = null;
        int rowIndex = 0;
        // Running count of tags in the rows above the matched row, which is the flat index of that
        // row's first tag.
        int unTagRowTop = 0;

        // No target while the finger stays inside the dragged tag's own rect, so the tag is not
        // placed against itself.
        if (null == dragView || dragTag.rect.contains(x , y)) {
            return data;
        }

        // 根据dragView的位置定位到需要交换的行
        for (int i = 0; i < flowLayout.getRowSparseArray().size(); i++) {
            // A row matches by the vertical span of its first tag; rows are read with keys 0 to
            // size-1, so consecutive row keys are expected.
            if (y >= flowLayout.getRowSparseArray().get(i).get(0).rect.top
                    && y <= flowLayout.getRowSparseArray().get(i).get(0).rect.bottom) {
                row = flowLayout.getRowSparseArray().get(i);
                rowIndex = i;
                break;
            } else {
                unTagRowTop += flowLayout.getRowSparseArray().get(i).size();
            }
        }

        // Taken before any insert, so this is the dragged tag's index in the unchanged list.
        int dragTagIndex = flowLayout.getTagInfos().indexOf(dragTag);
        if (row != null) {
            // 当dragView x位置 没有超出当前行x的范围，为数据重新排列
            if (x <= row.get(row.size() - 1).rect.right) {
                for (int i = 0; i < row.size(); i++) {
                    if (row.get(i).rect.contains(x , y)) {
                        data = row.get(i);
                        // The left half of a tag targets its own index, the right half the slot
                        // after it: with rows of 3 and 4 tags, the right half of the second tag in
                        // row 1 gives 3 + 1 + 1 = 5.
                        if (x <= (data.rect.left + data.rect.right) / 2) {
                            data.dataPosition = unTagRowTop + i;
                        } else {
                            data.dataPosition = unTagRowTop + i + 1;
                        }
                        break;
                    }
                }
            } else {
                // 判断当前行是否是最后一行 ，不是最后一行将 dragView 移动至下一行的 index=0的位置 ，否则移动到最后一项
                if (rowIndex != flowLayout.getRowSparseArray().size() - 1) {
                    data = flowLayout.getRowSparseArray().get(rowIndex + 1).get(0);
                    // The next row's first tag sits at unTagRowTop plus this row's size, e.g. 0 +
                    // 3 = 3 when passing the end of a first row of 3 tags.
                    data.dataPosition = unTagRowTop
                            + flowLayout.getRowSparseArray().get(rowIndex).size();
                } else {
                    data = row.get(row.size() - 1);
                    data.dataPosition = row.size() + unTagRowTop - 1;
                }
            }
        }

        // Only user tags (type 0) take the dragged tag; the target's dataPosition was written onto
        // that shared TagInfo itself.
        if (data != null && data.type == 0) {
            if (data.dataPosition != dragTagIndex) {
                // A target of the last index removes the tag and appends it at the end.
                if (data.dataPosition == flowLayout.getTagInfos().size() - 1) {
                    flowLayout.getTagInfos().remove(dragTag);
                    flowLayout.getTagInfos().add(dragTag);
                } else if (data.dataPosition < dragTagIndex) {
                    // Inserting ahead of the old slot shifts it right by one, so the old entry is
                    // removed at dragTagIndex + 1: moving D in [A,B,C,D,E] to 1 gives
                    // [A,D,B,C,D,E], then [A,D,B,C,E].
                    flowLayout.getTagInfos().add(data.dataPosition, dragTag);
                    flowLayout.getTagInfos().remove(dragTagIndex+1);
                } else {
                    // Inserting after the old slot leaves it in place: moving B in [A,B,C,D,E] to
                    // 3 gives [A,B,C,B,D,E], then removing index 1 gives [A,C,B,D,E].
                    flowLayout.getTagInfos().add(data.dataPosition, dragTag);
                    flowLayout.getTagInfos().remove(dragTagIndex);
                }
            }
        }
        return data;
    }

    private void animateSwitchView(TagInfo tagInfo) {
        switchAnimator.animateSwitch(tagInfo);
    }

    /**
     * draw our hover drawable above all views
     */
    public void dispatchDraw(@NonNull Canvas canvas) {
        if (null != hoverDrawable) {
            hoverDrawable.draw(canvas);
            if (null != deleteIconDrawable) {
                // The delete icon snapshot follows the hover, its bounds taken from the layout's
                // helpers applied to the hover's right and top edges.
                deleteIconDrawable.setBounds(
                        flowLayout.getDeleteIconL(hoverDrawable.getBounds().right),
                        flowLayout.getDeleteIconT(hoverDrawable.getBounds().top),
                        flowLayout.getDeleteIconR(hoverDrawable.getBounds().right),
                        flowLayout.getDeleteIconB(hoverDrawable.getBounds().top)
                );
                deleteIconDrawable.draw(canvas);
            }
        }
    }

    /**
     * are we in dragging state <br>
     */
    boolean isDragging() {
        return dragging;
    }

    /**
     * Target found by the most recent handled move; null if that move found none.
     */
    public TagInfo getLastTagInfo() {
        return lastTagInfo;
    }

    /**
     * indicating start of dragging ,  here we create a simulated hover drawable for dragged view
     * @param position the position in flowLayout.getTagInfos()
     */
    void startDrag(int position) {
        dragging = true;
        // position indexes both the children and deleteIconImageViews, so both are expected to be
        // in tag order.
        dragView = flowLayout.getChildAt(position);

        if (flowLayout.deleteIconImageViews.size() > 0) {
            deleteIcon = flowLayout.deleteIconImageViews.get(position);
            // The real icon is hidden and a bitmap copy drawn in dispatchDraw stands in for it
            // until endDrag shows it again.
            deleteIcon.setVisibility(View.INVISIBLE);
            deleteIconDrawable = new BitmapDrawable(
                    flowLayout.getResources(),
                    TagsHoverDrawable.captureBitmap(deleteIcon)
            );
        }

        if (null != dragView) {
            // The snapshot starts at the tag's rect and shifts by the finger's offset from touchX
            // and touchY, while the real view is hidden.
            hoverDrawable = new TagsHoverDrawable(dragView , touchY , touchX);
            dragView.setVisibility(View.INVISIBLE);
        }

        dragTag = (TagInfo) dragView.getTag();
        originalIndex = flowLayout.getTagInfos().indexOf(dragTag);
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean ret = false;
        // ACTION_MASK removes the pointer index bits from the action code before matching.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                touchX = event.getX();
                ret = recordDownPosition(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves before startDrag are ignored and reported as unconsumed.
                if (isDragging()) {
                    moved = true;
                    touchY = event.getY();
                    touchX = event.getX();
                    ret = onDragMove(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Clearing the flag first makes later moves ignored until the next startDrag.
                dragging = false;
                ret = endDrag();
                touchY = -1;
                break;

            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                ret = cancelDrag();
                touchY = -1;
                break;
        }

        return ret;
    }

    public void setOnDragEventListener(DragEventListener dragEventListener) {
        this.dragEventListener = dragEventListener;
    }

    /**
     * helper class helps to animate view switch
     */
    private class LSwitchViewAnimator {

        public void animateSwitch(TagInfo targetView) {

            // Defers the animation until just before the next frame is drawn; each qualifying move
            // queues its own listener.
            flowLayout.getViewTreeObserver().addOnPreDrawListener(new AnimateSwitchViewOnPreDrawListener(targetView));
        }

        private class AnimateSwitchViewOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

            private TagInfo pendingTag;

            public AnimateSwitchViewOnPreDrawListener(TagInfo pendingTag) {
                this.pendingTag = pendingTag;
            }

            @Override
            public boolean onPreDraw() {

                // Removed first so each listener runs once.
                flowLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                flowLayout.startAnimation(pendingTag);
                // True lets the pending frame draw.
                return true;
            }
        }
    }

    /**
     * Drag lifecycle callbacks; endDrag calls onDragEnd after a drag in which a move was handled.
     */
    public interface DragEventListener {
        void onDragStart();
        void onDragEnd();
    }
}

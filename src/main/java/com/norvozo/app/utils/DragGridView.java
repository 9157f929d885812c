/*
 * Lets the user reorder grid items by long-pressing and dragging them, while positions 0 through
 * clickPosition stay fixed. On each down event, dispatchTouchEvent records the touch point and,
 * when AppUtils.getToken() is non-empty, installs a long-click listener. The long press takes a
 * bitmap of the pressed item and shows it in a separate translucent window. onTouchEvent then
 * moves that window with the finger and calls reorderItems, which slides the items between the
 * dragged slot and the hovered slot one cell over. When the target item's slide ends,
 * DragGridAdapter exchanges the two positions, and release removes the window and shows the drop
 * item again.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.DragGridAdapter;
import com.norvozo.app.eventbus.MsgEvent2;

import org.greenrobot.eventbus.EventBus;

public class DragGridView extends GridView {
    /**
     * Floating copy of the dragged item in its own window. It is set only between a long press and
     * release or detach, and onTouchEvent handles dragging only while it is set.
     */
    private View dragImageView = null;

    /**
     * Adapter position of the dragged item. reorderItems resets it to startPosition before each
     * move, and the end of the target's animation moves it to the new slot.
     */
    public int dragPosition;

    /**
     * Position the dragged item holds in the adapter data right now; it is the first argument
     * passed to exchange.
     */
    private int startPosition;

    public int downX;
    public int downY;

    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;

    /**
     * Column count used by the row-crossing test in reorderItems, where the modulo checks also use
     * the literal 4, so the grid must have 4 columns.
     */
    private int columnCount = 4;

    private int itemCount;
    private int itemWidth;
    private int itemHeight;
    private int animPosition;
    /**
     * True from the start of a slide until the target item's slide ends, and no new reorder starts
     * meanwhile.
     */
    private boolean isAnimating = false;
    private int targetPosition;
    private double scaleFactor = 1.2;
    /**
     * Offset of the finger inside the pressed item, so the floating image keeps the same point
     * under the finger.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    /**
     * toString() of the target item's animation, used to pick out which end callback commits the
     * exchange.
     */
    private String animationTag;
    private Vibrator vibrator;
    /**
     * Extra spacing per cell in dp; init converts it to px.
     */
    private int xOffset = 15;
    private int yOffset = 15;

    private ViewGroup dragItemView;

    /**
     * Positions 0 through this value can neither start a drag nor be a drop target.
     */
    private int clickPosition = 0 ;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * After this call xOffset and yOffset are in pixels: 15dp at density 2.0 gives 30.
     */
    public void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.xOffset = dpToPx(context, this.xOffset);
        this.yOffset = dpToPx(context, this.yOffset);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only after a long press has shown the floating image; otherwise
        // events go straight to GridView.
        if (dragImageView != null && dragPosition != -1) {
            int action = ev.getAction();
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    ev.getX();
                    downX = (int) ev.getX();
                    ev.getY();
                    downY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates place the floating window, while the local x and y
                    // pick the grid slot under the finger.
                    int moveX = (int) ev.getRawX();
                    int moveY = (int) ev.getRawY();
                    updateDragImagePosition(x, y, moveX, moveY);
                    // No reorder starts while a slide is running, so each exchange finishes before
                    // the next one begins.
                    if (!isAnimating) {
                        reorderItems(x, y);
                    }
                    pointToPosition(x, y);
                    break;
                case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like release, so the floating window does not stay on screen
                // after an interrupted gesture.
                case MotionEvent.ACTION_UP:
                    removeDragImage();
                    finishDrag(x, y);
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Events are always forwarded so that GridView keeps its own click and long-click
        // detection.
        return super.onTouchEvent(ev);
    }

    private void updateDragImagePosition(int x, int y, int moveX, int moveY) {
        if (dragImageView != null) {
            layoutParams.alpha = 0.6f;
            // Subtracting the touch offset keeps the finger over the same point of the image: raw
            // x 400 with offset 60 puts the window's left edge at 340.
            layoutParams.x = moveX - touchOffsetX;
            layoutParams.y = moveY - touchOffsetY;
            windowManager.updateViewLayout(dragImageView, layoutParams);
        }
    }

    private void finishDrag(int x, int y) {
        targetPosition = pointToPosition(x, y);

        DragGridAdapter adapter = (DragGridAdapter) getAdapter();
        // Shows again the drop item that exitEditMode hid when the drag began.
        // notifyDataSetChanged makes the grid rebind its cells from the exchanged data.
        adapter.setShowDropItem(true);
        adapter.notifyDataSetChanged();
    }

    private void exitEditMode() {
        DragGridAdapter adapter = (DragGridAdapter) getAdapter();
        // Only sets the flag, with no notify; it takes effect the next time the grid rebinds its
        // cells.
        adapter.setShowDropItem(false);
    }

    private void removeDragImage() {
        if (dragImageView != null) {
            // Clearing the field makes repeated calls harmless and takes onTouchEvent out of drag
            // mode.
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The floating view belongs to the WindowManager, not to this view, so it has to be
        // removed here or it outlives the grid.
        removeDragImage();
        super.onDetachedFromWindow();
    }

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 15dp at density 1.5 is 22.5 +
        // 0.5, which gives 23.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Slides each item between the dragged slot and the slot under (x, y) by one cell. The data
     * exchange is deferred until the target item's slide ends.
     */
    public void reorderItems(int x, int y) {
        final int targetPosition = pointToPosition(x, y);
        int moveStep = 0;
        // Only real slots after clickPosition count as targets; pointToPosition returns -1 when
        // there is no item under the point.
        if (targetPosition > clickPosition && targetPosition != -1) {
            if (targetPosition == dragPosition) {
                return;
            } else {
                this.targetPosition = targetPosition;
            }
            if (dragPosition != startPosition) {
                // Steps are measured from the last committed position, not from where earlier
                // slides left the views.
                dragPosition = startPosition;
            }
            if (dragPosition != startPosition && dragPosition == targetPosition) {
                moveStep = 0;
            } else {
                // Example: startPosition 5 and target 9 give moveStep 4, so items 6, 7, 8 and 9
                // each shift back one slot.
                moveStep = targetPosition - dragPosition;
            }
            if (moveStep == 0) {
                return;
            }
            int absMoveStep = Math.abs(moveStep);

            if (targetPosition != dragPosition) {

                // The child index is used as the adapter position. This matches while the first
                // visible position is 0, and onMeasure's tall spec lays out every row.
                ViewGroup dragItem = (ViewGroup) this.getChildAt(dragPosition);
                dragItem.setVisibility(INVISIBLE);
                // Step size as a fraction of the item's own size, meaning one item plus the
                // spacing: xOffset 30 with itemWidth 150 gives 1.2.
                float x_vlaue = (float) xOffset / itemWidth + 1;
                float y_vlaue = (float) yOffset / itemHeight + 1;
                String TAG = "x_vlaue = " + x_vlaue;
                Animation animation;
                for (int i = 0; i < absMoveStep; i++) {
                    // Items that cross a row boundary move diagonally to the other row's end
                    if (moveStep > 0) {
                        animPosition = dragPosition + i + 1;
                        // Moving forward, an item in column 0 of a later row jumps to the last
                        // column of the row above, which is 3 steps right and one up. With
                        // dragPosition 5, item 8 takes this path because 8 / 4 = 2 differs from 5
                        // / 4 = 1 and 8 % 4 = 0.
                        if (dragPosition / columnCount != animPosition / columnCount && (animPosition % 4) ==0) {
                            animation = createMoveAnimation(x_vlaue * 3, -y_vlaue);
                        } else {
                            animation = createMoveAnimation(-x_vlaue, 0);
                        }
                    } else {

                        animPosition = dragPosition - i - 1;
                        // Moving backward, an item in the last column of an earlier row (position
                        // + 1 divisible by 4) jumps to column 0 of the next row, which is 3 steps
                        // left and one down.
                        if (dragPosition / columnCount != animPosition / columnCount && ((animPosition + 1) % 4) ==0) {
                            animation = createMoveAnimation(-x_vlaue * 3, y_vlaue);
                        } else {
                            animation = createMoveAnimation(x_vlaue, 0);
                        }
                    }
                    ViewGroup animationItem = (ViewGroup) this.getChildAt(animPosition);
                    animationItem.startAnimation(animation);

                    // Only the target item's animation is remembered, so only its end commits the
                    // exchange.
                    if (animPosition == targetPosition) {
                        String animationStr = animation.toString();
                        this.animationTag = animationStr;
                    }
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            isAnimating = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            String tag = animation.toString();
                            // Ends of the other items' animations fall through here; only the one
                            // matching the saved toString() commits.
                            if (tag.equalsIgnoreCase(animationTag)) {

                                DragGridAdapter adapter = (DragGridAdapter) getAdapter();
                                // After the exchange, both positions follow the new slot, so the
                                // next move is measured from there and further reorders are
                                // allowed.
                                adapter.exchange(startPosition, targetPosition);

                                startPosition = targetPosition;
                                dragPosition = targetPosition;
                                isAnimating = false;
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Builds a 300 ms slide to (toXValue, toYValue) times the view's own width and height.
     * Fill-after holds the view at the end point until the grid rebinds.
     */
    public Animation createMoveAnimation(float toXValue, float toYValue) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, toXValue,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, toYValue);
        animation.setFillAfter(true);
        animation.setDuration(300);

        return animation;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records the down point in this view's coordinates before children see the event; the
        // long-click handler later uses it for the touch offset.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ev.getX();
            ev.getY();
            this.downX = (int) ev.getX();
            this.downY = (int) ev.getY();

            // Dragging is enabled only when AppUtils.getToken() is non-empty. The listener is
            // installed again on every down so that it captures that down event.
            if (!TextUtils.isEmpty(AppUtils.getToken())) {
                setOnItemClickListener(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets the last pinned position; see clickPosition.
     */
    public void setClickposition(int position) {
        this.clickPosition = position ;
    }

    public int getClickposition( ) {
        return clickPosition ;
    }

    /**
     * Installs a long-click listener that starts a drag; ev supplies the raw screen point where
     * the floating image first appears.
     */
    public void setOnItemClickListener(final MotionEvent ev) {
        this.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                startPosition = position;
                dragPosition = position;
                // For pinned items it returns false, so the long press is not consumed and no drag
                // starts.
                if (startPosition <= clickPosition) {
                    return false;
                }
                MsgEvent2 msgEvent = new MsgEvent2() ;
                // The event is posted only for long presses that pass the pinned check.
                msgEvent.setMsg(63);
                EventBus.getDefault().post(msgEvent);

                // Here the child index is the adapter position minus the first visible position,
                // whereas reorderItems uses the position directly.
                dragItemView = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
                TextView text = (TextView)dragItemView.findViewById(R.id.text_item);
                ImageView newhot = (ImageView) dragItemView.findViewById(R.id.icon_new);
                text.setSelected(true);
                text.setEnabled(false);
                newhot.setVisibility(VISIBLE);
                // The item size is captured here for the step fractions that reorderItems
                // computes.
                itemHeight = dragItemView.getHeight();
                itemWidth = dragItemView.getWidth();
                itemCount = getCount();
                if (dragPosition != AdapterView.INVALID_POSITION) {

                    // Offset of the press inside the item: downX 200 with the item's left edge at
                    // 140 gives 60.
                    touchOffsetX = downX - dragItemView.getLeft();
                    touchOffsetY = downY - dragItemView.getTop();

                    // Destroying and then re-enabling the drawing cache makes the snapshot reflect
                    // the selected and disabled state just set.
                    dragItemView.destroyDrawingCache();
                    dragItemView.setDrawingCacheEnabled(true);
                    Bitmap dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());

                    String log = "dragBitmap===" + dragBitmap;

                    vibrator.vibrate(50);
                    showDragImage(dragBitmap, (int) ev.getRawX(), (int) ev.getRawY());
                    exitEditMode();
                    // The real cell is hidden so only the floating copy is visible. Returning true
                    // consumes the long press, so no item click follows.
                    dragItemView.setVisibility(INVISIBLE);
                    isAnimating = false;
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void showDragImage(Bitmap bitmap, int x, int y) {
        // Any earlier floating image is removed first, so at most one drag window exists.
        removeDragImage();
        layoutParams = new WindowManager.LayoutParams();
        // TOP|LEFT gravity makes x and y offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = x - touchOffsetX;
        layoutParams.y = y - touchOffsetY;

        // Scaled by 1.2, so a snapshot 150 px wide is shown 180 px wide.
        layoutParams.width = (int) (scaleFactor * bitmap.getWidth());
        layoutParams.height = (int) (scaleFactor * bitmap.getHeight());

        // The window is neither touchable nor focusable, so touches keep reaching this grid while
        // the image follows them.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 0;

        ImageView dragImageView = new ImageView(getContext());
        dragImageView.setImageBitmap(bitmap);

        // The WindowManager is kept for the later updateViewLayout and removeView calls.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(dragImageView, layoutParams);
        this.dragImageView = dragImageView;
    }
}

package com.tool.common.ui.widget.dragflow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tool.common.ui.widget.dragflow.bean.TagInfo;
import com.tool.common.ui.widget.dragflow.listener.OnTagClickListener;
import com.tool.common.ui.widget.dragflow.listener.OnTagSelectListener;
import com.tool.common.ui.widget.dragflow.util.FlowLayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow of tags (getTagInfos()) that wrap into rows, each drawn as a rounded label. In edit mode
 * (setIsEdit(true)) the user's own tags (type 0) carry a delete icon at their top-right corner: a
 * tap on it asks the OnTagClickListener (onInterceptDeleteTag; true means the listener deletes the
 * tag itself later, through deleteTag) and otherwise removes the tag and reports onTagDelete. With
 * drag and drop enabled, a long press on a user tag in edit mode picks it up; DragHandler then
 * moves a copy with the finger and reorders getTagInfos() as it crosses other tags, and the
 * OnDragEventListener hears the start and the end. Operator tags (type 1) stay where they are.
 */
public class DragFlowLayout extends ViewGroup {

    /** The tags in display order; DragHandler reorders this list while dragging. */
    private final List<TagInfo> tagInfos = new ArrayList<>();
    /** The rows of the last layout: row index to its tags. */
    private SparseArray<ArrayList<TagInfo>> rowSparseArray = new SparseArray<>();
    /** The delete icons, one per tag, in the order of getTagInfos() (empty outside edit mode). */
    final List<ImageView> deleteIconImageViews = new ArrayList<>();
    private final List<TextView> tagViews = new ArrayList<>();

    private final DragHandler dragHandler;
    private DragHandler.DragEventListener dragEventListener;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    private boolean isEdit;
    private boolean dragEnabled;

    private final int textSizePx;
    private final int tagHeight;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int tagPadding;
    private final int deleteIconSize;
    private final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private final int touchSlop;

    private Runnable pendingLongPress;
    private float downX;
    private float downY;

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textSizePx = sp(13);
        tagHeight = dp(30);
        horizontalSpacing = dp(10);
        verticalSpacing = dp(12);
        tagPadding = dp(12);
        deleteIconSize = dp(16);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHandler = new DragHandler(this);
        setClipChildren(false);
        setClipToPadding(false);
        // Room above the first row for the delete icons that stick out of the tags.
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), deleteIconSize / 2),
                getPaddingRight(), getPaddingBottom());
        setWillNotDraw(false);
    }

    // region tags

    /** The tags in display order (the live list). */
    @NonNull
    public List<TagInfo> getTagInfos() {
        return tagInfos;
    }

    /** The same list, for callers that read it as tags. */
    @Nullable
    public List<TagInfo> getTags() {
        return tagInfos;
    }

    /** Shows these tags in place of the current ones (null clears the layout). */
    public void setTags(@Nullable List<TagInfo> tags) {
        tagInfos.clear();
        if (tags != null) tagInfos.addAll(tags);
        rebuildViews();
    }

    /** Adds a tag at the end; requestLayout true lays the tags out again at once. */
    public void addTag(@NonNull TagInfo tag, boolean requestLayout) {
        tagInfos.add(tag);
        rebuildViews();
        if (requestLayout) requestLayout();
    }

    /** Removes a tag (the same object as in getTagInfos()). */
    public void deleteTag(@Nullable TagInfo tag) {
        if (tag == null) return;
        if (tagInfos.remove(tag)) rebuildViews();
    }

    SparseArray<ArrayList<TagInfo>> getRowSparseArray() {
        return rowSparseArray;
    }

    // endregion

    // region modes and listeners

    /** Edit mode shows the delete icons of the user's tags. */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        rebuildViews();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /** Lets a long press pick up a user tag (in edit mode) and drag it to another place. */
    public void enableDragAndDrop() {
        dragEnabled = true;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
        rebuildViews();
    }

    public void setOnDragEventListener(DragHandler.DragEventListener listener) {
        this.dragEventListener = listener;
        dragHandler.setOnDragEventListener(listener);
    }

    // endregion

    // region views

    private void rebuildViews() {
        removeAllViews();
        tagViews.clear();
        deleteIconImageViews.clear();
        for (TagInfo info : tagInfos) {
            TextView tv = new TextView(getContext());
            tv.setText(info.tagName);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(tagPadding, 0, tagPadding, 0);
            tv.setTag(info);
            styleTag(tv, info);
            tv.setOnClickListener(v -> onTagClick(info, tv));
            tagViews.add(tv);
            addView(tv);
        }
        if (isEdit) {
            for (TagInfo info : tagInfos) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(new DeleteIconDrawable());
                icon.setVisibility(info.type == TagInfo.TYPE_TAG_USER ? VISIBLE : INVISIBLE);
                icon.setOnClickListener(v -> onDeleteClick(info));
                deleteIconImageViews.add(icon);
                addView(icon);
            }
        }
        requestLayout();
        invalidate();
    }

    private void styleTag(TextView tv, TagInfo info) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        if (info.isSelected) {
            bg.setColor(Color.parseColor("#E8F1FF"));
            tv.setTextColor(Color.parseColor("#2F6BFF"));
        } else {
            bg.setColor(Color.parseColor("#F6F6F6"));
            tv.setTextColor(Color.parseColor("#333333"));
        }
        tv.setBackground(bg);
        if (onTagSelectListener != null) {
            if (info.isSelected) {
                onTagSelectListener.onTagSelect(isEdit, tv);
            } else {
                onTagSelectListener.onSetEditDefaultColor(tv);
            }
        }
    }

    private void onTagClick(TagInfo info, TextView tv) {
        if (dragHandler.isDragging()) return;
        if (onTagClickListener != null) onTagClickListener.onTagClick(info);
    }

    private void onDeleteClick(TagInfo info) {
        if (dragHandler.isDragging()) return;
        if (onTagClickListener != null && onTagClickListener.onInterceptDeleteTag(info)) return;
        deleteTag(info);
        if (onTagClickListener != null) onTagClickListener.onTagDelete(info);
    }

    // endregion

    // region measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int max = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        rowSparseArray = FlowLayoutUtils.getTagRects(tagInfos, getPaddingTop(), max, textSizePx, tagHeight,
                horizontalSpacing, verticalSpacing, tagPadding, tagPadding, null);
        for (TagInfo info : tagInfos) {
            info.rect.offset(getPaddingLeft(), 0);
        }
        for (int i = 0; i < tagViews.size(); i++) {
            Rect r = ((TagInfo) tagViews.get(i).getTag()).rect;
            tagViews.get(i).measure(MeasureSpec.makeMeasureSpec(r.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(r.height(), MeasureSpec.EXACTLY));
        }
        int iconSpec = MeasureSpec.makeMeasureSpec(deleteIconSize, MeasureSpec.EXACTLY);
        for (ImageView icon : deleteIconImageViews) {
            icon.measure(iconSpec, iconSpec);
        }
        int rows = rowSparseArray.size();
        int height = getPaddingTop() + getPaddingBottom()
                + (rows == 0 ? 0 : rows * tagHeight + (rows - 1) * verticalSpacing);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        syncChildOrder();
        for (TextView tv : tagViews) {
            Rect rect = ((TagInfo) tv.getTag()).rect;
            tv.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        for (int i = 0; i < deleteIconImageViews.size() && i < tagInfos.size(); i++) {
            Rect rect = tagInfos.get(i).rect;
            deleteIconImageViews.get(i).layout(getDeleteIconL(rect.right), getDeleteIconT(rect.top),
                    getDeleteIconR(rect.right), getDeleteIconB(rect.top));
        }
    }

    /**
     * Keeps the tag views (and the icons) in the order of getTagInfos(), as DragHandler finds a
     * tag's view and icon by its index there.
     */
    private void syncChildOrder() {
        boolean inOrder = tagViews.size() == tagInfos.size();
        for (int i = 0; inOrder && i < tagViews.size(); i++) {
            inOrder = tagViews.get(i).getTag() == tagInfos.get(i);
        }
        if (inOrder) return;
        List<TextView> views = new ArrayList<>(tagViews);
        List<ImageView> icons = new ArrayList<>(deleteIconImageViews);
        tagViews.clear();
        deleteIconImageViews.clear();
        for (TagInfo info : tagInfos) {
            for (int i = 0; i < views.size(); i++) {
                if (views.get(i).getTag() == info) {
                    tagViews.add(views.get(i));
                    if (i < icons.size()) deleteIconImageViews.add(icons.get(i));
                    break;
                }
            }
        }
        detachAllViewsFromParent();
        int index = 0;
        for (View v : tagViews) attachViewToParent(v, index++, v.getLayoutParams());
        for (View v : deleteIconImageViews) attachViewToParent(v, index++, v.getLayoutParams());
    }

    int getDeleteIconL(int tagRight) {
        return tagRight - deleteIconSize / 2;
    }

    int getDeleteIconT(int tagTop) {
        return tagTop - deleteIconSize / 2;
    }

    int getDeleteIconR(int tagRight) {
        return tagRight + deleteIconSize / 2;
    }

    int getDeleteIconB(int tagTop) {
        return tagTop + deleteIconSize / 2;
    }

    /**
     * Lays the tags out in their new order after a switch while dragging, sliding each view from
     * where it was to its new place (the tag that was crossed, pendingTag, among them).
     */
    void startAnimation(TagInfo pendingTag) {
        final List<View> moving = new ArrayList<>(tagViews);
        final int[] oldLeft = new int[moving.size()];
        final int[] oldTop = new int[moving.size()];
        for (int i = 0; i < moving.size(); i++) {
            oldLeft[i] = moving.get(i).getLeft();
            oldTop[i] = moving.get(i).getTop();
        }
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
        for (int i = 0; i < moving.size(); i++) {
            final View v = moving.get(i);
            int dx = oldLeft[i] - v.getLeft();
            int dy = oldTop[i] - v.getTop();
            if (dx == 0 && dy == 0) continue;
            v.setTranslationX(dx);
            v.setTranslationY(dy);
            v.animate().translationX(0).translationY(0).setDuration(150)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                        }
                    }).start();
        }
        invalidate();
    }

    // endregion

    // region touch and drawing

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragEnabled && isEdit) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragHandler.onTouchEvent(ev);
                    scheduleLongPress(ev.getX(), ev.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragHandler.isDragging()) {
                        dragHandler.onTouchEvent(ev);
                        return true;
                    }
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (dx * dx + dy * dy > touchSlop * touchSlop) cancelPendingDrag();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cancelPendingDrag();
                    if (dragHandler.isDragging()) {
                        dragHandler.onTouchEvent(ev);
                        getParent().requestDisallowInterceptTouchEvent(false);
                        requestLayout();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void scheduleLongPress(float x, float y) {
        cancelPendingDrag();
        final int index = indexOfTagAt((int) x, (int) y);
        if (index < 0 || tagInfos.get(index).type != TagInfo.TYPE_TAG_USER) return;
        pendingLongPress = () -> {
            pendingLongPress = null;
            getParent().requestDisallowInterceptTouchEvent(true);
            // The tag under the finger must not take the coming release as a click.
            MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            DragFlowLayout.super.dispatchTouchEvent(cancel);
            cancel.recycle();
            dragHandler.startDrag(index);
            if (dragEventListener != null) dragEventListener.onDragStart();
            invalidate();
        };
        postDelayed(pendingLongPress, longPressTimeout);
    }

    private void cancelPendingDrag() {
        if (pendingLongPress != null) {
            removeCallbacks(pendingLongPress);
            pendingLongPress = null;
        }
    }

    private int indexOfTagAt(int x, int y) {
        for (int i = 0; i < tagInfos.size(); i++) {
            if (tagInfos.get(i).rect.contains(x, y)) return i;
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        dragHandler.dispatchDraw(canvas);
    }

    // endregion

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private int sp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics()));
    }

    /** The delete icon: a grey disc with a white cross. */
    private static final class DeleteIconDrawable extends Drawable {
        private final Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint cross = new Paint(Paint.ANTI_ALIAS_FLAG);

        DeleteIconDrawable() {
            disc.setColor(Color.parseColor("#B3B3B3"));
            cross.setColor(Color.WHITE);
            cross.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            canvas.drawCircle(cx, cy, r, disc);
            cross.setStrokeWidth(r / 4f);
            float arm = r * 0.45f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, cross);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, cross);
        }

        @Override
        public void setAlpha(int alpha) {
            disc.setAlpha(alpha);
            cross.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            disc.setColorFilter(colorFilter);
            cross.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * Inflates a layout with three option views into this bar and turns taps on them into an index
 * from 0 to 2. Construction inflates the layout, looks the options up by id and registers the bar
 * as their click listener. onClick then records the index and passes it to the listener set
 * through setOnFilterClickListener, if there is one.
 */
package com.norvozo.app.widget.SmoothListView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvozo.app.R;

public class FilterView extends LinearLayout implements View.OnClickListener {
    public  View contentView;
    /**
     * Stays -1 until the first tap on an option, then holds the last tapped index, 0 to 2.
     */
    private int selectedIndex = -1;

    private OnFilterClickListener filterClickListener;

    private View option0, option1, option2;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // 加载布局文件
        contentView=LayoutInflater.from(context).inflate(R.layout.buy_layout, this);
        LinearLayout contentContainer = contentView.findViewById(R.id.parent_ll);

        setupViews();
        // The lookup must run before the binding, because bindClickListeners dereferences the
        // three option fields.
        findOptionViews();
        bindClickListeners();
    }


    /**
     * 设置视图结构
     */
    private void setupViews() {
    }


    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        option0.setOnClickListener(this);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
    }

    /**
     * 初始化选项按钮引用
     */
    private void findOptionViews() {
        option0 = findViewById(R.id.rb_0);
        option1 = findViewById(R.id.rb_1);
        option2 = findViewById(R.id.rb_2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_0:
                selectedIndex = 0;
                // The listener is optional; with none set, a tap only updates selectedIndex.
                if (filterClickListener != null) filterClickListener.onFilterSelected(0);
                break;
            case R.id.rb_1:
                selectedIndex = 1;
                if (filterClickListener != null) filterClickListener.onFilterSelected(1);
                break;
            case R.id.rb_2:
                selectedIndex = 2;
                if (filterClickListener != null) filterClickListener.onFilterSelected(2);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.filterClickListener = listener;
    }


    public void setStickyTop(boolean stickyTop) {
    }

    /**
     * 选项点击回调接口
     */
    public interface OnFilterClickListener {
        void onFilterSelected(int position);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

/*
 * Shows the bottom row of a list while more items load. It inflates a message and an image, and
 * puts a spinning drawable into the image. setState then switches the row between three looks: a
 * spinner with loading text, hidden, or a no-more message with the spinner stopped.
 */
package com.norvozo.app.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.widget.PullRefreshLayoutView.RotatingProgressDrawable;

public class LoadingMoreFooter extends LinearLayout {
    private ImageView progressBar;
    private TextView msgView;
    private RotatingProgressDrawable loadingDrawable;


    public LoadingMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.recycler_refresh_footer, this);
        msgView = (TextView) findViewById(R.id.msg);
        progressBar = (ImageView) findViewById(R.id.progressbar);
        // The spinner is a drawable rather than a progress widget, so setState has to start and
        // stop it explicitly.
        loadingDrawable = new RotatingProgressDrawable();
        loadingDrawable.setColor(ContextCompat.getColor(getContext(), R.color.colorFF666666));
        progressBar.setImageDrawable(loadingDrawable);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }


    /**
     * 设置当前数据状态。一共三个状态
     *
     * @param state 0是加载中 1是隐藏 2是没有更多
     */
    public void setState(int state) {
        // Values other than 0, 1 and 2 leave the view unchanged. State 1 only resets the text and
        // hides the whole row, so the image visibility and the drawable stay as they were. State 0
        // restores the image and restarts the drawable.
        switch (state) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                loadingDrawable.start();
                msgView.setText(getContext().getText(R.string.listview_loading));
                this.setVisibility(View.VISIBLE);
                break;
            case 1:
                msgView.setText(getContext().getText(R.string.listview_loading));
                this.setVisibility(View.GONE);
                break;
            case 2:
                msgView.setText(getContext().getText(R.string.nomore_loading));
                progressBar.setVisibility(View.GONE);
                loadingDrawable.stop();
                this.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}

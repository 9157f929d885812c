/*
 * Shows a block of text that collapses to a maximum number of lines, with a button to expand or
 * retract it. Setting text or clicking the button marks an update as pending. The next onLayout
 * posts a message, and the handler then reads the laid-out line count to choose the line limit,
 * the button label and whether the button shows at all. The state field is shared between the
 * click handler, the setters and the handler. The update must run after layout so that the line
 * count reflects the wrapped text.
 */
package com.norvozo.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.widget.WeiboTextView;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

	// 全局最大显示行数
	private int maxLineCount = 3;
	/**
	 * Static, so every instance shares these labels, and each init overwrites them with strings
	 * from its own context.
	 */
	private static String retractText = "";
	private static String fullText = "";
	// 文本状态
	private int state = STATE_SHRINK;
	// 收缩
	private static final int STATE_SHRINK = 2;
	// 展开
	private static final int STATE_STRETCH = 1;
	// 未知
	private static final int STATE_UNKNOW = 0;
	
	private StateChangeCallBack changeStateCallBack;
	
	private boolean pendingUpdate = false;
	
	private WeiboTextView textView;
	private TextView expandButton;
	private OnTextClickListener onTextClickListener;

	/**
	 * Built without a Looper argument, so it binds to the looper of the thread that constructs the
	 * view. Because dispatchMessage is overridden, any message sent here runs this update.
	 */
	private final Handler updateHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			int lineCount = textView.getLineCount();
			// Example: with maxLineCount 3, text that wraps to 2 lines goes here and the button is
			// hidden, while 5 lines take the switch instead.
			if (lineCount <= maxLineCount) {
				state = STATE_UNKNOW;
				// lineCount<=maxLineCount，直接使用原值显示，并隐藏展开收缩按钮，内容可能显示数量为 maxLineCount,
				// maxLineCount-1,maxLineCount-2......
				textView.setMaxLines(Integer.MAX_VALUE);
				expandButton.setVisibility(GONE);
			} else {
				switch (state) {
				// 收缩状态显示maxLineCount行，如果原值大于maxLineCount,则显示展开按钮
				case STATE_SHRINK:
					textView.setMaxLines(maxLineCount);
					expandButton.setVisibility(VISIBLE);
					expandButton.setText(fullText);
					break;
				// 展开状态,显示原值，显示收缩按钮
				case STATE_STRETCH:
					textView.setMaxLines(Integer.MAX_VALUE);
					expandButton.setVisibility(VISIBLE);
					expandButton.setText(retractText);
					break;
				default:
					// 其他状态：显示全部内容，隐藏展开收缩按钮
					state = STATE_UNKNOW;
					textView.setMaxLines(Integer.MAX_VALUE);
					expandButton.setVisibility(GONE);
					break;
				}
			}
		}
	};

	@SuppressLint("NewApi")
	public CollapsibleTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Inflating with this view as root returns this LinearLayout, so the padding below applies
		// to it and the ids are found among its children.
		View paineView = LinearLayout.inflate(context, R.layout.collapsible_textview, this);
		retractText = getContext().getString(R.string.retract);
		fullText = getContext().getString(R.string.full_text);
		paineView.setPadding(0, -1, 0, 0);

		textView = paineView.findViewById(R.id.tv_context);
		expandButton =paineView.findViewById(R.id.tv_quanwen);
		expandButton.setOnClickListener(this);
		textView.setTextColor(getResources().getColor(R.color.black));
		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onTextClickListener != null)
					onTextClickListener.onTextClick();
			}
		});
	}

	public StateChangeCallBack getChangeStateCallBack() {
		return changeStateCallBack;
	}

	public int getMaxLineCount() {
		return maxLineCount;
	}

	public OnTextClickListener getOnTextClickListener() {
		return onTextClickListener;
	}

	public int getmState() {
		return state;
	}

	public WeiboTextView getmText() {
		return textView;
	}

	/**
	 * Resets to the collapsed state and strips trailing newlines so they do not count toward the
	 * line limit; for example "abc\n\n" becomes "abc". The last two arguments pass straight
	 * through to the text view's setContent.
	 */
	public final void setFormattedText(CharSequence text, TextView.BufferType type,
			String el_prefix, String el_text) {
		pendingUpdate = true;
		state = STATE_SHRINK;
		if (!TextUtils.isEmpty(text)) {
			while (text.length() > 0 && text.toString().lastIndexOf("\n") == text.length() - 1) {
				text = text.toString().substring(0, text.length() - 1);
			}
		}
		textView.setContent(text, el_prefix, el_text);
	}

	@Override
	public void onClick(View v) {
		// Only the button's id is handled. From the unknown state neither case matches, yet the
		// callback below still fires.
		if (v.getId() == R.id.tv_quanwen) {
			pendingUpdate = true;
			switch (state) {
			case STATE_SHRINK:
				state = STATE_STRETCH;
				// requestLayout leads to onLayout, which posts the handler message that applies
				// the new state.
				requestLayout();
				break;

			case STATE_STRETCH:
				state = STATE_SHRINK;
				requestLayout();
				break;
			}
			if (changeStateCallBack != null)
				changeStateCallBack.onStateChanged(v);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Clearing the flag means one pending change gives one update; later layouts without new
		// text or clicks do nothing.
		if (pendingUpdate) {
			pendingUpdate = false;
			updateHandler.sendMessage(Message.obtain());
		}
	}

	public void setChangeStateCallBack(StateChangeCallBack changeStateCallBack) {
		this.changeStateCallBack = changeStateCallBack;
	}

	public void setMaxLineCount(int maxLineCount) {
		this.maxLineCount = maxLineCount;
	}

	public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
		this.onTextClickListener = onTextClickListener;
	}

	/**
	 * Unlike setFormattedText, this keeps the current state, so text set while expanded stays
	 * expanded if it is long enough.
	 */
	public final void setText(CharSequence text) {
		pendingUpdate = true;
		textView.setContent(text, "", "");
	}

	/**
	 * Set the state.
	 */
	public void setmState(int state) {
		// Takes a raw value (0 unknown, 1 expanded, 2 collapsed) without requesting layout, so it
		// takes effect at the next pending update.
		this.state = state;
	}

	/**
	 * 文本点击监听器
	 */
	public static interface OnTextClickListener {
		public void onTextClick();
	}

	public static interface StateChangeCallBack {
		public void onStateChanged(View v);
	}
}

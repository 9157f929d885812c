/*
 * Displays long text in a shortened form, ending with an ellipsis and a tappable label, and
 * switches to the full text with an optional closing label. setText keeps the raw value in text
 * and calls updateText, which computes what to show and passes it to the superclass along with
 * ClickableMovementMethod. In line mode the cut point depends on laid-out lines, so a one-shot
 * global layout listener fills lineEnd and redraws once a layout exists. In length mode the cut is
 * a fixed character count. Tapping the label's span flips expanded and rebuilds the display.
 */
package com.norvozo.module_community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xuexiang.xui.R;
import com.xuexiang.xui.utils.ThemeUtils;

public class ReadMoreTextView extends AppCompatTextView {



  /**
   * Values accepted by setTrimMode and read from rmtv_trimMode; line mode is the fallback.
   */
  private static final int TRIM_MODE_LINES = 0;
  private static final int TRIM_MODE_LENGTH = 1;

  private static final int DEFAULT_TRIM_LENGTH = 240;
  private static final int DEFAULT_TRIM_LINES = 2;
  /**
   * Set when there are fewer lines than trimLines; line trimming requires a positive lineEnd, so
   * this value and the initial 0 both show the text untrimmed.
   */
  private static final int INVALID_LINE_END = -1;

  private static final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;

  /**
   * Always the full, untrimmed value; only the superclass buffer receives the shortened, decorated
   * form.
   */
  private CharSequence text; // text to display
  private TextView.BufferType bufferType;

  /**
   * While this is true, computeDisplayText builds the shortened form; each tap on the span flips
   * it.
   */
  private boolean expanded = true;

  private CharSequence trimCollapsedText;
  private CharSequence trimExpandedText;

  private CharSequence ellipsizeText;

  private int colorClickableText;

  private boolean showTrimExpandedText;


  private int trimMode;
  private int lineEnd;

  private int trimLength;
  private int trimLines;
  private ReadMoreClickableSpan clickableSpan;

  private boolean responseClickEnabled = true;//是否响应点击事件

  public void setResponseClick(boolean responseClickEnabled) {
    this.responseClickEnabled = responseClickEnabled;
  }

  public ReadMoreTextView(Context context) {
    this(context, null);
  }

  public ReadMoreTextView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ReadMoreTextViewStyle);
  }


  public ReadMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs, defStyleAttr);
  }


  @Override
  public boolean performClick() {
    // Both overrides do nothing and return false while the movement method has disabled responses
    // for a touch on a span.
    if (!responseClickEnabled)
      return false;
    return super.performClick();
  }

  @Override
  public boolean performLongClick() {

    if (!responseClickEnabled)
      return false;

    return super.performLongClick();

  }

  /**
   * 加载属性信息
   * @param context
   * @param attrs
   * @param defStyleAttr
   */
  private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    // Missing attributes fall back to the constants above, and empty label strings fall back to
    // string resources from the xui library.
    final TypedArray attributes = context.obtainStyledAttributes(attrs,
        R.styleable.ReadMoreTextView, defStyleAttr, 0);
    trimLength = attributes.getInt(R.styleable.ReadMoreTextView_rmtv_trimLength,
        DEFAULT_TRIM_LENGTH);
    trimCollapsedText = attributes.getString(R.styleable.ReadMoreTextView_rmtv_trimCollapsedText);
    trimExpandedText = attributes.getString(R.styleable.ReadMoreTextView_rmtv_trimExpandedText);
    ellipsizeText = attributes.getString(R.styleable.ReadMoreTextView_rmtv_ellipsize);
    if (TextUtils.isEmpty(trimCollapsedText))
      trimCollapsedText = context.getString(R.string.xui_rmtv_show_more);
    if (TextUtils.isEmpty(trimExpandedText))
      trimExpandedText = context.getString(R.string.xui_rmtv_show_less);
    if (TextUtils.isEmpty(ellipsizeText))
      ellipsizeText = context.getString(R.string.xui_rmtv_ellipsize);

    trimLines = attributes.getInt(R.styleable.ReadMoreTextView_rmtv_trimLines,
        DEFAULT_TRIM_LINES);
    colorClickableText = attributes.getColor(R.styleable.ReadMoreTextView_rmtv_colorClickableText,
        ThemeUtils.resolveColor(context, R.attr.colorAccent));
    showTrimExpandedText = attributes.getBoolean(R.styleable.ReadMoreTextView_rmtv_showTrimExpandedText,
        DEFAULT_SHOW_TRIM_EXPANDED_TEXT);
    trimMode = attributes.getInt(R.styleable.ReadMoreTextView_rmtv_trimMode, TRIM_MODE_LINES);
    attributes.recycle();

    // The span must exist before updateText, because applySpan attaches it to the label.
    clickableSpan = new ReadMoreClickableSpan();
    setupLayoutListener();
    updateText();
  }

  /**
   * 监听尺寸变化
   */
  private void setupLayoutListener() {
    // Only line mode needs a layout; the listener is added once during construction, so switching
    // to line mode later through setTrimMode registers none.
    if (trimMode == TRIM_MODE_LINES) {
      getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
              // Removes itself first so it runs for the first layout pass only; later size changes
              // do not recompute lineEnd.
              getViewTreeObserver().removeOnGlobalLayoutListener(this);
              computeLineEnd();
              updateText();
            }
          });
    }
  }

  private void computeLineEnd() {
    try {
      int maxLines = trimLines;
      // Example: trimLines 2 with 5 laid-out lines takes the end offset of line index 1; with a
      // single line the count check fails and lineEnd becomes -1.
      if (maxLines == 0) {
        lineEnd =  getLayout().getLineEnd(0) ;   // trmLines==0,显示第1行
      } else if (maxLines > 0 && getLineCount() >= trimLines) {
        lineEnd =  getLayout().getLineEnd(trimLines - 1);
      } else {
        lineEnd = INVALID_LINE_END;
      }
    }catch (Exception e){
      // When getLayout is still null, lineEnd keeps whatever value it had.
      e.printStackTrace();
    }

  }

  private CharSequence getDisplayableText() {
      return computeDisplayText(text);
  }

  private CharSequence computeDisplayText(CharSequence text) {
    // Length mode trims only text longer than trimLength; shorter text is shown as is.
    if (trimMode == TRIM_MODE_LENGTH && text!=null && text.length() > trimLength) {
      if (expanded) {
        return buildCollapsedText();
      } else {
        return buildExpandedText();
      }
    }

    // In the shortened state, line mode trims only when the layout has more than trimLines lines;
    // otherwise it falls through to the raw text.
    if (trimMode == TRIM_MODE_LINES  && text!=null && lineEnd > 0) {
      if (expanded) {
        if (getLayout().getLineCount() > trimLines) {
          return buildCollapsedText();
        }
      } else {
        return buildExpandedText();
      }
    }

    return text;
  }


  private void updateText() {
    // super.setText is called so that the stored full text is not overwritten by the display
    // version, which our own setText override would do.
    super.setText(getDisplayableText(), bufferType);
    // The movement method routes taps to the span, and the transparent highlight hides the press
    // tint on the label.
    setMovementMethod(ClickableMovementMethod.getInstance());
    setHighlightColor(Color.TRANSPARENT);
  }

  private CharSequence buildCollapsedText() {
    int end = this.text.length();


    switch (trimMode) {
      case TRIM_MODE_LINES:
        // Leaves room inside the last kept line for the ellipsis, the label and one more
        // character; e.g. lineEnd 60 with a 3-character ellipsis and a 9-character label gives end
        // 47.
        end = lineEnd - (ellipsizeText.length() + trimCollapsedText.length() + 1);
        if (end < 0) {
          end = trimLength + 1;
        }
        break;

      case TRIM_MODE_LENGTH:
        end = trimLength + 1;
        break;
      default:
    }
    // Caps the cut so the substring never runs past the stored text.
    end = Math.min(end, this.text.length());
    SpannableStringBuilder ssb = new SpannableStringBuilder(this.text, 0, end);
    ssb.append(ellipsizeText);
    ssb.append(trimCollapsedText);
    return applySpan(ssb, trimCollapsedText);
  }

  private CharSequence applySpan(SpannableStringBuilder ssb, CharSequence trimCharSequence) {
    // The span covers only the label appended at the very end, so only that label responds to
    // taps.
    ssb.setSpan(
        clickableSpan,
        ssb.length() - trimCharSequence.length(),
        ssb.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    );
    return ssb;
  }


  private CharSequence buildExpandedText() {
    if (showTrimExpandedText) {
      // When showTrimExpandedText is false, the full text is returned with no span attached, so no
      // label is offered to shorten it again.
      SpannableStringBuilder ssb = new SpannableStringBuilder(this.text, 0, this.text.length());
      ssb.append(trimExpandedText);
      return applySpan(ssb, trimExpandedText);
    }
    return this.text;
  }

  /**
   * An inner class so onClick can flip the outer expanded flag and rebuild; it reads
   * colorClickableText each time it draws.
   */
  private class ReadMoreClickableSpan extends ClickableSpan {
    @Override public void onClick(@NonNull View widget) {
      expanded = !expanded;
      updateText();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      // Skips the base ClickableSpan styling, so only this color is applied to the label.
      ds.setColor(colorClickableText);
    }
  }

  /**
   * Does not call updateText; the new color appears only once the span is drawn again.
   */
  public void setColorClickableText(int colorClickableText) {
    this.colorClickableText = colorClickableText;
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    // Only the raw text and buffer type are replaced; expanded is left unchanged, so the new text
    // appears in the current state.
    this.text = text;
    this.bufferType = type;
    updateText();
  }

  public void setTrimCollapsedText(CharSequence trimCollapsedText) {
    this.trimCollapsedText = trimCollapsedText;
  }

  public void setTrimExpandedText(CharSequence trimExpandedText) {
    this.trimExpandedText = trimExpandedText;
  }

  /**
   * Rebuilds immediately, whereas the label, line and mode setters store their value and wait for
   * the next updateText.
   */
  public void setTrimLength(int trimLength) {
    this.trimLength = trimLength;
    updateText();
  }

  public void setTrimLines(int trimLines) {
    this.trimLines = trimLines;
  }

  public void setTrimMode(int trimMode) {
    this.trimMode = trimMode;
  }
}

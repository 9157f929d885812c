// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the setters the builders share (text, sizes in sp, colours).
package com.bigkoo.pickerview.configure;

@SuppressWarnings("unchecked")
public abstract class AbsBuilder<B extends AbsBuilder<B>> {
    protected final PickerOptions mOptions = new PickerOptions();

    /** The title text. */
    public B setTitleText(String title) {
        mOptions.titleText = title;
        return (B) this;
    }

    /** The title's size. */
    public B setTitleSize(int size) {
        mOptions.titleSize = size;
        return (B) this;
    }

    /** The colour of wheel items away from the centre. */
    public B setTextColorOut(int color) {
        mOptions.textColorOut = color;
        return (B) this;
    }

    /** The colour of the centre wheel item. */
    public B setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return (B) this;
    }

    /** The submit button's colour. */
    public B setSubmitColor(int color) {
        mOptions.submitColor = color;
        return (B) this;
    }

    /** The size of the cancel and submit buttons. */
    public B setSubCalSize(int size) {
        mOptions.subCalSize = size;
        return (B) this;
    }

    /** The spacing of wheel rows, as a multiple of the text size. */
    public B setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return (B) this;
    }

    /** The colour of the lines around the centre row. */
    public B setDividerColor(int color) {
        mOptions.dividerColor = color;
        return (B) this;
    }

    /** The size of the wheel items. */
    public B setContentTextSize(int size) {
        mOptions.contentTextSize = size;
        return (B) this;
    }

    /** The cancel button's colour. */
    public B setCancelColor(int color) {
        mOptions.cancelColor = color;
        return (B) this;
    }

    /** The title bar's background colour. */
    public B setTitleBgColor(int color) {
        mOptions.titleBgColor = color;
        return (B) this;
    }

    /** The colour laid over the page around the picker. */
    public B setOutSideColor(int color) {
        mOptions.outSideColor = color;
        return (B) this;
    }

    /** The background colour of the wheels. */
    public B setBgColor(int color) {
        mOptions.bgColor = color;
        return (B) this;
    }
}

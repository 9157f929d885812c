/*
 * Wraps a list of share templates. Each template holds alignment, colors, big and small images,
 * text content, font and font size, all as strings. The bean, its ArrayList and the template class
 * are all Serializable. Each template also refers to its enclosing bean, so Java serialization
 * writes the list, its entries and the outer bean together.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class CallShareTemplateBean extends ParentBean implements Serializable {

    /**
     * Starts as an empty ArrayList, so getData returns a usable list unless setData has been given
     * null.
     */
    ArrayList<CallShareTemplate> data=new ArrayList<>();

    public ArrayList<CallShareTemplate> getData() {
        return data;
    }

    /**
     * Replaces the list reference outright without copying, so later changes to the passed list
     * show through getData.
     */
    public void setData(ArrayList<CallShareTemplate> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each template keeps a reference to its enclosing bean, and Java code
     * can only create one through a CallShareTemplateBean instance.
     */
    public class CallShareTemplate implements Serializable {
        String alignMent;
        /**
         * Color values are kept as raw strings; no color format is parsed or checked here.
         */
        String backColor;
        String bigImg;
        String codeColor;
        String color;
        String content;
        String labelBackgroudColor;
        String labelFontColor;
        String smallImg;
        String textFont;
        /**
         * textFontSize is text, not a number, so it must be parsed before it can be used as a
         * size.
         */
        String textFontSize;
        String textViewColor;
        String titleColor;

        public String getAlignMent() {
            return alignMent;
        }

        public String getBackColor() {
            return backColor;
        }

        public String getBigImg() {
            return bigImg;
        }

        public String getCodeColor() {
            return codeColor;
        }

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public String getLabelBackgroudColor() {
            return labelBackgroudColor;
        }

        public String getLabelFontColor() {
            return labelFontColor;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public String getTextFont() {
            return textFont;
        }

        public String getTextFontSize() {
            return textFontSize;
        }

        public String getTextViewColor() {
            return textViewColor;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setAlignMent(String alignMent) {
            this.alignMent = alignMent;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public void setCodeColor(String codeColor) {
            this.codeColor = codeColor;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLabelBackgroudColor(String labelBackgroudColor) {
            this.labelBackgroudColor = labelBackgroudColor;
        }

        public void setLabelFontColor(String labelFontColor) {
            this.labelFontColor = labelFontColor;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public void setTextFont(String textFont) {
            this.textFont = textFont;
        }

        public void setTextFontSize(String textFontSize) {
            this.textFontSize = textFontSize;
        }

        public void setTextViewColor(String textViewColor) {
            this.textViewColor = textViewColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }

}

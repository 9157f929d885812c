/*
 * Splits tags into rows the way a flow layout wraps them, measuring each tag as its text width at
 * the given size plus padding. Both methods fill rows greedily: a tag joins the current row while
 * the running width, with one horizontal gap between tags, stays within max, and otherwise starts
 * the next row. getRow only groups the tags, while getTagRects also writes each tag's rect into
 * its own TagInfo and reports it to the listener. Rows come back in a SparseArray keyed by row
 * number, each list in input order.
 */
package com.tool.common.ui.widget.dragflow.util;

import android.graphics.Rect;
import android.text.TextPaint;
import android.util.SparseArray;

import com.tool.common.ui.widget.dragflow.bean.TagInfo;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutUtils {

    /**
     * 获取布局中Tag中所需宽度并且记录下所在的行,用于计算Tag宽度综合
     *
     * @param list       Tag标签信息
     * @param max        流式布局的宽度
     * @param textSize   tag标签中文字大小
     * @param horizontal 流式布局横向肩距
     * @param padding    padding是左右padding之和
     */
    public static SparseArray<ArrayList<TagInfo>> getRow(List<TagInfo> list, int max, int textSize, int horizontal, int padding) {
        //计算流式布局中当前行
        int row = 0;
        //累计当前行使用的宽度
        int tmp = 0;
        //key为当前行，value为tag列表
        SparseArray<ArrayList<TagInfo>> array = new SparseArray<>();

        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        for (int i = 0; i < list.size(); i++) {
            int width = (int) (paint.measureText(list.get(i).tagName) + padding);
            if (tmp == 0) {
                tmp = tmp + width;
            } else {
                tmp = tmp + horizontal + width;
            }
            // The first tag of a row adds no gap, and wrapping resets the running width to the
            // wrapped tag alone: max 300, gap 10 and widths of 120 give 120, 250, then 380 > 300,
            // so the third tag starts row 1 at 120.
            if (tmp > max) {
                row++;
                tmp = width;
            }
            ArrayList<TagInfo> tagRow = array.get(row);
            if (tagRow == null) {
                tagRow = new ArrayList<>();
                array.put(row, tagRow);
            }
            tagRow.add(list.get(i));
        }
        return array;
    }


    /**
     * 计算当前标签在流式布局中的位置,用于绘制流式布局标签
     *
     * @param list       Tag标签信息
     * @param top        流式布局的顶部padding
     * @param max        流式布局的宽度
     * @param textSize   tag标签中文字大小
     * @param height     tag标签高度
     * @param horizontal 流式布局横向肩距
     * @param vertical   流式布局竖向肩距
     * @param start      tag标签左内Padding
     * @param end        tag标签右内Padding
     * @param listener   回调参数
     */
    public static SparseArray<ArrayList<TagInfo>> getTagRects(List<TagInfo> list, int top, int max, int textSize, int height, int horizontal, int vertical, int start, int end, onGetTagListener listener) {
        //计算流式布局中当前行
        int row = 0;
        //累计当前行使用的宽度
        int tmp = 0;
        //key为当前行，value为tag列表
        SparseArray<ArrayList<TagInfo>> array = new SparseArray<>();

        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);

        for (int i = 0; i < list.size(); i++) {
            TagInfo tagRect = list.get(i);
            int width = (int) (paint.measureText(tagRect.tagName) + start + end);

            if (tmp == 0) {
                tmp = tmp + width;
            } else {
                tmp = tmp + horizontal + width;
            }

            if (tmp > max) {
                row++;
                tmp = width;
            }

            Rect rect = tagRect.rect;
            // The running width is the tag's right edge, so x starts at 0 on each row: the widths
            // above give 0-120 and 130-250, then 0-120 on the next row, placed height + vertical
            // lower.
            rect.left = tmp - width;
            rect.top = top + (height + vertical) * row;
            rect.right = tmp;
            rect.bottom = rect.top + height;

            ArrayList<TagInfo> tagRow = array.get(row);
            if (tagRow == null) {
                tagRow = new ArrayList<>();
                array.put(row, tagRow);
            }
            tagRow.add(list.get(i));

            if (listener != null) {
                // Called after the rect is set, with the tag's index in the input list.
                listener.onGetTag(i, tagRect);
            }
        }
        return array;
    }

    public interface onGetTagListener {
        void onGetTag(int index, TagInfo tagInfo);
    }
}

/*
 * Lays out a list of strings as tappable TextView chips in rows. The view itself is a vertical
 * LinearLayout, and each row is a horizontal LinearLayout appended to it. All three builders start
 * a new row once the summed measured widths reach the limit maxWidth - maxWidth / 7. They differ
 * in chip style and in which setter drives them: setClick rebuilds the stored labels as bordered
 * chips, while setFilledLabels and setOutlinedLabels take a new list. Each build removes all rows,
 * replaces the stored labels and, when showMore is set, appends the more_str string resource as a
 * last chip. maxWidth must hold the available width before any build runs.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//自定义复合标签
public class MutipleLabelLayout4 extends LinearLayout {
    /**
     * Labels last laid out, including any trailing "more" entry; setClick rebuilds from this list.
     */
    private List<String> labels = new ArrayList<String>();
    /**
     * When true, every build appends the more_str string resource as an extra final chip.
     */
    public boolean showMore = false;
    /**
     * Left and right chip padding in pixels, shared by the bordered and filled builders;
     * buildOutlinedLabels uses its own 30.
     */
    public int horizontalPadding = 40;
    /**
     * Passed to TextView.setTextSize, so it is read as scaled pixels.
     */
    public float textSize = 14;
    public int verticalPadding = 4;
    private Context context;
    private int textColor;
    private int labelTextColor;
    private int labelColor;
    /**
     * Row width budget in pixels; rows wrap at six sevenths of it, so 700 gives a limit of 600.
     * Left at 0, every chip crosses the limit.
     */
    public int maxWidth;
    /**
     * Listener given to each bordered chip built by buildWrappedLabels; the chip's tag holds its
     * index.
     */
    private OnClickListener click;
    /**
     * In single mode buildWrappedLabels keeps one row and stops at index 4. It is true after
     * construction and changed through setOnSignLine.
     */
    private boolean isSingle;
    /**
     * With one entry, random.nextInt(1) always yields 0, so the border colour is always this first
     * entry.
     */
    private int[] colors = new int[]{
            R.color.colorsF35A5A,
    };

    Random random = new Random();

    /**
     * Resolves the text and fill colours once from resources; no chips appear until a setter
     * triggers a build.
     */
    public MutipleLabelLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        getResources().getColor(colors[random.nextInt(1)]);
        textColor = getResources().getColor( R.color.colorsF35A5A );
        getResources().getColor( R.color.lable_red );
        labelTextColor = getResources().getColor( R.color.near_me_color );
        labelColor = getResources().getColor( R.color.search_label_color );
        isSingle = true;
        this.context = context;
    }

    /**
     * Builds bordered chips with a transparent fill. Wrapping adds a 4 dp gap per chip to the
     * running width and compares it with >=. In single mode a chip that would cross the limit is
     * skipped, and since the running width only grows, every later chip is skipped too. Otherwise
     * the chip opens a new row whose running width starts at its own width plus 8 dp.
     */
    private void buildWrappedLabels(List<String> labels) {
        removeAllViews(); //先remove
        List<String> source = new ArrayList<>(labels); //传入的可能就是this.labels，先复制一份
        String moreStr = context.getResources().getString( R.string.more_str );
        // The strip applies only when rebuilding this.labels, so a caller's list that really ends
        // in the "more" text is kept. Without it, each rebuild of the stored list would add one
        // more "more" chip.
        if (showMore && labels == this.labels && !source.isEmpty() && moreStr.equals( source.get( source.size() - 1 ) ))
            source.remove( source.size() - 1 ); //去掉上次添加的 更多 标志
        this.labels.clear();
        this.labels.addAll(source); //保存添加元素
        if ( showMore )
            this.labels.add( context.getResources().getString( R.string.more_str ) );  //显示 更多的显示标志
        this.setPadding( 0, 0, 0, 0 );
        this.setOrientation( LinearLayout.VERTICAL );

        //每一排的容器
        LinearLayout linearLayout = new LinearLayout( context );
        linearLayout.setOrientation( LinearLayout.HORIZONTAL );
        this.addView( linearLayout );

        //计算每一行的LabelItem的长度控制换行
        List<String> rowList = new ArrayList<>();
        int rowTotalWidth = 0; //每一行LabelItem的宽度
        for (int i = 0; i < this.labels.size(); i++) {
            String keyword = this.labels.get( i );
            // Empty strings get no chip but still use up an index, so tags and the single-mode cut
            // keep counting them.
            if (keyword.equals( "" ))
                continue;

            // Ends the build before the fifth stored entry, so single mode shows at most four
            // chips; the remaining labels stay in this.labels.
            if ((isSingle) && (i == 4))
                return;

            TextView textView = new TextView( context );
            textView.setOnClickListener( click );
            //背景的样式
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke( 1, getResources().getColor( colors[random.nextInt( 1 )] ) );  //边框粗细及颜色
            gd.setCornerRadius( 25 );
            gd.setColor( Color.TRANSPARENT );

            textView.setPadding( horizontalPadding, 0, horizontalPadding, verticalPadding );  //x,y轴
            textView.setGravity( Gravity.CENTER );
            textView.setBackgroundDrawable( gd );
            textView.setTextColor( textColor );  //文字颜色
            // The tag is the index in this.labels, so the "more" chip's tag is the last index.
            textView.setTag( i );
            textView.setText( keyword );
            textView.setTextSize( textSize );  //文字大小
            textView.setSingleLine();  //显示在一行

            //----------------套用格式【重要】---------------------------------------------------------------------------------
            LayoutParams params = new LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            //控件之间的间隔
            params.leftMargin = (int) dpToPx( context, 0 );
            params.rightMargin = (int) dpToPx( context, 8 );
            params.topMargin = (int) dpToPx( context, 4 );
            params.bottomMargin = (int) dpToPx( context, 4 );
            textView.setLayoutParams( params );

            // measure(0, 0) passes UNSPECIFIED specs, giving the chip's natural single-line width
            // to sum before it is placed.
            textView.measure( 0, 0 ); //计算出width,height

            //累加，看这一行的是否超出大小，如果超出则换行
            rowTotalWidth += textView.getMeasuredWidth() + Math.round( dpToPx( context, 4 ) );

            //每一行宽度只占总共7分之6，超出即换行，【重点】
            if (rowTotalWidth >= maxWidth - (maxWidth / 7)) {
                if (!(isSingle)) {
                    linearLayout.removeView( textView );
                    //新建新的线性布局
                    linearLayout = new LinearLayout( context );
                    linearLayout.setOrientation( LinearLayout.HORIZONTAL );
                    this.addView( linearLayout );
                    //跳回onMeasure-执行
                    textView.measure( 0, 0 );
                    linearLayout.addView( textView );
                    // The new row's running width restarts from this chip plus twice the gap, so
                    // 100 px and a 4 px gap give 108.
                    rowTotalWidth = textView.getMeasuredWidth() + Math.round( dpToPx( context, 4 ) ) * 2;
                }
            } else
                linearLayout.addView( textView );
        }
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics, so 8 dp at density
     * 2.0 is 16 px; callers truncate or round the result.
     */
    public float dpToPx(Context context, float dp) {
        TypedValue tv = new TypedValue();
        return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics() );
    }

    /**
     * Builds chips filled with labelColor and padded 15 px vertically. Unlike the bordered
     * builder, it adds each chip first, sums measured widths without gaps, and wraps only when the
     * sum strictly exceeds the limit. It then moves the chip into a new row whose running width is
     * that chip's width.
     */
    private void buildFilledLabels(List<String> labels, OnClickListener click) {
        removeAllViews();
        this.labels.clear();
        this.labels.addAll( labels );
        if (showMore)
            this.labels.add( context.getResources().getString( R.string.more_str ) );
        this.setOrientation( LinearLayout.VERTICAL );

        LinearLayout linearLayout = new LinearLayout( context );
        linearLayout.setOrientation( LinearLayout.HORIZONTAL );
        this.addView( linearLayout );


        List<String> rowList = new ArrayList<>();
        int rowTotalWidth = 0;
        for (int i = 0; i < this.labels.size(); i++) {
            String keyword = this.labels.get( i );
            TextView textView = new TextView( context );
            //背景的样式
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke( 1, labelColor );  //边框粗细及颜色
            gd.setCornerRadius( 10 );
            gd.setColor( labelColor );

            textView.setPadding( horizontalPadding, 15, horizontalPadding, 15 );
            textView.setGravity( Gravity.CENTER );
            textView.setBackgroundDrawable( gd );
            textView.setTextColor( labelTextColor );  //文字颜色
            textView.setTag( i );
            textView.setText( keyword );
            textView.setTextSize( textSize );  //文字大小
            textView.setSingleLine();

            LayoutParams params = new LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            params.rightMargin = (int) dpToPx( context, 8 );
            params.topMargin = (int) dpToPx( context, 4 );
            params.bottomMargin = (int) dpToPx( context, 4 );
            textView.setLayoutParams( params );
            // The click listener here comes from the caller, not from the click field.
            textView.setOnClickListener( click );

            linearLayout.addView( textView );

            textView.measure( 0, 0 );
            rowTotalWidth += textView.getMeasuredWidth();
            // Crossing the limit moves only the chip just added. A chip wider than the limit on
            // its own still gets a row, so no label is dropped.
            if (rowTotalWidth > maxWidth - (maxWidth / 7)) {
                //取消
                linearLayout.removeView( textView );
                //线性布局
                linearLayout = new LinearLayout( context );
                linearLayout.setOrientation( LinearLayout.HORIZONTAL );
                this.addView( linearLayout );

                linearLayout.addView( textView );

                textView.measure( 0, 0 );
                rowTotalWidth = textView.getMeasuredWidth();
            }
        }
    }

    /**
     * Same flow as buildFilledLabels, but with app_theme_blue fill and border, white text, fixed
     * 30 and 5 px padding that shadow the fields, and no click listener.
     */
    private void buildOutlinedLabels(List<String> labels) {
        removeAllViews();
        this.labels.clear();
        this.labels.addAll( labels );
        if (showMore)
            this.labels.add( context.getResources().getString( R.string.more_str ) );
        this.setOrientation( LinearLayout.VERTICAL );

        LinearLayout linearLayout = new LinearLayout( context );
        linearLayout.setOrientation( LinearLayout.HORIZONTAL );
        this.addView( linearLayout );


        List<String> rowList = new ArrayList<>();
        int rowTotalWidth = 0;
        for (int i = 0; i < this.labels.size(); i++) {
            String keyword = this.labels.get( i );
            TextView textView = new TextView( context );
            //背景的样式
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke( 1, getResources().getColor( R.color.app_theme_blue ) );  //边框粗细及颜色
            gd.setCornerRadius( 8 );
            gd.setColor( getResources().getColor( R.color.app_theme_blue ) );

            int horizontalPadding = 30;
            int verticalPadding = 5;
            textView.setPadding( horizontalPadding, verticalPadding, horizontalPadding, verticalPadding );
            textView.setGravity( Gravity.CENTER );
            textView.setBackgroundDrawable( gd );
            textView.setTextColor( getResources().getColor( R.color.white ) );  //文字颜色
            textView.setTag( i );
            textView.setText( keyword );
            textView.setTextSize( textSize );  //文字大小
            textView.setSingleLine();

            LayoutParams params = new LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            params.rightMargin = (int) dpToPx( context, 8 );
            params.topMargin = (int) dpToPx( context, 4 );
            params.bottomMargin = (int) dpToPx( context, 4 );
            textView.setLayoutParams( params );

            linearLayout.addView( textView );

            textView.measure( 0, 0 );
            rowTotalWidth += textView.getMeasuredWidth();
            if (rowTotalWidth > maxWidth - (maxWidth / 7)) {
                //取消
                linearLayout.removeView( textView );
                //线性布局
                linearLayout = new LinearLayout( context );
                linearLayout.setOrientation( LinearLayout.HORIZONTAL );
                this.addView( linearLayout );

                linearLayout.addView( textView );

                textView.measure( 0, 0 );
                rowTotalWidth = textView.getMeasuredWidth();
            }
        }
    }

    /**
     * @param maxWidth 最大的宽度
     */
    public void setFilledLabels(List<String> labels, int w1, int w2, int maxWidth, OnClickListener click) {
        // The width must be stored before the build, which reads it for the wrap limit.
        this.maxWidth = maxWidth;
        buildFilledLabels( labels, click );
    }

    public void setOutlinedLabels(List<String> labels, int w1, int w2, int maxWidth) {
        this.maxWidth = maxWidth;
        buildOutlinedLabels( labels );
    }


    /**
     * Rebuilds the stored labels as bordered chips, since the listener is bound to each chip at
     * build time. Labels given earlier to the other setters are reused here in the bordered style.
     */
    public void setClick(OnClickListener c) {
        this.click = c;
        buildWrappedLabels( labels ); //标签model模型
    }

    /**
     * Only stores the flag; it takes effect at the next setClick.
     */
    public void setOnSignLine(boolean isSingLine) {
        this.isSingle = isSingLine;
    }
}

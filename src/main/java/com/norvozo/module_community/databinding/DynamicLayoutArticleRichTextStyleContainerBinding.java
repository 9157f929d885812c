/*
 * Inflates a toolbar-style layout and keeps typed references to its root and 42 child views, so
 * callers can reach them without repeated lookups. Callers get an instance from one of the two
 * inflate methods or from bind. Both inflate overloads end in bind, which looks up every child by
 * id in a fixed order. It builds the object only when all lookups succeed, and otherwise throws
 * naming the first id it could not find. Instances are immutable after construction, and every
 * reference points into the single view tree passed to bind.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

/**
 * Implements ViewBinding, so generic code can obtain the top-level view through getRoot without
 * knowing the concrete layout type.
 */
public final class DynamicLayoutArticleRichTextStyleContainerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the view it receives to that type after all child lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the private constructor. The NonNull
   * annotations hold because bind reaches that constructor only after each lookup has returned a
   * non-null view.
   */
  @NonNull
  public final ConstraintLayout clAlignCenter;

  @NonNull
  public final ConstraintLayout clAlignLeft;

  @NonNull
  public final ConstraintLayout clAlignRight;

  @NonNull
  public final ConstraintLayout clBold;

  @NonNull
  public final ConstraintLayout clCancelSuojin;

  @NonNull
  public final ConstraintLayout clDeleteLine;

  /**
   * Bound from R.id.cl_font_algin_set in bind. The field name and the id spelling go together, so
   * renaming the id in the layout needs the matching change in bind.
   */
  @NonNull
  public final ConstraintLayout clFontAlginSet;

  @NonNull
  public final ConstraintLayout clFontSizeSet;

  @NonNull
  public final ConstraintLayout clFontStyleSet;

  @NonNull
  public final ConstraintLayout clItalic;

  @NonNull
  public final ConstraintLayout clOrderDot;

  @NonNull
  public final ConstraintLayout clOrderNumber;

  @NonNull
  public final ConstraintLayout clSetFontColor;

  @NonNull
  public final ConstraintLayout clSuojin;

  @NonNull
  public final ConstraintLayout clTextBgColor;

  @NonNull
  public final ConstraintLayout clUnderLine;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivCancelSuojin;

  @NonNull
  public final ImageView ivDelline;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivOrderDot;

  @NonNull
  public final ImageView ivOrderNumber;

  @NonNull
  public final ImageView ivSuojin;

  @NonNull
  public final ImageView ivTextBg;

  @NonNull
  public final ImageView ivUnderline;

  /**
   * The only LinearLayout among the bound children, looked up from R.id.ll_suojin_group.
   */
  @NonNull
  public final LinearLayout llSuojinGroup;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvSmallTitle;

  /**
   * The seven fields whose names begin with vColor are typed as plain View, so only the View API
   * is available on them without a cast. Their ids follow the same naming pattern in bind.
   */
  @NonNull
  public final View vColor333333;

  @NonNull
  public final View vColor37ad2b;

  @NonNull
  public final View vColor4a78e8;

  @NonNull
  public final View vColor999999;

  @NonNull
  public final View vColorE54740;

  @NonNull
  public final View vColorE8a610;

  @NonNull
  public final View vColorEb840c;

  /**
   * The three divider views are the last ids bind checks, so a layout missing one of them passes
   * every earlier lookup before failing.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, and
   * swapping two adjacent ones of the same type would still compile while wiring the wrong view to
   * a field. The argument list in bind must therefore keep this exact order.
   */
  private DynamicLayoutArticleRichTextStyleContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlignCenter, @NonNull ConstraintLayout clAlignLeft,
      @NonNull ConstraintLayout clAlignRight, @NonNull ConstraintLayout clBold,
      @NonNull ConstraintLayout clCancelSuojin, @NonNull ConstraintLayout clDeleteLine,
      @NonNull ConstraintLayout clFontAlginSet, @NonNull ConstraintLayout clFontSizeSet,
      @NonNull ConstraintLayout clFontStyleSet, @NonNull ConstraintLayout clItalic,
      @NonNull ConstraintLayout clOrderDot, @NonNull ConstraintLayout clOrderNumber,
      @NonNull ConstraintLayout clSetFontColor, @NonNull ConstraintLayout clSuojin,
      @NonNull ConstraintLayout clTextBgColor, @NonNull ConstraintLayout clUnderLine,
      @NonNull ImageView ivAlignCenter, @NonNull ImageView ivAlignLeft,
      @NonNull ImageView ivAlignRight, @NonNull ImageView ivBold, @NonNull ImageView ivCancelSuojin,
      @NonNull ImageView ivDelline, @NonNull ImageView ivItalic, @NonNull ImageView ivOrderDot,
      @NonNull ImageView ivOrderNumber, @NonNull ImageView ivSuojin, @NonNull ImageView ivTextBg,
      @NonNull ImageView ivUnderline, @NonNull LinearLayout llSuojinGroup,
      @NonNull TextView tvBigTitle, @NonNull TextView tvNormalTitle, @NonNull TextView tvSmallTitle,
      @NonNull View vColor333333, @NonNull View vColor37ad2b, @NonNull View vColor4a78e8,
      @NonNull View vColor999999, @NonNull View vColorE54740, @NonNull View vColorE8a610,
      @NonNull View vColorEb840c, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.clAlignCenter = clAlignCenter;
    this.clAlignLeft = clAlignLeft;
    this.clAlignRight = clAlignRight;
    this.clBold = clBold;
    this.clCancelSuojin = clCancelSuojin;
    this.clDeleteLine = clDeleteLine;
    this.clFontAlginSet = clFontAlginSet;
    this.clFontSizeSet = clFontSizeSet;
    this.clFontStyleSet = clFontStyleSet;
    this.clItalic = clItalic;
    this.clOrderDot = clOrderDot;
    this.clOrderNumber = clOrderNumber;
    this.clSetFontColor = clSetFontColor;
    this.clSuojin = clSuojin;
    this.clTextBgColor = clTextBgColor;
    this.clUnderLine = clUnderLine;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivBold = ivBold;
    this.ivCancelSuojin = ivCancelSuojin;
    this.ivDelline = ivDelline;
    this.ivItalic = ivItalic;
    this.ivOrderDot = ivOrderDot;
    this.ivOrderNumber = ivOrderNumber;
    this.ivSuojin = ivSuojin;
    this.ivTextBg = ivTextBg;
    this.ivUnderline = ivUnderline;
    this.llSuojinGroup = llSuojinGroup;
    this.tvBigTitle = tvBigTitle;
    this.tvNormalTitle = tvNormalTitle;
    this.tvSmallTitle = tvSmallTitle;
    this.vColor333333 = vColor333333;
    this.vColor37ad2b = vColor37ad2b;
    this.vColor4a78e8 = vColor4a78e8;
    this.vColor999999 = vColor999999;
    this.vColorE54740 = vColorE54740;
    this.vColorE8a610 = vColorE8a610;
    this.vColorEb840c = vColorEb840c;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  /**
   * Returns the same view on every call, namely the one passed to bind. For the inflate paths that
   * is the freshly inflated layout root, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The returned root is detached, and
   * the caller must add it to a hierarchy itself. Because no parent is supplied, the inflater has
   * no parent from which to build layout parameters for the root.
   */
  @NonNull
  public static DynamicLayoutArticleRichTextStyleContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutArticleRichTextStyleContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when the caller asks for attachment.
    // LayoutInflater returns the parent rather than the layout root when it attaches, and bind
    // needs the layout root. The parent is still passed so the inflater can derive layout
    // parameters for the root from it.
    View root = inflater.inflate(R.layout.dynamic_layout_article_rich_text_style_container, parent, false);
    // Attachment happens here by hand, after inflation and before binding. If attachToParent is
    // true while parent is null, the addView call below throws NullPointerException and no binding
    // is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached, so getRoot
    // reports the same view in both cases.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, provided the tree contains every required id. A
   * tree missing any id fails instead of yielding a partly filled binding. An id bound to a view
   * of a different class than the receiving local variable fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public static DynamicLayoutArticleRichTextStyleContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path, where id still holds the value that failed.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both cl_bold and iv_bold were absent, cl_bold is checked first and is the one named in the
      // exception.
      id = R.id.cl_align_center;
      ConstraintLayout clAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (clAlignCenter == null) {
        break missingId;
      }

      id = R.id.cl_align_left;
      ConstraintLayout clAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (clAlignLeft == null) {
        break missingId;
      }

      id = R.id.cl_align_right;
      ConstraintLayout clAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (clAlignRight == null) {
        break missingId;
      }

      id = R.id.cl_bold;
      ConstraintLayout clBold = ViewBindings.findChildViewById(rootView, id);
      if (clBold == null) {
        break missingId;
      }

      id = R.id.cl_cancel_suojin;
      ConstraintLayout clCancelSuojin = ViewBindings.findChildViewById(rootView, id);
      if (clCancelSuojin == null) {
        break missingId;
      }

      id = R.id.cl_delete_line;
      ConstraintLayout clDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteLine == null) {
        break missingId;
      }

      id = R.id.cl_font_algin_set;
      ConstraintLayout clFontAlginSet = ViewBindings.findChildViewById(rootView, id);
      if (clFontAlginSet == null) {
        break missingId;
      }

      id = R.id.cl_font_size_set;
      ConstraintLayout clFontSizeSet = ViewBindings.findChildViewById(rootView, id);
      if (clFontSizeSet == null) {
        break missingId;
      }

      id = R.id.cl_font_style_set;
      ConstraintLayout clFontStyleSet = ViewBindings.findChildViewById(rootView, id);
      if (clFontStyleSet == null) {
        break missingId;
      }

      id = R.id.cl_italic;
      ConstraintLayout clItalic = ViewBindings.findChildViewById(rootView, id);
      if (clItalic == null) {
        break missingId;
      }

      id = R.id.cl_order_dot;
      ConstraintLayout clOrderDot = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDot == null) {
        break missingId;
      }

      id = R.id.cl_order_number;
      ConstraintLayout clOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNumber == null) {
        break missingId;
      }

      id = R.id.cl_set_font_color;
      ConstraintLayout clSetFontColor = ViewBindings.findChildViewById(rootView, id);
      if (clSetFontColor == null) {
        break missingId;
      }

      id = R.id.cl_suojin;
      ConstraintLayout clSuojin = ViewBindings.findChildViewById(rootView, id);
      if (clSuojin == null) {
        break missingId;
      }

      id = R.id.cl_text_bg_color;
      ConstraintLayout clTextBgColor = ViewBindings.findChildViewById(rootView, id);
      if (clTextBgColor == null) {
        break missingId;
      }

      id = R.id.cl_under_line;
      ConstraintLayout clUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (clUnderLine == null) {
        break missingId;
      }

      // After the 16 ConstraintLayout lookups come the 12 ImageView lookups, in the same relative
      // order as the fields.
      id = R.id.iv_align_center;
      ImageView ivAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ImageView ivAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ImageView ivAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignRight == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_cancel_suojin;
      ImageView ivCancelSuojin = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSuojin == null) {
        break missingId;
      }

      id = R.id.iv_delline;
      ImageView ivDelline = ViewBindings.findChildViewById(rootView, id);
      if (ivDelline == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_order_dot;
      ImageView ivOrderDot = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDot == null) {
        break missingId;
      }

      id = R.id.iv_order_number;
      ImageView ivOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNumber == null) {
        break missingId;
      }

      id = R.id.iv_suojin;
      ImageView ivSuojin = ViewBindings.findChildViewById(rootView, id);
      if (ivSuojin == null) {
        break missingId;
      }

      id = R.id.iv_text_bg;
      ImageView ivTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBg == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      // The single LinearLayout and the three TextView lookups follow, before the plain View
      // lookups.
      id = R.id.ll_suojin_group;
      LinearLayout llSuojinGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSuojinGroup == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      // From here every id is bound as a plain View. Any view class in the layout satisfies these
      // lookups, provided the id exists.
      id = R.id.v_color_333333;
      View vColor333333 = ViewBindings.findChildViewById(rootView, id);
      if (vColor333333 == null) {
        break missingId;
      }

      id = R.id.v_color_37ad2b;
      View vColor37ad2b = ViewBindings.findChildViewById(rootView, id);
      if (vColor37ad2b == null) {
        break missingId;
      }

      id = R.id.v_color_4a78e8;
      View vColor4a78e8 = ViewBindings.findChildViewById(rootView, id);
      if (vColor4a78e8 == null) {
        break missingId;
      }

      id = R.id.v_color_999999;
      View vColor999999 = ViewBindings.findChildViewById(rootView, id);
      if (vColor999999 == null) {
        break missingId;
      }

      id = R.id.v_color_e54740;
      View vColorE54740 = ViewBindings.findChildViewById(rootView, id);
      if (vColorE54740 == null) {
        break missingId;
      }

      id = R.id.v_color_e8a610;
      View vColorE8a610 = ViewBindings.findChildViewById(rootView, id);
      if (vColorE8a610 == null) {
        break missingId;
      }

      id = R.id.v_color_eb840c;
      View vColorEb840c = ViewBindings.findChildViewById(rootView, id);
      if (vColorEb840c == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null views. Only now is rootView cast to
      // ConstraintLayout. A root of another class therefore passes every child check and then
      // fails here with ClassCastException rather than the missing-view message.
      return new DynamicLayoutArticleRichTextStyleContainerBinding((ConstraintLayout) rootView,
          clAlignCenter, clAlignLeft, clAlignRight, clBold, clCancelSuojin, clDeleteLine,
          clFontAlginSet, clFontSizeSet, clFontStyleSet, clItalic, clOrderDot, clOrderNumber,
          clSetFontColor, clSuojin, clTextBgColor, clUnderLine, ivAlignCenter, ivAlignLeft,
          ivAlignRight, ivBold, ivCancelSuojin, ivDelline, ivItalic, ivOrderDot, ivOrderNumber,
          ivSuojin, ivTextBg, ivUnderline, llSuojinGroup, tvBigTitle, tvNormalTitle, tvSmallTitle,
          vColor333333, vColor37ad2b, vColor4a78e8, vColor999999, vColorE54740, vColorE8a610,
          vColorEb840c, viewDivider1, viewDivider2, viewDivider3);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message identifies
    // the view by name rather than by number. It reads the name from the resources of the view
    // being bound.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing child, so callers see the same exception type
    // whichever required view is absent. Only the named id in the message differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

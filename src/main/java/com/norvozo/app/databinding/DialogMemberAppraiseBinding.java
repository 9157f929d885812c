/*
 * Gives typed access to the views of the dialog_member_appraise layout, so callers reach each
 * child without repeated lookups. Callers usually start with inflate, which builds the layout and
 * passes its root to bind. bind can also be called on a view tree that is already inflated. bind
 * looks up each required child by ID in a fixed order. It throws a NullPointerException naming the
 * first ID it cannot find, so a built instance always holds every view.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;
import com.norvozo.app.business.videointerview.appraise.AppraiseEditView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogMemberAppraiseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same FrameLayout here and to rootView, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final IconFontView tvClose;


  @NonNull
  public final TextView title;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final View line2;
  @NonNull
  public final View line1;


  @NonNull
  public final AppraiseEditView appraise;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Arguments follow the alphabetical order of their IDs, not the field order. Swapping two
   * same-typed arguments, such as line1 and line2, would still compile but bind each field to the
   * other view.
   */
  private DialogMemberAppraiseBinding(@NonNull FrameLayout root, @NonNull AppraiseEditView appraise, @NonNull ImageView ivBack, @NonNull View line1, @NonNull View line2, @NonNull ConstraintLayout listContainer, @NonNull MagicIndicator magicIndicator, @NonNull FrameLayout rootView,  @NonNull TextView title
    , @NonNull IconFontView tvClose ,  @NonNull ViewPager viewPager) {
    this.root = root;
    this.tvClose = tvClose;
    this.appraise = appraise;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.listContainer = listContainer;
    this.magicIndicator = magicIndicator;
    this.rootView = rootView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMemberAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters in the root's XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, because attaching would make
    // inflate return the parent instead of the layout root. The root is added by hand afterwards,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberAppraiseBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when the block is left early it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.appraise;
      // findChildViewById searches only the children of rootView, so the root view itself never
      // matches any of these IDs.
      AppraiseEditView appraise = ViewBindings.findChildViewById(rootView, id);
      if (appraise == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.listContainer;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The casts need the root to be a FrameLayout. Any other root type fails with a
      // ClassCastException, but only after every child has already been found.
      return new DialogMemberAppraiseBinding((FrameLayout) rootView, appraise, ivBack, line1, line2, listContainer,
          magicIndicator, (FrameLayout) rootView, title, tvClose, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

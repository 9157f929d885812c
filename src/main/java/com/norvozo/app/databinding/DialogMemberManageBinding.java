/*
 * Gives typed access to the twenty views of the dialog_member_manage layout under a
 * ConstraintLayout root. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and then hands the root to bind. bind checks the required IDs one by one in alphabetical
 * order. It stops at the first missing one and throws a NullPointerException carrying that ID's
 * resource name. A successful bind therefore never leaves a field null. The root is stored twice,
 * privately for getRoot and publicly as rootView, and both refer to the same object.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogMemberManageBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same ConstraintLayout that bind also stores in rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as IconFontView, so the view under R.id.tvClose must be that class or a subclass.
   * Otherwise bind fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final TextView tvCameraClose;

  @NonNull
  public final TextView tvCameraOpen;


  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvMicClose;

  @NonNull
  public final TextView tvMicOpen;


  @NonNull
  public final TextView title;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Each of the four ll fields is found under its own ID, and bind fails if any one of them is
   * absent from the layout.
   */
  @NonNull
  public final LinearLayout llcameraCloseAll;

  @NonNull
  public final LinearLayout llcameraOpenAll;

  /**
   * edit and editBg are separate views with separate IDs. bind checks edit first, so when both are
   * missing the message names edit.
   */
  @NonNull
  public final EditText edit;


  @NonNull
  public final LinearLayout llmicCloseAll;

  @NonNull
  public final LinearLayout llmicOpenAll;

  @NonNull
  public final View editBg;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as ConstraintLayout, so the view at R.id.bottomContainer must be a ConstraintLayout or
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final View bottomHolder;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The twenty-one parameters run in the alphabetical order of the IDs, with the root first. Many
   * neighbours share a type, such as the six TextViews, so a swapped pair would compile and
   * silently bind each field to the other view.
   */
  private DialogMemberManageBinding(@NonNull ConstraintLayout root,  @NonNull View bottomBg, @NonNull ConstraintLayout bottomContainer, @NonNull View bottomHolder, @NonNull EditText edit, @NonNull View editBg, @NonNull ImageView ivSearch, @NonNull LinearLayout llcameraCloseAll, @NonNull LinearLayout llcameraOpenAll, @NonNull LinearLayout llmicCloseAll, @NonNull LinearLayout llmicOpenAll, @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout rootView,  @NonNull TextView title, @NonNull TextView tvCameraClose, @NonNull TextView tvCameraOpen, @NonNull IconFontView tvClose
    , @NonNull TextView tvMicClose, @NonNull TextView tvMicOpen ,  @NonNull TextView tvSearchCancel, @NonNull ViewPager viewPager) {
    this.root = root;
    this.edit = edit;
    this.tvClose = tvClose;
    this.tvSearchCancel = tvSearchCancel;
    this.tvCameraClose = tvCameraClose;
    this.editBg = editBg;
    this.ivSearch = ivSearch;
    this.tvCameraOpen = tvCameraOpen;
    this.tvMicClose = tvMicClose;
    this.bottomHolder = bottomHolder;
    this.llcameraCloseAll = llcameraCloseAll;
    this.llcameraOpenAll = llcameraOpenAll;
    this.llmicCloseAll = llmicCloseAll;
    this.llmicOpenAll = llmicOpenAll;
    this.magicIndicator = magicIndicator;
    this.rootView = rootView;
    this.title = title;
    this.tvMicOpen = tvMicOpen;
    this.viewPager = viewPager;
    this.bottomContainer = bottomContainer;
    this.bottomBg = bottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. A true attachToParent then adds that root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberManageBinding bind(@NonNull View rootView) {
    // id tracks the last ID tried, so the exception after the block names exactly the view whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.bottomBg;
      // bottomBg is checked first. For example, if both bottomBg and edit are missing, the message
      // reports bottomBg.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }


      id = R.id.bottomHolder;
      View bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editBg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llcameraCloseAll;
      LinearLayout llcameraCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (llcameraCloseAll == null) {
        break missingId;
      }

      id = R.id.llcameraOpenAll;
      LinearLayout llcameraOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (llcameraOpenAll == null) {
        break missingId;
      }

      id = R.id.llmicCloseAll;
      LinearLayout llmicCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (llmicCloseAll == null) {
        break missingId;
      }

      id = R.id.llmicOpenAll;
      LinearLayout llmicOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (llmicOpenAll == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }


      // The search is limited to the children of this rootView, so a view with the same ID in
      // another layout does not affect the result.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCameraClose;
      TextView tvCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraClose == null) {
        break missingId;
      }

      id = R.id.tvCameraOpen;
      TextView tvCameraOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOpen == null) {
        break missingId;
      }

      // findChildViewById returns whatever view has this ID. The assignment casts it to
      // IconFontView and throws a ClassCastException if the type does not match.
      id = R.id.tvClose;
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMicClose;
      TextView tvMicClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMicClose == null) {
        break missingId;
      }

      id = R.id.tvMicOpen;
      TextView tvMicOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvMicOpen == null) {
        break missingId;
      }


      id = R.id.tvSearchCancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both casts need the root to be a ConstraintLayout. Another root type fails here, after
      // every child lookup has succeeded.
      return new DialogMemberManageBinding((ConstraintLayout) rootView, bottomBg, bottomContainer,bottomHolder, edit, editBg, ivSearch, llcameraCloseAll,
          llcameraOpenAll, llmicCloseAll, llmicOpenAll, magicIndicator, (ConstraintLayout) rootView,  title, tvCameraClose,
          tvCameraOpen, tvClose, tvMicClose, tvMicOpen, tvSearchCancel, viewPager);
    }
    // Only reached through a break. getResourceName expands the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_command_with_homepage layout. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up seven child ids in a fixed
 * order and creates an instance only if every lookup succeeds. The first id that is not found
 * stops binding with a NullPointerException that names it. A root that is not a LinearLayout fails
 * the cast instead. All fields are final and point into the single view tree that getRoot returns.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class DialogCommandWithHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatars;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeadBg;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * the arguments are stored as given, with no checks.
   */
  private DialogCommandWithHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAvatars, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlLogo, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vHeadBg) {
    this.rootView = rootView;
    this.ivAvatars = ivAvatars;
    this.ivClose = ivClose;
    this.rlLogo = rlLogo;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vHeadBg = vHeadBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandWithHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandWithHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because inflating with attach set to true returns the parent, not this layout's root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_command_with_homepage, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandWithHomepageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if ivAvatars is found but iv_close is not, the break happens with id
    // equal to R.id.iv_close and the later five ids are never checked.
    missingId: {
      id = R.id.ivAvatars;
      // findChildViewById searches below the root for a view with this id and returns null when
      // none matches.
      SimpleDraweeView ivAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHeadBg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned views. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCommandWithHomepageBinding((LinearLayout) rootView, ivAvatars, ivClose,
          rlLogo, tvConfirm, tvContent, tvTitle, vHeadBg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds community_doings_head_view in a different way from the other bindings. inflate needs a
 * parent, inflates the layout into it and then binds that parent, so getRoot returns the parent,
 * not a view from the layout. bind resolves eleven children in a fixed order: images, a rank icon,
 * a container, a recycler, a ConstraintLayout Group, a guide view, two labels and a gap view. It
 * stops at the first one that is absent. No cast is applied to the root, so any container can
 * serve.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.FitVP2RecyclerView;

public final class CommunityDoingsHeadViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever was passed to bind, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView btnJoin;

  @NonNull
  public final SimpleDraweeView choiceBg;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ConstraintLayout recContainer;

  @NonNull
  public final FitVP2RecyclerView recycler;

  @NonNull
  public final SimpleDraweeView topBg;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so showing or hiding
   * it acts on all of them at once.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final View topGuide;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSynthesize;

  @NonNull
  public final View vGap;

  private CommunityDoingsHeadViewBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView btnJoin, @NonNull SimpleDraweeView choiceBg,
      @NonNull ImageView ivRank, @NonNull ConstraintLayout recContainer,
      @NonNull FitVP2RecyclerView recycler, @NonNull SimpleDraweeView topBg,
      @NonNull Group topGroup, @NonNull View topGuide, @NonNull TextView tvNew,
      @NonNull TextView tvSynthesize, @NonNull View vGap) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.choiceBg = choiceBg;
    this.ivRank = ivRank;
    this.recContainer = recContainer;
    this.recycler = recycler;
    this.topBg = topBg;
    this.topGroup = topGroup;
    this.topGuide = topGuide;
    this.tvNew = tvNew;
    this.tvSynthesize = tvSynthesize;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout is always
   * inflated into a container.
   */
  @NonNull
  public static CommunityDoingsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails fast with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the result to parent; its return
    // value is not needed, because parent is what gets bound.
    inflater.inflate(R.layout.community_doings_head_view, parent);
    // Lookups search all of parent's children. If parent already holds a view with one of these
    // ids, the first match in child order wins; for example, calling inflate twice on one parent
    // makes the second binding point at the first copy's views.
    return bind(parent);
  }

  @NonNull
  public static CommunityDoingsHeadViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If rootView is not a ViewGroup it has no children to search, so the first lookup returns
    // null and the error names btn_join.
    missingId: {
      id = R.id.btn_join;
      SimpleDraweeView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.choice_bg;
      SimpleDraweeView choiceBg = ViewBindings.findChildViewById(rootView, id);
      if (choiceBg == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      // The assignment casts to ImageView; a view of another class with this id throws
      // ClassCastException instead of counting as missing.
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.rec_container;
      ConstraintLayout recContainer = ViewBindings.findChildViewById(rootView, id);
      if (recContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      FitVP2RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_bg;
      SimpleDraweeView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_group;
      // Read as a Group, so this id must belong to that class, not to a plain View.
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.top_guide;
      View topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_synthesize;
      TextView tvSynthesize = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesize == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The root is passed as-is, so unlike the other bindings this step cannot fail on a root
      // type mismatch.
      return new CommunityDoingsHeadViewBinding(rootView, btnJoin, choiceBg, ivRank, recContainer,
          recycler, topBg, topGroup, topGuide, tvNew, tvSynthesize, vGap);
    }
    // Reached only through a break, so id names the first of the eleven views whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

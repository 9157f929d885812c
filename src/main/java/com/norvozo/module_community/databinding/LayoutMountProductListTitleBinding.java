/*
 * Binds seven views of R.layout.layout_mount_product_list_title under a ConstraintLayout root,
 * including a ClearEditText from ui_base_module, a LinearLayout and a TextView. The ids mix
 * camelCase (editSearch, grayBg) and snake_case (iv_search_icon), and bind must use each exactly
 * as declared. bind walks the seven ids in field order and throws NullPointerException naming the
 * first one absent. Both inflate overloads end in bind, and getRoot returns the root that bind
 * received.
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
import com.norvozo.ui_base_module.view.ClearEditText;

/**
 * 挂载商品列表标题栏 View Binding 类
 * <p>
 * 用于类型安全的视图绑定，避免使用 findViewById
 * </p>
 *
 * @see ViewBinding
 */
public final class LayoutMountProductListTitleBinding implements ViewBinding {
  /** 根布局 */
  @NonNull
  private final ConstraintLayout rootLayout;

  /** 搜索输入框，支持清除功能 */
  @NonNull
  public final ClearEditText editSearch;

  /** 灰色背景 View */
  @NonNull
  public final View grayBg;

  /** 搜索图标 */
  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Found by R.id.posContainer as the fourth lookup in bind, so it is checked only after
   * editSearch, grayBg and ivSearchIcon are present.
   */
  @NonNull
  public final LinearLayout posContainer;

  /** 标题背景 View */
  @NonNull
  public final View titleBg;

  /**
   * Found by R.id.tvPosition as the sixth lookup. It is typed as TextView, so a different view
   * type under that id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView tvPosition;

  /** 间隙 View */
  @NonNull
  public final View vGap;

  private LayoutMountProductListTitleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ClearEditText editSearch, @NonNull View grayBg, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout posContainer, @NonNull View titleBg, @NonNull TextView tvPosition,
      @NonNull View vGap) {
    this.rootLayout = rootLayout;
    this.editSearch = editSearch;
    this.grayBg = grayBg;
    this.ivSearchIcon = ivSearchIcon;
    this.posContainer = posContainer;
    this.titleBg = titleBg;
    this.tvPosition = tvPosition;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * 从给定的根视图中绑定视图
   *
   * @param rootView 根视图
   * @return 绑定后的 ViewBinding 对象
   * @throws NullPointerException 如果某个视图不存在
   */
  @NonNull
  public static LayoutMountProductListTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, a layout lacking both grayBg and vGap fails with a message naming grayBg,
    // because lookups stop at the first miss and vGap is never checked.
    missingId: {
      // The view under this id must be a ClearEditText or a subclass; a plain EditText here would
      // throw ClassCastException rather than the missing-view error.
      id = R.id.editSearch;
      ClearEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.grayBg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.posContainer;
      LinearLayout posContainer = ViewBindings.findChildViewById(rootView, id);
      if (posContainer == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // All seven children are non-null here; rootView becomes rootLayout through a cast that is
      // checked only at this point.
      return new LayoutMountProductListTitleBinding((ConstraintLayout) rootView, editSearch, grayBg,
          ivSearchIcon, posContainer, titleBg, tvPosition, vGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 创建并填充布局
   *
   * @param inflater 布局填充器
   * @return ViewBinding 对象
   */
  @NonNull
  public static LayoutMountProductListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建并填充布局
   *
   * @param inflater 布局填充器
   * @param parent 父视图组
   * @param attachToParent 是否附加到父视图组
   * @return ViewBinding 对象
   */
  @NonNull
  public static LayoutMountProductListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns root for bind. If attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_mount_product_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

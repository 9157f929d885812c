package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

import java.util.Objects;

/**
 * Binds resume_classify_tab_view. The root is the parent it was inflated into, and getRoot returns
 * that parent.
 */
public final class ResumeClassifyTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ResumeClassifyTabViewBinding(@NonNull View rootView, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} into {@code parent}.
   * <p>
   * Inflated binding is added to {@code parent}. Resulting binding instance is not.
   * @return new instance of {@link ResumeClassifyTabViewBinding}
   *
   * @param inflater an inflater to inflate views during binding.
   * @param parent view to be the parent of the inflated views.
   */
  @NonNull
  public static ResumeClassifyTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children go straight into parent, so no parent-less inflate exists. A null parent fails
    // here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.resume_classify_tab_view, parent);
    // Lookups search the whole parent, so a view already in it with id tv_count or tv_title can be
    // matched instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ResumeClassifyTabViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ResumeClassifyTabViewBinding(rootView, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

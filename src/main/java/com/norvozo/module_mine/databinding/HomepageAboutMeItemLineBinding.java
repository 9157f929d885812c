/*
 * Wraps the root of the homepage_about_me_item_line layout and binds no child views, exposing only
 * that root through getRoot.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_mine.R;

/**
 * Binding for homepage_about_me_item_line.
 */
public final class HomepageAboutMeItemLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomepageAboutMeItemLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageAboutMeItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageAboutMeItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.homepage_about_me_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageAboutMeItemLineBinding bind(@NonNull View rootView) {
    // No ids are looked up and no cast is made, so bind accepts any View and never throws for a
    // missing child.
    return new HomepageAboutMeItemLineBinding(rootView);
  }
}

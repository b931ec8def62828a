/*
 * Binds the blood pressure standard layout's two images, two texts and top bar to fields under a
 * window inset root. bind looks them up in a fixed order: iv_change, iv_guide_image, tv_title,
 * tv_change, topbar. It throws a NullPointerException naming the first id it cannot find; on
 * success all five fields are non-null.
 */
package com.health.yanhenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.yanhenew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * View binding for bp_activity_standard: the current blood pressure standard, its picture and tip,
 * and the way to change it.
 */
public final class BpActivityStandardBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * Holds the view with id iv_change.
   */
  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Holds the view with id iv_guide_image.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Holds the view with id tv_title.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Holds the view with id tv_change.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final QMUITopBarLayout topBar;

  private BpActivityStandardBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView closeImage, @NonNull TextView contentText, @NonNull TextView titleText, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static BpActivityStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bp_activity_standard, null, false));
  }

  @NonNull
  public static BpActivityStandardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the missing view. With
    // tv_title absent, the throw reports tv_title and tv_change and topbar are never searched.
    int id;
    missingId: {
      id = R.id.iv_change;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_guide_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is another type fails with
      // ClassCastException rather than the missing view message.
      return new BpActivityStandardBinding((QMUIWindowInsetLayout2) rootView, backImage, closeImage, contentText, titleText, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

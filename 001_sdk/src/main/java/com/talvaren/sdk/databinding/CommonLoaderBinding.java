/*
 * Wraps the loader overlay layout. inflate builds the view tree, and bind looks up the GIF view
 * and the text view by id and casts the root to FrameLayout. A missing child ends bind with a
 * NullPointerException that names that child's id. The root also serves as progressOverlay, so
 * that field and getRoot return one view.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

import pl.droidsonroids.gif.GifImageView;

public final class CommonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView loaderGif;

  @NonNull
  public final TextView loaderText;

  @NonNull
  public final FrameLayout progressOverlay;

  private CommonLoaderBinding(@NonNull FrameLayout rootView, @NonNull GifImageView loaderGif,
      @NonNull TextView loaderText, @NonNull FrameLayout progressOverlay) {
    this.rootView = rootView;
    this.loaderGif = loaderGif;
    this.loaderText = loaderText;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToRoot false, so it builds layout params from the parent
    // and still returns the layout root. With true it would return the parent, and bind would then
    // search the wrong view. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.loader_gif;
      GifImageView loaderGif = ViewBindings.findChildViewById(rootView, id);
      if (loaderGif == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Any other root type fails here with
      // ClassCastException instead of the missing-id exception.
      FrameLayout progressOverlay = (FrameLayout) rootView;

      return new CommonLoaderBinding((FrameLayout) rootView, loaderGif, loaderText,
          progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

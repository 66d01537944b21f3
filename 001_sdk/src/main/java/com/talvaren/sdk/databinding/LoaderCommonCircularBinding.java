/*
 * View binding for the circular loader layout: inflate builds the view tree from
 * R.layout.loader_common_circular and bind looks up its one required child, returning an object
 * whose fields point at the root and that child. The root ConstraintLayout is exposed both through
 * getRoot() and as progressOverlay, so the two refer to the same view. bind casts its argument to
 * ConstraintLayout, so a root of any other type fails with ClassCastException.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class LoaderCommonCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loaderCommonCircular;

  /**
   * The loader's root, under the name the command activities show and hide it by.
   */
  @NonNull
  public final ConstraintLayout progressOverlay;

  private LoaderCommonCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loaderCommonCircular) {
    this.rootView = rootView;
    this.loaderCommonCircular = loaderCommonCircular;
    // progressOverlay is assigned the root itself rather than a looked-up child, so changing its
    // visibility shows or hides the whole loader.
    this.progressOverlay = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderCommonCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderCommonCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the parent's layout params apply
    // to the root but the view is added only once, by the addView below; parent must be non-null
    // when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.loader_common_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderCommonCircularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned inside the call so that the error path after the block can name the view
      // that was not found.
      RelativeLayout loaderCommonCircular = ViewBindings.findChildViewById(rootView, id = R.id.loaderCommonCircular);
      if (loaderCommonCircular == null) {
        break missingId;
      }

      return new LoaderCommonCircularBinding((ConstraintLayout) rootView, loaderCommonCircular);
    }
    // Reached only through the break, when the lookup returned null; the full resource name of the
    // missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

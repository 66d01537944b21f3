/*
 * Holds typed references to the views of the activity_app_list_upi layout, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child in a fixed order, wraps the included
 * loader in LoaderAppreciateCoinBinding, and only then calls the private constructor. A lookup
 * that returns null ends the sequence with a NullPointerException naming that view's resource, so
 * a returned instance has every field assigned.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityAppListUpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included loader layout rather than a plain View, so the loader's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView, exposed under the layout root's id; bind obtains it by casting
   * the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvUpiApps1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  private ActivityAppListUpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnPay, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvUpiApps1, @NonNull TextView tvDesc,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
    this.bottomContainer = bottomContainer;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.main = main;
    this.rvUpiApps1 = rvUpiApps1;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the new root
    // and not the parent, and parent only supplies layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_app_list_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListUpiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appreciateCoinLoader;
      View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      // The view found for this id is the root of the included layout, so it is wrapped in its own
      // binding before the remaining lookups run.
      LoaderAppreciateCoinBinding binding_appreciateCoinLoader = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No id is checked for the root. A root that is not a ConstraintLayout fails here with
      // ClassCastException, even if rvUpiApps1 or a later view is also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvUpiApps1;
      RecyclerView rvUpiApps1 = ViewBindings.findChildViewById(rootView, id);
      if (rvUpiApps1 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ActivityAppListUpiBinding((ConstraintLayout) rootView, binding_appreciateCoinLoader,
          bottomContainer, btnPay, ivBack, main, rvUpiApps1, tvDesc, tvHeading);
    }
    // id still holds the value of the failed lookup. If btnPay and tvDesc are both absent, the
    // sequence stops at btnPay and the message ends with the resource name in the form
    // package:id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

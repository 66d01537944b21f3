/*
 * Maps the views of a layout with a title, a back icon, a scrollable container for PDF pages, an
 * okay button and an included circular loader onto typed fields. inflate builds the view tree from
 * R.layout.activity_sim_binding_terms_pdf and passes its root to bind. bind looks up each required
 * child by id in a fixed order and wraps the loader in its own binding. The holder is built only
 * when every child is found; otherwise a NullPointerException names the first missing id.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivitySimBindingTermsPdfBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  /**
   * Holds the binding of the included loader layout, not the raw view, so the loader's own views
   * are reached through this object.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout pdfPagesContainer;

  @NonNull
  public final ScrollView scrollPdf;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes non-null views from one tree.
   */
  private ActivitySimBindingTermsPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOkay, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull ImageView ivBack, @NonNull LinearLayout pdfPagesContainer,
      @NonNull ScrollView scrollPdf, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.circularLoader = circularLoader;
    this.ivBack = ivBack;
    this.pdfPagesContainer = pdfPagesContainer;
    this.scrollPdf = scrollPdf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimBindingTermsPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimBindingTermsPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and the view is added here instead; passing
    // parent still lets it build layout params for the root. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sim_binding_terms_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimBindingTermsPdfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Looked up as a plain View because only the included layout's root is needed; any view type
      // passes this null check.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Runs only after the null check, so the loader binding is never handed null.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pdfPagesContainer;
      LinearLayout pdfPagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfPagesContainer == null) {
        break missingId;
      }

      id = R.id.scrollPdf;
      ScrollView scrollPdf = ViewBindings.findChildViewById(rootView, id);
      if (scrollPdf == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only after every child was found.
      return new ActivitySimBindingTermsPdfBinding((ConstraintLayout) rootView, btnOkay,
          binding_circularLoader, ivBack, pdfPagesContainer, scrollPdf, tvTitle);
    }
    // id still holds the lookup that failed. For example, if ivBack is absent, btnOkay and
    // circularLoader pass first and the message ends with the resource name of R.id.ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

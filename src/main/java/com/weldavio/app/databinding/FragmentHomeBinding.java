/*
 * Binds the home screen layout, fragment_home, to typed view fields. The no-parent inflate
 * delegates to the three-argument inflate, which inflates the layout and hands its root to bind.
 * bind looks up eleven views by id in alphabetical order and stops at the first one that is
 * absent. Only a fully found set reaches the constructor, so no field is null afterwards.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;
import com.google.android.material.chip.Chip;

/**
 * Holds the views of fragment_home that its fragment uses, under a LinearLayout root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner areaSpinner;

  /**
   * bannerIndicators is a LinearLayout found under the root by its own id, separate from rootView
   * itself.
   */
  @NonNull
  public final LinearLayout bannerIndicators;

  @NonNull
  public final ViewPager2 bannerSlider;

  /**
   * chipAll is a Material Chip, found by the same id lookup as the platform widgets.
   */
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView vendorError;

  @NonNull
  public final ProgressBar vendorLoading;

  @NonNull
  public final RecyclerView vendorRecycler;

  /**
   * Only bind calls this, and only with views already checked for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner areaSpinner,
      @NonNull LinearLayout bannerIndicators,
      @NonNull ViewPager2 bannerSlider,
      @NonNull Chip chipAll,
      @NonNull Button loginButton,
      @NonNull Button registerButton,
      @NonNull Button searchButton,
      @NonNull EditText searchInput,
      @NonNull TextView vendorError,
      @NonNull ProgressBar vendorLoading,
      @NonNull RecyclerView vendorRecycler) {
    this.rootView = rootView;
    this.areaSpinner = areaSpinner;
    this.bannerIndicators = bannerIndicators;
    this.bannerSlider = bannerSlider;
    this.chipAll = chipAll;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.vendorError = vendorError;
    this.vendorLoading = vendorLoading;
    this.vendorRecycler = vendorRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because with attachToRoot true it would return
    // the parent. The optional addView below attaches it instead, so root stays the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, so when several views are absent the message names the first
    // one in that order; for example, bannerSlider rather than vendorRecycler when both are
    // missing.
    missingId: {
      id = R.id.areaSpinner;
      Spinner areaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (areaSpinner == null) {
        break missingId;
      }

      id = R.id.bannerIndicators;
      LinearLayout bannerIndicators = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicators == null) {
        break missingId;
      }

      id = R.id.bannerSlider;
      ViewPager2 bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.vendorError;
      TextView vendorError = ViewBindings.findChildViewById(rootView, id);
      if (vendorError == null) {
        break missingId;
      }

      id = R.id.vendorLoading;
      ProgressBar vendorLoading = ViewBindings.findChildViewById(rootView, id);
      if (vendorLoading == null) {
        break missingId;
      }

      id = R.id.vendorRecycler;
      RecyclerView vendorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vendorRecycler == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new FragmentHomeBinding((LinearLayout) rootView, areaSpinner, bannerIndicators, bannerSlider, chipAll, loginButton, registerButton, searchButton, searchInput, vendorError, vendorLoading, vendorRecycler);
    }
    // The failing int id is resolved to its resource name, so the exception message reads as an id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

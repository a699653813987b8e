/*
 * Holds typed references to the fourteen child views of the vendor detail layout, whose root is a
 * NestedScrollView, so callers reach them without repeated lookups. Both inflate overloads build
 * the tree from R.layout.fragment_vendor_detail and pass its root to bind. bind can also be called
 * on its own for a tree that already exists; it resolves every child by id, checks each one is
 * present and only then constructs the instance. All fields are final and set once in the private
 * constructor, so a binding stays tied to the tree it was bound to.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;

public final class FragmentVendorDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot so callers can add it to a container or
   * return it as the fragment's view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView cartEmpty;

  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final LinearLayout cartSection;

  @NonNull
  public final TextView cartSubtotal;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final TextView menuError;

  @NonNull
  public final ProgressBar menuLoading;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final ImageView vendorCover;

  @NonNull
  public final TextView vendorDescription;

  @NonNull
  public final TextView vendorMeta;

  @NonNull
  public final TextView vendorName;

  @NonNull
  public final TextView vendorTitle;

  /**
   * Private so instances come only from bind, which passes views it has already found to be
   * non-null.
   */
  private FragmentVendorDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView backButton, @NonNull TextView cartEmpty,
      @NonNull RecyclerView cartRecycler, @NonNull LinearLayout cartSection,
      @NonNull TextView cartSubtotal, @NonNull Button checkoutButton,
      @NonNull TextView menuError, @NonNull ProgressBar menuLoading,
      @NonNull RecyclerView menuRecycler, @NonNull ImageView vendorCover,
      @NonNull TextView vendorDescription, @NonNull TextView vendorMeta,
      @NonNull TextView vendorName, @NonNull TextView vendorTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartEmpty = cartEmpty;
    this.cartRecycler = cartRecycler;
    this.cartSection = cartSection;
    this.cartSubtotal = cartSubtotal;
    this.checkoutButton = checkoutButton;
    this.menuError = menuError;
    this.menuLoading = menuLoading;
    this.menuRecycler = menuRecycler;
    this.vendorCover = vendorCover;
    this.vendorDescription = vendorDescription;
    this.vendorMeta = vendorMeta;
    this.vendorName = vendorName;
    this.vendorTitle = vendorTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created detached, and the caller is
   * expected to place getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentVendorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are built for that container. Attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_vendor_detail, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation; otherwise
    // addView throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so the returned binding refers to the same root that now sits
    // inside parent.
    return bind(root);
  }

  /**
   * Looks the views up in the same order as the fields. For example, if every view except
   * menuError were present, the first six lookups succeed, id holds R.id.menuError when the block
   * is left, and the thrown message names that resource.
   */
  @NonNull
  public static FragmentVendorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each local's declared type fixes the class that is expected. A view with the right id but
      // a different class fails with a ClassCastException on assignment rather than with the
      // missing-view error.
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cartEmpty;
      TextView cartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cartEmpty == null) {
        break missingId;
      }

      id = R.id.cartRecycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.cartSection;
      LinearLayout cartSection = ViewBindings.findChildViewById(rootView, id);
      if (cartSection == null) {
        break missingId;
      }

      id = R.id.cartSubtotal;
      TextView cartSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotal == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.menuError;
      TextView menuError = ViewBindings.findChildViewById(rootView, id);
      if (menuError == null) {
        break missingId;
      }

      id = R.id.menuLoading;
      ProgressBar menuLoading = ViewBindings.findChildViewById(rootView, id);
      if (menuLoading == null) {
        break missingId;
      }

      id = R.id.menuRecycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.vendorCover;
      ImageView vendorCover = ViewBindings.findChildViewById(rootView, id);
      if (vendorCover == null) {
        break missingId;
      }

      id = R.id.vendorDescription;
      TextView vendorDescription = ViewBindings.findChildViewById(rootView, id);
      if (vendorDescription == null) {
        break missingId;
      }

      id = R.id.vendorMeta;
      TextView vendorMeta = ViewBindings.findChildViewById(rootView, id);
      if (vendorMeta == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      id = R.id.vendorTitle;
      TextView vendorTitle = ViewBindings.findChildViewById(rootView, id);
      if (vendorTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws a
      // ClassCastException even after every child was found.
      return new FragmentVendorDetailBinding((NestedScrollView) rootView, backButton, cartEmpty,
          cartRecycler, cartSection, cartSubtotal, checkoutButton, menuError, menuLoading,
          menuRecycler, vendorCover, vendorDescription, vendorMeta, vendorName, vendorTitle);
    }
    // Reached only through a break, so id is always the id of the first absent view.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up the checkout screen's views once and keeps typed references to them. inflate builds the
 * fragment_checkout layout and passes its root to bind. bind finds each of the twelve child views
 * by id, in a fixed order, and either builds the binding or throws an exception that names the
 * first id not found. After that the fields are plain final references, so callers read them
 * without further lookups.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;

/**
 * Holds the views of fragment_checkout that its fragment uses, under a ScrollView root.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressError;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final TextView cartSubtotal;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final TextView checkoutError;

  @NonNull
  public final ProgressBar checkoutLoading;

  @NonNull
  public final EditText notesInput;

  /**
   * paymentCod and paymentWallet are bound as RadioButtons separately from paymentGroup; the
   * binding does not check that they sit inside it.
   */
  @NonNull
  public final RadioButton paymentCod;

  @NonNull
  public final TextView paymentError;

  @NonNull
  public final RadioGroup paymentGroup;

  @NonNull
  public final RadioButton paymentWallet;

  private FragmentCheckoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressError,
      @NonNull EditText addressInput,
      @NonNull RecyclerView cartRecycler,
      @NonNull TextView cartSubtotal,
      @NonNull Button checkoutButton,
      @NonNull TextView checkoutError,
      @NonNull ProgressBar checkoutLoading,
      @NonNull EditText notesInput,
      @NonNull RadioButton paymentCod,
      @NonNull TextView paymentError,
      @NonNull RadioGroup paymentGroup,
      @NonNull RadioButton paymentWallet) {
    this.rootView = rootView;
    this.addressError = addressError;
    this.addressInput = addressInput;
    this.cartRecycler = cartRecycler;
    this.cartSubtotal = cartSubtotal;
    this.checkoutButton = checkoutButton;
    this.checkoutError = checkoutError;
    this.checkoutLoading = checkoutLoading;
    this.notesInput = notesInput;
    this.paymentCod = paymentCod;
    this.paymentError = paymentError;
    this.paymentGroup = paymentGroup;
    this.paymentWallet = paymentWallet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflating with true would return the
    // parent instead of the layout's root, and bind needs the root. The parent is still passed so
    // that the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break runs, id
    // still names the view that failed. For example, if addressError and addressInput are found
    // but cartRecycler is not, id is R.id.cartRecycler at the break.
    missingId: {
      id = R.id.addressError;
      TextView addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.cartRecycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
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

      id = R.id.checkoutError;
      TextView checkoutError = ViewBindings.findChildViewById(rootView, id);
      if (checkoutError == null) {
        break missingId;
      }

      id = R.id.checkoutLoading;
      ProgressBar checkoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLoading == null) {
        break missingId;
      }

      id = R.id.notesInput;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.paymentCod;
      RadioButton paymentCod = ViewBindings.findChildViewById(rootView, id);
      if (paymentCod == null) {
        break missingId;
      }

      id = R.id.paymentError;
      TextView paymentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }

      id = R.id.paymentGroup;
      RadioGroup paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.paymentWallet;
      RadioButton paymentWallet = ViewBindings.findChildViewById(rootView, id);
      if (paymentWallet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentCheckoutBinding((ScrollView) rootView, addressError, addressInput, cartRecycler, cartSubtotal, checkoutButton, checkoutError, checkoutLoading, notesInput, paymentCod, paymentError, paymentGroup, paymentWallet);
    }
    // getResourceName turns the int id into its readable form for the message, such as
    // package:id/cartRecycler in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a cart row, rooted at a LinearLayout, typed access to its name, price, quantity and remove
 * views. The inflate overloads inflate R.layout.item_cart and pass the result to bind. bind
 * verifies all four children exist and stores them in final fields, or throws with the id of the
 * first missing one.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * LinearLayout at the top of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartItemName;

  @NonNull
  public final TextView cartItemPrice;

  @NonNull
  public final TextView cartItemQty;

  @NonNull
  public final TextView cartItemRemove;

  /**
   * Private constructor; bind is the only path that creates a binding, after confirming all four
   * views.
   */
  private ItemCartBinding(@NonNull LinearLayout rootView, @NonNull TextView cartItemName,
      @NonNull TextView cartItemPrice, @NonNull TextView cartItemQty,
      @NonNull TextView cartItemRemove) {
    this.rootView = rootView;
    this.cartItemName = cartItemName;
    this.cartItemPrice = cartItemPrice;
    this.cartItemQty = cartItemQty;
    this.cartItemRemove = cartItemRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the row for that container without adding it.
    // Attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The four lookups run in field order. If only cartItemQty and cartItemRemove were absent, the
    // third lookup fails first, so the error names cartItemQty.
    missingId: {
      id = R.id.cartItemName;
      TextView cartItemName = ViewBindings.findChildViewById(rootView, id);
      if (cartItemName == null) {
        break missingId;
      }

      id = R.id.cartItemPrice;
      TextView cartItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPrice == null) {
        break missingId;
      }

      id = R.id.cartItemQty;
      TextView cartItemQty = ViewBindings.findChildViewById(rootView, id);
      if (cartItemQty == null) {
        break missingId;
      }

      id = R.id.cartItemRemove;
      TextView cartItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (cartItemRemove == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a layout with a different top element throws a
      // ClassCastException even when the children match.
      return new ItemCartBinding((LinearLayout) rootView, cartItemName, cartItemPrice, cartItemQty,
          cartItemRemove);
    }
    // Turns the failing numeric id into its resource name, so the exception text identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six views of a menu item card, rooted at a MaterialCardView: an add-to-cart button, a
 * badge, a description, an image, a name and a price. The inflate overloads build the tree from
 * R.layout.item_menu, optionally add it to a parent, and then delegate to bind. bind returns a
 * binding only when every child is found with the expected class; otherwise it throws.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMenuBinding implements ViewBinding {
  /**
   * Card root; callers that add the item to a list use getRoot() as the item view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView menuBadge;

  @NonNull
  public final TextView menuDescription;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuPrice;

  /**
   * Reachable only from bind, which supplies the card root and the six looked-up children.
   */
  private ItemMenuBinding(@NonNull MaterialCardView rootView, @NonNull Button addToCartButton,
      @NonNull TextView menuBadge, @NonNull TextView menuDescription, @NonNull ImageView menuImage,
      @NonNull TextView menuName, @NonNull TextView menuPrice) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.menuBadge = menuBadge;
    this.menuDescription = menuDescription;
    this.menuImage = menuImage;
    this.menuName = menuName;
    this.menuPrice = menuPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card itself rather than
    // parent. That keeps the cast in bind valid when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    // Requires a non-null parent when true; addView is called before binding, so the binding
    // describes the already attached card.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run from addToCartButton through menuPrice. For a tree lacking menuImage and
    // menuPrice, the loop-free chain stops at the fourth check and reports menuImage.
    missingId: {
      id = R.id.addToCartButton;
      // Declared as Button, so a view with this id that is not a Button fails with a
      // ClassCastException instead of the missing-view error.
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.menuBadge;
      TextView menuBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuBadge == null) {
        break missingId;
      }

      id = R.id.menuDescription;
      TextView menuDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuDescription == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menuPrice;
      TextView menuPrice = ViewBindings.findChildViewById(rootView, id);
      if (menuPrice == null) {
        break missingId;
      }

      // All six locals are definitely assigned here, because any null exits the block first.
      return new ItemMenuBinding((MaterialCardView) rootView, addToCartButton, menuBadge,
          menuDescription, menuImage, menuName, menuPrice);
    }
    // Only reached after a break; the message is built from id's resource name, and a
    // NullPointerException is thrown to signal the absent required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

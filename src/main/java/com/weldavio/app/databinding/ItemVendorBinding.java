/*
 * Wraps one vendor card, rooted at a MaterialCardView, with final typed references to its badge,
 * cover image, delivery, description, minimum order, name and rating views. The inflate overloads
 * create the tree from R.layout.item_vendor and hand the root to bind. bind finds each child under
 * that root and either builds the binding or throws with the first missing id. Several ids, such
 * as vendorCover, vendorName and vendorDescription, are also used by the vendor detail binding.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVendorBinding implements ViewBinding {
  /**
   * Card root returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView vendorBadge;

  /**
   * R.id.vendorCover is the same constant that the vendor detail binding looks up. Lookups are
   * made under each binding's own root, so the two layouts resolve to different views.
   */
  @NonNull
  public final ImageView vendorCover;

  @NonNull
  public final TextView vendorDelivery;

  @NonNull
  public final TextView vendorDescription;

  @NonNull
  public final TextView vendorMinOrder;

  @NonNull
  public final TextView vendorName;

  @NonNull
  public final TextView vendorRating;

  /**
   * Private; the seven children arrive from bind already checked for presence.
   */
  private ItemVendorBinding(@NonNull MaterialCardView rootView, @NonNull TextView vendorBadge,
      @NonNull ImageView vendorCover, @NonNull TextView vendorDelivery,
      @NonNull TextView vendorDescription, @NonNull TextView vendorMinOrder,
      @NonNull TextView vendorName, @NonNull TextView vendorRating) {
    this.rootView = rootView;
    this.vendorBadge = vendorBadge;
    this.vendorCover = vendorCover;
    this.vendorDelivery = vendorDelivery;
    this.vendorDescription = vendorDescription;
    this.vendorMinOrder = vendorMinOrder;
    this.vendorName = vendorName;
    this.vendorRating = vendorRating;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent to size it against; a caller that then attaches it
    // must supply suitable layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card itself. It is added to parent
    // only through the explicit addView when requested.
    View root = inflater.inflate(R.layout.item_vendor, parent, false);
    // When true, parent has to be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVendorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow field order, from vendorBadge to vendorRating. For instance, a layout with no
    // vendorDelivery and no vendorRating fails at the third check and reports vendorDelivery.
    missingId: {
      id = R.id.vendorBadge;
      TextView vendorBadge = ViewBindings.findChildViewById(rootView, id);
      if (vendorBadge == null) {
        break missingId;
      }

      id = R.id.vendorCover;
      // Typed as ImageView; a view under this id of another class throws a ClassCastException on
      // assignment.
      ImageView vendorCover = ViewBindings.findChildViewById(rootView, id);
      if (vendorCover == null) {
        break missingId;
      }

      id = R.id.vendorDelivery;
      TextView vendorDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vendorDelivery == null) {
        break missingId;
      }

      id = R.id.vendorDescription;
      TextView vendorDescription = ViewBindings.findChildViewById(rootView, id);
      if (vendorDescription == null) {
        break missingId;
      }

      id = R.id.vendorMinOrder;
      TextView vendorMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (vendorMinOrder == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      id = R.id.vendorRating;
      TextView vendorRating = ViewBindings.findChildViewById(rootView, id);
      if (vendorRating == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast then requires the root to be a
      // MaterialCardView.
      return new ItemVendorBinding((MaterialCardView) rootView, vendorBadge, vendorCover,
          vendorDelivery, vendorDescription, vendorMinOrder, vendorName, vendorRating);
    }
    // id names the first absent view, because each check assigns it just before looking that view
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

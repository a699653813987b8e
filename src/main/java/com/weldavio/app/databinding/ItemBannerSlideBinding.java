/*
 * Binds the five named views of a banner slide card, rooted at a MaterialCardView, to final
 * fields. The inflate overloads create the tree from R.layout.item_banner_slide and pass it to
 * bind. bind finds each child by id under the given root and either returns a fully populated
 * binding or throws naming the first view it could not find.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBannerSlideBinding implements ViewBinding {
  /**
   * Card that wraps the slide; getRoot returns it so the caller can attach it, for example as an
   * item view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView bannerCta;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ItemBannerSlideBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TextView bannerCta,
      @NonNull ImageView bannerImage, @NonNull TextView bannerSubtitle,
      @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerCta = bannerCta;
    this.bannerImage = bannerImage;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout params for that container.
    // A caller that attaches later therefore keeps the sizes declared in the layout.
    View root = inflater.inflate(R.layout.item_banner_slide, parent, false);
    // A true flag with a null parent fails at addView, so the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for reporting: bannerContainer is checked first, so a tree missing both
    // it and bannerTitle reports bannerContainer.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerCta;
      TextView bannerCta = ViewBindings.findChildViewById(rootView, id);
      if (bannerCta == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerSubtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a MaterialCardView; any other type
      // throws a ClassCastException here.
      return new ItemBannerSlideBinding((MaterialCardView) rootView, bannerContainer, bannerCta,
          bannerImage, bannerSubtitle, bannerTitle);
    }
    // id still holds whichever constant was assigned just before the failing lookup, which is what
    // makes the message specific.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the login screen typed access to the six views of fragment_login that it uses. inflate
 * creates the layout and calls bind, which resolves each id under the root and builds the binding.
 * If any id is not found, bind throws a NullPointerException naming the first one.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;

/**
 * Holds the views of fragment_login that its fragment uses, under a LinearLayout root.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ProgressBar loginLoading;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView registerLink;

  /**
   * Private, so a binding exists only once bind has found all six views.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailInput,
      @NonNull Button loginButton,
      @NonNull TextView loginError,
      @NonNull ProgressBar loginLoading,
      @NonNull EditText passwordInput,
      @NonNull TextView registerLink) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.loginLoading = loginLoading;
    this.passwordInput = passwordInput;
    this.registerLink = registerLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root that bind
    // needs; when attachToParent is set, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so the break leaves it on the failing view. For example,
    // with emailInput present and loginButton absent, the exception names loginButton.
    missingId: {
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginError;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.loginLoading;
      ProgressBar loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.registerLink;
      TextView registerLink = ViewBindings.findChildViewById(rootView, id);
      if (registerLink == null) {
        break missingId;
      }

      // All six views were found. The root is cast to LinearLayout, which fails with
      // ClassCastException if the layout's root is another type.
      return new FragmentLoginBinding((LinearLayout) rootView, emailInput, loginButton, loginError, loginLoading, passwordInput, registerLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as
    // package:id/loginButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the registration form in fragment_register to typed fields. The form has inputs for name,
 * email, phone, address, password, its confirmation and a captcha, each with a separate TextView
 * for errors. It also has the captcha ImageView, the button, a general error text, a progress bar
 * and a login link. inflate inflates the layout and calls bind, which checks nineteen ids in turn
 * and either constructs the binding or throws for the first missing id.
 */
package com.weldavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavio.app.R;

/**
 * Holds the views of fragment_register that its fragment uses, under a ScrollView root.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The ScrollView root that getRoot returns; the form views are found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each input and its error TextView are bound as separate views; nothing in this class ties an
   * error field to its input.
   */
  @NonNull
  public final TextView addressError;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView captchaError;

  /**
   * captchaImage is the only ImageView here; the binding holds it and sets no image.
   */
  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView loginLink;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final EditText nameInput;

  /**
   * passwordConfirmInput and passwordInput are separate EditTexts, and nothing here compares their
   * contents.
   */
  @NonNull
  public final TextView passwordConfirmError;

  @NonNull
  public final EditText passwordConfirmInput;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView registerError;

  @NonNull
  public final ProgressBar registerLoading;

  /**
   * Takes nineteen views plus the root, in the same alphabetical order that bind finds them; only
   * bind calls this private constructor.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressError,
      @NonNull EditText addressInput,
      @NonNull TextView captchaError,
      @NonNull ImageView captchaImage,
      @NonNull EditText captchaInput,
      @NonNull TextView emailError,
      @NonNull EditText emailInput,
      @NonNull TextView loginLink,
      @NonNull TextView nameError,
      @NonNull EditText nameInput,
      @NonNull TextView passwordConfirmError,
      @NonNull EditText passwordConfirmInput,
      @NonNull TextView passwordError,
      @NonNull EditText passwordInput,
      @NonNull TextView phoneError,
      @NonNull EditText phoneInput,
      @NonNull Button registerButton,
      @NonNull TextView registerError,
      @NonNull ProgressBar registerLoading) {
    this.rootView = rootView;
    this.addressError = addressError;
    this.addressInput = addressInput;
    this.captchaError = captchaError;
    this.captchaImage = captchaImage;
    this.captchaInput = captchaInput;
    this.emailError = emailError;
    this.emailInput = emailInput;
    this.loginLink = loginLink;
    this.nameError = nameError;
    this.nameInput = nameInput;
    this.passwordConfirmError = passwordConfirmError;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordError = passwordError;
    this.passwordInput = passwordInput;
    this.phoneError = phoneError;
    this.phoneInput = phoneInput;
    this.registerButton = registerButton;
    this.registerError = registerError;
    this.registerLoading = registerLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; when attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Across the nineteen lookups, id always holds the one in progress. For example, if every view
    // through emailInput is found but loginLink is not, the break leaves id at R.id.loginLink and
    // no later view is searched.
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

      id = R.id.captchaError;
      TextView captchaError = ViewBindings.findChildViewById(rootView, id);
      if (captchaError == null) {
        break missingId;
      }

      id = R.id.captchaImage;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.captchaInput;
      EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.loginLink;
      TextView loginLink = ViewBindings.findChildViewById(rootView, id);
      if (loginLink == null) {
        break missingId;
      }

      id = R.id.nameError;
      TextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.passwordConfirmError;
      TextView passwordConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmError == null) {
        break missingId;
      }

      id = R.id.passwordConfirmInput;
      EditText passwordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInput == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerError;
      TextView registerError = ViewBindings.findChildViewById(rootView, id);
      if (registerError == null) {
        break missingId;
      }

      id = R.id.registerLoading;
      ProgressBar registerLoading = ViewBindings.findChildViewById(rootView, id);
      if (registerLoading == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return views. The root must be a ScrollView for
      // the cast to succeed; otherwise ClassCastException is thrown.
      return new FragmentRegisterBinding((ScrollView) rootView, addressError, addressInput, captchaError, captchaImage, captchaInput, emailError, emailInput, loginLink, nameError, nameInput, passwordConfirmError, passwordConfirmInput, passwordError, passwordInput, phoneError, phoneInput, registerButton, registerError, registerLoading);
    }
    // Resolves the int id into a name such as package:id/loginLink, so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

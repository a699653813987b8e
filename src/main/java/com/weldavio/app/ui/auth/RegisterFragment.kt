/*
 * Shows a registration form, checks each field on the device, and passes valid input to a
 * RegisterViewModel built by AuthViewModelFactory from the app container's auth repository. A
 * CAPTCHA image is fetched when the view is created, whenever the image is tapped, and again each
 * time the view model reports an error. The view model's loading, error and success LiveData drive
 * the progress indicator, the form-level message and navigation to login. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.weldavio.app.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.weldavio.app.DailyFoodApp
import com.weldavio.app.R
import com.weldavio.app.data.remote.api.ApiConfig
import com.weldavio.app.databinding.FragmentRegisterBinding

class RegisterFragment : Fragment() {
    private var _binding: FragmentRegisterBinding? = null
    /**
     * This non-null accessor throws if it is used outside the onCreateView to onDestroyView
     * window, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * The factory block runs lazily on first access, so the fragment must be attached to an
     * activity by then.
     */
    private val viewModel: RegisterViewModel by viewModels {
        val app = requireActivity().application as DailyFoodApp
        AuthViewModelFactory(app.container.authRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loginLink.setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
        }

        // Load CAPTCHA
        loadCaptcha()
        binding.captchaImage.setOnClickListener {
            loadCaptcha()
        }

        binding.registerButton.setOnClickListener {
            val name = binding.nameInput.text.toString().trim()
            val email = binding.emailInput.text.toString().trim()
            val phone = binding.phoneInput.text.toString().trim()
            val address = binding.addressInput.text.toString().trim()
            val password = binding.passwordInput.text.toString().trim()
            val confirmPassword = binding.passwordConfirmInput.text.toString().trim()
            // Uppercased before checking and sending; for example, 'ab12cd' becomes 'AB12CD',
            // which has length 6.
            val captcha = binding.captchaInput.text.toString().trim().uppercase()

            // Clear previous errors
            clearFieldErrors()

            // Validation
            var hasError = false

            // Every check runs without exiting early, so all empty fields are flagged at once;
            // hasError only decides whether to submit.
            if (name.isBlank()) {
                binding.nameError.text = "Nama wajib diisi"
                binding.nameError.visibility = View.VISIBLE
                hasError = true
            }

            if (email.isBlank()) {
                binding.emailError.text = "Email wajib diisi"
                binding.emailError.visibility = View.VISIBLE
                hasError = true
            }

            if (phone.isBlank()) {
                binding.phoneError.text = "Nomor HP wajib diisi"
                binding.phoneError.visibility = View.VISIBLE
                hasError = true
            }

            if (address.isBlank()) {
                binding.addressError.text = "Alamat wajib diisi"
                binding.addressError.visibility = View.VISIBLE
                hasError = true
            }

            if (password.isBlank()) {
                binding.passwordError.text = "Password wajib diisi"
                binding.passwordError.visibility = View.VISIBLE
                hasError = true
            }

            if (confirmPassword.isBlank()) {
                binding.passwordConfirmError.text = "Konfirmasi password wajib diisi"
                binding.passwordConfirmError.visibility = View.VISIBLE
                hasError = true
            }

            // The passwords are compared only when both are filled, so a blank confirmation keeps
            // its 'required' message instead of a mismatch message.
            if (password.isNotBlank() && confirmPassword.isNotBlank() && password != confirmPassword) {
                binding.passwordConfirmError.text = "Password dan konfirmasi tidak sama"
                binding.passwordConfirmError.visibility = View.VISIBLE
                hasError = true
            }

            if (captcha.isBlank()) {
                binding.captchaError.text = "CAPTCHA wajib diisi"
                binding.captchaError.visibility = View.VISIBLE
                hasError = true
            } else if (captcha.length != 6) {
                binding.captchaError.text = "CAPTCHA harus 6 karakter"
                binding.captchaError.visibility = View.VISIBLE
                hasError = true
            }

            // This leaves only the click lambda and skips the register call.
            if (hasError) return@setOnClickListener

            viewModel.register(name, email, phone, address, password, captcha)
        }

        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so these lambdas
        // don't run after onDestroyView nulls the binding.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.registerLoading.isVisible = loading
            // Disabling the button while loading blocks a second submission of the same form.
            binding.registerButton.isEnabled = !loading
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error.isNullOrBlank()) {
                binding.registerError.visibility = View.GONE
            } else {
                binding.registerError.text = error
                binding.registerError.visibility = View.VISIBLE
                // Reload captcha on error
                binding.captchaInput.text?.clear()
                // The old typed code is cleared first so it is not submitted against the new
                // image.
                loadCaptcha()
            }
        }

        // A true value navigates to login; false, the initial value, does nothing.
        viewModel.success.observe(viewLifecycleOwner) { ok ->
            if (ok) {
                findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
            }
        }
    }

    private fun loadCaptcha() {
        // The current time makes each URL unique, so the image loader never reuses a cached
        // challenge. It comes from the API's host, so its session cookie goes back with the form.
        val url = "${ApiConfig.BASE_URL}user/captcha?ts=${System.currentTimeMillis()}"
        // Loads with the container's image loader instead of Coil's default one.
        val app = requireActivity().application as DailyFoodApp
        binding.captchaImage.load(url, app.container.imageLoader)
    }

    /**
     * Also hides the form-level registerError banner, not just the per-field labels.
     */
    private fun clearFieldErrors() {
        binding.nameError.visibility = View.GONE
        binding.emailError.visibility = View.GONE
        binding.phoneError.visibility = View.GONE
        binding.addressError.visibility = View.GONE
        binding.passwordError.visibility = View.GONE
        binding.passwordConfirmError.visibility = View.GONE
        binding.captchaError.visibility = View.GONE
        binding.registerError.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree while the
        // fragment instance itself lives on.
        _binding = null
    }
}

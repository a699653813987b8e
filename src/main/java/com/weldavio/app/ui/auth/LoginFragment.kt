/*
 * Shows the login form and ties it to a LoginViewModel built through AuthViewModelFactory on the
 * app container's AuthRepository. A tap on the login button sends the trimmed email and the raw
 * password to the view model. Its loading, error and success LiveData are observed for the view's
 * lifetime, so they toggle the spinner and the button, show the message, and navigate up on
 * success. The binding exists only between onCreateView and onDestroyView.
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
import com.weldavio.app.DailyFoodApp
import com.weldavio.app.R
import com.weldavio.app.databinding.FragmentLoginBinding

class LoginFragment : Fragment() {
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws outside onCreateView..onDestroyView because _binding is null there; the observers use
     * viewLifecycleOwner, so they are removed before onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val viewModel: LoginViewModel by viewModels {
        val app = requireActivity().application as DailyFoodApp
        AuthViewModelFactory(app.container.authRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.registerLink.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }
        binding.loginButton.setOnClickListener {
            // Only the email is trimmed; the password goes as typed.
            viewModel.login(binding.emailInput.text.toString().trim(), binding.passwordInput.text.toString())
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loginLoading.isVisible = loading
            binding.loginButton.isEnabled = !loading
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            binding.loginError.text = error
            binding.loginError.isVisible = !error.isNullOrBlank()
        }
        // A successful login goes back to the screen that asked for it.
        viewModel.success.observe(viewLifecycleOwner) { ok ->
            if (ok) findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

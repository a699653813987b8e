/*
 * Checkout screen: it lists the cart with a subtotal, checks the address and payment choice when
 * the checkout button is tapped, then either runs checkout through the view model or asks the user
 * to log in. The view model's cart, loading, error, result and authRequired values are each
 * rendered by an observer, and loadCart starts the cart load once they are in place. All observers
 * use viewLifecycleOwner, and the binding is only valid between onCreateView and onDestroyView.
 */
package com.weldavio.app.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldavio.app.DailyFoodApp
import com.weldavio.app.R
import com.weldavio.app.databinding.FragmentCheckoutBinding
import com.weldavio.app.ui.vendor.CartAdapter
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch

class CheckoutFragment : Fragment() {

    private var _binding: FragmentCheckoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs on the first access of viewModel, so the fragment must be attached
     * by then, and the application must be a DailyFoodApp or the cast throws.
     */
    private val viewModel: CheckoutViewModel by viewModels {
        val app = requireActivity().application as DailyFoodApp
        CheckoutViewModelFactory(app.container.cartRepository, app.container.checkoutRepository)
    }

    private val cartAdapter = CartAdapter()
    /**
     * Formats plain numbers with Indonesian grouping, so 15000 becomes "15.000"; the "Rp" prefix
     * is added by hand where the subtotal is shown.
     */
    private val currency = NumberFormat.getNumberInstance(Locale("id", "ID"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cartRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.cartRecycler.adapter = cartAdapter

        binding.checkoutButton.setOnClickListener {
            // Hides the errors from the previous attempt, including the checkout error, so only
            // this tap's problems are shown.
            clearFieldErrors()

            val address = binding.addressInput.text.toString().trim()
            val notes = binding.notesInput.text.toString().trim()
            // With no radio button checked, the id matches neither option, so the method is empty
            // and fails the blank check below.
            val paymentMethod = when (binding.paymentGroup.checkedRadioButtonId) {
                binding.paymentWallet.id -> "wallet"
                binding.paymentCod.id -> "cod"
                else -> ""
            }

            // Both checks run before deciding, so the address and payment errors can be shown
            // together.
            var hasError = false
            if (address.isBlank()) {
                binding.addressError.text = "Alamat wajib diisi"
                binding.addressError.visibility = View.VISIBLE
                hasError = true
            }
            if (paymentMethod.isBlank()) {
                binding.paymentError.text = "Pilih metode pembayaran"
                binding.paymentError.visibility = View.VISIBLE
                hasError = true
            }

            if (!hasError) {
                val app = requireActivity().application as DailyFoodApp
                // The token check runs in a coroutine tied to the view's lifecycle, so it is
                // cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (app.container.authRepository.hasToken()) {
                        viewModel.processCheckout(address, notes, paymentMethod)
                    } else {
                        showLoginRequiredDialog()
                    }
                }
            }
        }

        viewModel.cart.observe(viewLifecycleOwner) { cart ->
            val items = cart?.items ?: emptyList()
            cartAdapter.submitList(items)
            // A null cart shows a subtotal of 0 and an empty list.
            binding.cartSubtotal.text = "Subtotal: Rp ${currency.format(cart?.subtotal ?: 0)}"
            updateCheckoutButton()
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.checkoutLoading.visibility = if (loading) View.VISIBLE else View.GONE
            updateCheckoutButton()
        }

        viewModel.error.observe(viewLifecycleOwner) { message ->
            if (message.isNullOrBlank()) {
                binding.checkoutError.visibility = View.GONE
            } else {
                binding.checkoutError.text = message
                binding.checkoutError.visibility = View.VISIBLE
            }
        }

        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result?.success == true) {
                Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
        }

        viewModel.authRequired.observe(viewLifecycleOwner) { required ->
            if (required) {
                showLoginRequiredDialog()
                viewModel.consumeAuthRequired()
            }
        }

        // Called after every observer is registered, so the cart and loading state it produces are
        // rendered.
        viewModel.loadCart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        _binding = null
    }

    private fun clearFieldErrors() {
        binding.addressError.visibility = View.GONE
        binding.paymentError.visibility = View.GONE
        binding.checkoutError.visibility = View.GONE
    }

    // Both the cart and the loading observers call this, so whichever replays last the button is
    // enabled only for a non-empty cart with no checkout under way.
    private fun updateCheckoutButton() {
        // A null loading value counts as not loading, and a null cart counts as empty.
        binding.checkoutButton.isEnabled = viewModel.loading.value != true && !viewModel.cart.value?.items.isNullOrEmpty()
    }

    private fun showLoginRequiredDialog() {
        // Login goes to the login screen, while Cancel leaves checkout altogether by navigating
        // up.
        AlertDialog.Builder(requireContext())
            .setTitle("Login diperlukan")
            .setMessage("Silakan login terlebih dahulu untuk melanjutkan.")
            .setPositiveButton("Login") { _, _ ->
                findNavController().navigate(R.id.loginFragment)
            }
            .setNegativeButton("Batal") { _, _ ->
                findNavController().navigateUp()
            }
            .show()
    }
}

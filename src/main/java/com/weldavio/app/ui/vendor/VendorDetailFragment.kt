/*
 * Shows one vendor's profile, menu grid and cart, and asks for login before items are added or
 * checkout opens. The vendor id and name come from the fragment arguments. The name is shown at
 * once, then VendorDetailViewModel loads the vendor, menus and cart. LiveData observers tied to
 * the view lifecycle copy each result into the binding. Cart toasts and the auth-required flag are
 * consumed through the view model after they are handled, so they do not fire again when the
 * observers reattach.
 */
package com.weldavio.app.ui.vendor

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.weldavio.app.DailyFoodApp
import com.weldavio.app.R
import com.weldavio.app.databinding.FragmentVendorDetailBinding
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch

class VendorDetailFragment : Fragment() {

    private var _binding: FragmentVendorDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The factory runs lazily on the first access to viewModel. The cast fails with
     * ClassCastException unless the application is DailyFoodApp.
     */
    private val viewModel: VendorDetailViewModel by viewModels {
        val app = requireActivity().application as DailyFoodApp
        VendorDetailViewModelFactory(
            app.container.vendorRepository,
            app.container.cartRepository
        )
    }

    /**
     * Adapters belong to the fragment and outlive each view. The callbacks hand only the menu id
     * on to the cart logic.
     */
    private val menuAdapter = MenuAdapter { menu -> handleAddToCart(menu.id) }
    private val cartAdapter = CartAdapter { item -> viewModel.removeFromCart(item.menuId) }
    /**
     * Uses Indonesian digit grouping, so 15000 is shown as "15.000".
     */
    private val currency = NumberFormat.getNumberInstance(Locale("id", "ID"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVendorDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument yields 0, which later skips loading the vendor and menus.
        val vendorId = arguments?.getInt("vendorId") ?: 0
        val vendorNameArg = arguments?.getString("vendorName").orEmpty()
        binding.vendorTitle.text = vendorNameArg
        binding.vendorName.text = vendorNameArg

        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.checkoutButton.setOnClickListener {
            val app = requireActivity().application as DailyFoodApp
            // This coroutine runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed before hasToken returns.
            viewLifecycleOwner.lifecycleScope.launch {
                if (app.container.authRepository.hasToken()) {
                    findNavController().navigate(R.id.action_vendorDetailFragment_to_checkoutFragment)
                } else {
                    showLoginRequiredDialog()
                }
            }
        }

        binding.menuRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.menuRecycler.adapter = menuAdapter
        binding.menuRecycler.isNestedScrollingEnabled = false

        binding.cartRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.cartRecycler.adapter = cartAdapter

        viewModel.vendor.observe(viewLifecycleOwner) { vendor ->
            if (vendor == null) return@observe
            binding.vendorName.text = vendor.name
            // A fee of zero or below shows the free-delivery text. For example, a fee of 5000
            // gives "Rp 5.000".
            val fee = if (vendor.deliveryFee <= 0) "Gratis ongkir" else "Rp ${currency.format(vendor.deliveryFee)}"
            binding.vendorMeta.text = "${vendor.rating} • ${vendor.totalReviews} ulasan • $fee • Min. Rp ${currency.format(vendor.minimumOrder)}"
            binding.vendorDescription.text = vendor.description
            // Coil loads the cover asynchronously. The logo is shown while loading and also if the
            // load fails.
            Coil.imageLoader(binding.vendorCover.context).enqueue(
                ImageRequest.Builder(binding.vendorCover.context)
                    .data(vendor.coverImage)
                    .target(binding.vendorCover)
                    .placeholder(R.drawable.dailyfood_logo)
                    .error(R.drawable.dailyfood_logo)
                    .build()
            )
        }

        viewModel.menus.observe(viewLifecycleOwner) { menus ->
            menuAdapter.submitList(menus)
        }
        viewModel.menuLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.menuLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        // A null or blank error hides the label instead of showing empty text.
        viewModel.menuError.observe(viewLifecycleOwner) { error ->
            if (!error.isNullOrBlank()) {
                binding.menuError.text = error
                binding.menuError.visibility = View.VISIBLE
            } else {
                binding.menuError.visibility = View.GONE
            }
        }

        viewModel.cart.observe(viewLifecycleOwner) { cart ->
            val items = cart?.items ?: emptyList()
            cartAdapter.submitList(items)
            val empty = items.isEmpty()
            binding.cartEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            binding.cartRecycler.visibility = if (empty) View.GONE else View.VISIBLE
            binding.checkoutButton.visibility = if (empty) View.GONE else View.VISIBLE
            binding.cartSubtotal.text = "Subtotal: Rp ${currency.format(cart?.subtotal ?: 0)}"
        }

        viewModel.cartMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrBlank()) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                // Consuming the message stops the same toast from repeating when LiveData
                // redelivers its last value to a new view.
                viewModel.consumeCartMessage()
            }
        }

        viewModel.authRequired.observe(viewLifecycleOwner) { required ->
            if (required) {
                showLoginRequiredDialog()
                // Resetting the flag stops the dialog from reopening after the view is recreated.
                viewModel.consumeAuthRequired()
            }
        }

        // An id of 0 means no vendor was given. The cart still loads, so it shows even without a
        // vendor.
        if (vendorId != 0) {
            viewModel.loadVendor(vendorId)
            viewModel.loadMenus(vendorId)
        }
        viewModel.loadCart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    // Adding to the cart needs a stored login token; otherwise ask the user to log in.
    private fun handleAddToCart(menuId: Int) {
        val app = requireActivity().application as DailyFoodApp
        viewLifecycleOwner.lifecycleScope.launch {
            if (app.container.authRepository.hasToken()) {
                viewModel.addToCart(menuId)
            } else {
                showLoginRequiredDialog()
            }
        }
    }

    private fun showLoginRequiredDialog() {
        // Login and Daftar navigate to their screens by destination id, and Batal just dismisses
        // the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("Login diperlukan")
            .setMessage("Silakan login terlebih dahulu untuk melanjutkan.")
            .setPositiveButton("Login") { _, _ ->
                findNavController().navigate(R.id.loginFragment)
            }
            .setNegativeButton("Daftar") { _, _ ->
                findNavController().navigate(R.id.registerFragment)
            }
            .setNeutralButton("Batal", null)
            .show()
    }
}

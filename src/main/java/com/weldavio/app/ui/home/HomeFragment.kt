/*
 * Shows the home screen: a vendor list fed by the view model, an area spinner and keyword search
 * that filter it, login and register buttons, and a swipeable promo banner with dot indicators.
 * onCreateView inflates the binding, onViewCreated wires adapters, click listeners and LiveData
 * observers and then starts the first vendor load, and onDestroyView unregisters the banner
 * callback before dropping the binding. Observers use viewLifecycleOwner, so they stop when the
 * view is destroyed. The areaOptions list is shared by the area observer and the search click, so
 * a spinner position maps to an area id.
 */
package com.weldavio.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.weldavio.app.DailyFoodApp
import com.weldavio.app.R
import com.weldavio.app.databinding.FragmentHomeBinding
import com.weldavio.app.domain.model.Vendor

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must
     * happen while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * The factory runs lazily on first access and casts the application to DailyFoodApp, which
     * throws if the application is of another type.
     */
    private val viewModel: HomeViewModel by viewModels {
        val app = requireActivity().application as DailyFoodApp
        HomeViewModelFactory(app.container.vendorRepository)
    }
    /**
     * Created once per fragment instance, so it outlives each view; a click passes the vendor's id
     * and name as navigation arguments.
     */
    private val vendorAdapter = VendorAdapter { vendor: Vendor ->
        val bundle = bundleOf("vendorId" to vendor.id, "vendorName" to vendor.name)
        findNavController().navigate(R.id.action_homeFragment_to_vendorDetailFragment, bundle)
    }
    /**
     * Starts with one entry whose id is null, so the spinner has a choice before areas arrive and
     * searching with it sends a null area id.
     */
    private var areaOptions: List<HomeViewModel.AreaOption> =
        listOf(HomeViewModel.AreaOption(null, "Semua Area"))
    private var bannerCallback: ViewPager2.OnPageChangeCallback? = null
    private val bannerItems = listOf(
        HomeBanner(
            title = "Makan hemat seharian",
            subtitle = "Promo menu favorit hingga 50%",
            ctaLabel = "Cek Promo",
            illustrationRes = R.drawable.ic_banner_food,
            backgroundRes = R.drawable.bg_banner_slide_green
        ),
        HomeBanner(
            title = "Beli ramean makin hemat",
            subtitle = "Paket sharing untuk teman dan keluarga",
            ctaLabel = "Pesan Sekarang",
            illustrationRes = R.drawable.ic_banner_food,
            backgroundRes = R.drawable.bg_banner_slide_orange
        ),
        HomeBanner(
            title = "Gratis ongkir dekatmu",
            subtitle = "Vendor pilihan dalam 2 km",
            ctaLabel = "Lihat Vendor",
            illustrationRes = R.drawable.ic_banner_food,
            backgroundRes = R.drawable.bg_banner_slide_emerald
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vendorRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.vendorRecycler.adapter = vendorAdapter
        setupBannerSlider()
        binding.chipAll.isChecked = true
        binding.chipAll.setOnClickListener {
            viewModel.loadVendors(null)
        }
        val areaAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            mutableListOf<HomeViewModel.AreaOption>()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            addAll(areaOptions)
        }
        binding.areaSpinner.adapter = areaAdapter
        binding.loginButton.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_loginFragment)
        }
        binding.registerButton.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_registerFragment)
        }
        binding.searchButton.setOnClickListener {
            val keyword = binding.searchInput.text?.toString().orEmpty()
            // getOrNull yields null when nothing is selected (position -1) or the position is past
            // the list, and then a null area id is sent.
            val selectedArea = areaOptions.getOrNull(binding.areaSpinner.selectedItemPosition)
            viewModel.filterVendors(keyword, selectedArea?.id)
        }

        // Replaces areaOptions and the adapter contents together, so the index read on search
        // always matches what the spinner shows.
        viewModel.areas.observe(viewLifecycleOwner) { areas ->
            areaOptions = areas
            areaAdapter.clear()
            areaAdapter.addAll(areas)
            areaAdapter.notifyDataSetChanged()
        }
        viewModel.vendors.observe(viewLifecycleOwner) { vendors ->
            vendorAdapter.submitList(vendors)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.vendorLoading.isVisible = loading
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            if (message.isNullOrBlank()) {
                binding.vendorError.isVisible = false
            } else {
                binding.vendorError.text = message
                binding.vendorError.isVisible = true
            }
        }
        // Runs on every view creation, including a return from the back stack, so the list is
        // reloaded each time.
        viewModel.loadVendors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because the binding getter would throw afterwards.
        bannerCallback?.let { callback ->
            binding.bannerSlider.unregisterOnPageChangeCallback(callback)
        }
        bannerCallback = null
        _binding = null
    }

    private fun setupBannerSlider() {
        binding.bannerSlider.adapter = HomeBannerAdapter(bannerItems)
        // With three banners the limit is 3, keeping every page built rather than recreated on
        // swipe.
        binding.bannerSlider.offscreenPageLimit = bannerItems.size
        setupBannerIndicators(bannerItems.size)
        // Marks the first dot active at once, so the indicator is correct before any page change
        // is reported.
        updateBannerIndicators(0)
        bannerCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateBannerIndicators(position)
            }
        }
        // The callback is kept in a field so onDestroyView can unregister the same object.
        binding.bannerSlider.registerOnPageChangeCallback(bannerCallback!!)
    }

    private fun setupBannerIndicators(count: Int) {
        // Clears any existing dots so the number of children equals count.
        binding.bannerIndicators.removeAllViews()
        val size = dpToPx(8)
        val spacing = dpToPx(4)
        repeat(count) {
            val dot = View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    marginEnd = spacing
                }
                setBackgroundResource(R.drawable.bg_banner_dot_inactive)
            }
            binding.bannerIndicators.addView(dot)
        }
    }

    private fun updateBannerIndicators(position: Int) {
        val count = binding.bannerIndicators.childCount
        for (index in 0 until count) {
            val dot = binding.bannerIndicators.getChildAt(index)
            // Exactly one dot is active for a position below the child count; a larger position
            // leaves all dots inactive.
            val res = if (index == position) R.drawable.bg_banner_dot_active else R.drawable.bg_banner_dot_inactive
            dot.setBackgroundResource(res)
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero, e.g. 4 dp at density 2.625 gives 10.5, stored as 10 px.
        return (dp * resources.displayMetrics.density).toInt()
    }
}

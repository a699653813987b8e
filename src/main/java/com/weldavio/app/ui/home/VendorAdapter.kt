/*
 * Renders vendors as RecyclerView rows with Indonesian-formatted prices, ratings and review
 * counts. submitList replaces the whole backing list and redraws every row. The adapter passes its
 * click callback and shared price formatter to each holder it creates. bind then fills the text,
 * loads the cover image and wires the click for the current item.
 */
package com.weldavio.app.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.weldavio.app.R
import com.weldavio.app.databinding.ItemVendorBinding
import com.weldavio.app.domain.model.Vendor
import java.text.NumberFormat
import java.util.Locale

class VendorAdapter(
    private val onItemClick: (Vendor) -> Unit = {}
) : RecyclerView.Adapter<VendorAdapter.VendorViewHolder>() {
    private val items: MutableList<Vendor> = mutableListOf()
    // The id-ID locale groups digits with dots, so 15000 formats as "15.000".
    private val currency = NumberFormat.getNumberInstance(Locale("id", "ID"))

    // Copies the vendors into items and rebinds every row, with no diffing.
    fun submitList(list: List<Vendor>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder {
        val binding = ItemVendorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VendorViewHolder(binding, onItemClick, currency)
    }

    override fun onBindViewHolder(holder: VendorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class VendorViewHolder(
        private val binding: ItemVendorBinding,
        private val onItemClick: (Vendor) -> Unit,
        private val currency: NumberFormat
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Vendor) {
            binding.vendorName.text = item.name
            binding.vendorDescription.text = item.description
            // The id-ID locale gives a decimal comma, so a rating of 4.56 shows as "4,6". Zero
            // reviews always shows fixed text, whatever the rating.
            binding.vendorRating.text = if (item.totalReviews > 0) {
                val rating = String.format(Locale("id", "ID"), "%.1f", item.rating)
                val reviews = reviewsFormatter.format(item.totalReviews)
                "$rating ($reviews ulasan)"
            } else {
                "0.0 (0 ulasan)"
            }
            binding.vendorBadge.text = item.area ?: "Bandung"
            // A zero or negative fee shows the free-delivery label instead of a price.
            binding.vendorDelivery.text = if (item.deliveryFee <= 0) {
                "Gratis ongkir"
            } else {
                "Rp ${currency.format(item.deliveryFee)}"
            }
            binding.vendorMinOrder.text = "Min. Rp ${currency.format(item.minimumOrder)}"
            binding.vendorCover.load(item.coverImage) {
                placeholder(R.drawable.dailyfood_logo)
                error(R.drawable.dailyfood_logo)
            }
            // Holders are recycled, so the listener is reset on each bind to capture the current
            // item.
            binding.root.setOnClickListener { onItemClick(item) }
        }

        /**
         * Initialised when the holder is constructed, before any bind call can use it.
         */
        private val reviewsFormatter = NumberFormat.getNumberInstance(Locale("id", "ID"))
    }
}

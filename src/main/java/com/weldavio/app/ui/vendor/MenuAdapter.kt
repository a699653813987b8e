/*
 * Lists menu items in a RecyclerView with photo, name, description, price, a badge and an
 * add-to-cart button. submitList swaps in a copy of the items and redraws every row; each holder
 * reuses the adapter's formatter and passes its bound item to the add-to-cart callback.
 */
package com.weldavio.app.ui.vendor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.weldavio.app.R
import com.weldavio.app.databinding.ItemMenuBinding
import com.weldavio.app.domain.model.Menu
import java.text.NumberFormat
import java.util.Locale

class MenuAdapter(
    private val onAddToCart: (Menu) -> Unit = {}
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private val items = mutableListOf<Menu>()
    private val currency: NumberFormat = NumberFormat.getNumberInstance(Locale("id", "ID"))

    fun submitList(list: List<Menu>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding, onAddToCart, currency)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = holder.bind(items[position])
    override fun getItemCount() = items.size

    class MenuViewHolder(
        private val binding: ItemMenuBinding,
        private val onAddToCart: (Menu) -> Unit,
        private val currency: NumberFormat
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Menu) {
            binding.menuName.text = item.name
            binding.menuDescription.text = item.description
            // A non-null promo price replaces the regular one: price 20000 with promoPrice 15000
            // shows Rp 15.000.
            val price = item.promoPrice ?: item.price
            binding.menuPrice.text = "Rp ${currency.format(price)}"

            // Promo takes priority over popular, so an item flagged as both shows only Promo.
            if (item.isPromo) {
                binding.menuBadge.visibility = View.VISIBLE
                binding.menuBadge.text = "Promo"
            } else if (item.isPopular) {
                binding.menuBadge.visibility = View.VISIBLE
                binding.menuBadge.text = "Favorit"
            } else {
                // Hiding is needed because a recycled holder may still show the previous item's
                // badge.
                binding.menuBadge.visibility = View.GONE
            }

            // load the menu photo via Coil, falling back to the logo
            val imageLoader = Coil.imageLoader(binding.menuImage.context)
            // The logo shows while loading and when loading fails; the request runs asynchronously
            // after enqueue.
            val req = ImageRequest.Builder(binding.menuImage.context)
                .data(item.photo)
                .target(binding.menuImage)
                .placeholder(R.drawable.dailyfood_logo)
                .error(R.drawable.dailyfood_logo)
                .build()
            imageLoader.enqueue(req)

            // The listener is reset on each bind so a recycled row reports its current item.
            binding.addToCartButton.setOnClickListener { onAddToCart(item) }
        }
    }
}

/*
 * Lists cart entries in a RecyclerView with name, quantity, line total and a remove control.
 * Holders share the adapter's formatter and receive the removal callback, which gets the row's
 * entry when tapped.
 */
package com.weldavio.app.ui.vendor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldavio.app.databinding.ItemCartBinding
import com.weldavio.app.domain.model.CartItem
import java.text.NumberFormat
import java.util.Locale

class CartAdapter(private val onRemove: (CartItem) -> Unit = {}) :
    RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    private val items = mutableListOf<CartItem>()
    private val currency: NumberFormat = NumberFormat.getNumberInstance(Locale("id", "ID"))

    fun submitList(list: List<CartItem>) {
        // Replaces all entries and redraws every row; the passed list is copied, so later changes
        // to it need another submit.
        items.clear(); items.addAll(list); notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartViewHolder(binding, onRemove, currency)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) = holder.bind(items[position])
    override fun getItemCount() = items.size

    class CartViewHolder(
        private val binding: ItemCartBinding,
        private val onRemove: (CartItem) -> Unit,
        private val currency: NumberFormat
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CartItem) {
            binding.cartItemName.text = item.name
            binding.cartItemQty.text = "x${item.quantity}"
            // Shows the line total, not the unit price: price 15000 with quantity 2 is formatted
            // with Indonesian grouping as Rp 30.000.
            binding.cartItemPrice.text = "Rp ${currency.format(item.price * item.quantity)}"
            binding.cartItemRemove.setOnClickListener { onRemove(item) }
        }
    }
}

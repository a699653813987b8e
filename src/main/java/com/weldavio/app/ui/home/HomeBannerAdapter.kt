/*
 * Shows a list of HomeBanner slides in a RecyclerView, with one ItemBannerSlideBinding per view
 * holder. onCreateViewHolder inflates the slide layout. onBindViewHolder hands the banner at that
 * position to the holder's bind, which copies the texts and the drawable resources into the views.
 */
package com.weldavio.app.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldavio.app.databinding.ItemBannerSlideBinding

class HomeBannerAdapter(
    private val items: List<HomeBanner>
) : RecyclerView.Adapter<HomeBannerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBannerSlideBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class BannerViewHolder(
        private val binding: ItemBannerSlideBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeBanner) {
            // Every view is set on each bind, so a recycled holder keeps nothing from the banner
            // it showed before.
            binding.bannerContainer.setBackgroundResource(item.backgroundRes)
            binding.bannerTitle.text = item.title
            binding.bannerSubtitle.text = item.subtitle
            binding.bannerCta.text = item.ctaLabel
            binding.bannerImage.setImageResource(item.illustrationRes)
        }
    }
}

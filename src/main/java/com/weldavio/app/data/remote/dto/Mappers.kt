/*
 * Turns the network DTOs into domain models. Each function copies fields one to one, and some of
 * them fill absent optional values with defaults.
 */
package com.weldavio.app.data.remote.dto

import com.weldavio.app.domain.model.CartItem
import com.weldavio.app.domain.model.Menu
import com.weldavio.app.domain.model.User
import com.weldavio.app.domain.model.Vendor

/**
 * Absent texts become empty and absent numbers zero; area and areaId stay null when absent.
 */
fun VendorDto.toDomain(): Vendor = Vendor(
    id = id,
    name = name,
    description = description.orEmpty(),
    rating = rating ?: 0.0,
    totalReviews = totalReviews ?: 0,
    deliveryFee = deliveryFee ?: 0,
    minimumOrder = minimumOrder ?: 0,
    coverImage = coverImage,
    area = area,
    areaId = areaId
)

/**
 * A menu with no is_promo or is_popular maps to false, and a menu with no prep_time maps to 0;
 * promoPrice and photo stay null.
 */
fun MenuDto.toDomain(): Menu = Menu(
    id = id,
    name = name,
    description = description.orEmpty(),
    price = price,
    promoPrice = promoPrice,
    isPromo = isPromo ?: false,
    isPopular = isPopular ?: false,
    prepTime = prepTime ?: 0,
    photo = photo
)

fun UserDto.toDomain(): User = User(id = id, name = name, email = email, phone = phone, address = address)

/**
 * A cart line is copied unchanged, so vendorName and image keep their nulls.
 */
fun CartItemDto.toDomain(): CartItem = CartItem(
    menuId = menuId,
    vendorId = vendorId,
    vendorName = vendorName,
    name = name,
    price = price,
    quantity = quantity,
    image = image
)

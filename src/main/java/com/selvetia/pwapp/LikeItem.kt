package com.selvetia.pwapp

import com.google.gson.annotations.SerializedName

/**
 * A game the client liked.
 */
data class LikeItem(
    @SerializedName("ProductId") val productId: Int? = null
)

/*
 * Maps the numeric ResponseCode strings to statuses through Gson's SerializedName during
 * deserialization.
 */
package com.selvetia.pwapp

import com.google.gson.annotations.SerializedName

enum class PlatResponseStatus {
    @SerializedName("0")
    OK,

    @SerializedName("-1")
    ERROR,

    @SerializedName("6")
    PLATFORM_ANOTHER_USER_LOGGED_IN_RESPONSE
}

/*
 * Holds the login reply as Gson reads it. Each property maps to the JSON key in its
 * SerializedName, so renaming a property leaves parsing unchanged. The reply carries the success
 * flag and codes, an error message, the client language, a redirect URL, a token, and lists of
 * liked and favorite game entries.
 */
package com.selvetia.pwapp

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("ErrorMessage")          val message: String? = null,
    @SerializedName("CasinoId")              val casinoId: Int? = null,
    @SerializedName("SuccessCode")           val code: String? = null,
    @SerializedName("ErrorCode")             val errorCode: String? = null,
    @SerializedName("ClientLanguage")        val clientLanguage: String? = null,
    @SerializedName("RedirectUrl")           val redirectUrl: String? = null,
    @SerializedName("Success")               val success: Boolean = false,
    @SerializedName("ClientLikedGames")      val clientLikedGames: ArrayList<LikeItem>?,
    @SerializedName("ClientFavoriteGames")   val clientFavoriteGames: ArrayList<Int>,
    @SerializedName("ClientLCFavoriteGames") val clientLCFavoriteGames: ArrayList<Int>?,
    @SerializedName("Token")                 val kazWebToken: String?
)

/*
 * Generic response envelope read by Gson: the status code decides success, responseObject carries
 * the payload of type T, and the error entries supply messages.
 */
package com.selvetia.pwapp

import com.google.gson.annotations.SerializedName

data class PlatResponse<T>(
	@SerializedName("ResponseCode")
	val code: PlatResponseStatus = PlatResponseStatus.ERROR,
	val description: List<Any>? = null,
	val responseObject: T? = null,
	@SerializedName("ErrorObject")
	val errorEntryList: List<PlatErrorEntry>? = null
) : BaseResponse {
	override val isSuccess: Boolean get() = code == PlatResponseStatus.OK

	/**
	 * The list is nullable and is called without a safe call, so the errorMessage extension must
	 * accept a null receiver.
	 */
	fun errorMessage() = errorEntryList.errorMessage()
}

/*
 * Pairs an error message with its key, as carried in PlatResponse error lists.
 */
package com.selvetia.pwapp

data class PlatErrorEntry(
	val message: String,
	val key: String
)

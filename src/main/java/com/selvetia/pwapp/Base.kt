/*
 * Gives the first entry's message, or null when the list is null or empty.
 */
package com.selvetia.pwapp

fun List<PlatErrorEntry>?.errorMessage(): String? =
    this?.map { it.message }?.firstOrNull()

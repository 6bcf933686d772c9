/*
 * Shared Gson plus helpers to parse JSON from a Reader and serialize it; callers may pass another
 * Gson.
 */
package com.selvetia.pwapp

import com.google.gson.Gson
import java.io.Reader

val gsonGlobal: Gson = Gson()

fun <T : Any> fromJson(reader: Reader, clazz: Class<T>, gson: Gson = gsonGlobal): T = gson.fromJson(reader, clazz)

fun <T : Any> toJson(src: T, clazz: Class<T>, gson: Gson = gsonGlobal): String = gson.toJson(src, clazz)

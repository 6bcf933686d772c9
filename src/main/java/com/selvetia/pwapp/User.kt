/*
 * Holds a username and a password as plain strings.
 */
package com.selvetia.pwapp

data class User(
    val username: String,
    val pass: String
)

/*
 * Common contract for response types that report whether the call succeeded.
 */
package com.selvetia.pwapp

interface BaseResponse {
    val isSuccess: Boolean
}

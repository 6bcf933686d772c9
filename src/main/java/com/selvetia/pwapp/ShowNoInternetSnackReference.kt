/*
 * Binds a MainActivity to a callable reference to showNoInternetSnack. Calling invoke hands the
 * given lambda to that activity's method.
 */
package com.selvetia.pwapp

import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowNoInternetSnackReference(
    receiver: MainActivity
) : FunctionReferenceImpl(
    1,
    receiver,
    MainActivity::class.java,
    "showNoInternetSnack",
    "showNoInternetSnack(Lkotlin/jvm/functions/Function0;)V",
    0
), (() -> Unit) -> Any? {
    override fun invoke(p0: () -> Unit): Any? {
        return (receiver as MainActivity).showNoInternetSnack(p0)
    }
}

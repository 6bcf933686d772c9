/*
 * Returns the fragment's host activity's default ViewModel factory; requireActivity throws when
 * the fragment is not attached.
 */
package com.selvetia.pwapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class LoginDialogFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

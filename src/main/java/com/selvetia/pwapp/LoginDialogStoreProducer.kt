/*
 * Returns the host activity's ViewModelStore, so the fragment shares ViewModels with that
 * activity.
 */
package com.selvetia.pwapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class LoginDialogStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

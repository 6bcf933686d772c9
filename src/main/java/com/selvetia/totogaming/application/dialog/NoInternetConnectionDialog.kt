/*
 * Non-cancelable dialog fragment whose content is the connectivity-change layout. Create it with
 * newInstance and show it with show(fragmentManager), which registers it under one fixed tag.
 */
package com.selvetia.totogaming.application.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selvetia.pwapp.databinding.LayoutConnectvityChangeBinding

/**
 * Shown while the device is offline; closed when the connection is back.
 */
class NoInternetConnectionDialog : DialogFragment() {

    companion object {
        private const val TAG = "NoInternetConnectionDialog"
        /**
         * isCancelable false stops back presses and outside taps from dismissing it.
         */
        fun newInstance() = NoInternetConnectionDialog().apply { isCancelable = false }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutConnectvityChangeBinding.inflate(inflater, container, false).root

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)
}

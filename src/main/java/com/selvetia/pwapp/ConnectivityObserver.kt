/*
 * Shared holder for the latest connection state that the receiver reports, exposed as LiveData.
 */
package com.selvetia.pwapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

object ConnectivityObserver {
    private val showConnectivityDialogLiveData by lazy { MutableLiveData<Boolean>() }
    val showConnectivityDialog: LiveData<Boolean>
        get() = showConnectivityDialogLiveData.distinctUntilChanged()

    fun changeValue(show: Boolean) {
        // postValue may be called from any thread, and rapid posts made before delivery keep only
        // the last value.
        showConnectivityDialogLiveData.postValue(show)
    }
}

/*
 * Returns the activity's own ViewModelStore, which scopes ViewModels obtained through it to that
 * activity.
 */
package com.selvetia.pwapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class MainActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

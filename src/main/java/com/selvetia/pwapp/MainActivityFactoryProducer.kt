/*
 * Returns the activity's default ViewModel factory on each call, so it can serve as a
 * factory-producer lambda.
 */
package com.selvetia.pwapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class MainActivityFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

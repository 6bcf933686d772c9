/*
 * Sealed factory whose subclasses each pair a ViewModel class with a way to build it. Splash
 * builds MainActivityViewModel from an APK file.
 */
package com.selvetia.pwapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.io.File

sealed class ViewModelFactory : ViewModelProvider.Factory {
	data class Splash(val apkFile: File) : ViewModelFactory()

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		/**
		 * Passes when MainActivityViewModel can be assigned to the requested class, so asking for
		 * a supertype also succeeds, while an unrelated class throws.
		 */
		return if (modelClass.isAssignableFrom(type)) {
			return viewModel as T
		} else throw RuntimeException("No such ViewModel ---> " + modelClass.name)
	}

	private val type: Class<out ViewModel>
		get() = when (this) {
			is Splash -> MainActivityViewModel::class.java
		}

	/**
	 * This is a getter, so every create call builds a new instance.
	 */
	private val viewModel: ViewModel
		get() = when (this) {
			is Splash -> MainActivityViewModel(apkFile)
		}
}

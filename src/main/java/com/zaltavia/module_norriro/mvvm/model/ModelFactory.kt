/*
 * Ignores the requested class and casts the lambda's result to it, so the lambda must build
 * exactly that class.
 */
package com.zaltavia.module_norriro.mvvm.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a recipe screen's view model, with its repository, through [create]. */
class ModelFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/*
 * Each alias is the same type as its target, so code may use either name interchangeably.
 */
package com.zaltavia.module_norriro.mvvm.model

// The recipe skin's repositories live in app.viewmodel under other names.
typealias HomeModel = app.viewmodel.BaseHomeViewModel
typealias ClassfyModel = app.viewmodel.ClassifyViewModel
typealias SearchModel = app.viewmodel.SearchHotViewModel
typealias MenuDetailsModel = app.viewmodel.CollectionViewModel

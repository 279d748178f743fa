package com.zaltavia.module_pet.data

/** A blog with its text. */
class Pet_DetailsData(val id: String, val title: String, val content: String?)

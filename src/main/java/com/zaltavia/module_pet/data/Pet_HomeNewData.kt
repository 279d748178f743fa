package com.zaltavia.module_pet.data

/** A blog of the home list. */
class Pet_HomeNewData(val id: String, val title: String)

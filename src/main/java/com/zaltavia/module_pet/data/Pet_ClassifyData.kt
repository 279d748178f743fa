package com.zaltavia.module_pet.data

/** A keep-pet or FAQ category. */
class Pet_ClassifyData(val id: String, val name: String)

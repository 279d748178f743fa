package com.zaltavia.module_pet.data

/** A cat or dog tag of the pet encyclopaedia. */
class Pet_CatData(val id: String, val name: String)

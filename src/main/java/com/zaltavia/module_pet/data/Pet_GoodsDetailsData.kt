package com.zaltavia.module_pet.data

/** A store goods item with its description. */
class Pet_GoodsDetailsData(val id: String, val title: String, val desc: String?, val actualPrice: String?)

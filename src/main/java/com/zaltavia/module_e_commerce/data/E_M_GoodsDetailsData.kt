package com.zaltavia.module_e_commerce.data

/** A goods item with its description. */
class E_M_GoodsDetailsData(val id: String, val title: String, val desc: String?, val actualPrice: String?)

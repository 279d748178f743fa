package com.zaltavia.module_e_commerce.data

/** A goods category. */
class E_C_ClassfyData(val cid: String, val cname: String)

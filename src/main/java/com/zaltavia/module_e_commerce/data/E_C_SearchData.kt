package com.zaltavia.module_e_commerce.data

/** The hot search words. */
class E_C_SearchData(val hotWords: List<String>?)

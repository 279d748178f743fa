package com.zaltavia.frame.api.bean

/** A double card got from the cash skin home: type 2 goes on to the keep page, any other shows [amount]. */
class YwGetDoubleCardData(val type: Int, val amount: String, val id: String)

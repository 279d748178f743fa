package com.zaltavia.module_lorrorix.data

/** The lucky bag of the day: status 1 can be opened (worth amount), 2 was opened today. */
class LuckBagData(val status: Int, val amount: String?)

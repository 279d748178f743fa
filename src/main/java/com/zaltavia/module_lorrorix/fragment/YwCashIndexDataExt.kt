package com.zaltavia.module_lorrorix.fragment

import com.zaltavia.frame.api.bean.YwCashIndexData

/** [YwCashIndexData.is_first_bigger] in the call form the charging home uses. */
fun YwCashIndexData.is_first_bigger(): Boolean = is_first_bigger

package com.zaltavia.frame.api.bean

/** The crowdsourcing tasks recommended to the user to do next. */
class ZbMyWaitDisposeData(val list: ArrayList<ZbTaskInfoData.Data>?)

package com.zaltavia.frame.api.bean

/** A welfare ad type. */
class WelfareAdTypeData

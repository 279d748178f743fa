package com.zaltavia.module_e_commerce.data

/** An event prefecture (topic). */
class E_C_EventPrefectureData(val id: String, val topicName: String)

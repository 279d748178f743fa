package com.zaltavia.module_joke.data

/** The bundled jokes (asset joy-data.json). */
class CrossTalkData(val items: List<Item>)

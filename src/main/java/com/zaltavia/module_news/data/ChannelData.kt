/*
 * A news channel: its id, sent as channel_id, and its name.
 */
package com.zaltavia.module_news.data

class ChannelData(val id: Int, val name: String?)

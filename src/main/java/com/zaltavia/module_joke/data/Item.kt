/*
 * One joke entry; title and content may both be null.
 */
package com.zaltavia.module_joke.data

class Item(val title: String?, val content: String?)

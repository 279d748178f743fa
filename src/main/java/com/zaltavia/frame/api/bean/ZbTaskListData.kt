/*
 * Nests task titles under data and then list, and either level may be null.
 */
package com.zaltavia.frame.api.bean

class ZbTaskListData(val data: Data?) {
    class Data(val list: List<Task>?)
    class Task(val title: String?)
}

package com.zaltavia.frame.api.bean

class ZbTaskListData(val data: List<Task>?) {
    class Task(val title: String?)
}

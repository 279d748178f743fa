package com.zaltavia.frame.api.bean

class ZbAdUserTaskListData(val data: List<Task>?) {
    class Task(val title: String?)
}

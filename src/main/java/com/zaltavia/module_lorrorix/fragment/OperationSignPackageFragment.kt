package com.zaltavia.module_lorrorix.fragment

import androidx.fragment.app.Fragment

/** The sign package page; [needOpenTask] asks the charging home to open the task on its next cash state. */
class OperationSignPackageFragment : Fragment() {
    companion object {
        @JvmStatic
        var needOpenTask = false
    }
}

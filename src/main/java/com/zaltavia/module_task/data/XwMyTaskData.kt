/*
 * An empty class with no fields or members, so it carries no data.
 */
package com.zaltavia.module_task.data

class XwMyTaskData

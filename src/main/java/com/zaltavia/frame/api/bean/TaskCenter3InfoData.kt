/*
 * Declares no fields, so the info answer keeps no values.
 */
package com.zaltavia.frame.api.bean

class TaskCenter3InfoData

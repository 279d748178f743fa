/*
 * Declares no fields, so none of its answer is read.
 */
package com.zaltavia.frame.api.bean

class TaskCenter4StepData

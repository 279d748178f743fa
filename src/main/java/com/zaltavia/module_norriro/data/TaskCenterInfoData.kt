/*
 * Type with no fields or members.
 */
package com.zaltavia.module_norriro.data

class TaskCenterInfoData

/*
 * Declares an empty class with no properties or members.
 */
package com.zaltavia.module_mine.data

class DayHistoryData

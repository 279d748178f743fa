/*
 * Declares a type with no members, so its instances hold no data.
 */
package com.zaltavia.frame.api.bean

class ZjswTaskListData

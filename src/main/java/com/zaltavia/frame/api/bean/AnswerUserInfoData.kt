/*
 * A single int count, right_num, read from the user answer.
 */
package com.zaltavia.frame.api.bean

class AnswerUserInfoData(val right_num: Int)

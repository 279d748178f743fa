/*
 * One nullable field holds the question text of the answer.
 */
package com.zaltavia.frame.api.bean

class AnswerDetailData(val question: String?)

/*
 * An empty class with no fields, so an instance carries no values.
 */
package com.zaltavia.module_norriro.req

class CompleteNewerTaskDataReq

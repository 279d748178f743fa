/*
 * Declares three types, and none of them has any fields or members.
 */
package com.zaltavia.frame.api.dto

// Answers of the daily-earn gateway (TaskApi) that the tree names only as types.

class MrzdTokenData
class MrzdMyListData
class MrzdListData

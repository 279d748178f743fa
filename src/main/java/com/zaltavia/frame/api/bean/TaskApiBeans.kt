/*
 * Two fieldless answer types kept together in one file.
 */
package com.zaltavia.frame.api.bean

// Answers of app.lorrorix.api.TaskApi that the tree names only as types.

class ExistMoguExchangeData
class ZbASOTaskStatusInfoData

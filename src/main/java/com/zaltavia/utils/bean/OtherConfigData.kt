package com.zaltavia.utils.bean

/**
 * A class with no fields or members; it holds nothing.
 */
class OtherConfigData

/*
 * Declares an empty class with no properties, methods or state.
 */
package com.zaltavia.utils.bean

class WxPayBaseData

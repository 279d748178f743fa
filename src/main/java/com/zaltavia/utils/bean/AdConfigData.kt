/*
 * An empty class with no fields; instances carry no data.
 */
package com.zaltavia.utils.bean

class AdConfigData

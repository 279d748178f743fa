/*
 * Has no fields, so the index posted by MainViewModel keeps no values.
 */
package com.zaltavia.frame.api.bean

class IndexV3Data

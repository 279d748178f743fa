/*
 * Carries a single integer vip_level and no other field.
 */
package com.zaltavia.frame.api.bean

class ZbUserVipInfoData(val vip_level: Int)

package com.zaltavia.module_lorrorix.data

/** Opens the sign package of day [index]. */
data class SignPackageReq(val index: String)

/** Claims the reward of a watched video: [type] 1 when the video counts for a logged-in user with ads configured. */
data class SignPackageRewardReq(val ad_id: String, val ecpm: String, val type: Int)

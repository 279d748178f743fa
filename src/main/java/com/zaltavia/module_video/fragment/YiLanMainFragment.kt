/*
 * The video list, built without arguments, so the back button stays hidden.
 */
package com.zaltavia.module_video.fragment

/** The video tab: the video list, without a back button. */
class YiLanMainFragment : VideoMainFragment() {
    companion object {
        fun newInstance() = YiLanMainFragment()
    }
}

// Views of layout video_activity_test_main by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.video_activity_test_main

import android.app.Activity
import android.view.View
import android.widget.VideoView
import com.zaltavia.module_video.R

val Activity.video_cover_layout: View get() = findViewById<View>(R.id.video_cover_layout)!!
/**
 * Typed as the platform VideoView. Each read looks it up again, and the !! throws if the id is
 * absent.
 */
val Activity.ijkVideoView: VideoView get() = findViewById<VideoView>(R.id.ijkVideoView)!!

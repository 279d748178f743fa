/*
 * An empty class with no fields; an instance carries nothing.
 */
package com.zaltavia.module_video.data

class VideoData

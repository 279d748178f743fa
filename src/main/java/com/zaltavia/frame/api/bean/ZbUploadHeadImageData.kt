/*
 * Carries one image url as nullable text, with nothing else.
 */
package com.zaltavia.frame.api.bean

class ZbUploadHeadImageData(val url: String?)

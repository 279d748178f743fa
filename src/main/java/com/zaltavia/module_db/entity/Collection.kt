/*
 * Plain mutable holder whose defaults (zero, false or null) fill any field that the stored JSON
 * omits when Gson parses a user's list.
 */
package com.zaltavia.module_db.entity

/** A collected recipe, kept in its user's row (UserDao stores the list as JSON). */
class Collection {
    var contentId = 0L
    var isVideo = false
    var imageUrl: String? = null
    var favoriteCount = 0
    var isCollection = false
    var likeCount = 0
    var header: String? = null
    var userName: String? = null
    var title: String? = null
    var imgHeight = 0
    var video: String? = null
}

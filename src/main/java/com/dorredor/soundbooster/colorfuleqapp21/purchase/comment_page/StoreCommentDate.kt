package com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page

import java.io.Serializable

/**
 * The date a store comment was written; month is 1-based.
 */
class StoreCommentDate(
    val day: Int,
    val month: Int,
    val year: Int,
    val hour: Int,
    val minute: Int
) : Serializable

/*
 * Holds shared response values; every field defaults to an empty string or zero.
 */
package com.sellatra.develop.app.request.bean

/**
 * Only the four count fields are var, so callers can update them in place.
 */
data class Common(val postURL: String = "", val inviteCode: String = "", val friendStatus: Int = 0,
                  val onlineStatus: Int = 0, var announceCount: Int = 0, var sysNoticeCount: Int = 0,
                  var newLikeCount: Int = 0, var newMatchCount: Int = 0, val isRepeat: Int = 0)

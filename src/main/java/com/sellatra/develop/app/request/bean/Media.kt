/*
 * Holds one media item, identified by its id alone.
 */
package com.sellatra.develop.app.request.bean

data class Media(
    var id: String = "",
    var url: String = "",
    var videoType: Int = 1,
    val videoAvatar: String = ""

) {
    /**
     * Compares only id, so url, type and the three flags are ignored; anything that is not a Media
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        val media = other as? Media
        return media?.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    var isVideo: Boolean = false
    var isSelect: Boolean = false
    var isEdit: Boolean = false
}

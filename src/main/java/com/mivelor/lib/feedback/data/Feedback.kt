/*
 * Feedback message record that merges server ids, local row ids and content into one notion of
 * identity. Records are built from the local cache through from.
 */
package com.mivelor.lib.feedback.data

import java.util.Date

data class Feedback(
    var id: Int,
    val source: Source,
    var content: String,
    var date: Date,
    val timestamp: Long,
    val read: Boolean,
    var sync: Boolean,
    var localId: Long = 0,
    val localPath: String? = null
) {

    /**
     * Matches on a positive remote id, then a positive local id, and otherwise on timestamp plus
     * content. Two unsynced drafts with id 0 and localId 0 are equal when their timestamp and text
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Feedback) {
            return false
        }
        if (id > 0 && other.id == id) {
            return true
        }
        if (localId > 0 && other.localId == localId) {
            return true
        }
        if (other.timestamp == timestamp && other.content == content) {
            return true
        }
        return false
    }

    /**
     * Equality can rest on different fields for different pairs, so all records share one hash code.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String {
        val sync = this.sync
        val read = this.read
        var preview: String = content
        if (preview.isNotEmpty()) {
            // A 10-character text prints whole, while an 11-character text becomes its first 9
            // characters followed by "...".
            if (preview.length > 10) {
                preview = preview.substring(0, 9) + "..."
            }
        }
        return "Feedback [client:$localId, remote $id, sync:$sync, read:$read, content:$preview]"
    }

    companion object {
        /**
         * Copies a cached row: remoteId becomes id, the row id becomes localId and column1 becomes
         * localPath. Source.valueOf throws IllegalArgumentException when the stored name is not
         * USER or SYSTEM.
         */
        fun from(cache: LocalCache): Feedback {
            return cache.run {
                Feedback(
                    remoteId,
                    Source.valueOf(source),
                    content,
                    date,
                    timestamp,
                    read,
                    sync,
                    localId = id.toLong(),
                    localPath = column1
                )
            }
        }
    }
}

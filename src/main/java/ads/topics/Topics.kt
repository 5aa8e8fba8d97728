/*
 * List of topics compared as a set after a size check, so order never affects equality or hash.
 */
package ads.topics

import java.util.Objects

class Topics(val topics: List<Topic>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false
        if (topics.size != other.topics.size) return false
        // Duplicates collapse here, so [A, A, B] equals [A, B, B].
        return HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}

/*
 * Immutable topic identifier made of taxonomy version, model version and topic code. Equality,
 * hashing and printing all use exactly these three fields, so two topics with the same code but
 * different versions are distinct.
 */
package ads.topics

class Topic(
    val taxonomyVersion: Long,
    val modelVersion: Long,
    val topicCode: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Topic) {
            return false
        }
        val that = other
        return (this.taxonomyVersion == that.taxonomyVersion
                && this.modelVersion == that.modelVersion
                && this.topicCode == that.topicCode)
    }

    override fun hashCode(): Int {
        // Folds the three fields in declaration order with a factor of 31, keeping the hash
        // consistent with equals.
        var hash = taxonomyVersion.hashCode()
        hash = hash * 31 + modelVersion.hashCode()
        hash = hash * 31 + topicCode.hashCode()
        return hash
    }

    override fun toString(): String {
        return ("Topic { "
                + "TaxonomyVersion=" + taxonomyVersion
                + ", ModelVersion=" + modelVersion
                + ", TopicCode=" + topicCode + " }")
    }
}

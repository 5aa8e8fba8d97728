/*
 * Value holder for a topics request with an SDK name and an observation flag, compared and hashed
 * by both fields so that equal requests match in hash-based collections.
 */
package ads.topics

class GetTopicsRequest(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetTopicsRequest) {
            return false
        }
        val that = other
        return this.adsSdkName == that.adsSdkName &&
                this.shouldRecordObservation == that.shouldRecordObservation
    }

    override fun hashCode(): Int {
        var hash = adsSdkName.hashCode()
        // Both fields that equals compares feed into the hash, so equal requests always hash
        // alike.
        hash = hash * 31 + shouldRecordObservation.hashCode()
        return hash
    }

    override fun toString(): String {
        // Prints the request info in an easy-to-read format.
        return ("GetTopicsRequest: adsSdkName=$adsSdkName"
                + ", shouldRecordObservation=$shouldRecordObservation")
    }
}

/*
 * Lets a decoded body report success, which ExchangeRateCallback checks before onSuccess.
 */
package api.exchange

interface SuccessfulBody {
    fun isSuccessful(): Boolean
}

// Stand-in for an obfuscated Google Analytics for Firebase (measurement) interface, renamed here:
// only the member that app/util2/CalcUtils.kt implements.
package app.measurement

interface InstanceIdSource {
    fun getAppInstanceId(): Any
}

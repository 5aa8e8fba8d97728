// Stand-in for an obfuscated SDK network callback interface, renamed here: only the member that
// app/util2/CalcUtils.kt implements.
package app.network

interface ResponseHandler {
    fun onResponse(requestRef: RequestRef, responseRef: ResponseRef)
}

class RequestRef

class ResponseRef

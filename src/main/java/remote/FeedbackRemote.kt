package remote

import app.feedback2.AppState
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.LibraryPreferences

/**
 * Client of the feedback server for this app (config.app) and user. Blocking: call it off the
 * main thread. The server's base URL is the system property "feedbackBaseUrl"; with none set
 * (the code names none) every call fails with status 0, as offline.
 */
class FeedbackRemote(val config: AppState.Config) {

    /** status 1 = success; body: the server's JSON (an array of messages, or the one stored). */
    class Response(val status: Int, val body: String)

    private val client = OkHttpClient()

    /** All messages of this user, both sources. */
    fun request(page: Int = 0): Response = call(url("page", page.toString())?.let { Request.Builder().url(it).get().build() })

    /** Creates one user message from fields "content" and "timestamp". */
    fun submit(fields: Map<String, Any>): Response {
        val json = Gson().toJson(fields + mapOf("version" to config.app.version, "token" to LibraryPreferences.getString("lib_feedback_firebase_token", "")))
        return call(url()?.let { Request.Builder().url(it).post(json.toRequestBody("application/json".toMediaType())).build() })
    }

    private fun url(vararg query: String): HttpUrl? {
        val base = System.getProperty("feedbackBaseUrl", "").toHttpUrlOrNull() ?: return null
        val builder = base.newBuilder().addPathSegment("feedback")
            .addQueryParameter("app", config.app.id)
            .addQueryParameter("user", LibraryPreferences.getString("lib_feedback_user_id", ""))
        query.toList().chunked(2).forEach { builder.addQueryParameter(it[0], it[1]) }
        return builder.build()
    }

    private fun call(request: Request?): Response {
        return try {
            client.newCall(request ?: return Response(0, "")).execute().use {
                Response(if (it.isSuccessful) 1 else 0, it.body?.string() ?: "")
            }
        } catch (e: Exception) {
            Response(0, "")
        }
    }
}

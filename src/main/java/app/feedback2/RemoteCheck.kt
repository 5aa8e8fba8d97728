/*
 * Task that sends one request through the holder's client, ignoring the response.
 */
package app.feedback2

import app.feedback2.FeedbackRepository.RemoteHolder

class RemoteCheck(val holder: RemoteHolder) : Function0<Unit> {

    override operator fun invoke() {
        holder.client.request()
    }

}

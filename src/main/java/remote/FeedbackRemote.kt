package remote

import app.feedback2.AppState

/**
 * Client of the feedback server for this app (config.app) and user.
 */
class FeedbackRemote(val config: AppState.Config)

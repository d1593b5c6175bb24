package auth

import api.Error
import api.Response
import api.ResponseListener
import model.ConfigResponse

// Marks the configuration as loaded whether the request succeeds or fails.
class SuccessFlagCallback(private val callback: LoadedCallback) : ResponseListener<ConfigResponse> {
    override fun onFailure(error: Error?) {
        // The flag is set before notifying, so the listener already sees configLoaded as true.
        AuthManager.configLoaded = true
        callback.onLoaded(true)
    }

    override fun onSuccess(response: Response<ConfigResponse>?) {
        AuthManager.configLoaded = true
        callback.onLoaded(true)
    }
}

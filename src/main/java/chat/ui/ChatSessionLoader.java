package chat.ui;

import android.content.Context;

import chat.connect.ChatConnector;
import promise.DefaultPromise;
import promise.Promise;

/**
 * Loads a chat session for a UI configuration.
 */
public class ChatSessionLoader {
    public final ChatUiConfiguration uiConfiguration;
    public ChatConnector.StatusResult connectOptions = new ChatConnector.StatusResult();

    public ChatSessionLoader(ChatUiConfiguration uiConfiguration) {
        this.uiConfiguration = uiConfiguration;
    }

    /**
     * The session is built synchronously from whatever connectOptions holds at call time.
     */
    public Promise<ChatSession> loadSession(Context context) {
        DefaultPromise<ChatSession> promise = DefaultPromise.create();
        // The promise is succeeded and completed before it is returned, so success and complete
        // listeners added later run at once; a null session only completes it.
        promise.succeed(connectOptions
                .withContext(context)
                .withUiConfiguration(uiConfiguration)
                .build()).complete();

        return promise;
    }

    public static ChatSessionLoader create(ChatUiConfiguration uiConfiguration) {
        return new ChatSessionLoader(uiConfiguration);
    }

    public ChatSessionLoader setConnectOptions(ChatConnector.StatusResult connectOptions) {
        this.connectOptions = connectOptions;
        return this;
    }
}

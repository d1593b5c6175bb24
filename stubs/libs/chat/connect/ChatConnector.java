/*
 * StatusResult builds a session from a context and UI configuration. The session only records the
 * callbacks and flags it is given, and reports Disconnected. Every startChat gives a failed
 * promise. endSession sets Disconnected and calls onClosed on each registered listener.
 */
package chat.connect;

import android.app.Activity;
import android.content.Context;

import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import chat.session.ChatEventCallback;
import chat.session.SessionStateListener;
import chat.ui.ChatSession;
import chat.ui.ChatUiConfiguration;
import chat.ui.SessionListener;
import promise.DefaultPromise;
import promise.Promise;

/**
 * Stand-in for the Salesforce chat UI client (the chat SDK is not served), under the name
 * chat/ui/ChatSessionLoader uses: StatusResult takes a context and a UI configuration and builds a
 * chat.ui.ChatSession. The chat service and its live-agent server are not rebuilt, so startChat
 * fails; the session keeps what it is given and tells its listeners when it ends.
 */
public class ChatConnector {

    public static class StatusResult {
        public Context context;
        public ChatUiConfiguration uiConfiguration;

        public StatusResult withContext(Context context) {
            this.context = context;
            return this;
        }

        public StatusResult withUiConfiguration(ChatUiConfiguration uiConfiguration) {
            this.uiConfiguration = uiConfiguration;
            return this;
        }

        public ChatSession build() {
            return new Session(context, uiConfiguration);
        }
    }

    public static class Session implements ChatSession {
        public final Context context;
        public final ChatUiConfiguration uiConfiguration;
        /**
         * A copy-on-write set lets a listener remove itself inside onClosed while endSession
         * loops, and keeps a listener added twice only once.
         */
        public final Set<SessionListener> listeners = new CopyOnWriteArraySet<>();
        public SessionStateListener preChatFields, postChatFields;
        public ChatEventCallback preChatEntities, postChatEntities;
        public boolean skipPreChat, newSession;
        public ChatSessionState state = ChatSessionState.Disconnected;

        public Session(Context context, ChatUiConfiguration uiConfiguration) {
            this.context = context;
            this.uiConfiguration = uiConfiguration;
        }

        @Override
        public ChatSessionState getSessionState() {
            return state;
        }

        @Override
        public ChatSession setDorveNoFields(SessionStateListener listener) {
            preChatFields = listener;
            return this;
        }

        @Override
        public ChatSession setDorveNoEntities(ChatEventCallback callback) {
            preChatEntities = callback;
            return this;
        }

        @Override
        public ChatSession setPostChatEntities(ChatEventCallback callback) {
            postChatEntities = callback;
            return this;
        }

        @Override
        public ChatSession skipDorveNo() {
            skipPreChat = true;
            return this;
        }

        @Override
        public ChatSession setPostChatFields(SessionStateListener listener) {
            postChatFields = listener;
            return this;
        }

        @Override
        public void endSession() {
            state = ChatSessionState.Disconnected;
            for (SessionListener listener : listeners)
                listener.onClosed();
        }

        @Override
        public ChatSession addSessionListener(SessionListener listener) {
            listeners.add(listener);
            return this;
        }

        /** No chat service is present, so the start fails. */
        @Override
        public Promise<Boolean> startChat(Activity activity) {
            return DefaultPromise.failed(new IllegalStateException("No chat service"));
        }

        @Override
        public ChatSession forceNewSession() {
            newSession = true;
            return this;
        }

        @Override
        public ChatSession removeSessionListener(SessionListener listener) {
            listeners.remove(listener);
            return this;
        }
    }
}

package chat.session;

import android.content.Context;
import android.content.Intent;

import com.salesforce.android.chat.core.ChatConfiguration;

import androidx.annotation.NonNull;

import promise.Promise;

import chat.session.e_2;

/**
 * Creates chat sessions and availability checkers for a chat configuration.
 */
public class ChatSessionFactory {

    public static Boolean isChatSupported() {
        return qs.b_2.c();
    }

    /**
     * Builds the checker from the configuration alone.
     */
    public static AvailabilityChecker createAvailabilityChecker(ChatConfiguration config) {
        return new as.a_2.b_2().f(config).e();
    }

    /**
     * The same as createAvailabilityChecker, but it also hands the flag to the builder through i
     * before building.
     */
    public static AvailabilityChecker createAvailabilityCheckerWithFlag(ChatConfiguration config, boolean enabled) {
        return new as.a_2.b_2().f(config).i(enabled).e();
    }

    /**
     * Utility to create a factory with the default session manager.
     * @param chatConfiguration the configuration information
     * @return A chat session factory
     */
    public static ChatSessionFactory createDefault(ChatConfiguration chatConfiguration) {
        return create(chatConfiguration, new qs.b_2.b_3().a());
    }

    /**
     * Lets a caller supply its own session manager instead of the default one.
     */
    public static ChatSessionFactory create(ChatConfiguration chatConfiguration, qs.b_2 sessionManager) {
        return new ChatSessionFactory(chatConfiguration, sessionManager);
    }

    public final ChatConfiguration configuration;
    public final qs.b_2 sessionManager;

    /**
     * @param chatConfiguration The configuration for the session.
     */
    public ChatSessionFactory(ChatConfiguration chatConfiguration, qs.b_2 sessionManager) {
        configuration = chatConfiguration;
        this.sessionManager = sessionManager;
    }

    /**
     * Creates a new chat session through the session manager.
     * @return The pending session
     */
    public Promise<ChatSession> createSession(Context context) {
        // The intent must be built first, because the next call takes it as input.
        final Intent chatIntent = sessionManager.b(context, configuration);
        // Both handlers attach to the returned object. Success calls e_2.n(), and failure passes
        // the cause to e_2.k. Callers still receive that object and can attach their own handlers.
        return sessionManager.a(context, chatIntent)
                .addSuccessListener(new Promise.SuccessHandler<ChatSession>() {
                    @Override
                    public void onSuccess(Promise<?> promise, @NonNull ChatSession result) {
                    	e_2.n();
                    }
                })
                .addErrorListener(new Promise.ErrorHandler() {
                    @Override
                    public void onError(Promise<?> promise, @NonNull Throwable cause) {
                    	e_2.k(cause);
                    }
                });
    }

}

package as;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.AvailabilityState;

import chat.session.AvailabilityChecker;
import promise.DefaultPromise;
import promise.Promise;

/**
 * Stand-in for the Salesforce chat-core agent availability client (the chat SDK is not served),
 * under the obfuscated name chat/session/ChatSessionFactory uses. The live-agent server it would
 * ask is not rebuilt, so a check fails.
 */
public class a_2 implements AvailabilityChecker {

    public final ChatConfiguration configuration;
    public final boolean flag;

    public a_2(ChatConfiguration configuration, boolean flag) {
        this.configuration = configuration;
        this.flag = flag;
    }

    @Override
    public Promise<AvailabilityState> check() {
        return DefaultPromise.failed(new IllegalStateException(
                "No live-agent server at " + configuration.getLiveAgentPod()));
    }

    @Override
    public Promise<AvailabilityState> getAvailability() {
        return check();
    }

    /** Builder: f sets the configuration, i the flag, e builds. */
    public static class b_2 {
        public ChatConfiguration configuration;
        public boolean flag;

        public b_2 f(ChatConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public b_2 i(boolean flag) {
            this.flag = flag;
            return this;
        }

        public a_2 e() {
            return new a_2(configuration, flag);
        }
    }
}

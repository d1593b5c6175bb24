package qs;

import android.content.Context;
import android.content.Intent;

import com.salesforce.android.chat.core.ChatConfiguration;

import chat.session.ChatSession;
import promise.DefaultPromise;
import promise.Promise;

/**
 * Stand-in for the Salesforce chat-core service controller (the chat SDK is not served), under
 * the obfuscated name chat/session/ChatSessionFactory uses: whether chat can run, the intent that
 * starts the chat service for a configuration, and the start itself. The chat service and its
 * live-agent server are not rebuilt, so a start fails.
 */
public class b_2 {

    public static final String EXTRA_ORGANIZATION_ID = "chat.organizationId";
    public static final String EXTRA_BUTTON_ID = "chat.buttonId";
    public static final String EXTRA_DEPLOYMENT_ID = "chat.deploymentId";
    public static final String EXTRA_LIVE_AGENT_POD = "chat.liveAgentPod";

    /** Whether chat is supported here: it is not, since no chat service is present. */
    public static Boolean c() {
        return false;
    }

    /** The intent that would start the chat service for this configuration. */
    public Intent b(Context context, ChatConfiguration configuration) {
        return new Intent()
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_ORGANIZATION_ID, configuration.getOrganizationId())
                .putExtra(EXTRA_BUTTON_ID, configuration.getButtonId())
                .putExtra(EXTRA_DEPLOYMENT_ID, configuration.getDeploymentId())
                .putExtra(EXTRA_LIVE_AGENT_POD, configuration.getLiveAgentPod());
    }

    /** Starts a session from the intent; with no chat service the promise fails. */
    public Promise<ChatSession> a(Context context, Intent intent) {
        return DefaultPromise.failed(new IllegalStateException(
                "No chat service for " + intent.getStringExtra(EXTRA_LIVE_AGENT_POD)));
    }

    /** Builder of the default controller. */
    public static class b_3 {
        public b_2 a() {
            return new b_2();
        }
    }
}

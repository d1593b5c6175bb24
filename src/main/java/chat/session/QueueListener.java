/*
 * Registered via addQueueListener; onQueueEstimate passes seconds first, then position.
 */
package chat.session;

public interface QueueListener {

    void onQueueUpdate(int position);

    void onQueueEstimate(int estimateInSeconds, int position);
}

/*
 * Contract for components driven through start, stop and release calls.
 */
package app.log;

public interface Lifecycle2 {

    void start();

    void stop();

    void release();


}

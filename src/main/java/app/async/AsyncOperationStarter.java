/*
 * Construction builds an OperationQueueRunner and discards it without starting it.
 */
package app.async;

public final class AsyncOperationStarter {

    public AsyncOperationStarter() {
        new OperationQueueRunner();
    }

}

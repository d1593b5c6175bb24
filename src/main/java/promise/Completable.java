package promise;

import androidx.annotation.NonNull;

/**
 * Producer side. In DefaultPromise, succeed stores and delivers a value but leaves the promise
 * pending, so it may run several times. Only complete, fail or cancel end it, which is why
 * succeeded() calls both succeed and complete.
 */
public interface Completable<T> {
  /**
   * Successfully complete the promise (i.e. an operation has completed normally).
   *
   * If the promise is not pending (i.e. already complete, failed, or cancelled), then the success
   * is ignored.
   *
   * @param result the result of a successfully-completed operation (i.e. the async operation
   *     result)
   */
  public Completable<T> succeed(@NonNull T result);

  /**
   * Complete a promise (i.e. when an operation has completed with no result). When
   * this method is called, the operation-status is complete.
   *
   * If the promise is not pending (i.e. already complete, failed, or cancelled), then the call
   * is ignored.
   */
  public Completable<T> complete();

  /**
   * Fail a promise (i.e. when an error occurs).
   *
   * If the promise is not pending (i.e. already complete, failed, or cancelled), then the failure
   * is ignored.
   */
  public Completable<T> fail(@NonNull Throwable failure);
}

package promise;

import androidx.arch.core.util.Function;
import androidx.annotation.NonNull;

/**
 * Consumer view of an async result. Callers observe it through listeners or cancel it, while the
 * producing side is Completable.
 */
public interface Promise<T> {
  /**
   * Once cancellation takes effect, later succeed, complete and fail calls are ignored.
   */
  public boolean isCancelled();

  /**
   * True only after complete(). A promise that has received a value but no completion still
   * reports false here and stays pending.
   */
  public boolean isComplete();

  /**
   * Pending means none of cancelled, complete or failed. Only a pending promise reacts to succeed,
   * complete, fail or cancel.
   */
  public boolean isPending();

  /**
   * Failure is final. Later calls are ignored, and error listeners added afterwards receive the
   * stored error immediately.
   */
  public boolean isFailed();

  /**
   * Cancel the associated async operation.
   */
  public void cancel();

  /**
   * Adds a listener that is notified when the async operation fails.
   *
   * You may add multiple error listeners. It is undefined which notified first.
   *
   * @param listener the error listener ot add
   */
  public Promise<T> addErrorListener(Promise.ErrorHandler listener);

  /**
   * Adds a listener that is notified when the async operation succeeds.
   *
   * You may add multiple success listeners. It is undefined which notified first.
   *
   * @param listener the success listener ot add
   */
  public Promise<T> addSuccessListener(Promise.SuccessHandler<? super T> listener);

  /**
   * Adds a listener that is notified when the promise completes.
   *
   * @param listener the complete listener to add
   */
  public Promise<T> addCompleteListener(Promise.CompleteHandler listener);

  /**
   * Adds a listener that is notified when the promise is cancelled.
   *
   * @param listener the cancel listener to add
   */
  public Promise<T> addCancelListener(Promise.CancelHandler listener);

  /**
   * Removes a previously-added error listener.
   */
  public Promise<T> removeErrorListener(Promise.ErrorHandler listener);

  /**
   * Removes a previously-added success listener.
   */
  public Promise<T> removeSuccessListener(Promise.SuccessHandler<? super T> listener);

  /**
   * Removes a previously-added complete listener
   */
  public Promise<T> removeCompleteListener(Promise.CompleteHandler listener);

  /**
   * Removes a previously-added cancel listener.
   */
  public Promise<T> removeCancelListener(Promise.CancelHandler listener);

  /**
   * Subscribes the observer to the promise.
   * See the individual listeners for more details.
   *
   * @param observer the observer to subscribe
   * @return the observed promise
   */
  public <S extends SuccessHandler<? super T> & ErrorHandler & CompleteHandler> Promise<T> subscribe(S observer);

  /**
   * Unsubscribes the observer from the promise.
   *
   * @param observer the observer to unsubscribe
   * @return the observed promise
   */
  public <S extends SuccessHandler<? super T> & ErrorHandler & CompleteHandler> Promise<T> subscribeDeferred(S observer);

  /**
   * Forwards the success, error and completion of this promise to the given completable.
   *
   * @param completable the completable to integrate with
   * @return this
   */
  public Promise<T> forwardTo(Completable<? super T> completable);

  /**
   * Associates a {@link Function} with this promise, through which each result
   * of this promise will be transformed (yielding a new promise).
   *
   * @param fn function that accepts an instance of [T] and emits an instance of [S]
   * @return a promise which will provide notification in the same manner as the source promise but with
   * the results transformed by the function.
   */
  public <S> Promise<S> map(Function<? super T, ? extends S> fn);

  /**
   * Associates a {@link Function} with this promise, and when
   * this promise succeeds, the function is applied. If this promise fails,
   * or the function throws, the error will be forwarded to
   * listeners of the new promise.
   *
   * @param fn function that accepts an instance of [T] and emits a promise of type [S]
   * @return a promise with inner promise trampoline.
   */
  public <S> Promise<S> flatMap(Function<? super T, ? extends Promise<? extends S>> fn);

  /**
   * Listens for the success, error and completion of a promise.
   */
  public interface Observer<T> extends SuccessHandler<T>, ErrorHandler, CompleteHandler {
  }

  /**
   * A Promise callback that is called when the promise succeeds.
   */
  public interface SuccessHandler<T> {
    /**
     * @param source the promise that succeeded
     * @param result the result that the promise completed with
     */
    public void onSuccess(Promise<?> source, @NonNull T result);
  }

  /**
   * A Promise callback that is called when the promise fails.
   */
  public interface ErrorHandler {
    /**
     * @param source the promise that failed
     * @param error the error that caused the error
     */
    public void onError(Promise<?> source, @NonNull Throwable error);
  }

  /**
   * A Promise callback that is called when the promise is completed.
   *
   * Not called when the {@link Promise} fails or is cancelled.
   */
  public interface CompleteHandler {
    /**
     * @param source the promise that completed
     */
    public void onComplete(Promise<?> source);
  }

  /**
   * A Promise callback that is called when the promise is cancelled.
   */
  public interface CancelHandler {
    /**
     * @param source the promise that was cancelled
     */
    public void onCancel(Promise<?> source);
  }
}

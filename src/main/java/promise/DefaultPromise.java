/*
 * Implements a listener-based promise that leaves the pending state through one of three terminal
 * calls: complete, fail or cancel. Success is not terminal: succeed stores and broadcasts a value
 * while the promise stays pending. Each terminal call notifies its own listener set and then
 * clears all sets; a listener added later is called at once or ignored, depending on the stored
 * state. MapPromise, FlatMapPromise and AllOfPromise subscribe to other promises in their
 * constructors and drive their own state from those callbacks.
 */
package promise;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.arch.core.util.Function;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultPromise<T> implements Promise<T>, Completable<T> {
    /**
     * Last non-null value given to succeed; it stays set after a later fail or cancel.
     */
    @Nullable
    public T value;
    /**
     * Non-null exactly when failed; isFailed and isPending read this rather than a flag.
     */
    @Nullable
    public Throwable error;

    /**
     * Success listeners. Concurrent sets let handlers add or remove listeners during a
     * notification loop; notification order is unspecified.
     */
    public Set<SuccessHandler<? super T>> p_Listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public Set<ErrorHandler> errorListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public Set<CompleteHandler> completeListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public Set<CancelHandler> cancelListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public boolean p_isCompleted;
    public boolean p_isCancelled;

    public DefaultPromise() {
    }

    public static <T> DefaultPromise<T> create() {
        return new DefaultPromise<>();
    }

    public static <T> DefaultPromise<T> failed(@NonNull Throwable error) {
        return new DefaultPromise<T>().fail(error);
    }

    public static <T> DefaultPromise<T> completed() {
        return new DefaultPromise<T>().complete();
    }

    /**
     * Stores the value, then completes: a late success listener gets the value once, at once, and
     * is not kept. A null value leaves it merely completed.
     */
    public static <T> DefaultPromise<T> succeeded(@NonNull T value) {
        return new DefaultPromise<T>().succeed(value).complete();
    }

    /**
     * Creates a promise that completes when all of the given promises complete.
     * <p>
     * The new (all-of) promise fails on the first failure of a nested promise, and is cancelled
     * when a nested promise is cancelled.
     *
     * @param promises the list of promises to fan-in
     * @return A new promise which completes when all complete, otherwise fails on first failure
     */
    public static <T> DefaultPromise<T> allOf(List<Promise<T>> promises) {
        return new AllOfPromise<>(promises);
    }

    /**
     * Creates a promise that completes when all of the given promises complete.
     * <p>
     * The new (all-of) promise fails on the first failure of a nested promise, and is cancelled
     * when a nested promise is cancelled.
     *
     * @param promises the promises to fan-in
     * @return A new promise which completes when all complete, otherwise fails on first failure
     */
    @SafeVarargs
    public static <T> DefaultPromise<T> allOfArray(Promise<T>... promises) {
        return allOf(Arrays.asList(promises));
    }

    @Override
    @CallSuper
    public DefaultPromise<T> fail(@NonNull Throwable err) {
        // Any later terminal call is ignored, so failing twice, or after complete or cancel,
        // notifies no one.
        if (!isPending()) {
            return this;
        }

        error = err;

        for (ErrorHandler errorListener : errorListeners) {
            errorListener.onError(this, err);
        }

        // Dropping every handler after the terminal event is safe because later add calls consult
        // error and the flags instead of these sets.
        p_Listeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();

        return this;
    }

    @Override
    @CallSuper
    public DefaultPromise<T> succeed(@NonNull T value) {
        if (!isPending()) {
            return this;
        }

        // A null value is dropped silently. Because succeeding keeps the promise pending,
        // succeed(1) then succeed(2) notifies each success listener with 1 and then 2, and value
        // ends as 2.
        if (value != null) {
            this.value = value;
            for (SuccessHandler<? super T> successListener : p_Listeners) {
                successListener.onSuccess(this, value);
            }
        }
        return this;
    }

    @Override
    @CallSuper
    public DefaultPromise<T> complete() {
        if (!isPending()) {
            return this;
        }

        // Set before notifying, so a listener that adds a complete listener during the loop has it
        // called at once.
        p_isCompleted = true;

        for (CompleteHandler completeListener : completeListeners) {
            completeListener.onComplete(this);
        }

        p_Listeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
        return this;
    }

    @Override
    @CallSuper
    public void cancel() {
        if (!isPending()) {
            return;
        }

        p_isCancelled = true;
        for (CancelHandler cancelListener : cancelListeners) {
            cancelListener.onCancel(this);
        }
        p_Listeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
    }

    @Override
    @CallSuper
    public Promise<T> addSuccessListener(SuccessHandler<? super T> successListener) {
        // A stored value is replayed once to each new listener: on a completed promise the
        // listener is called and dropped, on a pending one it is called now and kept for later
        // succeed calls. Cancelled or failed promises ignore it.
        if (p_isCancelled || error != null) {
            return this;
        }

        if (value != null) {
            successListener.onSuccess(this, value); // send it immediately every time if we have the value.
        }

        if (!p_isCompleted) {
            p_Listeners.add(successListener);
        }

        return this;
    }

    @Override
    @CallSuper
    public <S extends SuccessHandler<? super T> & ErrorHandler & CompleteHandler> Promise<T> subscribe(S observer) {
        // The order matters for settled promises: one that succeeded and completed replays
        // onSuccess before onComplete to the observer.
        addSuccessListener(observer);
        addErrorListener(observer);
        addCompleteListener(observer);

        return this;
    }

    @Override
    @CallSuper
    public <S extends SuccessHandler<? super T> & ErrorHandler & CompleteHandler> Promise<T> subscribeDeferred(S observer) {
        // Undoes subscribe by removing the observer from the success, error and complete sets.
        removeSuccessListener(observer);
        removeErrorListener(observer);
        removeCompleteListener(observer);

        return this;
    }

    @Override
    public Promise<T> addCancelListener(CancelHandler cancelListener) {
        // Ignored once completed or failed, replayed at once if already cancelled, stored
        // otherwise; the error and complete adders follow the same pattern for their own states.
        if (p_isCompleted || error != null) {
            return this;
        }

        if (p_isCancelled) {
            cancelListener.onCancel(this);
        } else {
            cancelListeners.add(cancelListener);
        }
        return this;
    }


    @Override
    @CallSuper
    public Promise<T> addErrorListener(ErrorHandler errorListener) {
        if (p_isCancelled || p_isCompleted) {
            return this;
        }

        if (error != null) {
            errorListener.onError(this, error); // send it immediately, from now on.
        } else {
            errorListeners.add(errorListener);
        }

        return this;
    }


    @Override
    public Promise<T> addCompleteListener(CompleteHandler completeListener) {
        if (p_isCancelled || error != null) {
            return this;
        }

        if (p_isCompleted) {
            completeListener.onComplete(this); // send it immediately, every time
        } else {
            completeListeners.add(completeListener);
        }

        return this;
    }

    @Override
    @CallSuper
    public Promise<T> removeErrorListener(ErrorHandler errorListener) {
        errorListeners.remove(errorListener);
        return this;
    }

    @Override
    public boolean isCancelled() {
        return p_isCancelled;
    }

    @Override
    public boolean isComplete() {
        return p_isCompleted;
    }

    @Override
    public Promise<T> removeCompleteListener(CompleteHandler completeListener) {
        completeListeners.remove(completeListener);
        return this;
    }

    @Override
    public Promise<T> removeCancelListener(CancelHandler cancelListener) {
        cancelListeners.remove(cancelListener);
        return this;
    }

    @Override
    @CallSuper
    public Promise<T> removeSuccessListener(SuccessHandler<? super T> successListener) {
        p_Listeners.remove(successListener);
        return this;
    }

    @Override
    public boolean isPending() {
        return !isCancelled() && !isComplete() && !isFailed();
    }

    @Override
    public boolean isFailed() {
        return error != null;
    }

    @Override
    public Promise<T> forwardTo(Completable<? super T> completable) {
        // Forwarding into itself would feed each event back into this promise, so it is skipped.
        if (completable == this) return this;

        subscribe(new Observer<T>() {
            @Override
            public void onComplete(Promise<?> promise) {
                completable.complete();
            }

            @Override
            public void onError(Promise<?> promise, @NonNull Throwable error) {
                completable.fail(error);
            }

            @Override
            public void onSuccess(Promise<?> promise, @NonNull T result) {
                completable.succeed(result);
            }
        });
        return this;
    }

    @Override
    public <S> DefaultPromise<S> flatMap(Function<? super T, ? extends Promise<? extends S>> mapper) {
        return new FlatMapPromise<>(this, mapper);
    }

    @Override
    public <S> DefaultPromise<S> map(Function<? super T, ? extends S> mapper) {
        return new MapPromise<>(this, mapper);
    }

    /**
     * Takes on the state of the promise the mapper returns for a source value. Source completion
     * is not followed: this promise succeeds and completes only through that inner promise, and
     * fails when the source, the mapper or the inner promise fails.
     */
    public static class FlatMapPromise<T, S> extends DefaultPromise<S> implements SuccessHandler<T>, ErrorHandler {
        public final DefaultPromise<T> source;
        public final Function<? super T, ? extends Promise<? extends S>> mapper;
        public Promise<? extends S> inner;

        public FlatMapPromise(DefaultPromise<T> source, Function<? super T, ? extends Promise<? extends S>> mapper) {
            this.source = source;
            this.mapper = mapper;

            // Fields are assigned first because either registration may call back at once. On an
            // already failed source the error listener fails this promise, and the success
            // listener is then ignored.
            source.addErrorListener(this);
            source.addSuccessListener(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
            if (inner != null) {
                inner.cancel();
            }
        }

        @Override
        public void onSuccess(Promise<?> source, @NonNull T result) {
            try {
                // Each source success runs the mapper again and replaces inner; a mapper exception
                // fails this promise rather than escaping into the source's notification loop.
                inner = mapper.apply(result);
            } catch (Throwable error) {
                fail(error);
                return;
            }

            inner.forwardTo(this);
        }

        @Override
        public void onError(Promise<?> source, @NonNull Throwable error) {
            fail(error);
        }
    }


    /**
     * Mirrors its source, passing each success value through the mapper and relaying completion
     * and failure unchanged.
     */
    public static class MapPromise<T, S> extends DefaultPromise<S> implements SuccessHandler<T>, ErrorHandler, CompleteHandler {
        public final DefaultPromise<T> source;
        public final Function<? super T, ? extends S> mapper;

        public MapPromise(DefaultPromise<T> source, Function<? super T, ? extends S> mapper) {
            this.source = source;
            this.mapper = mapper;
            source.subscribe(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
        }

        @Override
        public void onSuccess(Promise<?> source, @NonNull T result) {
            S mapped;
            try {
                mapped = mapper.apply(result);
            } catch (Throwable error) {
                fail(error);
                return;
            }

            // For example a source value of 3 with x -> x * 2 delivers 6; a null mapped result is
            // dropped by succeed.
            succeed(mapped);
        }

        @Override
        public void onComplete(Promise<?> source) {
            complete();
        }

        @Override
        public void onError(Promise<?> source, @NonNull Throwable error) {
            fail(error);
        }
    }

    /**
     * Completes once every tracked member is complete, fails on the first member failure and
     * cancels when any member is cancelled. It never calls succeed, so it carries no value.
     */
    public static class AllOfPromise<T> extends DefaultPromise<T> implements CompleteHandler, ErrorHandler, CancelHandler {
        public final Set<Promise<?>> pending = new LinkedHashSet<>();
        public final AtomicInteger remaining;

        public AllOfPromise(List<Promise<T>> promises) {
            remaining = new AtomicInteger(promises.size());
            attach(promises);
        }

        @Override
        public void cancel() {
            super.cancel();
            cancelAll();
        }

        /**
         * Settled DefaultPromise members ignore the call. A newly cancelled member calls onCancel,
         * which re-enters cancel and cancelAll, but members already cancelled return at once, so
         * the cascade ends.
         */
        public final void cancelAll() {
            for (Promise<?> promise : pending) {
                promise.cancel();
            }
        }

        public final boolean allComplete() {
            // Counts over the deduplicated set, so a promise listed twice counts once.
            int sum = 0;
            for (Promise<?> promise : pending) {
                if (promise.isComplete()) sum++;
            }

            return sum == pending.size();
        }

        public final void attach(List<Promise<T>> promises) {
            // With nothing to wait for, the fan-in completes immediately.
            if (promises.isEmpty()) {
                complete();
                return;
            }
            // Track every promise first, so completion is judged against the whole list.
            pending.addAll(promises);
            for (Promise<T> promise : promises) {
                // Registering on an already completed member calls onComplete at once. Example:
                // with a done and b pending, a's callback finds 1 of 2 complete; b.complete()
                // later finds 2 of 2 and completes this promise.
                promise.addCompleteListener(this);
                promise.addErrorListener(this);
                promise.addCancelListener(this);

                if (promise.isComplete()) {
                    remaining.decrementAndGet();
                }
            }
        }

        @Override
        public void onComplete(Promise<?> promise) {
            if (allComplete()) {
                complete();
            }
        }

        @Override
        public void onError(Promise<?> promise, @NonNull Throwable error) {
            // Failing first means the cancel calls that follow find this promise no longer
            // pending, so its failed state stays intact.
            fail(error);
            cancelAll();
        }

        @Override
        public void onCancel(Promise<?> promise) {
            // One cancelled member cancels the whole fan-in and, through cancelAll, every other
            // member.
            cancel();
        }
    }
}

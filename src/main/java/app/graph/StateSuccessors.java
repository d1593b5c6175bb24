package app.graph;

import core.Transition;
import functional.IterableUtils;
import functional.Mapper;
import model.TransitionFunction;

/**
 * Turns a list of successor states into transitions with no action; subclasses only list neighbor
 * states.
 */
public abstract class StateSuccessors<S>
        implements TransitionFunction<Void, S> {

    @Override
    public Iterable<Transition<Void, S>>
    successors(final S state) {
        return IterableUtils.map(
                getSuccessorStates(state),
                new Mapper<
                        S, Transition<
                        Void, S
                        >
                        >() {
                    @Override
                    public Transition<Void, S> apply(S a) {
                        // The action is null, the only value the Void type allows.
                        return Transition.create(state, null, a);
                    }
                });
    }

    public abstract Iterable<S> getSuccessorStates(S state);

}

package app.graph;

import es.usc.citius.hipster.model.Transition;
import es.usc.citius.hipster.util.F;
import es.usc.citius.hipster.util.Function;
import es.usc.citius.hipster.model.function.TransitionFunction;

/**
 * Turns a list of successor states into transitions with no action; subclasses only list neighbor
 * states.
 */
public abstract class StateSuccessors<S>
        implements TransitionFunction<Void, S> {

    @Override
    public Iterable<Transition<Void, S>>
    transitionsFrom(final S state) {
        return F.map(
                getSuccessorStates(state),
                new Function<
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

package app.graph;

import core.Transition;
import functional.IterableUtils;
import functional.Mapper;
import model.ActionFunction;
import model.StateTransitionFunction;
import model.TransitionFunction;

/**
 * 转移图
 */
public class TransitionGraph<A, S>
        implements TransitionFunction<A, S> {
    /**
     * transitionCost yields the resulting state for an action; the cast to S below relies on that.
     */
    public final ActionFunction<A, S> actionSource;
    public final StateTransitionFunction<A, S> transitionCost;

    public TransitionGraph(ActionFunction<A, S> as, StateTransitionFunction<A, S> cost) {
        this.actionSource = as;
        this.transitionCost = cost;
    }

    public static StateTransitionFunction transitionCostOf(
            TransitionGraph t
    ) {
        return t.transitionCost;
    }

    @Override
    public Iterable<Transition<A, S>>
    successors(final S state) {
        // Maps each available action to a Transition from state to the computed state; arguments
        // go as (action, state).
        return IterableUtils.map(
                this.actionSource.actionsFor(state),
                new Mapper<A, Transition<A, S>>() {
                    @Override
                    public Transition<A, S> apply(A in) {
                        return Transition.create(
                                state,
                                in,
                                (S) transitionCostOf(
                                        TransitionGraph.this
                                ).apply(in, state));
                    }
                });
    }


}

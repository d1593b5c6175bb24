package app.graph;

import es.usc.citius.hipster.model.Transition;
import es.usc.citius.hipster.util.F;
import es.usc.citius.hipster.util.Function;
import es.usc.citius.hipster.model.function.ActionFunction;
import es.usc.citius.hipster.model.function.ActionStateTransitionFunction;
import es.usc.citius.hipster.model.function.TransitionFunction;

/**
 * 转移图
 */
public class TransitionGraph<A, S>
        implements TransitionFunction<A, S> {
    /**
     * transitionCost yields the resulting state for an action; the cast to S below relies on that.
     */
    public final ActionFunction<A, S> actionSource;
    public final ActionStateTransitionFunction<A, S> transitionCost;

    public TransitionGraph(ActionFunction<A, S> as, ActionStateTransitionFunction<A, S> cost) {
        this.actionSource = as;
        this.transitionCost = cost;
    }

    public static ActionStateTransitionFunction transitionCostOf(
            TransitionGraph t
    ) {
        return t.transitionCost;
    }

    @Override
    public Iterable<Transition<A, S>>
    transitionsFrom(final S state) {
        // Maps each available action to a Transition from state to the computed state; arguments
        // go as (action, state).
        return F.map(
                this.actionSource.actionsFor(state),
                new Function<A, Transition<A, S>>() {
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

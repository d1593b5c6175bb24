package app.graph;

import es.usc.citius.hipster.model.Transition;
import es.usc.citius.hipster.model.function.CostFunction;
import es.usc.citius.hipster.model.function.HeuristicFunction;
import es.usc.citius.hipster.model.function.NodeFactory;
import es.usc.citius.hipster.model.impl.WeightedNode;

/**
 * Builds WeightedNode values whose path cost accumulates along the parent chain.
 */
public class AccumulatingNodeFactory<A, S,
        C extends Comparable<C>>
        implements NodeFactory<A, S, WeightedNode<A, S, C>> {

    public CostFunction<A, S, C> edgeCost;
    public HeuristicFunction<S, C> stateCost;
    public CostAlgebra<C> costCombiner;

    public AccumulatingNodeFactory(
            CostFunction<A, S, C> edgeCost,
            CostAlgebra<C> costCombiner) {
        this.edgeCost = edgeCost;
        // With no state cost given, every state estimates to identity, so the combined value
        // equals the path cost.
        this.stateCost = new HeuristicFunction<S, C>() {
            @Override
            public C estimate(S in) {
                return (C) costCombinerOf(AccumulatingNodeFactory.this)
                        .getIdentity();
            }
        };
        this.costCombiner = costCombiner;
    }

    public static CostAlgebra costCombinerOf(
            AccumulatingNodeFactory r
    ) {
        return r.costCombiner;
    }

    public AccumulatingNodeFactory(CostFunction<A, S, C> edgeCost,
                                   HeuristicFunction<S, C> stateCost,
                                   CostAlgebra<C> costCombiner) {
        this.edgeCost = edgeCost;
        this.stateCost = stateCost;
        this.costCombiner = costCombiner;
    }

    @Override
    public WeightedNode<A, S, C> makeNode(
            WeightedNode<A, S, C> p, Transition<A, S> a) {
        // A null parent marks the start: cost is identity and the edge is not evaluated;
        // otherwise, with sumAlgebra, parent 3.0 plus edge 2.0 gives 5.0.
        C thisPathCost = p == null ?
                this.costCombiner.getIdentity() :
                this.costCombiner.apply(
                        p.getCost(),
                        this.edgeCost.evaluate(a));
        C stateCost = this.stateCost.estimate(a.getState());
        // Combines path cost with the state estimate; with sumAlgebra, 5.0 and 1.0 give 6.0.
        C h =
                this.costCombiner.apply(
                        thisPathCost, stateCost);
        return new WeightedNode<A, S, C>(
                p,
                a.getState(),
                a.getAction(),
                thisPathCost,
                stateCost,
                h);
    }
}

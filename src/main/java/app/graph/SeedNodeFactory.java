package app.graph;

import es.usc.citius.hipster.model.ADStarNode;
import es.usc.citius.hipster.model.Transition;
import es.usc.citius.hipster.model.function.HeuristicFunction;
import es.usc.citius.hipster.model.function.NodeFactory;
import es.usc.citius.hipster.model.function.impl.BinaryOperation;
import es.usc.citius.hipster.model.function.impl.ScalarOperation;
import es.usc.citius.hipster.model.problem.SearchComponents;
import app.search.HeuristicNode;

/**
 * A null parent marks the start node, which gets identity cost; every other node starts at worst
 * cost until relaxed.
 */
public class SeedNodeFactory<A, S, C extends Comparable<C>>
        implements NodeFactory<A, S, HeuristicNode<A, S, C>> {

    public BinaryOperation<C> costCombiner;
    public ScalarOperation<C> edgeScaler;
    public HeuristicFunction<S, C> stateCosts;

    public C worstCost;
    public C identityCost;

    public SeedNodeFactory(BinaryOperation<C> c, ScalarOperation<C> s, HeuristicFunction<S, C> h) {
        this.stateCosts = h;
        this.costCombiner = c;
        this.edgeScaler = s;

        // Identity and worst are read once here, so later changes to the algebra's public fields
        // are not seen.
        this.identityCost = this.costCombiner.getIdentityElem();
        this.worstCost = this.costCombiner.getMaxElem();
    }

    public SeedNodeFactory(SearchComponents<A, S, C> sc) {
        this(sc.costAlgebra(), sc.scaleAlgebra(), sc.heuristicFunction());
    }

    @Override
    public HeuristicNode<A, S, C> makeNode(
            HeuristicNode<A, S, C> o, Transition<A, S> action) {
        // Only the start node's key carries a heuristic estimate, with weight 1.0; other keys hold
        // worst for both costs.
        return o == null ?
                new HeuristicNode<A, S, C>(action, null,
                        identityCost, worstCost,
                        new ADStarNode.Key<>(identityCost, worstCost,
                                stateCosts.estimate(action.getState()),
                                1.0,
                                this.costCombiner, this.edgeScaler)
                ) :
                new HeuristicNode<A, S, C>(action, null,
                        worstCost, worstCost,
                        new ADStarNode.Key<>(
                                worstCost, worstCost)
                );
    }
}

package app.graph;

import config.SearchComponents;
import core.KeyedNode;
import core.Transition;
import model.HeuristicFunction;
import model.NodeFactory;
import app.search.HeuristicNode;

/**
 * A null parent marks the start node, which gets identity cost; every other node starts at worst
 * cost until relaxed.
 */
public class SeedNodeFactory<A, S, C extends Comparable<C>>
        implements NodeFactory<A, S, HeuristicNode<A, S, C>> {

    public CostAlgebra<C> costCombiner;
    public FactorScaler<C> edgeScaler;
    public HeuristicFunction<S, C> stateCosts;

    public C worstCost;
    public C identityCost;

    public SeedNodeFactory(CostAlgebra<C> c, FactorScaler<C> s, HeuristicFunction<S, C> h) {
        this.stateCosts = h;
        this.costCombiner = c;
        this.edgeScaler = s;

        // Identity and worst are read once here, so later changes to the algebra's public fields
        // are not seen.
        this.identityCost = this.costCombiner.getIdentity();
        this.worstCost = this.costCombiner.getWorst();
    }

    public SeedNodeFactory(SearchComponents<A, S, C> sc) {
        this(sc.getCostAlgebra(), sc.getScaler(), sc.getHeuristicFunction());
    }

    @Override
    public HeuristicNode<A, S, C> createNode(
            HeuristicNode<A, S, C> o, Transition<A, S> action) {
        // Only the start node's key carries a heuristic estimate, with weight 1.0; other keys hold
        // worst for both costs.
        return o == null ?
                new HeuristicNode<A, S, C>(action, null,
                        identityCost, worstCost,
                        new KeyedNode.Key<>(identityCost, worstCost,
                                stateCosts.estimate(action.getState()),
                                1.0,
                                this.costCombiner, this.edgeScaler)
                ) :
                new HeuristicNode<A, S, C>(action, null,
                        worstCost, worstCost,
                        new KeyedNode.Key<>(
                                worstCost, worstCost)
                );
    }
}

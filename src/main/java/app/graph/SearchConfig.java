package app.graph;

import model.CostFunction;
import model.HeuristicFunction;
import model.ScalarOperation;

/**
 * Groups the cost parts of a search; weight is the only field that can change after construction.
 */
public class SearchConfig<A, S, C extends Comparable<C>> {

    public final CostFunction<A, S, C> edgeCost;
    public final HeuristicFunction<S, C> heuristic;
    public double weight;
    public final CostAlgebra<C> costCombiner;
    public final ScalarOperation<C> edgeScaler;

    public SearchConfig(CostFunction<A, S, C> edgeCost,
                        HeuristicFunction<S, C> heuristic,
                        CostAlgebra<C> costCombiner, ScalarOperation<C> edgeScaler,
                        double weight) {
        this.edgeCost = edgeCost;
        this.heuristic = heuristic;
        this.weight = weight;
        this.costCombiner = costCombiner;
        this.edgeScaler = edgeScaler;
    }

}

package app.graph;

import es.usc.citius.hipster.model.function.CostFunction;
import es.usc.citius.hipster.model.function.HeuristicFunction;
import es.usc.citius.hipster.model.function.ScalarFunction;

/**
 * Groups the cost parts of a search; weight is the only field that can change after construction.
 */
public class SearchConfig<A, S, C extends Comparable<C>> {

    public final CostFunction<A, S, C> edgeCost;
    public final HeuristicFunction<S, C> heuristic;
    public double weight;
    public final CostAlgebra<C> costCombiner;
    public final ScalarFunction<C> edgeScaler;

    public SearchConfig(CostFunction<A, S, C> edgeCost,
                        HeuristicFunction<S, C> heuristic,
                        CostAlgebra<C> costCombiner, ScalarFunction<C> edgeScaler,
                        double weight) {
        this.edgeCost = edgeCost;
        this.heuristic = heuristic;
        this.weight = weight;
        this.costCombiner = costCombiner;
        this.edgeScaler = edgeScaler;
    }

}

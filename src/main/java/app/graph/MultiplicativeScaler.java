package app.graph;

import es.usc.citius.hipster.model.function.ScalarFunction;

/**
 * Multiplies cost by weight, so 4.0 with weight 1.5 gives 6.0.
 */
public class MultiplicativeScaler implements ScalarFunction<Double> {
    @Override
    public Double scale(Double cost, double weight) {
        return cost * weight;
    }
}

package app.graph;

import es.usc.citius.hipster.model.function.ScalarFunction;

/**
 * scale uses only the weight it is given; factor is kept separately and read through getFactor.
 */
public class FactorScaler<E extends Comparable<E>>
        implements ScalarFunction<E> {

    public double factor;
    public ScalarFunction<E> scaler;

    public FactorScaler(ScalarFunction<E> s, double factor) {
        this.factor = factor;
        this.scaler = s;
    }

    /**
     * Factor defaults to 1.0; scale(2.0, 3.0) gives 6.0.
     */
    public static FactorScaler<Double> multiplicativeScaler() {
        return new FactorScaler<Double>(
                new ScalarFunction<Double>() {
                    @Override
                    public Double scale(Double cost, double weight) {
                        return cost * weight;
                    }
                }, 1.0);
    }

    public double getFactor() {
        return this.factor;
    }

    @Override
    public E scale(E cost, double weight) {
        return scaler.scale(cost, weight);
    }
}

package app.graph;

import es.usc.citius.hipster.model.function.BinaryFunction;

/**
 * 代数
 * <p>
 * 操作 operator
 * 身份 identity
 */
public class CostAlgebra<E extends Comparable<E>> implements BinaryFunction<E> {

    /**
     * Identity must leave values unchanged under operator, and worst must compare above any
     * reachable cost, since unreached nodes start at it.
     */
    public BinaryFunction<E> operator;
    public E identity;
    public E worst;

    public CostAlgebra(BinaryFunction<E> operator, E identity, E worst) {
        this.worst = worst;
        this.identity = identity;
        this.operator = operator;
    }

    /**
     * Costs add: 0.0 changes nothing, and positive infinity exceeds any finite sum.
     */
    public static CostAlgebra<Double> sumAlgebra() {
        return new CostAlgebra<Double>(
                new BinaryFunction<Double>() {
                    @Override
                    public Double apply(Double a, Double b) {
                        return a + b;
                    }
                },
                0.0, Double.POSITIVE_INFINITY
        );
    }

    /**
     * Costs multiply with 1.0 as the neutral value; one zero factor makes the whole product zero.
     */
    public static CostAlgebra<Double> productAlgebra() {
        return new CostAlgebra<Double>(new BinaryFunction<Double>() {
            @Override
            public Double apply(Double a, Double b) {
                return a * b;
            }
        }, 1.0, Double.POSITIVE_INFINITY);
    }

    @Override
    public E apply(E a, E b) {
        return operator.apply(a, b);
    }

    public E getIdentity() {
        return identity;
    }

    public E getWorst() {
        return worst;
    }
}

/*
 * Search node carrying a path cost, an estimate and a score, all supplied by the caller rather
 * than computed here. Nodes order by score alone, which suits a priority-queue frontier.
 */
package app.search;

import es.usc.citius.hipster.model.AbstractNode;
import es.usc.citius.hipster.model.HeuristicNode;

/**
 * Represents a search node with both the concepts of cost and estimation.
 */
public class WeightedNode<A, S, C extends Comparable<C>>
        extends AbstractNode<A, S, WeightedNode<A, S, C>>
        implements HeuristicNode<A, S, C, WeightedNode<A, S, C>> {

    public C cost;
    public C estimation;
    /**
     * Used only for ordering; it is not derived from cost or estimation, so callers must keep the
     * three consistent themselves.
     */
    public C score;

    public WeightedNode(WeightedNode<A, S, C> n,
                        S state, A action,
                        C cost,
                        C estimation,
                        C score) {
        super(n, state, action);
        this.cost = cost;
        this.estimation = estimation;
        this.score = score;
    }

    @Override
    public C getCost() {
        return cost;
    }

    @Override
    public C getScore() {
        return score;
    }

    @Override
    public C getEstimation() {
        return estimation;
    }

    /**
     * Ignores cost and estimation, so two nodes with equal scores compare as 0 even when their
     * costs differ.
     */
    @Override
    public int compareTo(WeightedNode<A, S, C> o) {
        return score.compareTo(o.score);
    }

    /**
     * Reads the state through state() and prints it with the three values for debugging.
     */
    @Override
    public String toString() {
        return "WeightedNode{" +
                "state=" + state() +
                ", cost=" + cost +
                ", estimation=" + estimation +
                ", score=" + score +
                '}';
    }
}

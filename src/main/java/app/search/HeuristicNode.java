package app.search;

import es.usc.citius.hipster.model.ADStarNode;
import es.usc.citius.hipster.model.ADStarNode.Key;
import es.usc.citius.hipster.model.AbstractNode;
import es.usc.citius.hipster.model.Transition;

/**
 * Represents a search node with both the concepts of cost and estimation.
 * <p>
 * It implements the Comparable interface which is used to order the frontier of the algorithm. It
 * is done using the specified score.
 *
 */
public class HeuristicNode<A, S, C extends Comparable<C>>
        extends AbstractNode<A, S, HeuristicNode<A, S, C>>
        implements ADStarNode<A, S, C, HeuristicNode<A, S, C>> {

    public C cost;
    public C estimation;
    /**
     * Frontier order comes from this Key's compareTo, not from the raw value that getScore
     * returns.
     */
    public Key<C> score;
    public boolean closed;

    public HeuristicNode(Transition<A, S> n,
                         HeuristicNode<A, S, C> parent,
                         C cost,
                         C estimation,
                         Key<C> score) {
        // The transition supplies both state and action, so it must not be null.
        super(parent, n.getState(), n.getAction());
        this.cost = cost;
        this.estimation = estimation;
        this.score = score;
    }

    @Override
    public void setState(S state) {
        this.state = state;
    }

    @Override
    public C getCost() {
        return cost;
    }

    @Override
    public void setG(C cost) {
        this.cost = cost;
    }

    @Override
    public C getV() {
        return estimation;
    }

    @Override
    public C getScore() {
        return score.getFirst();
    }

    @Override
    public int compareTo(HeuristicNode<A, S, C> o) {
        // A null score throws NullPointerException. Changing the score of a node already held in a
        // PriorityQueue or TreeSet does not reorder it.
        return score.compareTo(o.score);
    }

    @Override
    public void setKey(Key<C> score) {
        this.score = score;
    }

    @Override
    public HeuristicNode<A, S, C> previousNode() {
        return previousNode;
    }

    @Override
    public void setPreviousNode(HeuristicNode<A, S, C> parent) {
        this.previousNode = parent;
    }

    @Override
    public boolean isDoUpdate() {
        return closed;
    }

    @Override
    public void setDoUpdate(boolean closed) {
        this.closed = closed;
    }

    /**
     * Returns the same field as getV, just as getG returns the same
     * field as getCost.
     */
    @Override
    public C getEstimation() {
        return estimation;
    }

    @Override
    public C getG() {
        return cost;
    }

    @Override
    public void setV(C estimation) {
        this.estimation = estimation;
    }

    @Override
    public void setAction(A act) {
        action = act;
    }

    @Override
    public boolean isConsistent() {
        // Strictly greater only: an estimation equal to the cost gives false.
        return estimation.compareTo(cost) > 0;
    }
}

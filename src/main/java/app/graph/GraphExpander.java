package app.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import es.usc.citius.hipster.model.ADStarNode;
import es.usc.citius.hipster.model.Transition;
import es.usc.citius.hipster.model.function.CostFunction;
import es.usc.citius.hipster.model.function.HeuristicFunction;
import es.usc.citius.hipster.model.function.NodeExpander;
import es.usc.citius.hipster.model.function.NodeFactory;
import es.usc.citius.hipster.model.function.TransitionFunction;
import es.usc.citius.hipster.model.function.impl.BinaryOperation;
import es.usc.citius.hipster.model.function.impl.ScalarOperation;
import es.usc.citius.hipster.model.problem.SearchComponents;

/**
 * Keeps one node per state in nodesByState, so revisiting a state updates the same node instead of
 * creating another.
 */
public class GraphExpander<
        A, S, C extends Comparable<C>, N extends ADStarNode<A, S, C, N>
        > implements NodeExpander<A, S, N> {

    public final CostFunction<A, S, C> edgeCost;
    public final HeuristicFunction<S, C> heuristic;

    public final TransitionFunction<A, S> successors;
    public final TransitionFunction<A, S> predecessors;

    public final NodeFactory<A, S, N> nodeFactory;
    public Map<S, N> nodesByState;

    public double weight;
    public final BinaryOperation<C> costCombiner;
    public final ScalarOperation<C> weightScaler;

    public GraphExpander(
            SearchComponents<A, S, C> searchConfig,
            NodeFactory<A, S, N> nodeFactory,
            double weight
    ) {
        // Every function comes from the search config; weight is passed into each node key built
        // here.
        this(
                searchConfig.successorFunction(),
                searchConfig.predecessorFunction(),
                searchConfig.costFunction(),
                searchConfig.heuristicFunction(),
                searchConfig.costAlgebra(),
                searchConfig.scaleAlgebra(),
                nodeFactory,
                weight
        );
    }

    public GraphExpander(
            TransitionFunction<A, S> successors, TransitionFunction<A, S> predecessors,
            CostFunction<A, S, C> edgeCost,
            HeuristicFunction<S, C> heuristic,
            BinaryOperation<C> costCombiner,
            ScalarOperation<C> weightScaler, NodeFactory<A, S, N> nodeFactory,
            double weight
    ) {
        this.edgeCost = edgeCost;
        this.heuristic = heuristic;
        this.weight = weight;
        this.successors = successors;
        this.predecessors = predecessors;
        this.nodeFactory = nodeFactory;
        this.nodesByState = new HashMap<>();
        this.costCombiner = costCombiner;
        this.weightScaler = weightScaler;
    }

    public void initializeNode(N node) {
        // Worst value means not yet reached, so any real secondary cost compares lower.
        node.setV(costCombiner.getMaxElem());
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void clearNodes() {
        // Replaces the map rather than clearing it, so a map returned earlier by getNodes keeps
        // its old nodes.
        this.nodesByState = new HashMap<>();
    }

    public Map<S, N> getNodes() {
        return nodesByState;
    }

    public N createNode(N node, Transition<A, S> a) {
        return this.nodeFactory.makeNode(node, a);
    }

    @Override
    public Iterable<N> expand(N node) {
        Collection<N> result = new ArrayList<>();
        // The expanded node's updated flag picks the mode: updated nodes relax every outgoing
        // edge, others only re-link a self-loop.
        boolean isVisited = node.isDoUpdate();
        for (Transition<A, S> action : this.successors.transitionsFrom(node.state())) {
            N s = nodesByState.get(action.getState());
            // First sight of a state creates its node with the expanded node as parent and records
            // it.
            if (s == null) {
                s = nodeFactory.makeNode(node, action);
                nodesByState.put(action.getState(), s);

            }
            if (isVisited) {
                // The neighbor's updated flag becomes whether its cost just dropped.
                s.setDoUpdate(tryRelax(s, node, action));
            } else if (action.getState().equals(node.state())) {
                Map<Transition<A, S>, N> incomingEdges = collectExistingEdges(action.getState());
                linkBestPredecessor(s, incomingEdges);
                s.setDoUpdate(true);
            }
            result.add(s);
        }
        return result;
    }

    public Iterable<N> relaxEdges(S state, N node,
                                  Iterable<Transition<A, S>> actions) {
        Collection<N> result = new ArrayList<>();
        for (Transition<A, S> action : actions) {
            S a = action.getState();
            // Transitions back to the given state are skipped and not returned.
            if (a.equals(state)) {
                continue;
            }

            N s = nodesByState.get(a);
            if (s == null) {
                s = nodeFactory.makeNode(node, action);
                nodesByState.put(a, s);
            }

            Map<Transition<A, S>, N> incomingEdges =
                    collectExistingEdges(action.getState());

            // Each remaining neighbor is re-linked to its cheapest already-known predecessor.
            linkBestPredecessor(s, incomingEdges);
            result.add(s);
        }
        return result;
    }

    public final Map<Transition<A, S>, N>
    collectExistingEdges(S state) {
        // Maps each incoming transition to the node already known at its other end; states with no
        // node yet are left out.
        Map<Transition<A, S>, N> visited = new HashMap<>();
        Iterable<Transition<A, S>> incomingEdges =
                predecessors.transitionsFrom(state);
        for (Transition<A, S> action : incomingEdges) {
            N inNode = nodesByState.get(action.getState());
            if (inNode != null) {
                visited.put(action, inNode);
            }
        }
        return visited;
    }

    public final boolean tryRelax(N t, N p, Transition<A, S> action) {
        // Candidate cost combines parent cost and edge cost; with sumAlgebra, 3.0 and 2.0 give
        // 5.0.
        C cost =
                this.costCombiner.apply(
                        p.getCost(), this.edgeCost.evaluate(action)
                );
        // Only a strictly lower cost replaces the path; a tie keeps the current parent and returns
        // false.
        if (t.getCost().compareTo(cost) > 0) {
            t.setPreviousNode(p);
            t.setG(cost);
            t.setState(action.getState());
            t.setAction(action.getAction());
            // The key is rebuilt after the cost changes, because it takes the new cost.
            t.setKey(new ADStarNode.Key<>(
                    t.getCost(), t.getV(),
                    this.heuristic.estimate(action.getState()),
                    weight, costCombiner, weightScaler
            ));
            return true;
        }
        return false;
    }

    // Links the node to the predecessor with the lowest combined cost.
    public final boolean linkBestPredecessor(N t, Map<Transition<A, S>, N> predSource) {
        N pred = null;
        Transition<A, S> action = null;
        // A candidate is taken only when it compares strictly below this starting worst value.
        C cost = this.costCombiner.getMaxElem();

        // An empty map takes no candidate, leaving pred and action null; action.getState() below
        // then throws NullPointerException.
        for (Map.Entry<Transition<A, S>, N> edge : predSource.entrySet()) {
            // Uses the predecessor's secondary cost, not its primary cost, combined with the edge
            // cost.
            C costCandidate =
                    this.costCombiner.apply(
                            edge.getValue().getV(),
                            this.edgeCost.evaluate(edge.getKey())
                    );
            if (costCandidate.compareTo(cost) < 0) {
                pred = edge.getValue();
                action = edge.getKey();
                cost = costCandidate;
            }
        }
        t.setPreviousNode(pred);
        t.setG(cost);
        t.setState(action.getState());
        t.setAction(action.getAction());
        t.setKey(
                new ADStarNode.Key<>(
                        t.getCost(), t.getV(), this.heuristic.estimate(action.getState()), weight, this.costCombiner, this.weightScaler
                )
        );
        // Always returns true.
        return true;
    }

}

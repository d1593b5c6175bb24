package app.graph;

import core.Node;
import core.Transition;
import functional.IterableUtils;
import functional.Mapper;
import model.Expander;
import model.NodeFactory;
import model.TransitionFunction;

/**
 * Creates a fresh node for every successor transition and keeps no per-state map, so a revisited
 * state yields a new node each time.
 */
public class NodeExpander<
        A, S,
        N extends Node<A, S, N>
        > implements Expander<A, S, N> {

    public TransitionFunction<A, S> successors;
    public NodeFactory<A, S, N> nodeFactory;

    public NodeExpander(TransitionFunction<A, S> successors,
                        NodeFactory<A, S, N> nodeFactory) {
        this.successors = successors;
        this.nodeFactory = nodeFactory;
    }

    public static NodeFactory nodeFactoryOf(NodeExpander t) {
        return t.nodeFactory;
    }

    @Override
    public Iterable<N>
    expandNeighbors(final N node) {
        return IterableUtils.map(
                this.successors.successors(node.getState()),
                new Mapper<
                        Transition<A, S>, N>() {
                    @Override
                    public N apply(Transition<A, S> in) {
                        // The expanded node is the parent of every node created here.
                        return (N) nodeFactoryOf(NodeExpander.this).createNode(node, in);
                    }
                });
    }

    public NodeFactory<A, S, N> getNodeFactory() {
        return nodeFactory;
    }

    public TransitionFunction<A, S> getSuccessors() {
        return successors;
    }

}

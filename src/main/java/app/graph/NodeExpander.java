package app.graph;

import es.usc.citius.hipster.model.Node;
import es.usc.citius.hipster.model.Transition;
import es.usc.citius.hipster.util.F;
import es.usc.citius.hipster.util.Function;
import es.usc.citius.hipster.model.function.NodeFactory;
import es.usc.citius.hipster.model.function.TransitionFunction;

/**
 * Creates a fresh node for every successor transition and keeps no per-state map, so a revisited
 * state yields a new node each time.
 */
public class NodeExpander<
        A, S,
        N extends Node<A, S, N>
        > implements es.usc.citius.hipster.model.function.NodeExpander<A, S, N> {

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
    expand(final N node) {
        return F.map(
                this.successors.transitionsFrom(node.state()),
                new Function<
                        Transition<A, S>, N>() {
                    @Override
                    public N apply(Transition<A, S> in) {
                        // The expanded node is the parent of every node created here.
                        return (N) nodeFactoryOf(NodeExpander.this).makeNode(node, in);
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

/*
 * Search-tree node holding only a parent, a state and the action that led to it. It can be built
 * directly or from a transition, and a root's action is null.
 */
package app.search;

import es.usc.citius.hipster.model.AbstractNode;
import es.usc.citius.hipster.model.Transition;

public class StateNode<A, S> extends AbstractNode<A, S, StateNode<A, S>> {

    public StateNode(StateNode<A, S> parent, S state, A action) {
        super(parent, state, action);
    }


    /**
     * Takes the state and action from the transition and links the node to n as its parent.
     */
    public StateNode(StateNode<A, S> n, Transition<A, S> trs) {
        super(n, trs.getState(), trs.getAction());
    }

    public static <S> StateNode<Void, S> createRoot(StateNode<Void, S> parent, S state) {
        return new StateNode<Void, S>(parent, state, null);
    }
}

package menu;

/**
 * A menu of actions offered in the chat feed. ActionBatch carries its entries and hands the
 * chosen one to its handler.
 */
public class ActionMenu {

    /**
     * One entry of the menu.
     */
    public static class MenuAction {
    }
}

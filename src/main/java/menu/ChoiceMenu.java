package menu;

/**
 * A menu of choices offered in the chat feed. PendingAction carries its entries until one is
 * chosen.
 */
public class ChoiceMenu {

    /**
     * One choice of the menu.
     */
    public static class Choice {
    }
}

package section

/** A titled group of items in a sectioned list: the items it holds. */
interface ItemSection<T> {
    fun getItems(): List<T>?
}

package wallet;

/** The kind of thread an ExecutorProvider executor runs its tasks on. */
public enum ExecutorType {
    BACKGROUND
}

package i4;

/**
 * Stand-in for Play services' Task: the outcome of an asynchronous call.
 */
public abstract class Task {

    /** Whether the task completed with a result (not failed, not canceled). */
    public abstract boolean f();

    /** The result, once succeeded. */
    public abstract Object e();

    /** The failure, or null unless the task failed. */
    public abstract Exception d();
}

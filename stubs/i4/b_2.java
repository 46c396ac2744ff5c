package i4;

/**
 * Stand-in for Play services' Continuation: called with a task once it has completed.
 */
public interface b_2 {
    Object then(Task task);
}

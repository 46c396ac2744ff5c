package s7;

/**
 * Stand-in for the Rx-like library's Observable under its short name: a source that emits items
 * to an Observer.
 **/
public abstract class k_2 {
    /** Emits this source's items to the observer, then completes it (or reports an error). */
    public abstract void J(Observer observer);
}

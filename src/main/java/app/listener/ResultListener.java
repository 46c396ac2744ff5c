package app.listener;

/**
 * Marks a receiver of activity results.
 */
public interface ResultListener {
}

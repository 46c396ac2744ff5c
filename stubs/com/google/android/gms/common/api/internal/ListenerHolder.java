package com.google.android.gms.common.api.internal;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' ListenerHolder: a listener and the executor it is called on.
 */
public final class ListenerHolder {

    public final Executor executor;
    public final Object listener;

    public ListenerHolder(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Stand-in for ListenerHolder.Notifier: one notification for a listener.
     */
    public interface Notifier {
        void notifyListener(Object listener);
    }
}

package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the runnable Play services' ListenerHolder posts to its executor; kind 9 (the only
 * one used) delivers a notifier to the holder's listener.
 */
public final class NotifyListenerRunnable implements Runnable {

    public final ListenerHolder holder;
    public final ListenerHolder.Notifier notifier;

    public NotifyListenerRunnable(ListenerHolder holder, ListenerHolder.Notifier notifier, int kind) {
        this.holder = holder;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        notifier.notifyListener(holder.listener);
    }
}

/*
 * The lifecycle argument is ignored and fragments are kept in memory per position with no saved
 * state, whereas AndroidX saves and restores the state of fragments it removes.
 */
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's FragmentStateAdapter: each page is a container into which the fragment
 * manager puts the fragment createFragment makes for that position.
 **/
public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    final FragmentManager manager;
    final SparseArray<Fragment> fragments = new SparseArray<>();

    /** The fragments follow the host's lifecycle through the manager. */
    public FragmentStateAdapter(FragmentManager manager, Lifecycle lifecycle) {
        this.manager = manager;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(holder.itemView.getId(), fragment, "f" + position, 2);
        transaction.commitInternal(false);
    }
}

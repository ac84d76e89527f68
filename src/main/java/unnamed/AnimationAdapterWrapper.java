/*
 * Wraps another adapter, which still supplies the items and views; the base class only adds the
 * entry animation.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Scales each item in as it appears.
 */
public class AnimationAdapterWrapper extends ScaleInAnimationAdapter {
    public AnimationAdapterWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }
}

/*
 * Glide target that puts a loaded drawable on a dial row's image view as its background, not as
 * its image source.
 */
package app.mine.dialstore.holder;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.health.yanhe.mine.store.adapter.DialAdapter;

public class DialImageTarget extends CustomTarget<Drawable> {

    public final DialAdapter.CViewHolder holder;

    public DialImageTarget(DialAdapter adapter, DialAdapter.CViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Writes to the holder captured at construction, so the drawable lands on whatever row
        // that holder is showing when loading ends.
        holder.ivImage.setBackground(resource);
    }

    /**
     * Does nothing, so the last background stays in place when Glide clears the request.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

/*
 * Shows each WallpaperItem as a center-cropped thumbnail built in code, a third of the screen
 * high. A tap publishes this adapter's own list through AppState.wallpapers and starts
 * DetailActivity with the tapped index as "position", and DetailPresenter then pages over that
 * same list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetor.andi.ui.detail.DetailActivity;

import java.util.ArrayList;

/**
 * Wallpaper thumbnails; a tap opens the detail screen over this list at the tapped index.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<WallpaperItem> items;

    public WallpaperAdapter(Activity activity, ArrayList<WallpaperItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // e.g. a screen 2400 px high gives rows 800 px high.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().heightPixels / 3));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FileUtils.showAsset((ImageView) holder.itemView, items.get(position).path);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the list object rather than a copy, so the detail pager pages over
                // exactly these items.
                AppState.wallpapers = items;
                activity.startActivity(new Intent(activity, DetailActivity.class).putExtra("position", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

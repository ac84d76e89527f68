/*
 * Builds the category list with views made in code: a cover image with a title strip over its
 * bottom, or a banner row. View type 1 marks a "banner" path, and its AdView is created and loaded
 * once, when the holder is made; binding leaves it alone. Other rows get their image, title and
 * click on each bind, and the click opens ListCategoryActivity with the category's name as
 * "sending_folder".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melvetor.andi.ui.listcategory.ListCategoryActivity;
import com.melvetor.andi.ui.main.category.CategoryPresenter;

import java.util.ArrayList;

/**
 * One row per category: its first wallpaper under its name. A tap opens the category screen.
 * "banner" items hold an AdMob banner only while CategoryPresenter.bannerEnabled.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<CategoryItem> items;

    public CategoryAdapter(Activity activity, ArrayList<CategoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal means a null path gives type 0 instead of throwing.
        return "banner".equals(items.get(position).path) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row wraps its content, so a banner row without an ad takes no height.
        FrameLayout row = new FrameLayout(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == 1) {
            // Read only when the holder is created; a holder made while this is false stays empty
            // even if the flag later turns true.
            if (CategoryPresenter.bannerEnabled) {
                AdView adView = new AdView(activity);
                adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
                adView.setAdSize(AdSize.BANNER);
                adView.loadAd(new AdRequest.Builder().build());
                row.addView(adView);
            }
        } else {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is a quarter of the screen height, e.g. 2400 px gives 600 px.
            row.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().heightPixels / 4);
            TextView title = new TextView(activity);
            title.setTextColor(Color.WHITE);
            // Semi-transparent black behind the title keeps the white text readable over any
            // cover.
            title.setBackgroundColor(0x99000000);
            title.setTextSize(20);
            // Added second and pinned to the bottom so it overlays the image; onBindViewHolder
            // relies on this child order.
            row.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            return;
        }
        final CategoryItem item = items.get(position);
        ViewGroup row = (ViewGroup) holder.itemView;
        // Child 0 is the image and child 1 the title, in the order onCreateViewHolder added them.
        FileUtils.showAsset((ImageView) row.getChildAt(0), item.path);
        ((TextView) row.getChildAt(1)).setText(item.name);
        // The listener is replaced on each bind, so a recycled row opens its current category.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, ListCategoryActivity.class).putExtra("sending_folder", item.name));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

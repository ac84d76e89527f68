/*
 * Drives the wallpaper detail screen. initialize gives a ViewPager2 an adapter over the shared
 * AppState.wallpapers list, opens it at the tapped position and wires the back image and the
 * two-choice expandable button. Choice 0 copies the current asset to the cache and hands it to
 * UCrop, and after a successful crop showSetWallpaperDialog applies the bitmap to the home screen,
 * the lock screen or both. Any other choice stores the asset path through FavouriteStore. The
 * adapter's ad fields must be set before a null item, which is an ad slot, is bound.
 */
package com.melvetor.andi.ui.detail;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvetor.andi.data.base.BasePresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import unnamed.AdFlags;
import unnamed.AppState;
import unnamed.DetailView;
import unnamed.FavouriteStore;
import unnamed.FileUtils;
import unnamed.PermissionUtils;
import unnamed.WallpaperItem;

/**
 * Pages through AppState.wallpapers; the expandable button sets the current wallpaper (after a
 * crop) or stores it as a favourite.
 */
public class DetailPresenter extends BasePresenter<DetailView> {
    /**
     * Used for the pages' views, the asset manager, UCrop and the dialog; it is set only in
     * initialize, so every other method needs initialize to have run first.
     */
    public Activity activity;
    /**
     * Public so callers can set its ad fields and read its items; it holds the very list object
     * that AppState.wallpapers pointed to when initialize ran.
     */
    public PagerAdapter pagerAdapter;

    public void initialize(Activity activity, final DetailView view, AllAngleExpandableButton expandableButton,
                           final ViewPager2 viewPager, ImageView backImage, int position) {
        this.activity = activity;
        pagerAdapter = new PagerAdapter();
        // Shares the list rather than copying it, so later changes to that list object show here,
        // but reassigning AppState.wallpapers afterwards does not.
        pagerAdapter.setItems(AppState.wallpapers);
        viewPager.setAdapter(pagerAdapter);
        // Set after the adapter so the position refers to its items; false skips the scroll, e.g.
        // position 2 of 4 opens straight on the third page.
        viewPager.setCurrentItem(position, false);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onBack();
            }
        });
        // The listener below treats index 0 as set-wallpaper and any other index as favourite.
        expandableButton.setButtonWords("Set wallpaper", "Favourite");
        expandableButton.setButtonEventListener(new AllAngleExpandableButton.ButtonEventListener() {
            @Override
            public void onButtonClicked(int index) {
                // Read at click time, so the action follows whatever page the user has swiped to.
                WallpaperItem item = pagerAdapter.items.get(viewPager.getCurrentItem());
                // An ad slot has no wallpaper to act on.
                if (item == null) {
                    return;
                }
                if (index == 0) {
                    cropWallpaper(item);
                } else {
                    // A fresh store on each click; add skips a path that is already stored, so a
                    // second tap changes nothing.
                    new FavouriteStore(DetailPresenter.this.activity).add(item);
                }
            }
        });
    }

    /**
     * Copies the asset into the crop folder and lets UCrop crop it to the screen's aspect ratio;
     * the result comes back to DetailActivity.onActivityResult.
     */
    public void cropWallpaper(WallpaperItem item) {
        // The copy is needed because Uri.fromFile needs a real file, and an asset only exists
        // inside the package.
        File folder = PermissionUtils.initStorage(activity);
        // Same name every time, so each crop overwrites the last source; REPLACE_EXISTING lets
        // Files.copy overwrite instead of throwing FileAlreadyExistsException.
        File source = new File(folder, "source");
        try (InputStream stream = activity.getAssets().open(item.path)) {
            Files.copy(stream, source.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            // If the asset can't be read or copied, no crop starts and the error is only logged.
            return;
        }
        // The screen's width and height give the aspect ratio, e.g. 1080x2400 pixels gives a 9:20
        // crop that fills the display.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The output is crop.png in the same folder, and start launches UCrop for a result on
        // activity.
        UCrop.of(Uri.fromFile(source), Uri.fromFile(new File(folder, "crop.png")))
                .withAspectRatio(metrics.widthPixels, metrics.heightPixels)
                .start(activity);
    }

    /**
     * The tapped row's index picks the flag at the same index: 0 home (FLAG_SYSTEM), 1 lock
     * (FLAG_LOCK), 2 both (the two OR-ed together).
     */
    public void showSetWallpaperDialog(final Bitmap bitmap) {
        final int[] flags = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
                WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};
        new AlertDialog.Builder(activity)
                .setTitle("Set wallpaper")
                .setItems(new String[]{"Home screen", "Lock screen", "Both"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // A null crop hint uses the whole bitmap and true allows backup; a
                            // failure is only logged, and the dialog still closes.
                            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, flags[which]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    /**
     * One page a wallpaper; a null item is an ad slot, showing the MAX view when
     * AdFlags.maxNative, else the AdMob ad.
     */
    public class PagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Indexed by page position; a null entry is an ad slot rather than a wallpaper.
         */
        public ArrayList<WallpaperItem> items = new ArrayList<>();
        /**
         * Must be set before an ad slot binds while AdFlags.maxNative is false.
         */
        public NativeAd nativeAd;
        /**
         * Must be set before an ad slot binds while AdFlags.maxNative is true; this one view
         * serves every ad slot.
         */
        public MaxNativeAdView maxNativeAdView;

        public void setItems(ArrayList<WallpaperItem> items) {
            this.items = items;
            // Rebinds every page, since the whole list may differ.
            notifyDataSetChanged();
        }

        public void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void setMaxNativeAdView(MaxNativeAdView maxNativeAdView) {
            this.maxNativeAdView = maxNativeAdView;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every page starts as a bare full-size frame that binding fills, so one view type
            // serves both wallpapers and ads.
            FrameLayout page = new FrameLayout(activity);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout page = (FrameLayout) holder.itemView;
            // Clears what a recycled page showed before, so a frame never holds two contents.
            page.removeAllViews();
            WallpaperItem item = items.get(position);
            View content;
            if (item != null) {
                ImageView imageView = new ImageView(activity);
                // Decodes on the calling thread; if the asset can't be read, the new ImageView
                // stays empty.
                FileUtils.showAsset(imageView, item.path);
                content = imageView;
            } else if (AdFlags.maxNative) {
                // The one MAX view moves to whichever ad slot is bound.
                if (maxNativeAdView.getParent() != null) {
                    ((ViewGroup) maxNativeAdView.getParent()).removeView(maxNativeAdView);
                }
                content = maxNativeAdView;
            } else {
                // A new AdMob view on each bind, and every one shows the same nativeAd.
                NativeAdView adView = new NativeAdView(activity);
                adView.setNativeAd(nativeAd);
                content = adView;
            }
            // The content fills the frame, so a wallpaper or an ad takes the whole page.
            page.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public int getItemCount() {
            // Ad slots count too, because they are entries in items.
            return items.size();
        }
    }
}

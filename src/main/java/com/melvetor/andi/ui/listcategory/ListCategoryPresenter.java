/*
 * Builds a two-column wallpaper grid from the asset files under wallpaper/<folder>. loadCategory
 * stores the context and folder, shows a loading dialog and hides the list. loadWallpapers then
 * lists the assets, and setupRecycler attaches an animated adapter, dismisses the dialog and shows
 * the list again. All of this runs synchronously within the one loadCategory call.
 */
package com.melvetor.andi.ui.listcategory;

import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetor.andi.data.base.BasePresenter;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AnimationAdapterWrapper;
import unnamed.FileUtils;
import unnamed.ListCategoryView;
import unnamed.LoadingDialog;
import unnamed.SpacingItemDecoration;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperItem;

public class ListCategoryPresenter extends BasePresenter<ListCategoryView>{
    public Activity activity;
    public LoadingDialog loadingDialog;
    public String folder;
    public ArrayList<WallpaperItem> wallpapers;
    public RecyclerView recyclerView;
    private void setupRecycler() {
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Every cell takes one of the two spans, so each row holds two wallpapers.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(activity, wallpapers);
        final AnimationAdapter animationAdapter = new AnimationAdapterWrapper(wallpaperAdapter);
        // With firstOnly off, items animate each time they are bound, not only on first
        // appearance. Each animation lasts 2000 ms with a mild overshoot.
        animationAdapter.setFirstOnly(false);
        animationAdapter.setDuration(2000);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        recyclerView.setAdapter(animationAdapter);
        loadingDialog.dismiss();
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void loadWallpapers() {
        // requireNonNull throws if the asset listing returns null. An empty folder just yields an
        // empty grid.
        for (final String wallpaper : Objects.requireNonNull(FileUtils.listAssets(activity,
                "wallpaper" + File.separator + folder))) {

            final String path = "wallpaper" + File.separator + folder + File
                    .separator + wallpaper;
            wallpapers.add(new WallpaperItem(path,"wallpaper" + File.separator + folder));
        }
        setupRecycler();
    }

    public void loadCategory(Activity activity, RecyclerView recyclerView, String folder)
    {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.folder = folder;
        this.loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        recyclerView.setVisibility(View.GONE);
        // A new list is made on each call, so loading another category does not append to the
        // previous one.
        wallpapers = new ArrayList<>();
        loadWallpapers();
    }


}

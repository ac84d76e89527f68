/*
 * Shows the saved favourite wallpapers in a two-column animated grid. bind stores the activity,
 * hides the list behind a loading dialog and reads every favourite from FavouriteStore in one
 * synchronous call. Then setupRecyclerView attaches the adapter, dismisses the dialog and shows
 * the grid.
 */
package com.melvetor.andi.ui.main.favourite;

import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetor.andi.data.base.BasePresenter;
import com.yazid.ElvisPresleyWallpaperHD.R;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.util.ArrayList;

import unnamed.AnimationAdapterWrapper;
import unnamed.FavouriteStore;
import unnamed.FavouriteView;
import unnamed.LoadingDialog;
import unnamed.SpacingItemDecoration;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperItem;

public class FavouritePresenter extends BasePresenter<FavouriteView> {

    public Activity activity;
    public RecyclerView recyclerView;
    public ArrayList<WallpaperItem> favourites;

    public LoadingDialog progressDialog;

    private void setupRecyclerView() {
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity));
        // The grid has two columns, and with no span lookup set each wallpaper takes one cell.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(manager);

        WallpaperAdapter adapter = new WallpaperAdapter(activity, favourites);
        AnimationAdapter wrapperAdapter = new AnimationAdapterWrapper(adapter);
        // Each item animates every time it is bound, for 2000 ms with an overshoot tension of 0.5.
        wrapperAdapter.setFirstOnly(false);
        wrapperAdapter.setDuration(2000);
        wrapperAdapter.setInterpolator(new OvershootInterpolator(.5f));

        recyclerView.setAdapter(wrapperAdapter);
        progressDialog.dismiss();
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void bind(Activity activity, View view) {
        this.activity = activity;

        FavouriteStore favouriteStore = new FavouriteStore(activity);
        progressDialog = new LoadingDialog(activity);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
        progressDialog.show();

        // The adapter is given this list, so it must be assigned before setupRecyclerView runs; an
        // empty store gives an empty grid, and the dialog is still dismissed.
        favourites = favouriteStore.getAll();
        setupRecyclerView();
    }

}

/*
 * Shows a swipeable pager of wallpapers that opens at the index given in the "position" extra,
 * with a banner ad under it and native ads mixed into the pages. initViews binds the views, hands
 * them to DetailPresenter, and then starts the banner and native ad loads. Both ad kinds try AdMob
 * first and switch to AppLovin MAX only from the AdMob failure callback. When a native ad arrives,
 * the AppState wallpaper list is rebuilt with null slots and passed to the presenter's pager
 * adapter along with the ad. onActivityResult turns a finished uCrop result into the set-wallpaper
 * dialog, and onDestroy releases whichever ads were created.
 */
package com.melvetor.andi.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.yalantis.ucrop.UCrop;
import com.yazid.ElvisPresleyWallpaperHD.R;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdFlags;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.DetailView;
import unnamed.WallpaperItem;

public class DetailActivity extends BaseActivity<DetailView, DetailPresenter>
        implements DetailView {

    public ViewPager2 viewPager;
    public AllAngleExpandableButton expandableButton;

    /**
     * Created in initViews through showDetailBanner, and onDestroy calls destroy on it with no
     * null check, so initViews must have run before the activity is destroyed.
     */
    public AdView bannerAdView;
    public FrameLayout detailAdContainer;

    /**
     * Set only when the AdMob native load fails and loadMaxNativeAd runs. It is null otherwise,
     * which is why onDestroy checks it.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The latest MAX native ad, kept so it can be destroyed when a newer one replaces it or when
     * the screen closes.
     */
    public MaxAd nativeAd;

    /**
     * Stays null unless the AdMob banner failed and loadMaxBanner created it.
     */
    public MaxAdView maxBannerAdView;

    public ImageView backImage;
    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    public void onBack() {
        // Sends the view's back request through onBackPressed so the same slide-down exit
        // animation plays.
        onBackPressed();
    }

    @Override
    public void initViews() {
        expandableButton = findViewById(R.id.button_expandable);
        viewPager = findViewById(R.id.enchantedViewPager);
        backImage = findViewById(R.id.imageBack);
        // A missing "position" extra defaults to 0, the first wallpaper. The ad loads start only
        // after this call because their callbacks and showDetailBanner use presenter fields.
        presenter.initialize(DetailActivity.this, this, expandableButton,
                viewPager, backImage, getIntent().getIntExtra("position", 0));
        showDetailBanner();
        loadAdmobNativeAd();
    }


    @Override
    public void onReady() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful uCrop result leads to the wallpaper dialog, and a failed one shows its
        // error. A cancelled crop matches neither branch and does nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                // The cropped image is read back from the output Uri that uCrop returns. An
                // IOException is only logged, so no dialog appears in that case.
                presenter.showSetWallpaperDialog(MediaStore.Images.Media.getBitmap(this.getContentResolver(), UCrop.getOutput(data)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            // String.valueOf shows the text "null" if uCrop supplies no error object.
            Toast.makeText(this, String.valueOf(cropError), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The ads and the native ad loader go with the screen.
        bannerAdView.destroy();
        // The MAX banner exists only after the AdMob banner failed, hence the null check.
        if (maxBannerAdView != null) {
            maxBannerAdView.destroy();
        }
        // This is the AdMob native ad that loadAdmobNativeAd handed to the adapter.
        if (presenter.pagerAdapter.nativeAd != null) {
            presenter.pagerAdapter.nativeAd.destroy();
        }
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                // The loaded MAX ad is destroyed through its loader before the loader itself is
                // destroyed.
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-down exit animation for the finishing activity.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    public void loadAdmobNativeAd()
    {
        AdLoader adLoader = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // AdFlags.maxNative records which network filled the native slot. false
                        // means AdMob.
                        AdFlags.maxNative = false;
                        // The ad is set before the null-slotted list, the same order the MAX path
                        // uses.
                        presenter.pagerAdapter.setNativeAd(nativeAd);
                        presenter.pagerAdapter.setItems(withAdPlaceholders(AppState.wallpapers));
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Fall back to an AppLovin MAX native ad.
                        loadMaxNativeAd();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a null before every item whose index is a nonzero multiple of 8, except the last item.
     * For 10 items (0..9), one null goes before item 8, giving 11 entries. For 17 items, index 16
     * is the last one, so again only the null before item 8 is added, giving 18. Lists of 9 or
     * fewer items, including empty ones, come back with no nulls.
     */
    private ArrayList<WallpaperItem> withAdPlaceholders(ArrayList<WallpaperItem> list) {
        ArrayList<WallpaperItem> listWithAds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i % 8 == 0 && i != 0 && i != list.size() - 1) {
                listWithAds.add(null); // Placeholder for ad
            }
            listWithAds.add(list.get(i));
        }
        return listWithAds;
    }

    public void loadMaxNativeAd()
    {
        nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;
                // true marks the pager's ad slot as holding a MAX native view rather than an AdMob
                // ad.
                AdFlags.maxNative = true;

                // Hand the ad view to the pager adapter.
                presenter.pagerAdapter.setMaxNativeAdView(maxNativeAdView);
                // The same placeholder spacing as the AdMob path, so the slot positions do not
                // depend on which network filled them.
                presenter.pagerAdapter.setItems(withAdPlaceholders(AppState.wallpapers));
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Both native networks failed, so the pager gets the plain list with no null
                // slots.
                presenter.pagerAdapter.setItems(AppState.wallpapers);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }

        });
        nativeAdLoader.loadAd();
    }

    public void showDetailBanner()
    {
        detailAdContainer = findViewById(R.id.adViewDetail);
        loadAdmobBanner(presenter.activity, detailAdContainer);
    }

    public void loadAdmobBanner(Activity activity, FrameLayout frameLayout)
    {
        // The AdMob banner goes into the container at once, and a null container only skips the
        // attach.
        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        bannerAdView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        bannerAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull @Nullable LoadAdError loadAdError) {
                // Only a load failure starts the MAX fallback, and it uses the same container.
                loadMaxBanner(activity, frameLayout);
            }
        });

        bannerAdView.loadAd(adRequest);
        if(frameLayout != null) {
            frameLayout.addView(bannerAdView);
        }
    }

    public void loadMaxBanner(Activity activity, FrameLayout frameLayout)
    {
        maxBannerAdView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
        maxBannerAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

            @Override
            public void onAdExpanded(final MaxAd ad) {}

            @Override
            public void onAdCollapsed(final MaxAd ad) {}
        });


        // Fetch content size based on width
        AppLovinSdkUtils.Size adSize = MaxAdFormat.BANNER.getAdaptiveSize(activity);
        int heightDp = adSize.getHeight();
        // The adaptive height arrives in dp, while LayoutParams need pixels for the current screen
        // density.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

        // Set width and height to fit the ad
        maxBannerAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        // Load the ad
        frameLayout.addView(maxBannerAdView);
        maxBannerAdView.loadAd();
    }
}

/*
 * Hosts the main screen: a toolbar whose navigation icon opens the drawer, a tab pager, a
 * day/night switch backed by ThemePreferences, and a banner ad. initViews gives the views to
 * MainPresenter before anything else because loadBanner reads presenter.activity, and the back and
 * toolbar handlers use the presenter's drawer, both of which initPresenter sets up. Back closes an
 * open drawer, otherwise it opens the exit dialog. The banner tries AdMob and switches to an
 * AppLovin MAX view in the same container when AdMob reports a failure.
 */
package com.melvetor.andi.ui.main;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.vimalcvs.switchdn.DayNightSwitch;
import com.yazid.ElvisPresleyWallpaperHD.R;

import unnamed.BaseActivity;
import unnamed.HomeFragment;
import unnamed.LatestFragment;
import unnamed.MainView;
import unnamed.OnNightModeChangeListener;
import unnamed.PopularFragment;
import unnamed.ThemePreferences;

public class MainActivity extends BaseActivity<MainView, MainPresenter> implements
        MainView {
    public AppBarLayout appBar;
    public FrameLayout fragmentContainer;
    public Toolbar toolbar;
    public TextView titleText;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    public DayNightSwitch themeSwitch;

    /**
     * The AdMob banner, created in loadAdmobBanner.
     */
    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Created only by the AdMob failure callback.
     */
    public MaxAdView maxAdView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onReady() {

    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void onDataError() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showTab(int position, String title) {
        // Position 0 shows LatestFragment and 1 shows PopularFragment. Any other position leaves
        // the container unchanged.
        if(position == 0)
        {
            replaceFragment(R.id.fragment_container, new LatestFragment());
        }
        else if(position == 1)
        {
            replaceFragment(R.id.fragment_container, new PopularFragment());
        }
    }

    @Override
    public void showHome() {
        replaceFragment(R.id.fragment_container, new HomeFragment());
    }

    @Override
    public void initViews() {
        appBar = findViewById(R.id.appbar);
        fragmentContainer = findViewById(R.id.fragment_container);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.toolbar_titles);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.viewpagertab);
        // Must run before the code below, because loadBanner and the drawer handlers depend on the
        // state it sets.
        presenter.initPresenter(MainActivity.this, viewPager, tabLayout, getSupportFragmentManager());
        toolbar.setTitle("");
        // The title is the toolbar title with the same decorative string on both sides.
        titleText.setText(String.format("%s %s %s", getString(R.string.toolbar_text_unicode), getString(R.string.toolbar_title), getString(R.string.toolbar_text_unicode)));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_tool);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openDrawer();
            }
        });


        themeSwitch = findViewById(R.id.switch_item);
        final ThemePreferences themePreferences = ThemePreferences.getInstance(MainActivity.this);
        // Only "on" and "off" force a mode. Any other stored value leaves both the default night
        // mode and the switch as they are.
        switch (themePreferences.getNightMode()) {
            case "on": {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                themeSwitch.setIsNight(true);
                break;
            }
            case "off": {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                themeSwitch.setIsNight(false);
                break;
            }
        }
        // Each toggle saves the choice before applying it, so the next initViews restores it
        // through the switch block above.
        themeSwitch.setListener(new OnNightModeChangeListener() {
            @Override
            public void onSwitch(boolean isNight) {
                if (isNight) {
                    themePreferences.setNightMode("on");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    themePreferences.setNightMode("off");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        });
        loadBanner();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when none is open does the exit dialog appear,
        // and that dialog, not the default back handling, ends the activity.
        if(!presenter.closeDrawerIfOpen())
        {
            presenter.showExitDialog();
        }
    }

    public void loadBanner()
    {
        adContainer = findViewById(R.id.adView);
        loadAdmobBanner(presenter.activity);
    }

    public void loadAdmobBanner(Activity activity)
    {
        adView = new AdView(activity);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull @Nullable LoadAdError loadAdError) {
                loadAdError.getResponseInfo();
                // Only a load failure starts the MAX fallback.
                loadMaxBanner(presenter.activity);
            }
        });

        adView.loadAd(adRequest);
        if(adContainer != null) {
            adContainer.addView(adView);
        }
    }

    public void loadMaxBanner(Activity activity)
    {
        maxAdView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
        // Banner height depends on whether the device is a tablet
        int heightDp = AppLovinSdkUtils.isTablet(this) ? 90 : 50;
        // For example, a phone gets 50 dp, which is converted to pixels for the current density.
        int heightPx = AppLovinSdkUtils.dpToPx(this, heightDp);

        // Set width and height to fit the ad
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        // Load the ad
        adContainer.addView(maxAdView);
        maxAdView.loadAd();
    }

}

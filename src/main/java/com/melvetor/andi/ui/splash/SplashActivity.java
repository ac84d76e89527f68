package com.melvetor.andi.ui.splash;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.yazid.ElvisPresleyWallpaperHD.R;

import unnamed.BaseActivity;
import unnamed.SplashView;

@SuppressWarnings("all")
public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> {

    public RoundCornerProgressBar progressBar;

    @Override
    public void initViews() {
        progressBar = findViewById(R.id.progressBar);
        // Has to come first: it sets presenter.activity, which requestConsentInfo reads.
        presenter.requestPermissionsThenStart(this, progressBar);
        // The consent flow runs alongside the permission flow; MainActivity opens once both the
        // animation and the consent flow have ended.
        presenter.requestConsentInfo();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onReady() {
    }
}

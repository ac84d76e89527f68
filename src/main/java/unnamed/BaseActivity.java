/*
 * Template for screens. onCreate sets the layout first, then calls createPresenter, initViews and
 * onReady in that order, so views can be found once the layout exists, and onReady can use both
 * the presenter and the views.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melvetor.andi.data.base.BasePresenter;

/**
 * Sets the screen's layout, creates its presenter, then lets the screen find its views.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    public P presenter;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initViews();

    public abstract void onReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createPresenter();
        initViews();
        onReady();
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // commit is scheduled rather than run at once, so the fragment's view doesn't exist yet
        // when this returns.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}

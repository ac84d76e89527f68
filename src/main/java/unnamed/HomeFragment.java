/*
 * Inflates the list layout shared by the tabs and hands it to a new CategoryPresenter, so each
 * time the view is recreated the category list is built and bound again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melvetor.andi.ui.main.category.CategoryPresenter;
import com.yazid.ElvisPresleyWallpaperHD.R;

public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        new CategoryPresenter().bind(getActivity(), view);
        return view;
    }
}

/*
 * Callbacks a main screen offers: the outcome of loading data, switching tabs and returning home.
 */
package unnamed;

public interface MainView {
    void onDataReady();

    void onDataError();

    void onDataEmpty();

    void showTab(int position, String title);

    void showHome();
}

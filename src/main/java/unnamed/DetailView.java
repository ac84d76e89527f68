/*
 * The one callback DetailPresenter needs: a tap on the back image calls onBack.
 */
package unnamed;

public interface DetailView {
    void onBack();
}

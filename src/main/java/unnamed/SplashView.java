/*
 * Declares no methods, so a screen implementing it promises nothing to its presenter.
 */
package unnamed;

public interface SplashView {
}

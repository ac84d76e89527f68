/*
 * Receives a day or night choice as a boolean, where true means night.
 */
package unnamed;

public interface OnNightModeChangeListener {
    void onSwitch(boolean isNight);
}

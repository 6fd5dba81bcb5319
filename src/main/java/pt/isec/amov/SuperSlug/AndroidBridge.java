/*
 * Single callback the game code can use to ask the host platform to return to the menu.
 */
package pt.isec.amov.SuperSlug;

public interface AndroidBridge {
    void goBackToMenu();
}

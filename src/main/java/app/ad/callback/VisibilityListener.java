/*
 * Declares onShow and onHide callbacks for an implementer to react to visibility.
 */
package app.ad.callback;

public interface VisibilityListener {

    void onShow();

    void onHide();
}

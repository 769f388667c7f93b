/*
 * Declares onStart and onStop callbacks that an implementer must provide.
 */
package app.ad.callback;

public interface StateListener {

    void onStart();

    void onStop();
}

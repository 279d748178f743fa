/*
 * It has a single abstract method, so a lambda can implement it.
 */
package camera.ui;

/**
 * Told when the camera control moves between CameraControl.STATE_IDLE, STATE_PREVIEW and STATE_CAPTURE.
 */
public interface CameraStateListener {

    void onStateChanged(int state);
}

package flc.ast.fragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Hands the camera grant on to the listener; a denial does nothing.
 */
public class ShootCallback extends StkPermissionHelper.ACallback {

    private final TabFragmentListener listener;

    /**
     * listener must not be null: onGranted calls it with no check.
     */
    public ShootCallback(TabFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        // Runs only on a grant.
        listener.onShoot();
    }
}

package flc.ast.fragment;

import flc.ast.dialog.ShootDialog;

/**
 * What ShootDialog hands back: the album choice, and the shoot choice once the camera is granted.
 */
public interface TabFragmentListener extends ShootDialog.ShootListener {

    /**
     * Called for the album choice.
     */
    void onAlbum();

    /**
     * Called once the camera permission is granted, through ShootCallback.
     */
    void onShoot();
}

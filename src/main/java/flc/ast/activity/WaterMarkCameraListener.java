package flc.ast.activity;

import flc.ast.dialog.WaterMarkDialog;

/**
 * Receives the style chosen in WaterMarkDialog: 0 for none, 1 to 4 for the four overlays.
 */
public interface WaterMarkCameraListener extends WaterMarkDialog.WaterMarkListener {

    /**
     * Implementers must also handle 0, which selects no overlay.
     */
    void onStyleSelected(int index);
}

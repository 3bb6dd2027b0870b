package flc.ast.activity;

import flc.ast.dialog.ErrorDialog;

/**
 * The error dialog's listener as the dialog calls it: its button hands on to onBackClick().
 */
public interface EditActivityListener extends ErrorDialog.BackListener {
    void onBackClick();
}

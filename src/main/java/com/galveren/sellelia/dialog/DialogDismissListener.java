package com.galveren.sellelia.dialog;

import android.content.DialogInterface;

/**
 * Button listener that only dismisses the dialog, for buttons that need no other action.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     *               {@link DialogInterface#BUTTON1}) or the position
     *               of the item clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Closes the delete-confirmation dialog built by ItemMenuListener when its cancel button is
 * tapped, leaving the file on disk and the adapter list untouched.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final ItemMenuListener menu;
    final Dialog dialog;
    CancelDialogListener(ItemMenuListener menu,Dialog dialog) {
        this.menu=menu;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

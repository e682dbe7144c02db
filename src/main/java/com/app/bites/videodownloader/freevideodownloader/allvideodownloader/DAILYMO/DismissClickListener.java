/*
 * One shared listener for dialog buttons that ignores which button was pressed. INSTANCE can be
 * reused everywhere because it keeps no state.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

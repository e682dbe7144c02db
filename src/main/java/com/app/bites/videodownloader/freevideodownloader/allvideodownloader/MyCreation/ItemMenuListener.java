/*
 * Opens the delete-confirmation dialog for the cell whose delete icon was tapped. It hands itself
 * to both button listeners, so ConfirmDeleteListener reaches the adapter and the row position
 * through it. The position is fixed when the adapter binds the cell.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

class ItemMenuListener implements View.OnClickListener {
        final int position;

        final CreationAdapter adapter;

        ItemMenuListener(CreationAdapter adapterParam, int boundPosition) {
                this.adapter = adapterParam;
                this.position = boundPosition;

        }

        public void onClick(View view) {
                Dialog dialog =new Dialog(this.adapter.context);
                dialog.setContentView(R.layout.vid9_spinner);
                // A color value of 0 is fully transparent, so only the layout's own drawing shows,
                // without the default dialog frame.
                dialog .getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Button cancelButton= (Button)dialog.findViewById(R.id.Cancel);
                Button okButton= (Button)dialog.findViewById(R.id.Ok);

                okButton.setOnClickListener(new ConfirmDeleteListener(this,dialog));
                cancelButton.setOnClickListener(new CancelDialogListener(this,dialog));
                dialog.show();




        }}

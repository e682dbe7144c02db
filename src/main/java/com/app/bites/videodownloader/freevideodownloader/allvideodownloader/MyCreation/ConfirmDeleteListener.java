/*
 * Carries out a confirmed delete for the row that ItemMenuListener captured. It removes the file
 * from storage and from the adapter's list, updates the static empty view, refreshes the grid and
 * closes the dialog. It relies on the activity's onCreate having set that empty view.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation;

import android.app.Dialog;
import android.view.View;

import java.io.File;

class ConfirmDeleteListener implements  View.OnClickListener {

  final   ItemMenuListener menu;
  final   Dialog dialog;

  ConfirmDeleteListener(ItemMenuListener menu, Dialog dialog) {
      this.menu=menu;
      this.dialog=dialog;
    }

        @Override
        public void onClick(View v) {

                File file = new File(menu.adapter.files.get(menu.position));
                if (file.exists()) {
                        file.delete();
                }
                // An int argument removes by index. This list is the activity's static
                // creationFiles, so that list shrinks too.
                menu.adapter.files.remove(menu.position);
                if (menu.adapter.files.size() == 0) {
                        VID9_MyCreationVideoActivity.emptyView.setVisibility(View.VISIBLE);
                } else {
                        VID9_MyCreationVideoActivity.emptyView.setVisibility(View.GONE);
                }
                menu.adapter.notifyDataSetChanged();
                dialog.dismiss();
        }
}

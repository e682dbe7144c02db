/*
 * Shows images full screen in a swipeable pager and offers delete, share, wallpaper, properties
 * and rename actions on the image currently shown. The pager and every action read the static
 * image list owned by VID9_SystemImgesActivity, indexed by the position field, which starts from
 * the "Position" intent extra and follows each page change. Delete and rename set the static
 * wasDeleted and wasRenamed flags and finish this screen, and the list screen checks those flags
 * in its onResume to reload itself. The static helpers remove a file's MediaStore row, format a
 * byte count for display and open a share chooser for a file.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.BackAdManager;

import java.io.File;
import java.io.IOException;

public class VID9_FullViewActivity extends AppCompatActivity {

    public static String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE};
    /**
     * Set by the delete action, then read and cleared by VID9_SystemImgesActivity.onResume, which
     * restarts the list screen when it is true.
     */
    public static boolean wasDeleted = false;
    /**
     * Set by the rename confirm button, then read and cleared by VID9_SystemImgesActivity.onResume
     * in the same way as wasDeleted.
     */
    public static boolean wasRenamed = false;
    /**
     * Index into VID9_SystemImgesActivity.images of the page on screen; every button handler reads
     * it at click time, so each action follows the latest swipe.
     */
    private int position = 0;
    ViewPager viewPager;
    ImageView deleteButton;
    ImageView shareButton;
    ImageView propertiesButton;
    ImagePagerAdapter pagerAdapter;
    /**
     * Used as the context for the delete confirmation dialog; assigned in onCreate and again in
     * onResume.
     */
    private VID9_FullViewActivity activity;
    TextView titleView;
    ImageView wallpaperButton;
    ImageView renameButton;

    /**
     * Deletes rows of the external Files collection whose _data column equals the file's path, and
     * returns how many rows were deleted, 0 when none matched. The canonical path is tried first,
     * with the absolute path used when canonicalisation throws. If that deletes nothing and the
     * absolute path differs from the canonical one, as when a folder on the path is a symlink, it
     * retries with the absolute path.
     */
    public static int deleteFromMediaStore(ContentResolver contentResolver, File file) {
        String absolutePath;
        try {
            absolutePath = file.getCanonicalPath();
        } catch (IOException unused) {
            absolutePath = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        int delete = contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
        if (delete == 0) {
            String absolutePath2 = file.getAbsolutePath();
            if (!absolutePath2.equals(absolutePath)) {
                delete = contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath2});
            }
        }
        return delete;
    }

    /**
     * Turns a byte count into text with one decimal and a binary unit letter. Values below 1024,
     * including zero and negatives, print as whole bytes. Otherwise the index of the highest set
     * bit divided by ten picks the unit. For 1536 the top bit is 10, so unitIndex is 1, the
     * divisor is 1 << 10 = 1024 and the result is "1.5 KB". The space at index 0 of " KMGTPE" is
     * never used because such values have already returned. The decimal separator follows the
     * default locale.
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unitIndex = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format("%.1f %sB", (double) bytes / (1L << (unitIndex * 10)), " KMGTPE".charAt(unitIndex));
    }

    /**
     * Opens a chooser to send one file with the given MIME type, with text naming the app as
     * EXTRA_TEXT. From API 23 the file is wrapped in a content URI from FileProvider under this
     * app's provider authority, which must be configured to cover the file's folder or
     * getUriForFile throws. Older versions pass a plain file URI.
     */
    public static void shareFile(Context context, String filePath, String mimeType) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 23) {
            uri = FileProvider.getUriForFile(context, "com.app.bites.videodownloader.freevideodownloader.allvideodownloader.provider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + context.getPackageName());
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setFlags(268435456);
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the back-ad manager, and this screen finishes only from the callback's
        // onComplete.
        BackAdManager.getInstance(VID9_FullViewActivity.this).showBackAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
            finish();

            }
        }, "", AdManager.backAdKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.vid9_avd_activity_full_view);

        AdManager.getInstance(VID9_FullViewActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "2", AdManager.nativeAdIds[2], "");

        AdManager.getInstance(VID9_FullViewActivity.this).showAnimatedHeader(VID9_FullViewActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), 8);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);
        // Stored here so the delete dialog has a context; setupViewPager below relies on it.
        this.activity = this;
        viewPager = findViewById(R.id.vp_view);
        deleteButton = findViewById(R.id.imDelete);
        shareButton = findViewById(R.id.imShare);
        titleView = findViewById(R.id.tv_title);
        propertiesButton = findViewById(R.id.Properties);
        wallpaperButton = findViewById(R.id.wallpaper);
       renameButton = findViewById(R.id.Reanme);
        // Indexes the static images list as ordered by the list screen; 0 is used when the extra
        // is absent.
        this.position = getIntent().getIntExtra("Position", 0);
        // Attaches listeners to the views found just above, so it must run after those lookups.
        setupViewPager();
        pagerAdapter.notifyDataSetChanged();

        // The page-change listener is attached after setCurrentItem, so it does not fire for the
        // starting page; the title for that page is set here.
        titleView.setText(VID9_SystemImgesActivity.images.get(position).getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's up button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the back ad on every resume, ahead of onBackPressed showing it.
        BackAdManager.getInstance(VID9_FullViewActivity.this).loadBackAd(this, AdManager.interstitialAdIds[2], "");
        this.activity = this;
    }

    public void setupViewPager() {
        // The pager is built over the same static list that the button handlers index with
        // position.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, VID9_SystemImgesActivity.images, this);
        this.pagerAdapter = imagePagerAdapter;
        viewPager.setAdapter(imagePagerAdapter);
        // Opens on the tapped image before the listener is attached.
        viewPager.setCurrentItem(this.position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Keeping position in step with the visible page makes delete, share, wallpaper,
                // properties and rename act on the image shown.
                position = pageIndex;
                titleView.setText(VID9_SystemImgesActivity.images.get(position).getTitle());
                System.out.println("Current position==" + position);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VID9_FullViewActivity.this.activity);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                        // The flag is set before the MediaStore delete and finish, so the list
                        // screen restarts and requeries on its next resume.
                        wasDeleted = true;
                        // The row is matched by the current item's path through
                        // deleteFromMediaStore.
                        VID9_FullViewActivity.deleteFromMediaStore(getContentResolver(), new File(VID9_SystemImgesActivity.images.get(position).getPath()));
                        pagerAdapter.notifyDataSetChanged();
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog create = builder.create();
                create.setTitle("Do you want to delete?");
                create.show();
            }
        });
       shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the current page's file with a wildcard image MIME type.
                shareFile(VID9_FullViewActivity.this, VID9_SystemImgesActivity.images.get(position).getPath(), "image/*");
            }
        });
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirmation dialog comes first; the wallpaper changes only after Yes is
                // tapped.
                final Dialog dialog=new Dialog(VID9_FullViewActivity.this);
                // Window.FEATURE_NO_TITLE must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.vid9_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Button no=dialog.findViewById(R.id.no);
                Button yes=dialog.findViewById(R.id.yes);
                TextView ed=dialog.findViewById(R.id.ed);

                ed.setSelected(true);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WallpaperManager wallpaperManager =WallpaperManager.getInstance(VID9_FullViewActivity.this);
                        // Screen size is read now and used below for suggestDesiredDimensions.
                        int height = getResources().getDisplayMetrics().heightPixels;
                        int width = getResources().getDisplayMetrics().widthPixels;
                        Bitmap bitmap;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888; // Set preferred configuration for the bitmap
                        // The whole file is decoded at full resolution on the main thread before
                        // the progress dialog appears.
                        bitmap = BitmapFactory.decodeFile(VID9_SystemImgesActivity.images.get(position).getPath(), options);
                        ProgressDialog progressDialog= new ProgressDialog(VID9_FullViewActivity.this);
                        progressDialog.setTitle("Loading");
                        progressDialog.setMessage("Wait while loading...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // setBitmap runs on the main thread one second later, after the progress
                        // dialog is showing. On IOException it shows a failure toast, dismisses
                        // the progress dialog and returns before the success toast.
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                try {
                                  wallpaperManager.setBitmap(bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(VID9_FullViewActivity.this, "Wallpaper not set", Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();
                                    return;
                                }
                                Toast.makeText(VID9_FullViewActivity.this, "Wallpaper Set", Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }
                        }, 1000);
                        // These two run at once, before the delayed setBitmap. The suggested size
                        // is half the screen in each direction, for example 540 by 1200 on a 1080
                        // by 2400 display.
                        dialog.dismiss();
                        wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
                    }
                });
                dialog.show();
            }
        });
        propertiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills a properties dialog from the current item; it cannot be cancelled by back
                // or an outside touch, only closed through the OK view.
                final Dialog dialog = new Dialog(VID9_FullViewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.vid9_properties);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                TextView name = (TextView) dialog.findViewById(R.id.name);
                TextView path = (TextView) dialog.findViewById(R.id.path);
                TextView size = (TextView) dialog.findViewById(R.id.size);
                TextView date = (TextView) dialog.findViewById(R.id.date);
                TextView width = (TextView) dialog.findViewById(R.id.width);
                ImageView ok = (ImageView) dialog.findViewById(R.id.OK);
                path.setSelected(true);
                name.setSelected(true);
                name.setText(VID9_SystemImgesActivity.images.get(position).getTitle());
                path.setText(VID9_SystemImgesActivity.images.get(position).getPath());
                // The stored size must be a decimal byte count for Long.parseLong; for example
                // "2048" shows as "2.0 KB".
                size.setText(formatFileSize(Long.parseLong(VID9_SystemImgesActivity.images.get(position).getSize())));
                // Shows the file's last-modified time in the default locale's date format;
                // File.lastModified gives 0 for a missing file, which shows the epoch date.
                date.setText(java.text.DateFormat.getDateInstance().format(new java.util.Date(new File(VID9_SystemImgesActivity.images.get(position).getPath()).lastModified())));
                width.setText(VID9_SystemImgesActivity.images.get(position).getWidth());
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Rename keeps the file in its folder and keeps its extension, changing only
                    // the base name the user types.
                    final Dialog dialog= new Dialog(VID9_FullViewActivity.this);
                    dialog.setContentView(R.layout.vid9_rename_layout);
                    dialog.getWindow().setLayout(-1, -2);
                    final EditText editText =dialog.findViewById(R.id.rename_edit_text);
                    final ImageView closeButton=(ImageView) dialog.findViewById(R.id.cancel_rename_button);
                    final ImageView renameConfirmButton=(ImageView) dialog.findViewById(R.id.rename_button);
                    final File file = new File(VID9_SystemImgesActivity.images.get(position).getPath());
                    String name = file.getName();
                    // Only the part before the last dot, if there is one, is
                    // offered for editing, and the extension is added back on confirm.
                    editText.setText(name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name);
                    editText.requestFocus();
                    dialog.getWindow().setSoftInputMode(5);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    renameConfirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tells the list screen to restart itself on its next resume.
                            wasRenamed = true;
                            // The new path joins the parent folder, the typed text and the old
                            // extension; for example /x/a.jpg with "b" typed becomes /x/b.jpg, and
                            // a name with no dot gets no extension.
                            String parent = file.getParentFile().getAbsolutePath();
                            String absolutePath = file.getAbsolutePath();
                            String extension = name.contains(".") ? absolutePath.substring(absolutePath.lastIndexOf(".")) : "";
                            String newPath = parent + "/" + editText.getText().toString() + extension;
                            File renamedFile = new File(newPath);
                            // An existing file of that name is never overwritten.
                            if (renamedFile.exists()) {
                                Toast.makeText(VID9_FullViewActivity.this, "Name Alredy Exist!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // renameTo returns false rather than throwing when the move fails,
                            // which leaves the dialog open with a failure toast.
                            if (file.renameTo(renamedFile)) {
                                // The old path's MediaStore row is deleted and a scan broadcast
                                // asks the media scanner to index the new file, so the list's next
                                // query finds the new name.
                                VID9_FullViewActivity.this.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(renamedFile));
                                VID9_FullViewActivity.this.getApplicationContext().sendBroadcast(intent);
                                Toast.makeText(VID9_FullViewActivity.this, "Rename Successfully!", Toast.LENGTH_SHORT).show();
                                // The screen finishes before the dialog is dismissed; the list
                                // screen then sees wasRenamed in its onResume.
                                finish();
                                dialog.dismiss();
                                return;
                            }
                            Toast.makeText(VID9_FullViewActivity.this, "Oops! rename failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                    dialog.show();
            }
        });
    }
}

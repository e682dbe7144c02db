/*
 * Supplies full-screen image pages to a ViewPager from an ImageItem list. Each page inflates a
 * layout, loads its image with Glide, and wires a play button that opens the image in an external
 * viewer through a FileProvider content URI. getItemPosition always returns POSITION_NONE and no
 * pager state is saved, so pages are rebuilt from the current list rather than restored.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ImageItem> items;
    VID9_FullViewActivity activity;

    public ImagePagerAdapter(Context context, ArrayList<ImageItem> items, VID9_FullViewActivity activity) {
        this.context = context;
        this.items = items;
        this.activity=activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, each notifyDataSetChanged destroys every live page and instantiates
        // it again. A list that shrinks or reorders therefore never keeps a stale page.
        return POSITION_NONE;
    }

    @SuppressLint("WrongConstant")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.vid9_avd_slidingimages_layout, container, false);

        ImageView playButton=(ImageView)imageLayout.findViewById(R.id.im_vpPlay);
        ImageView shareButton=(ImageView)imageLayout.findViewById(R.id.im_share);
        ImageView deleteButton=(ImageView)imageLayout.findViewById(R.id.im_delete);
        ImageView imageView = (ImageView)imageLayout
                .findViewById(R.id.im_fullViewImage);

        com.bumptech.glide.Glide
                .with(context)
                .load(items.get(position).getPath())
                .into( imageView);


        // The page is added to the container before returning; the pager expects instantiateItem
        // to have done this.
        container.addView(imageLayout, 0);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImage(position, view);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The returned view is the key the pager later passes to isViewFromObject and destroyItem.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the view itself, so matching is by identity with the inflated layout.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores what it is given.
        return null;
    }

    public void openImage(int position, View v) {

        Intent intent =new Intent(Intent.ACTION_VIEW);
        String file = items.get(position).path;
        // The image is passed as a FileProvider content URI, as on share, because a file:// URI
        // may not leave the app; the viewer is granted read access to it.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.app.bites.videodownloader.freevideodownloader.allvideodownloader.provider", new File(file)) ,"image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open this image", Toast.LENGTH_SHORT).show();
        }
    }
}

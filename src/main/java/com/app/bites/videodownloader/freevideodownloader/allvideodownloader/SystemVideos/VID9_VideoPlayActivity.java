/*
 * Plays videos from VID9_VideoListActivity's static videoList in a full-screen VideoView, starting
 * at the index given in the "pos" extra. onCreate calls initViews only if read-storage permission
 * is already held; otherwise onRequestPermissionsResult calls it after a grant. initViews binds
 * the views, sets the completion and prepared listeners and starts playback. Each prepared video
 * runs setupProgress, which ties the seek bar and the time labels to the playback position in
 * milliseconds. The prev and next buttons and completion move currentIndex through the list, and
 * taps on the touch area toggle a control bar that hides itself 5 seconds after being shown.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SystemVideos;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.InterstitialManager;

public class VID9_VideoPlayActivity extends AppCompatActivity {
    LinearLayout progressLayout;
    /**
     * Index into the shared videoList. initViews reads it from "pos", then prev, next and
     * completion change it; playVideo also writes it after a successful start.
     */
    int currentIndex = 0;
    RelativeLayout touchArea;
    /**
     * Whether progressLayout is currently shown; the hide runnable and the touch toggle keep it in
     * step with the view.
     */
    boolean controlsVisible = true;
    Handler controlHandler;
    ImageView prevButton, nextButton, playPauseButton, portraitButton, landscapeButton;
    SeekBar seekBar;

    /**
     * Returns true when the permission is already granted. Otherwise it fires a request with code
     * 0 and returns false, and initViews waits for onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back finishes only in the interstitial's onComplete, so the player stays open until the
        // ad flow completes.
        InterstitialManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.backAdType);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_video_play);
        if (checkStoragePermission()) {
            initViews();
        }
    }

    double currentPosition, duration;
    TextView currentTimeText, totalTimeText;
    Handler autoHideHandler;
    /**
     * Runs the seek bar's refresh loop. Each prepared video replaces the loop before it, and
     * onDestroy ends the last one.
     */
    Handler progressHandler;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 0 and the permission used by checkStoragePermission. A denial
        // leaves the views unbound, so onResume keeps returning early.
        if (requestCode == 0 && grantResults.length > 0 && permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getApplicationContext(), "Please allow storage permission", Toast.LENGTH_LONG).show();
            } else {
                initViews();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
        // Views exist only once initViews has run; until the permission answer there is nothing to wire.
        if (videoView == null) return;

        // Each resume reloads the current video from the start and rebinds the controls. On first
        // start this repeats what initViews has just done.
        playVideo(currentIndex);
        setupPrevButton();
        setupNextButton();
        setupPlayPauseButton();
        setupControlsAutoHide();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending refresh posts so the loop stops touching views after the activity is
        // gone.
        if (progressHandler != null) progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setupControlsAutoHide() {
        // Hides the control bar and records that it is hidden; the timer and the touch toggle both
        // post it.
        Runnable hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
                controlsVisible = false;
            }
        };

        // Auto hide controls after 5 seconds
        controlHandler.postDelayed(hideControlsRunnable, 5000);

        // Toggle on touch
        touchArea.setOnClickListener(v -> {
            // Each tap first drops every pending hide. Showing the bar re-arms a fresh 5-second
            // hide, and hiding it leaves none pending.
            controlHandler.removeCallbacksAndMessages(null);
            if (controlsVisible) {
                progressLayout.setVisibility(View.GONE);
                controlsVisible = false;
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                controlHandler.postDelayed(hideControlsRunnable, 5000);
                controlsVisible = true;
            }
        });
    }

    public void setupNextButton() {
        nextButton.setOnClickListener(v -> {
            // Next stops at the last item instead of wrapping. With 3 items, a tap at index 2 only
            // shows the toast.
            if (currentIndex < VID9_VideoListActivity.videoList.size() - 1) {
                playVideo(++currentIndex);
            } else {
                Toast.makeText(this, "No Next Video", Toast.LENGTH_SHORT).show();
            }
        });
    }

    VideoView videoView;

    /**
     * The stored path is parsed as a URI and playback starts at once. Any exception, such as an
     * index outside the list, is printed, and neither currentIndex nor the pause icon is updated.
     */
    public void playVideo(int index) {
        try {
            videoView.setVideoURI(Uri.parse(VID9_VideoListActivity.videoList.get(index).getPath()));
            videoView.start();
            playPauseButton.setImageResource(R.drawable.ic_pause);
            currentIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupPrevButton() {
        prevButton.setOnClickListener(v -> {
            // Previous stops at index 0 with a toast instead of wrapping.
            if (currentIndex > 0) {
                playVideo(--currentIndex);
            } else {
                Toast.makeText(this, "No Previous Video", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setupPlayPauseButton() {
        playPauseButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                playPauseButton.setImageResource(R.drawable.esw);
            } else {
                videoView.start();
                playPauseButton.setImageResource(R.drawable.ic_pause);
            }
        });
    }

    public void initViews() {
        landscapeButton = findViewById(R.id.screenorintetion);
        portraitButton = findViewById(R.id.screenorintetionPor);
        videoView = findViewById(R.id.videoview);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        playPauseButton = findViewById(R.id.pause);
        seekBar = findViewById(R.id.seekbar);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        progressLayout = findViewById(R.id.showProgress);
        touchArea = findViewById(R.id.relative);
        // Defaults to the first video when the extra is absent.
        currentIndex = getIntent().getIntExtra("pos", 0);
        controlHandler = new Handler();
        autoHideHandler = new Handler();

        // Completion advances and wraps to the start. With 3 items, finishing index 2 makes
        // currentIndex 3, which is not below 3, so playback restarts at 0.
        videoView.setOnCompletionListener(mp -> {
            currentIndex++;
            if (currentIndex < VID9_VideoListActivity.videoList.size()) {
                playVideo(currentIndex);
            } else {
                currentIndex = 0;
                playVideo(currentIndex);
            }
        });

        // setupProgress waits for preparation because the duration and position are only valid
        // once the video is prepared.
        videoView.setOnPreparedListener(mp -> {
            setupProgress();
        });
        playVideo(currentIndex);
        setupPrevButton();
        setupNextButton();
        setupPlayPauseButton();
        setupControlsAutoHide();

        landscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two orientation buttons swap visibility, so only the one for the other
                // orientation is shown.
                landscapeButton.setVisibility(View.GONE);
                portraitButton.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        portraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landscapeButton.setVisibility(View.VISIBLE);
                portraitButton.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * The seek bar's maximum is the duration in milliseconds, so its progress and seekTo use the
     * same unit. The labels refresh once a second.
     */
    public void setupProgress() {
        currentPosition = videoView.getCurrentPosition();
        duration = videoView.getDuration();
        totalTimeText.setText(formatTime((long) duration));
        currentTimeText.setText(formatTime((long) currentPosition));
        seekBar.setMax((int) duration);

        // Ends the previous video's loop before starting a new one, so only one refresh loop runs
        // per prepared video.
        if (progressHandler != null) progressHandler.removeCallbacksAndMessages(null);
        Handler handler = new Handler();
        progressHandler = handler;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    currentPosition = videoView.getCurrentPosition();
                    currentTimeText.setText(formatTime((long) currentPosition));
                    seekBar.setProgress((int) currentPosition);
                    // Re-posting itself keeps the loop going. If getCurrentPosition throws
                    // IllegalStateException, nothing is re-posted and the loop stops until the
                    // next video is prepared.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released; dragging alone does not move
                // playback.
                currentPosition = seekBar.getProgress();
                videoView.seekTo((int) currentPosition);
            }
        });
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, and adds the hour field only when it is
     * non-zero. 3725000 gives 1 h, 62 % 60 = 2 min and 5000 / 1000 = 5 s, so "01:02:05"; 95000
     * gives "01:35".
     */
    public String formatTime(long millis) {
        int totalMillis = (int) millis;
        int hours = totalMillis / 3600000;
        int minutes = (totalMillis / 60000) % 60;
        int seconds = (totalMillis % 60000) / 1000;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }
}

/*
 * Runs app-wide startup in onCreate: push notification handling, the Dagger component, the Prefs
 * store, the static instance, default Settings, Glide decoders, FileDownloader timeouts and thread
 * monitoring. It also keeps the bound DownloadService, which serviceConnection fills in once a
 * bind completes. The steps depend on their order: the static instance is set just before
 * PreferenceStore reads it, and getInstance and getAppComponent return null until their steps have
 * run.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.widget.Toast;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services.DownloadService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.personal.adsdk.AdApplication;
import com.pixplicity.easyprefs.library.Prefs;

import app.bitmap.BitmapDrawableDecoder;
import app.bitmap.BitmapDrawableEncoder;
import app.bitmap.BitmapResourceDecoder;

import component.AppComponent;
import component.DaggerAppComponent;

import model.Settings;

import module.AppModule;

import monitor.ThreadConfig;
import monitor.ThreadMonitor;

import storage.PreferenceStore;

import org.json.JSONObject;

import java.io.InputStream;

public class WebApplication extends AdApplication {
    private static WebApplication instance;
    /**
     * Null until onServiceConnected runs, because binding completes asynchronously.
     */
    public DownloadService downloadService;
    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for DownloadService's ServiceBinder, so this connection is for
            // binding that service.
            DownloadService.ServiceBinder serviceBinder = (DownloadService.ServiceBinder) service;
            downloadService = serviceBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // stopForeground(false) takes the service out of the foreground but leaves its
            // notification showing.
            downloadService.stopForeground(false);

        }
    };
    public Intent serviceIntent = null;
    private AppComponent appComponent;
    /**
     * The Glide whose registry holds the app's BitmapDrawable decoders/encoder. They are joined
     * once per Glide, when the app starts, so every screen's images decode through them.
     */
    static Glide bitmapCodecsJoined;

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized WebApplication getInstance() {
        WebApplication webApplication;
        synchronized (WebApplication.class) {
            webApplication = instance;
        }
        return webApplication;
    }

    /**
     * Builds the Dagger graph from an AppModule that holds this application.
     */
    private void initAppComponent() {
        this.appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public AppComponent getAppComponent() {
        return this.appComponent;
    }

    /** Sets Glide up with the app.bitmap decoders/encoder in front of Glide's own. */
    private void joinBitmapCodecs() {
        // Glide.get creates the singleton on first use. Comparing it with the stored instance
        // turns a repeat call on the same Glide into a no-op, while a newly built Glide gets the
        // codecs again.
        Glide glide = Glide.get(this);
        if (bitmapCodecsJoined != glide) {
            bitmapCodecsJoined = glide;
            Registry registry = glide.getRegistry();
            Resources resources = getResources();
            // prepend puts each entry ahead of Glide's built-in ones for the same types, so these
            // are tried first. The chain adds a Bitmap-to-Bitmap decoder and an InputStream
            // decoder that downsamples using the registry's header parsers, the display metrics
            // and the shared pools. It also adds a ParcelFileDescriptor decoder that takes frames
            // through VideoDecoder and a BitmapDrawable encoder backed by BitmapEncoder.
            registry.prepend(Bitmap.class, Bitmap.class, new BitmapResourceDecoder())
                    .prepend(InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, new StreamBitmapDecoder(
                            new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), glide.getBitmapPool(), glide.getArrayPool()), glide.getArrayPool())))
                    .prepend(ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, VideoDecoder.parcel(glide.getBitmapPool())))
                    .prepend(BitmapDrawable.class, new BitmapDrawableEncoder(glide.getBitmapPool(), new BitmapEncoder(glide.getArrayPool())));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Notifications that arrive while the app is in focus are shown as system notifications,
        // and the device is unsubscribed when notifications are turned off.
        OneSignal.startInit(this).setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenResult openResult) {
                try {
                    // If additionalData is null, String.valueOf gives "null", which JSONObject
                    // rejects, and a missing external_link key also throws. In both cases the
                    // empty catch ends the handler without opening anything.
                    String link = new JSONObject(String.valueOf(openResult.notification.payload.additionalData)).getString("external_link");
                    Intent intent;

                    // An empty link opens this app's own launch activity instead.
                    if (link != null && !link.equals("")) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    } else {
                        intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    }
                    // NEW_TASK is needed because the activity is started from the Application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(WebApplication.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        })
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        initAppComponent();

        // Sets up the static Prefs store with this context in private mode before anything reads
        // Prefs.
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Assigned after Prefs has been built, so getInstance is still null during that step.
        instance = this;
        // An empty VmPolicy turns off all VM-wide StrictMode checks, including the file URI
        // exposure check the platform enables by default for newer target SDKs.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // This reads instance, so it must stay below the assignment above. When no Settings are
        // stored yet, a default Settings is saved.
        if (new PreferenceStore(instance.getApplicationContext()).get() == null) {
            new PreferenceStore(instance.getApplicationContext()).set(new Settings());
        }

        // Application.onCreate runs before any activity, so every Glide load sees the prepended
        // codecs.
        joinBitmapCodecs();

        // setupOnApplicationOnCreate belongs in this callback, and every download connection gets
        // a 15000 ms connect timeout and a 15000 ms read timeout.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(15000).readTimeout(15000))).commit();

        // Starts ThreadMonitor with OkHttp, okio and Binder excluded and FileDownloader's thread
        // pool names mapped to short aliases such as Network and Connection. The value 2000 and an
        // empty listener are passed as given.
        ThreadMonitor.start(
                ThreadConfig.create()
                        .exclude("OkHttp")
                        .exclude("okio")
                        .exclude("Binder")
                        .alias(FileDownloadUtils.getThreadPoolName("Network"), "Network")
                        .alias(FileDownloadUtils.getThreadPoolName("Flow"), "FlowSingle")
                        .alias(FileDownloadUtils.getThreadPoolName("EventPool"), "Event")
                        .alias(FileDownloadUtils.getThreadPoolName("LauncherTask"), "LauncherTask")
                        .alias(FileDownloadUtils.getThreadPoolName("ConnectionBlock"), "Connection")
                        .alias(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB"), "RemitHandoverToDB")
                        .alias(FileDownloadUtils.getThreadPoolName("BlockCompleted"), "BlockCompleted"),

                2000,
                new ThreadMonitor.Listener() {
                });

    }


}

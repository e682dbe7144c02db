/*
 * Forwards connectivity broadcasts to the screen that created the receiver. onReceive ignores its
 * own context argument and checks the context stored at construction. It calls refreshApps on the
 * first splash or exit screen, and onNetworkChanged on the second splash.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_ExitActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_FirstSplashActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_SecondSplashActivity;

import receiver.BaseBroadcastReceiver;

public class S_NetworkChangeReceiver extends BaseBroadcastReceiver {
    Context context;

    /**
     * Leaves context null, so no instanceof check matches and every broadcast is ignored.
     */
    public S_NetworkChangeReceiver() {
    }

    public S_NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(this.context instanceof S_FirstSplashActivity){
            ((S_FirstSplashActivity)this.context).refreshApps();
        }else if(this.context instanceof S_SecondSplashActivity){
            ((S_SecondSplashActivity)this.context).onNetworkChanged();
        }else if(this.context instanceof S_ExitActivity){
            ((S_ExitActivity)this.context).refreshApps();
        }
    }
}

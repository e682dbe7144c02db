package receiver;

import android.content.BroadcastReceiver;

/**
 * Base of the app's receivers that are registered in code.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
}

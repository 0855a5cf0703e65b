package pluginapi;

import android.view.View;

/**
 * A plugin view that follows the activity's lifecycle once added to it.
 */
public interface Page {
    View getView();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onDestroy();
}

package page;

import android.content.res.Configuration;
import android.view.View;

/**
 * A page in the page container. PageManager hands it the activity's lifecycle.
 */
public abstract class Page {

    public abstract View getView();

    public int getId() {
        return getView().getId();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** The activity stopped. */
    public void onStopPage() {
        onStop();
    }

    /** The activity is destroyed. */
    public void onDestroyPage() {
        onDestroy();
    }
}

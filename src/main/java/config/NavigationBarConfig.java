package config;

import android.graphics.Color;

public class NavigationBarConfig {
    public String title;
    public String backgroundColor;
    public boolean lightFontColor;
    public boolean hiddenTitle;
    public boolean hiddenHomeButton;

    /**
     * The colour string parsed, white when it is missing.
     */
    public int getBackgroundColor() {
        return backgroundColor == null ? Color.WHITE : Color.parseColor(backgroundColor);
    }
}

package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

/**
 * Holds the pages; plugins place their views in it with AbsoluteLayout params.
 */
public class PageContainer extends AbsoluteLayout {
    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

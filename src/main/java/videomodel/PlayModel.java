package videomodel;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

public class PlayModel extends SuperPlayerModel {
    /** Play again from the start at the end. */
    public boolean loop;
    /** Full screen keeps the screen's orientation. */
    public boolean keepOrientation;
    /** Full screen draws into the display cutout. */
    public boolean cutout;
}

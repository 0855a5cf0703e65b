package videomodel;

import java.util.List;

public class Playlist {
    public String title;
    public List<VideoItem> items;
    public boolean cutout;
    /** After the last item, play the first. */
    public boolean loop;
    public int playDefaultIndex;
}

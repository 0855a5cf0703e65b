package videomodel;

public class VideoItem extends PlayModel {
    public String title;
    public String desc;
    /** The poster image's URL. */
    public String poster;
}

/*
 * Holds one feed entry: an id, title, subtitle, ad category, card style, position and time, all
 * set together by the constructor and kept in public fields that callers may change afterwards.
 */
package app.feed.model;

public class FeedItem {
    public long id;
    /**
     * 标题
     */
    public String title;
    /**
     * 子标题
     */
    public String subtitle;
    public AdUnionType type;
    public CardType style;
    public int position;
    public long time;

    public FeedItem(long id, String title, String subtitle, AdUnionType type, CardType style, int position, long time) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.style = style;
        this.position = position;
        this.time = time;
    }
}

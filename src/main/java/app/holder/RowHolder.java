package app.holder;

/** Views of one search-result row (SectionListAdapter casts each to its view type). */
public final class RowHolder {

    public final int kind;
    public final boolean flag;
    public Object icon;
    public Object title;
    public Object description;

    public RowHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}

package cn.telvobex.support.view.sectionlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * ListView grouped by first character, driven by a FirstCharScroller: touching a letter on the
 * scroller jumps the list to that letter's first row.
 */
public class FirstCharListView extends ListView {

    public FirstCharListView(Context context) {
        super(context);
    }

    public FirstCharListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must be a SectionIndexer; its sections become the scroller's letters.
     */
    public <T extends ListAdapter & SectionIndexer> void setAdapter(FirstCharScroller scroller, T adapter) {
        super.setAdapter(adapter);
        scroller.attach(this, adapter);
    }
}

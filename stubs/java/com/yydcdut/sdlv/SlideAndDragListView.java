// Stand-in for yydcdut SlideAndDragListView (library not served by any registry): a ListView whose
// rows carry the Menu's buttons. A horizontal swipe on a row opens (towards the menu side) or
// closes its buttons; a tap on a row reports the row, a tap on a button reports the button and,
// when the listener answers ITEM_DELETE_FROM_BOTTOM_TO_TOP, the row's deletion. Dragging rows to
// reorder is not offered.
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SlideAndDragListView extends ListView {
    private Menu menu;
    private ListAdapter inner;
    private int openPosition = -1;
    private float downX, downY;
    private OnSlideListener slideListener;
    private OnListItemClickListener itemClickListener;
    private OnMenuItemClickListener menuItemClickListener;
    private OnItemDeleteListener itemDeleteListener;

    public SlideAndDragListView(Context context) {
        super(context);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        this.itemClickListener = listener;
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) itemClickListener.onListItemClick(view, position);
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.itemDeleteListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        inner = adapter;
        super.setAdapter(adapter == null ? null : new RowAdapter());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The row does not move while the finger does: its buttons open or close only when the
            // finger lifts after a long enough horizontal swipe, whereas the library's list slides
            // the row along with the finger.
            float dx = ev.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
            int position = pointToPosition((int) downX, (int) downY);
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY) && position != INVALID_POSITION) {
                // sliding left shows the right-side buttons, sliding right the left-side ones
                slide(position, dx < 0 ? MenuItem.DIRECTION_RIGHT : MenuItem.DIRECTION_LEFT);
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void slide(int position, int direction) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (openPosition == position) {
            openPosition = -1;
            if (slideListener != null) slideListener.onSlideClose(row, this, position, direction);
        } else if (hasItems(direction)) {
            openPosition = position;
            if (slideListener != null) slideListener.onSlideOpen(row, this, position, direction);
        } else {
            return;
        }
        openDirection = direction;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    private int openDirection;

    private boolean hasItems(int direction) {
        if (menu == null) return false;
        for (MenuItem item : menu.items) if (item.direction == direction) return true;
        return false;
    }

    private class RowAdapter extends BaseAdapter {
        RowAdapter() {
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    openPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View old = null;
            if (row == null) {
                row = new LinearLayout(getContext());
                if (menu != null && menu.itemBackground != null) row.setBackground(menu.itemBackground.getConstantState().newDrawable());
            } else {
                old = (View) row.getTag();
                row.removeAllViews();
            }
            View content = inner.getView(position, old, row);
            row.setTag(content);
            boolean open = position == openPosition;
            if (open && openDirection == MenuItem.DIRECTION_LEFT) addButtons(row, position, MenuItem.DIRECTION_LEFT);
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (open && openDirection == MenuItem.DIRECTION_RIGHT) addButtons(row, position, MenuItem.DIRECTION_RIGHT);
            return row;
        }

        private void addButtons(final LinearLayout row, final int position, final int direction) {
            for (int i = 0; i < menu.items.size(); i++) {
                MenuItem item = menu.items.get(i);
                if (item.direction != direction) continue;
                TextView button = new TextView(getContext());
                button.setText(item.text);
                button.setTextColor(item.textColor);
                if (item.textSize > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                button.setGravity(Gravity.CENTER);
                if (item.background != null) button.setBackground(item.background.getConstantState().newDrawable());
                final int buttonPosition = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int result = menuItemClickListener == null ? Menu.ITEM_SCROLL_BACK
                                : menuItemClickListener.onMenuItemClick(v, position, buttonPosition, direction);
                        // Every answer closes the row here, ITEM_NOTHING included, whereas the
                        // library leaves the buttons open when the listener answers ITEM_NOTHING.
                        openPosition = -1;
                        if (slideListener != null) slideListener.onSlideClose(row, SlideAndDragListView.this, position, direction);
                        if (result == Menu.ITEM_DELETE_FROM_BOTTOM_TO_TOP && itemDeleteListener != null) {
                            itemDeleteListener.onItemDelete(row, position);
                        }
                        notifyDataSetChanged();
                    }
                });
                row.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public interface OnSlideListener {
        void onSlideOpen(View view, View parentView, int position, int direction);

        void onSlideClose(View view, View parentView, int position, int direction);
    }

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    public interface OnMenuItemClickListener {
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }
}

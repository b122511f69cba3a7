package cn.telvobex.support.view.swiperefresh.listener;

/**
 * Click on a row of a list adapter: its position and the item it shows.
 */
public interface OnItemClickListener {
    void onItemClick(int position, Object item);
}

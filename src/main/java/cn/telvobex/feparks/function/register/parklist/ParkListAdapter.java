/*
 * Shows a sectioned park list in which row 0 is a header for nearby parks and each later row shows
 * one park from parks. When getView builds row 0, it stores the header's container, status text
 * and refresh icon in fields. setNearbyList, showLocationError and the refresh animation all work
 * through those fields, so they depend on row 0 having been built. Tapping the icon sets
 * refreshing, spins it and calls onRefresh; setNearbyList then clears the flag, stops the spin and
 * fills the header. Park taps from the header or from list rows reach onParkClick with the ParkVO
 * that was stored as the view's tag.
 */
package cn.telvobex.feparks.function.register.parklist;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.support.utils.ScreenUtils;

import java.util.ArrayList;

public class ParkListAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ParkVO> parks = new ArrayList<>();
    /**
     * Section labels in order: getSections turns each character into one section, so section 0 is
     * "#" and section 1 is "A".
     */
    private String sectionLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Receives park taps and refresh requests; while it is null, both kinds of tap are ignored.
     */
    private ParkListListener listener;

    /**
     * Assigned only when getView builds row 0; addParkView and refreshNearbyView add their views
     * here.
     */
    private LinearLayout listContainer; // quick parks
    private TextView statusText;

    private ImageView refreshIcon;
    private RotateAnimation refreshAnimation;
    /**
     * Starts true, so the first build of row 0 spins the icon and shows the locating message until
     * setNearbyList arrives.
     */
    private boolean refreshing = true;//是否正在刷新
    private ArrayList<ParkVO> nearbyParks = new ArrayList<>();//附近的园区

    public static interface ParkListListener {

        public void onParkClick(ParkVO park);

        public void onRefresh();
    }

    public ParkListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public class ViewHolder {

        private TextView parkName, firstChar;
        private LinearLayout locationLayout, locationFruitLayout, sectionLayout, parkNameLayout;
        private TextView locationTitle;
        private ImageView refreshIcon;
    }

    /**
     * Adds a tappable name row plus a divider to the header container; the park is set as the tag
     * so itemClickListener can hand it back.
     */
    private void addParkView(ParkVO park) {
        String name = park.getParksname();
        String parkId = park.getId();
        TextView parkName = new TextView(context);

        TextView line = new TextView(context);
        parkName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        parkName.setPadding(ScreenUtils.dpToPxRounded(12), ScreenUtils.dpToPxRounded(15), 0, ScreenUtils.dpToPxRounded(15));
        parkName.setTextColor(Color.parseColor("#5C9AEF"));
        parkName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        parkName.setText(name);

        parkName.setTag(park);
        parkName.setOnClickListener(itemClickListener);
        parkName.setBackgroundResource(R.drawable.recycler_view_bg);

        //分割线
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 2));
        line.setBackgroundColor(Color.parseColor("#E4E6EA"));

        listContainer.addView(parkName);
        listContainer.addView(line);

    }

    /**
     * Rebuilds the nearby rows only when there is at least one park. The status text then picks
     * one of three messages: empty while refreshing, empty after refreshing, or a non-empty list.
     */
    private void refreshNearbyView() {
        if (nearbyParks.size() > 0) {
            listContainer.removeAllViews();

            for (int im = 0; im < nearbyParks.size(); im++) {
                addParkView(nearbyParks.get(im));
            }
        }
        if (nearbyParks.size() == 0 && refreshing) {
            statusText.setText("正在定位附近园区...");
        } else if (nearbyParks.size() == 0) {
            statusText.setText("附近没有开放的园区!");
        } else {
            statusText.setText("当前附近园区");
        }
    }

    /**
     * Cancels any earlier animation first so two never overlap, and starts a new one only while
     * refreshing. Three turns every 2000 ms gives 540 degrees per second about the icon's centre,
     * repeated until cancelled.
     */
    private void startRefreshAnimation() {
        cancelRefreshAnimation("startRefreshAnimate");
        if (refreshing) {
            refreshAnimation = new RotateAnimation(0, 360 * 3, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            refreshAnimation.setDuration(2000);
            refreshAnimation.setRepeatCount(RotateAnimation.INFINITE);
            refreshIcon.startAnimation(refreshAnimation);
        }
    }

    /**
     * The text only labels the log line with the caller. Nulling the field lets a later cancel or
     * start see that nothing is running.
     */
    private void cancelRefreshAnimation(String text) {
        Log.e("Test", "cancelLastAnimate----------" + text);
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
            refreshAnimation = null;
        }
    }

    /**
     * Stops the spin and shows the failure message but leaves refreshing as it is; on the
     * setNearbyList path it has already been cleared.
     */
    public void showLocationError() {
        cancelRefreshAnimation("locationError");
        statusText.setText("定位失败!");
    }

    public void setListener(ParkListListener listener) {
        this.listener = listener;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                ParkVO park = (ParkVO) v.getTag();
                listener.onParkClick(park);
            }
        }
    };

    /**
     * refreshing is cleared before anything else, so a null list, handled as a location failure,
     * still lets the user tap refresh again. A non-null list is kept by reference.
     */
    public void setNearbyList(ArrayList<ParkVO> nearbys) {
        refreshing = false;
        cancelRefreshAnimation("setNearbyList");
        if (nearbys == null) {
            showLocationError();
        } else {
            nearbyParks = nearbys;
            refreshNearbyView();
        }

    }

    /**
     * A null list is ignored and the previous parks stay. Invalidating makes the list view rebuild
     * every row, including the header.
     */
    public void setParkList(ArrayList<ParkVO> list) {
        if (list != null) {
            this.parks = list;
            this.notifyDataSetInvalidated();

        }

    }

    /**
     * A tap only acts when a listener is set and no refresh is pending, so at most one onRefresh
     * is outstanding until setNearbyList clears the flag.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("Test", "isRefresh=====" + refreshing);
            if (listener != null) {
                if (!refreshing) {
                    refreshing = true;
                    startRefreshAnimation();
                    listener.onRefresh();
                }
            }
        }
    };

    @Override
    public int getCount() {
        return this.parks.size();
    }

    @Override
    public Object getItem(int position) {
        return this.parks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans parks from index 0 and returns the first index whose upper-cased group initial
        // equals the section letter. For example, section 1 ("A") matches a group starting with
        // "a" or "A". Returns -1 when no park matches.
        String[] charArray = (String[]) getSections();
        for (int i = 0; i < getCount(); i++) {
            char firstChar = parks.get(i).getGroup().toUpperCase().charAt(0);
            if (firstChar == charArray[section].charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 for every position.
        return 0;
    }

    @Override
    public Object[] getSections() {
        // Produces 27 one-character strings in the same order as sectionLetters.
        String[] sections = new String[sectionLetters.length()];
        for (int i = 0; i < sectionLetters.length(); i++) {
            sections[i] = String.valueOf(sectionLetters.charAt(i));
        }
        return sections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row, so each rebuild of row 0 points the header fields at the
        // newest view.
        View view = inflater.inflate(R.layout.register_park_list_item, null);

        ViewHolder holder = new ViewHolder();
        holder.parkName = (TextView) view.findViewById(R.id.parkName);
        holder.firstChar = (TextView) view.findViewById(R.id.firstChar);
        holder.locationLayout = (LinearLayout) view.findViewById(R.id.location_li);
        holder.locationFruitLayout = (LinearLayout) view.findViewById(R.id.locationFruit_li);
        holder.sectionLayout = (LinearLayout) view.findViewById(R.id.section);
        holder.parkNameLayout = (LinearLayout) view.findViewById(R.id.parkName_Li);
        holder.locationTitle = (TextView) view.findViewById(R.id.locationTitle_Tv);
        holder.refreshIcon = (ImageView) view.findViewById(R.id.refresh);
        //特殊的view，有分组
        if (position == 0) {
            holder.locationLayout.setVisibility(View.VISIBLE);
            holder.refreshIcon.setVisibility(View.VISIBLE);
            holder.sectionLayout.setVisibility(View.GONE);
            holder.parkNameLayout.setVisibility(View.GONE);
            // These captures are what the header methods above write to.
            listContainer = holder.locationFruitLayout;
            statusText = holder.locationTitle;
            refreshIcon = holder.refreshIcon;
            refreshIcon.setOnClickListener(refreshClickListener);

            Log.e("Test", "first item startRefreshAnimate...................");
            // The new header view starts empty, so the animation and the nearby rows are restored
            // on each rebuild.
            startRefreshAnimation();
            refreshNearbyView();
        } else {
            holder.locationLayout.setVisibility(View.GONE);
            holder.refreshIcon.setVisibility(View.GONE);
            holder.sectionLayout.setVisibility(View.VISIBLE);
            holder.parkNameLayout.setVisibility(View.VISIBLE);
            // Compares the raw first characters with the previous row; position is at least 1
            // here, so position - 1 is valid. No upper-casing is applied. With groups
            // "A","B","B","C" at indexes 0 to 3, row 1 shows "B", row 2 hides its heading and row
            // 3 shows "C".
            char firstChar = parks.get(position).getGroup().charAt(0);
            char preFirstChar = parks.get(position - 1).getGroup().charAt(0);
            if (firstChar != preFirstChar) {
                holder.firstChar.setText(String.valueOf(firstChar));
            } else {
                holder.sectionLayout.setVisibility(View.GONE);
            }
        }

        // Also runs for row 0, where the name layout is hidden, so parks[0] is never visible as a
        // row.
        holder.parkName.setText(parks.get(position).getParksname());

        holder.parkNameLayout.setTag(parks.get(position));
        holder.parkNameLayout.setOnClickListener(itemClickListener);
        return view;
    }

}

/*
 * Shows an image banner that a Timer pages through, with a row of dot indicators and the current
 * item's title under the pager. The timer thread only posts a message; MyHandler then moves the
 * pager, or wraps to the first page by reattaching the adapter. setDataList rebuilds the adapter's
 * ImageViews and the indicator row, and each image reports its position and data to an optional
 * click listener. stop ends the cycling.
 */
package cn.telvobex.support.view.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.zsmk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 海报滚动组件
 */
public class BannerView extends RelativeLayout {

    private View view;
    private LinearLayout bottom_layout;
    private ViewPager viewpager;
    private LinearLayout index_layout;
    private TextView content_text;
    private List<BannerVO> datalist = new ArrayList<>();
    private Timer timer;
    private int selectItem = 0;
    private ViewpagerAdapter adapter = new ViewpagerAdapter(null);
    private Context context;
    private OnItemViewClickListener itemClickListener;

    /**
     * Period of the automatic page change: 1000 * 10 = 10,000 ms.
     */
    private long STOP_TIME = 1000 * 10;
    //定时器消息处理
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Holds the banner only weakly, so pending messages do not keep the view alive; a no-argument
     * Handler runs on the looper of the thread that created it.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<BannerView> mBannerView;

        public MyHandler(BannerView view) {
            mBannerView = new WeakReference<BannerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BannerView bannerView = mBannerView.get();
            if (bannerView != null) {
                if (bannerView.datalist.size() > 0) {
                    // Past the last item the pager returns to page 0 by reattaching the adapter
                    // and redrawing the indicators.
                    if (bannerView.selectItem > bannerView.datalist.size() - 1) {
                        bannerView.selectItem = 0;
                        bannerView.viewpager.setAdapter(bannerView.adapter);
                        bannerView.initIndex(0);
                    } else {
                        // Passes the current selectItem to the pager and then increments it;
                        // swiping also rewrites selectItem through onPageSelected.
                        bannerView.viewpager.setCurrentItem(bannerView.selectItem++);
                    }
                }
            }

        }

    }

    /**
     * Runs on the Timer's own thread, so it only posts message 1, and the view work happens in the
     * handler.
     */
    private static class MyTimerTask extends TimerTask {

        private final WeakReference<Handler> mHandler;

        public MyTimerTask(Handler handler) {
            mHandler = new WeakReference<Handler>(handler);
        }

        @Override
        public void run() {
            Handler handler = mHandler.get();
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        initView();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        timer = new Timer();
        // The first tick runs at once, then one every STOP_TIME ms.
        timer.schedule(new MyTimerTask(mHandler), 0, STOP_TIME);
    }

    /**
     * Rebuilds the dot row as one 30 x 30 px view per item, marking the dot at index as checked
     * and showing that item's title.
     */
    private void initIndex(int index) {
        index_layout.removeAllViews();
        for (int i = 0; i < datalist.size(); i++) {
            View view = new View(context);
            if (i == index) {
                content_text.setText("".equals(datalist.get(i).getTitle()) ? "" : datalist.get(i).getTitle());
                view.setBackgroundDrawable(ThemeDrawables.getThemeDrawable(
                        context.getTheme(), R.attr.banner_icon_check));
            } else {
                view.setBackgroundDrawable(ThemeDrawables.getThemeDrawable(
                        context.getTheme(), R.attr.banner_icon_uncheck));
            }
            index_layout.addView(view, 30, 30);
        }
    }

    private void initView() {
        viewpager = (ViewPager) view.findViewById(R.id.banner_pager);
        bottom_layout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        index_layout = (LinearLayout) view.findViewById(R.id.index_layout);
        content_text = (TextView) view.findViewById(R.id.content_text);
        bottom_layout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                initIndex(position);
                selectItem = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    public void hideTitle(){
        bottom_layout.setBackgroundColor(Color.TRANSPARENT);
        content_text.setVisibility(GONE);
    }

    /**
     * 设置数据
     */
    public void setDataList(List<BannerVO> datalist) {
        // A null list keeps the previous data, but the adapter and indicators are still rebuilt.
        if (datalist != null) {
            this.datalist = datalist;
        }
        adapter = new ViewpagerAdapter(this.datalist);
        viewpager.setAdapter(adapter);
        initIndex(0);
    }

    /**
     * Wraps plain image URLs as items without titles.
     */
    public void setDataList(String[] imgurls) {
        List<BannerVO> datalist = new ArrayList<>();
        for (int i = 0; i < imgurls.length; i++) {
            BannerVO vo = new BannerVO();
            vo.setImgurl(imgurls[i]);
            datalist.add(vo);
        }
        setDataList(datalist);
    }

    /**
     * 条目点击事件
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.itemClickListener = onItemViewClickListener;
    }

    /**
     * Records the item position when it is created, so a click reports that item from datalist.
     */
    class ViewClickListener implements OnClickListener {
        private int viewID;

        public ViewClickListener(int viewID) {
            this.viewID = viewID;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(viewID, datalist.get(viewID), v);
            }

        }
    }

    /**
     * Builds one ImageView per item up front and hands those same views to the pager, adding and
     * removing them as pages come and go.
     */
    private class ViewpagerAdapter extends PagerAdapter {
        private List<View> list;

        public ViewpagerAdapter(List<BannerVO> datalist) {
            if (datalist == null) {
                datalist = new ArrayList<>();
            }
            refreshData(datalist);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewGroup) container).addView(list.get(position), 0);
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        /**
         * Replaces every page view, each loading its image with a placeholder and given a click
         * listener for its position.
         */
        public void refreshData(List<BannerVO> datalist) {
            list = new ArrayList<>();
            for (int i = 0; i < datalist.size(); i++) {
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setOnClickListener(new ViewClickListener(i));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addTransitionName(img);
                }
                ImageLoader.loadWithPlaceholder(img, datalist.get(i).getImgurl(), R.drawable.banner_loading);
                list.add(img);
            }
            notifyDataSetChanged();
        }

        @TargetApi(21)
        private void addTransitionName(ImageView img) {
        }
    }

    public interface OnItemViewClickListener {
        void onItemClick(int position, BannerVO vo, View v);
    }

    /**
     * 停止自动切换
     */
    public void stop() {
        // A cancelled Timer cannot schedule again, and nothing here creates a new one; the queued
        // handler messages are cleared as well.
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
    }

}

/*
 * First-run guide with a pager of three image pages, a matching row of dot indicators, and a start
 * button that appears with an animation only on the last page. initPages builds the page views and
 * the dots together, so the dot count equals the page count. onPageSelected relies on that count
 * to map a position to a dot index and to detect the last page. finishGuide stores
 * GUIDE_STATE_V4_WELCOME as "1", which stops WelcomeActivity.newIntent from choosing this guide
 * again. It then relaunches WelcomeActivity and closes this screen.
 */
package cn.telvobex.feparks.function.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, UserGuideActivity.class);
    }

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private ImageButton startButton;
    private List<View> pageViews;
    /**
     * Created on the first visit to the last page and reused on later visits.
     */
    private AnimatorSet buttonAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, otherwise Android throws, so
        // these calls come before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_guide_activity);

        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        dotsLayout = (LinearLayout) findViewById(R.id.guide_dots);
        startButton = (ImageButton) findViewById(R.id.guide_btn);

        // This must run before setAdapter, because the adapter keeps the pageViews list, and
        // before any page change, because the listener reads the dots it adds.
        initPages();

        viewPager.setAdapter(new GuidePagerAdapter(pageViews));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotsLayout.getChildCount(); i++) {
                    if (i == position)
                        dotsLayout.getChildAt(i).setSelected(true);
                    else
                        dotsLayout.getChildAt(i).setSelected(false);
                }
                // With three pages, position 2 shows the button and positions 0 and 1 hide it;
                // each return to the last page replays the animation from zero scale and alpha.
                if (position == dotsLayout.getChildCount() - 1) {
                    startButton.setVisibility(View.VISIBLE);
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(startButton, "alpha", 0f, 1f);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(startButton, "scaleX", 0f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(startButton, "scaleY", 0f, 1f);
                    if (buttonAnimator == null) buttonAnimator = new AnimatorSet();
                    buttonAnimator.setDuration(1000);
                    buttonAnimator.setInterpolator(new LinearInterpolator());
                    buttonAnimator.playTogether(alpha, scaleX, scaleY);
                    buttonAnimator.start();
                } else
                    startButton.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
    }

    /**
     * 动态创建引导页和标志
     */
    private void initPages() {
        pageViews = new ArrayList<>();
        int[] guideImages = {R.drawable.welcome_hjy, R.drawable.guide_2, R.drawable.guide_3};
        for (int i = 0; i < guideImages.length; i++) {
            pageViews.add(createPage(guideImages[i]));
        }
        initDots(guideImages.length);
    }

    private void initDots(int length) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 5 dp gap converted to pixels on the right of each dot; one params object is shared by
        // every dot.
        params.rightMargin = ScreenUtils.dpToPxRounded(5);
        for (int i = 0; i < length; i++) {
            dotsLayout.addView(createDot(), params);
        }
        // The first dot is selected here because ViewPager does not call onPageSelected for the
        // initial page 0.
        dotsLayout.getChildAt(0).setSelected(true);
    }

    private View createDot() {
        // Inflated with no parent, so the layout parameters come from the params passed to
        // addView.
        return LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_guide_dots, null);
    }

    private View createPage(int imageId) {
        View pageView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_guide, null);
        ((ImageView) pageView.findViewById(R.id.iguide_img)).setImageResource(imageId);
        return pageView;
    }

    /**
     * 设置引导结束的状态为交互过
     */
    private void finishGuide() {
        UserPrefs.getInstance().put("GUIDE_STATE_V4_WELCOME", "1");
        startActivity(WelcomeActivity.newIntent(this));
        finish();
    }

    /**
     * All page views are created up front and held in the list. instantiateItem attaches the held
     * view and destroyItem detaches it, and the view itself serves as the page key, which is why
     * isViewFromObject compares identity.
     */
    class GuidePagerAdapter extends PagerAdapter {

        private List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}

/*
 * Rotates the titles of the first two notices from a floor's model map in a flipper, and hides
 * itself when there are none. setFloorVO is the single entry point: it cancels any running timer,
 * fills and wires the text views, and for two or more notices starts an RxJava interval that calls
 * showNext on the main thread every 7 seconds. flipDisposable and lastFloorVO are shared with the
 * window callbacks. Detaching disposes the timer, and reattaching replays setFloorVO with the last
 * data to start it again.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomeNoticeBaseBinding;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ThemeDrawables;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Classname cn.telvobex.feparks.function.perhomev4.floor.HotInfoView
 * 首页热门消息轮播
 */

public class HotInfoView extends LinearLayout {

    private HomeNoticeBaseBinding binding;
    private Context context;
    /**
     * Handle of the current flip timer. It is null when setFloorVO started no timer, and stays set
     * but disposed after a detach.
     */
    private Disposable flipDisposable;
    /**
     * Kept so onAttachedToWindow can rebuild the content after a detach.
     */
    private FloorVO lastFloorVO;

    public HotInfoView(Context context) {
        this(context, null);
    }

    public HotInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Returns null when the floor or its model map is missing, which setFloorVO treats like an
     * empty list.
     */
    public List<NoticeVO> getNotices(FloorVO floorVO) {
        List<NoticeVO> value = null;
        try {
            value = floorVO.getModelMap().getNoticeList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated against this view so its layout params resolve, but not attached. It is added
        // explicitly below with full width.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_hot_info_view, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a timer that onDetachedFromWindow stopped. With zero or one notice no
        // timer exists, so nothing is replayed.
        if (flipDisposable != null && flipDisposable.isDisposed()) {
            setFloorVO(lastFloorVO);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (flipDisposable != null) {
            flipDisposable.dispose();
        }
    }

    public void setFloorVO(FloorVO floorVO) {
        lastFloorVO = floorVO;
        // Disposing first keeps at most one interval ticking when data is set repeatedly.
        if (flipDisposable != null) {
            flipDisposable.dispose();
            flipDisposable = null;
        }
        final List<NoticeVO> notices = getNotices(floorVO);
        // A missing or empty list makes the whole view GONE, so it takes no space.
        if (notices == null || notices.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            binding.mHotFlipper.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(Color.parseColor("#f4f4f4"),
                    ScreenUtils.dpToPxRounded(5)));
            // A single notice is shown without animations or a timer.
            if (notices.size() == 1) {
                binding.mHotTextOne.setText(notices.get(0).getTitle());
                binding.mHotTextOne.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentRouter.startNotice(context, notices.get(0));
                    }
                });
            } else if (notices.size() > 1) {
                binding.mHotTextOne.setText(notices.get(0).getTitle());
                binding.mHotTextTwo.setText(notices.get(1).getTitle());
                binding.mHotTextOne.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentRouter.startNotice(context, notices.get(0));
                    }
                });
                binding.mHotTextTwo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentRouter.startNotice(context, notices.get(1));
                    }
                });
                // Only the first two notices are shown, even if the list is longer. Push-up
                // animations play on each flip.
                binding.mHotFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
                binding.mHotFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
                // 每 7 秒切换到下一条
                Observable.interval(7, 7, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // onSubscribe runs during subscribe, so the handle is stored
                                // before the first tick, which arrives 7 seconds after
                                // subscribing.
                                flipDisposable = d;
                            }

                            @Override
                            public void onNext(Long tick) {
                                // Ticks are observed on the main thread, so the flipper can be
                                // touched here.
                                binding.mHotFlipper.showNext();
                            }

                            // An error would end the sequence silently and leave the current title
                            // in place.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }
}

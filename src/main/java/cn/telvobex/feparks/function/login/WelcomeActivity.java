/*
 * Splash screen that routes onward after a delay. newIntent chooses the guide only when
 * GUIDE_STATE_V4_WELCOME is "0", with "1" as the default when unset. Otherwise it chooses
 * LoginActivity when no user is logged in, or the personal home page with CLEAR_TOP. onCreate
 * starts a 1.5 s timer that calls goNext. A launch-image response can instead show an ad with a
 * skip link and its own 3 s timer. onDestroy and jump dispose the timer held in disposable.
 */
package cn.telvobex.feparks.function.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SplashAdBinding;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    private static boolean started = false;

    /**
     * Static, so other screens such as UserGuideActivity.finishGuide reuse the same routing.
     */
    public static Intent newIntent(Context context) {
        Intent intent;
        String state = UserPrefs.getInstance().get("GUIDE_STATE_V4_WELCOME", "1");
        if ("0".equals(state)) {
            intent = UserGuideActivity.newIntent(context);
        } else {
            UserVO user = new UserStore().getUser();
            // A stored user who is not logged in is also sent to login.
            if (user == null || !user.isLogin()) {
                intent = new Intent(context, LoginActivity.class);
            } else {
                intent = PersonalHomePageActivity.createIntent(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        return intent;
    }

    private SplashAdBinding binding;
    private Disposable disposable;

    private void goNext() {
        startActivity(newIntent(this));
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        // finish follows the start, so the splash does not stay in the back stack behind the next
        // screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        binding = DataBindingUtil.setContentView(this, R.layout.welcome_activity);

        // 1.5 秒跳到下一个页面
        disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        goNext();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        goNext();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        LaunchImageResponse data = (LaunchImageResponse) response;
        // An empty image URL, or a missing binding, skips the ad and moves on immediately.
        if (binding == null || StringUtils.isEmpty(data.getUrl())) {
            goNext();
        } else {
            showAd(data.getUrl());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending timer before super stops it from calling goNext on a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void showAd(String url) {
        // The default welcome drawable shows while the ad image loads.
        ImageLoader.loadWithPlaceholder(binding.adImage, url, R.drawable.welcome);
        binding.skipText.setVisibility(View.VISIBLE);

        // 3 秒跳到下一个界面
        disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        goNext();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Handler for the skip text. Disposing the timer first stops it from calling goNext a second
     * time after this call.
     */
    public void jump(View view) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        goNext();
    }

}

package cn.telvobex.feparks.function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.IntentRouter;

/** Reaches screens the way the app does, for the bill, wallet, points mall and rush-buy tests. */
public final class AppScreens {
    /** The stand-in server's user these tests log in as. */
    public static final String USER = "{\"id\": \"7\", \"username\": \"13800000000\", \"password\": \"pw\", \"nickname\": \"Acme\"";

    private AppScreens() {
    }

    /** Stores the user the way LoginFragment does after a LoginResponse (until TestApp.login exists). */
    public static void login() {
        LoginResponse response = new LoginResponse();
        response.setId("7");
        response.setUsername("13800000000");
        response.setPassword("pw");
        response.setNickname("Acme");
        new UserStore().saveLogin(response);
    }

    /** Opens a function id the way a home floor or module does and builds the screen it starts. */
    public static Activity open(String functionId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentRouter.startByFunctionId(host, functionId);
        return next(host);
    }

    /** Builds the screen the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the given type in the screen, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many rows a screen's first list holds, without its header and footer. */
    public static int rows(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 2;
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.findBinding(content.getChildAt(0));
    }
}

package cn.telvobex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.IntentRouter;

/** What a user reaches and sees: the screen a function id opens, lists on it, a view by its text. */
public final class Screens {
    /** A user of the stand-in server's data; logged in the way LoginFragment keeps a LoginResponse. */
    public static final String USER = "{\"id\":\"7\",\"username\":\"13800000000\",\"password\":\"pw7\",\"phone\":\"13800000000\","
            + "\"parksList\":[{\"id\":\"1\",\"parkscode\":\"p1\",\"parksname\":\"Park\"}]}";

    private Screens() {
    }

    public static void login() {
        new UserStore().saveLogin(new Gson().fromJson(USER, LoginResponse.class));
    }

    /** Opens the screen IntentRouter starts for the function id, from a plain host screen. */
    public static Activity open(String functionId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentRouter.startByFunctionId(home, functionId);
        return start(shadowOf(home).getNextStartedActivity());
    }

    public static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The adapter of the first list on the screen that holds one of the given type. */
    @SuppressWarnings("unchecked")
    public static <T> T adapterOf(Activity activity, Class<T> type) {
        TestApp.waitUntil(() -> listOf(activity, type) != null);
        return (T) listOf(activity, type).getAdapter();
    }

    /** The list holding an adapter of the given type, laid out so that its rows exist. */
    public static RecyclerView listOf(Activity activity, Class<?> type) {
        RecyclerView list = find(activity.getWindow().getDecorView(), type);
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 3200);
        }
        return list;
    }

    private static RecyclerView find(View view, Class<?> type) {
        if (view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view showing this text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

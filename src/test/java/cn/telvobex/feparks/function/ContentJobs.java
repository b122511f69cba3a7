package cn.telvobex.feparks.function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.testsupport.TestApp;

/**
 * Shared steps of the content-area job tests: the signed-in user, the screen a user starts from,
 * and what a screen shows.
 */
public final class ContentJobs {
    /** The user and park rows of the stand-in server's data, to be joined into a test's data. */
    public static final String USER_DATA = "\"park\":[{\"id\":\"1\",\"parkscode\":\"p1\",\"parksname\":\"Park one\",\"logo\":\"\"}],"
            + "\"user\":[{\"id\":\"7\",\"username\":\"13800000000\",\"phone\":\"13800000000\",\"password\":\""
            + HashUtil.sha1("13800000000" + "secret7") + "\",\"usertype\":\"2\",\"parkscode\":\"p1\",\"nickname\":\"Amy\"}]";

    private ContentJobs() {
    }

    /** Logs the USER_DATA user in through the login screen; returns the main screen it opens. */
    public static Activity login() {
        return TestApp.login("13800000000", "secret7");
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the given screen started last. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Lets the screen open the photo picker and hands it back one picked photo file. */
    public static void pickPhoto(Activity activity, Runnable openPicker) throws IOException {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        openPicker.run();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    /** The screen's index-th fragment of the type, once it is there. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type, int index) {
        TestApp.waitUntil(() -> find(activity, type, index) != null);
        return find(activity, type, index);
    }

    private static <T extends Fragment> T find(Activity activity, Class<T> type, int index) {
        int seen = 0;
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && seen++ == index) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The list's row at the adapter position, scrolled into view. */
    public static RecyclerView.ViewHolder row(final RecyclerView list, final int position) {
        list.scrollToPosition(position);
        TestApp.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The data binding of the screen's content. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** All texts shown under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

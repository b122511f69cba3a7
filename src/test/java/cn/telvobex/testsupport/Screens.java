package cn.telvobex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.HashUtil;

/** What a user reaches and sees: the screen a function id opens, lists on it, a view by its text. */
public final class Screens {
    /** A user of the stand-in server's data, to be stored with login(USER). */
    public static final String USER = "{\"id\":\"7\",\"username\":\"13800000000\",\"password\":\"pw7\",\"phone\":\"13800000000\","
            + "\"parksList\":[{\"id\":\"1\",\"parkscode\":\"p1\",\"parksname\":\"Park\"}]}";
    /** The user and park rows of the stand-in server's data, for signIn(data). */
    public static final String USER_DATA = "\"park\":[{\"id\":\"1\",\"parkscode\":\"p1\",\"parksname\":\"Park one\",\"logo\":\"\"}],"
            + "\"user\":[{\"id\":\"7\",\"username\":\"13800000000\",\"phone\":\"13800000000\",\"password\":\""
            + HashUtil.sha1("13800000000" + "secret7") + "\",\"usertype\":\"2\",\"parkscode\":\"p1\",\"nickname\":\"Amy\"}]";

    private Screens() {
    }

    /** Stores the user (a LoginResponse's JSON) the way LoginFragment does after logging in. */
    public static void login(String userJson) {
        new UserStore().saveLogin(new Gson().fromJson(userJson, LoginResponse.class));
    }

    /** Starts the stand-in server with the data (holding USER_DATA) and logs its user in through the login screen. */
    public static Activity signIn(String dataJson) throws Exception {
        TestApp.startServer(dataJson);
        return TestApp.login("13800000000", "secret7");
    }

    /** Opens the screen IntentRouter starts for the function id, from a plain host screen. */
    public static Activity open(String functionId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentRouter.startByFunctionId(home, functionId);
        return next(home);
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the screen starts next, once it has started one. */
    public static Intent started(Activity from) {
        TestApp.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the screen the given one starts next. */
    public static <T extends Activity> T next(Activity from) {
        return start(started(from));
    }

    /** The first view of the given type under the root, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, view -> true);
    }

    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view showing this text, or null. */
    public static View withText(View view, String text) {
        return find(view, TextView.class, shown -> text.contentEquals(shown.getText()));
    }

    /** Scrolls the view into sight and taps its middle as a finger does: the window hands the touch to whichever view there takes it. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen frame by frame for half a second, as a device does, so a pager slides in the tab just tapped. */
    public static void drawFrames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(frame);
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
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, shown -> type.isInstance(shown.getAdapter()));
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 3200);
        }
        return list;
    }

    /** How many rows a list holds, without its header and footer. */
    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** How many rows the screen's first list holds, without header and footer; -1 without a list. */
    public static int rows(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        return list == null || list.getAdapter() == null ? -1 : rows(list);
    }

    /** The list's row at the adapter position, scrolled into view. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The data binding of the screen's content. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The screen's index-th fragment of the type that shows a view, once it is there. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type, int index) {
        TestApp.waitUntil(() -> findFragment(activity, type, index) != null);
        return findFragment(activity, type, index);
    }

    private static <T extends Fragment> T findFragment(Activity activity, Class<T> type, int index) {
        int seen = 0;
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && seen++ == index) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** All visible texts under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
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

    /** The tab bar's bottom is the bottom of the window's content, and each tab shows all of its word. */
    public static void assertTabBarAtBottom(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tabs);
        Rect bar = new Rect(), content = new Rect(), word = new Rect();
        tabs.getGlobalVisibleRect(bar);
        screen.findViewById(android.R.id.content).getGlobalVisibleRect(content);
        org.junit.Assert.assertEquals(content.bottom, bar.bottom);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View text = tabs.getTabAt(i).getCustomView().findViewById(R.id.textView);
            org.junit.Assert.assertTrue("tab " + i + " shows all of its word", text.getGlobalVisibleRect(word) && word.height() == text.getHeight());
        }
    }

    /**
     * The bar's top is the top of the window's content, it shows a back or close control, all it shows is
     * drawn and reads (see unseen), and its words hold the title where one is given. Needs @GraphicsMode(NATIVE).
     */
    public static void assertBarAtTop(Activity screen, int barId, String title) {
        View bar = screen.findViewById(barId);
        List<String> missing = unseen(screen, bar);
        Rect at = new Rect(), content = new Rect();
        org.junit.Assert.assertTrue("the bar shows", bar.getGlobalVisibleRect(at));
        screen.findViewById(android.R.id.content).getGlobalVisibleRect(content);
        org.junit.Assert.assertEquals(content.top, at.top);
        org.junit.Assert.assertNotNull("a back or close control", find(bar, View.class, v -> v != bar && v.isShown() && (v.isClickable() || v.hasOnClickListeners())));
        org.junit.Assert.assertEquals("[]", missing.toString());
        org.junit.Assert.assertTrue(texts(bar), title == null || texts(bar).contains(title));
    }

    /**
     * What a user can't see on the drawn screen: each tappable view that draws nothing (the screen
     * looks the same without it) and each word whose colour is too close to what is drawn behind it
     * (a contrast ratio under 3) or that is not drawn at all, a moment after the screen shows (its
     * lists have faded their rows in). Needs @GraphicsMode(NATIVE).
     */
    public static List<String> unseen(Activity activity) {
        return unseen(activity, activity.getWindow().getDecorView());
    }

    /** What a user can't see of the views under the given one, as unseen(activity) tells it. */
    public static List<String> unseen(Activity activity, View within) {
        drawFrames(activity);
        View root = activity.getWindow().getDecorView();
        List<String> out = new ArrayList<>();
        unseen(root, within, drawn(root), out);
        return out;
    }

    /**
     * A chooser's panel laid over the screen, once it has slid in: a bottom bar (assertBottomBar)
     * over the rest of the screen, which shows dimmed by the chooser's translucent root.
     * Needs @GraphicsMode(NATIVE).
     */
    public static void assertBottomPanel(View panel) {
        assertBottomBar(panel);
        android.graphics.drawable.Drawable dim = ((View) panel.getParent()).getBackground();
        org.junit.Assert.assertTrue("the screen above is dimmed", dim != null && dim.getOpacity() == PixelFormat.TRANSLUCENT);
    }

    /**
     * A bar at the bottom of the screen: its bottom is the bottom of the window's content, the
     * screen shows above it, the bar is solid and a user sees all it holds. Needs @GraphicsMode(NATIVE).
     */
    public static void assertBottomBar(View panel) {
        Activity screen = (Activity) panel.getContext();
        List<String> missing = unseen(screen, panel);
        Rect content = new Rect(), shown = new Rect();
        screen.findViewById(android.R.id.content).getGlobalVisibleRect(content);
        panel.getGlobalVisibleRect(shown);
        org.junit.Assert.assertEquals(content.bottom, shown.bottom);
        org.junit.Assert.assertTrue("the screen shows above the panel", shown.top > content.top);
        org.junit.Assert.assertTrue("the panel is solid", panel.getBackground() != null && panel.getBackground().getOpacity() == PixelFormat.OPAQUE);
        org.junit.Assert.assertEquals("[]", missing.toString());
    }

    private static void unseen(View root, View view, int[] screen, List<String> out) {
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || !seen.intersect(0, 0, root.getWidth(), root.getHeight())) {
            // words that stand on the screen but that a parent cuts off
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0
                    && new Rect(0, 0, root.getWidth(), root.getHeight()).intersects(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())) {
                out.add(name(view) + " \"" + ((TextView) view).getText() + "\" is cut off");
            }
            return;
        }
        if ((view.isClickable() || view.hasOnClickListeners()) && view != root) {
            float alpha = view.getAlpha();
            view.setAlpha(0);
            if (same(screen, drawn(root), seen, root.getWidth())) out.add(name(view) + " draws nothing");
            view.setAlpha(alpha);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean hint = text.getText().length() == 0;
            CharSequence words = hint ? text.getHint() : text.getText();
            if (words != null && words.toString().trim().length() > 0) {
                android.content.res.ColorStateList colors = hint ? text.getHintTextColors() : text.getTextColors();
                if (hint) text.setHintTextColor(Color.TRANSPARENT); else text.setTextColor(Color.TRANSPARENT);
                int[] behind = drawn(root);
                if (hint) text.setHintTextColor(colors); else text.setTextColor(colors);
                int[] most = mostChanged(screen, behind, seen, root.getWidth());
                if (most == null) out.add(name(view) + " \"" + words + "\" is not drawn");
                else if (contrast(most[0], most[1]) < 3) out.add(name(view) + " \"" + words + "\" can't be read: "
                        + String.format("#%06X on #%06X", most[0] & 0xFFFFFF, most[1] & 0xFFFFFF));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            unseen(root, ((ViewGroup) view).getChildAt(i), screen, out);
        }
    }

    /** The contrast of the toolbar's back arrow with its bar where the arrow changes it most; 1 where it draws nothing. Needs @GraphicsMode(NATIVE). */
    public static double backArrowContrast(Activity activity) {
        return backArrowContrast(find(activity.findViewById(R.id.toolbar), ImageButton.class));
    }

    /** The contrast of the given back arrow with what is drawn behind it, as backArrowContrast(activity) tells it. */
    public static double backArrowContrast(View arrow) {
        View root = arrow.getRootView();
        Rect seen = new Rect();
        arrow.getGlobalVisibleRect(seen);
        int[] screen = drawn(root);
        arrow.setAlpha(0);
        int[] behind = drawn(root);
        arrow.setAlpha(1);
        int[] most = mostChanged(screen, behind, seen, root.getWidth());
        return most == null ? 1 : contrast(most[0], most[1]);
    }

    /** The drawn colour and the one behind it at the pixel of the area where they differ most, or null where none differs. */
    private static int[] mostChanged(int[] screen, int[] behind, Rect area, int width) {
        double best = 0;
        int[] most = null;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                int i = y * width + x;
                double d = distance(screen[i], behind[i]);
                if (d > best) { best = d; most = new int[]{screen[i], behind[i]}; }
            }
        }
        return most;
    }

    private static int[] drawn(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] pixels = new int[root.getWidth() * root.getHeight()];
        bitmap.getPixels(pixels, 0, root.getWidth(), 0, 0, root.getWidth(), root.getHeight());
        return pixels;
    }

    private static boolean same(int[] a, int[] b, Rect area, int width) {
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                if (a[y * width + x] != b[y * width + x]) return false;
            }
        }
        return true;
    }

    private static double distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    private static double contrast(int a, int b) {
        double la = luminance(a) + 0.05, lb = luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static double luminance(int c) {
        double[] rgb = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id);
    }
}

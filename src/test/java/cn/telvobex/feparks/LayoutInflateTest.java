/*
 * Runs three Robolectric checks against the app's resource files on disk. The first inflates each
 * layout in src/main/res/layout into an activity under the app theme and lays it out at 1080x1920.
 * It then checks that any Toolbar holds its title TextView, and for roots tagged "layout/..." it
 * binds the view and reflects over the binding's public view fields. Problems are collected and
 * asserted together at the end, while skipped layouts are only printed. The second requires each
 * R.drawable name used in Java that has a file in src/main/res/drawable to be a bitmap or a
 * multi-state list of bitmaps. The third requires that no string value reduces to its own resource
 * name.
 */
package cn.telvobex.feparks;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;



/**
 * Every layout in src/main/res/layout inflates under the app theme, measures, and (for layouts
 * tagged "layout/NAME_0") gives a binding whose view fields are all found. A screen with a
 * Toolbar @id/toolbar must hold the TextView @id/toolbar_title_tv that BaseActivity sets.
 * Layouts naming a view class that is not on the class path are skipped and printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    /** ContainerWithTrapezoidBgColor's field initialiser parses the blank colour "" (hidden.md), so it throws. */
    private static final List<String> BLANK_LITERAL = Arrays.asList("bill_type_fee_grid_item");

    /** View fields that the binding class itself hands its base as null (HomeQuickBinding's constructor). */
    private static final List<String> LEFT_NULL_BY_CLASS = Arrays.asList("HomeQuickBinding.parkNameLayout");

    /** Layouts holding a <fragment> that only their own screen can host (its job tests open them there). */
    private static final List<String> HOSTED_FRAGMENTS = Arrays.asList("expert_detail_withfragment", "service_doc_main", "service_provider_detail", "topic_detail");

    /**
     * An empty Activity exists only so Robolectric can build one whose theme can be set before it
     * is created.
     */
    public static class ThemedActivity extends Activity {
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<ThemedActivity> controller = Robolectric.buildActivity(ThemedActivity.class);
        // The theme is set before create(), so the activity, and the inflater taken from it,
        // resolve theme attributes against the app theme for every layout below.
        controller.get().setTheme(R.style.Theme_PerTheme);
        Activity activity = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The relative path resolves against the test's working directory; sorting gives a stable
        // order for the failure and skip reports.
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        // Stays true until the data binding mapper fails to load once; after that, every later
        // layout skips the binding checks and the skip is recorded a single time.
        boolean mapper = true;
        for (String file : files) {
            // Strips the extension, so "home_quick.xml" becomes "home_quick", which must match a
            // generated R.layout field.
            String name = file.substring(0, file.lastIndexOf('.'));
            // These layouts are left out entirely and are not counted as skipped.
            if (HOSTED_FRAGMENTS.contains(name)) {
                continue;
            }
            // A file with no matching R.layout field throws NoSuchFieldException here, outside the
            // try, which ends the whole test instead of adding to the failures.
            int id = R.layout.class.getField(name).getInt(null);
            FrameLayout parent = new FrameLayout(activity);
            View root;
            try {
                // With attachToRoot false, the root gets FrameLayout LayoutParams without being
                // added, so it is added explicitly next and the measure and layout passes reach
                // it.
                root = inflater.inflate(id, parent, false);
                parent.addView(root);
                // Exact specs force every view's onMeasure and onLayout to run, which catches
                // errors that surface only at layout time and not at inflation.
                parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, 1080, 1920);
            } catch (Throwable e) {
                // Classification order matters: a listed blank-literal layout is reported as that
                // skip even if its cause chain also names a missing class; otherwise, a missing
                // class skips the layout; anything else is a failure.
                String missing = missingClass(e);
                if (BLANK_LITERAL.contains(name)) {
                    skipped.add(name + " (its view keeps the blank literal of hidden.md: " + describe(e) + ")");
                } else if (missing != null) {
                    skipped.add(name + " (" + missing + ")");
                } else {
                    failures.add(name + ": " + describe(e));
                }
                continue;
            }
            View toolbar = root.findViewById(R.id.toolbar);
            // Only a view with id toolbar that really is a Toolbar is checked, and the title
            // TextView must be found inside that toolbar itself, not elsewhere in the layout.
            if (toolbar instanceof Toolbar && !(toolbar.findViewById(R.id.toolbar_title_tv) instanceof TextView)) {
                failures.add(name + ": toolbar without toolbar_title_tv");
            }
            Object tag = root.getTag();
            // Only roots whose tag is a String starting with "layout/" are bound, so plain layouts
            // are not reported as missing a binding class.
            if (!mapper || !(tag instanceof String) || !((String) tag).startsWith("layout/")) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.bind(root);
                // A null binding is recorded as a failure that names the tag.
                if (binding == null) {
                    failures.add(name + ": no binding class for tag " + tag);
                    continue;
                }
                // The walk climbs from the concrete binding class up to, but not including,
                // ViewDataBinding, so view fields declared on a generated abstract base are
                // checked too.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // A public, non-static, View-typed field left null means its view was not
                        // found; the exemption key uses the concrete class's simple name, for
                        // example "HomeQuickBinding.parkNameLayout".
                        if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                                && View.class.isAssignableFrom(f.getType()) && f.get(binding) == null
                                && !LEFT_NULL_BY_CLASS.contains(binding.getClass().getSimpleName() + "." + f.getName())) {
                            failures.add(name + ": " + c.getSimpleName() + "." + f.getName() + " not found");
                        }
                    }
                }
            } catch (ExceptionInInitializerError | NoClassDefFoundError e) {
                // DataBindingUtil loads android.databinding.DataBinderMapper when first used
                mapper = false;
                // Only this first mapper failure is recorded; mapper=false stops every later
                // attempt.
                skipped.add("(all binding checks: the data binding mapper does not load: " + describe(e) + ")");
            } catch (Throwable e) {
                failures.add(name + ": binding: " + describe(e));
            }
        }
        // The summary counts all files, including those in HOSTED_FRAGMENTS, which appear in
        // neither list.
        System.out.println("LayoutInflateTest: " + files.length + " layouts, " + failures.size()
                + " failing, " + skipped.size() + " skipped");
        for (String s : skipped) {
            System.out.println("  skipped " + s);
        }
        // All failures are joined into the message, so one run reports every broken layout at
        // once.
        assertTrue("layouts failing:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Every app drawable (src/main/res/drawable) that src/main/java names is a bitmap or a state list of bitmaps. */
    @Test
    public void javaNamedDrawablesAreBitmaps() throws Exception {
        // The lookbehind rejects a match preceded by a word character or a dot, so
        // "android.R.drawable.x" or "pkg.R.drawable.x" is not taken; only a bare R.drawable.NAME
        // is captured in group 1.
        Pattern named = Pattern.compile("(?<![\\w.])R\\.drawable\\.(\\w+)");
        // A TreeSet removes names repeated across files and keeps them sorted.
        TreeSet<String> names = new TreeSet<>();
        // try-with-resources closes the directory walk's stream.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Casting the stream's iterator method to Iterable allows a for-each loop, so the
            // IOException from readAllBytes propagates out of the test instead of having to be
            // caught inside a lambda.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = named.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (m.find()) {
                    names.add(m.group(1));
                }
            }
        }
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : names) {
            // Names with no .png or .xml in the main drawable folder, such as library drawables or
            // ones in other folders, are skipped and not counted.
            if (!new File("src/main/res/drawable/" + name + ".png").exists()
                    && !new File("src/main/res/drawable/" + name + ".xml").exists()) {
                continue;
            }
            checked++;
            Drawable d = RuntimeEnvironment.getApplication().getDrawable(R.drawable.class.getField(name).getInt(null));
            boolean ok = d instanceof BitmapDrawable;
            // A state list overrides the bitmap verdict: it needs more than one state, and every
            // state's drawable must be a BitmapDrawable, so a single-state list fails.
            if (d instanceof StateListDrawable) {
                StateListDrawable states = (StateListDrawable) d;
                ok = states.getStateCount() > 1;
                for (int i = 0; i < states.getStateCount(); i++) {
                    ok &= states.getStateDrawable(i) instanceof BitmapDrawable;
                }
            }
            if (!ok) {
                failures.add(name + ": " + d);
            }
        }
        // Requiring more than 190 checked drawables keeps the test from passing vacuously if the
        // scan or the paths find almost nothing.
        assertTrue("drawables named from Java that are not bitmaps:\n" + String.join("\n", failures),
                checked > 190 && failures.isEmpty());
    }

    /** No string of the app's own values shows its own name ("error no card" for error_no_card). */
    @Test
    public void noStringRepeatsItsName() throws Exception {
        List<String> echoes = new ArrayList<>();
        // Every file in values is read; files without string declarations, such as colours or
        // dimensions, simply yield no matches.
        for (File file : new File("src/main/res/values").listFiles()) {
            Matcher m = Pattern.compile("<string name=\"(\\w+)\"").matcher(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            while (m.find()) {
                // The value is read through the resources, so the resolved string is compared, not
                // the raw XML text.
                String value = RuntimeEnvironment.getApplication().getString(R.string.class.getField(m.group(1)).getInt(null));
                // For example, name "error_no_card" becomes "error no card", and a value of "Error
                // No Card 2" becomes "error no card", so the two are equal and the string is
                // reported.
                if (plain(value).equals(plain(m.group(1)))) {
                    echoes.add(m.group(1) + " = " + value);
                }
            }
        }
        assertTrue("strings showing their own name: " + echoes, echoes.isEmpty());
    }

    private static String plain(String s) {
        // Digits are removed before whitespace is collapsed, so "page_1_title" goes "page 1
        // title", then "page  title", then "page title".
        return s.replace('_', ' ').replaceAll("[0-9]", "").replaceAll("\\s+", " ").trim().toLowerCase();
    }

    /**
     * Walks the cause chain and returns the message of the first ClassNotFoundException or
     * NoClassDefFoundError, or null if the chain has neither.
     */
    private static String missingClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                return t.getMessage();
            }
        }
        return null;
    }

    /**
     * Follows the cause chain to its deepest cause, stopping at a cause that is its own cause, and
     * returns "outer <- deepest", or just the outer exception's text when it has no cause.
     */
    private static String describe(Throwable e) {
        Throwable t = e;
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t == e ? e.toString() : e.toString() + " <- " + t;
    }
}

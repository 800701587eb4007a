package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.TestSupport;

/**
 * Starts the app as its host does: the manifest's launcher activity created and resumed under
 * Robolectric, against the bus-query stand-in on 127.0.0.1. Prints what the home screen shows and
 * saves target/home.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("bus-query stand-in: " + TestSupport.startServer());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // found.get(0) throws IndexOutOfBoundsException when no activity answers the launcher
        // intent; with several launcher activities, the first one resolved is started.
        String launcher = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + launcher);
        // setup() drives the activity through create, start, resume and visible; asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Activity act = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        // 50 rounds of idle plus a 20 ms sleep give background work about one second (50 × 20 ms)
        // to post results back to the main looper; anything slower is missing from the printout
        // and the screenshot.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = act.getWindow().getDecorView();
        print(root, "");
        // createBitmap throws IllegalArgumentException for a zero width or height, so the decor
        // view must have been laid out; the w360dp-h640dp-xhdpi qualifiers make the screen 720 ×
        // 1280 pixels (density 2).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist there or FileOutputStream throws FileNotFoundException.
        File out = new File("target/home.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped with its whole subtree, even where children are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        try {
            // View.NO_ID is -1, so unset ids are never looked up; a positive id with no resource,
            // such as one from View.generateViewId, throws Resources.NotFoundException and leaves
            // name empty.
            name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException unnamed) {
            // an id made at run time has no entry name
        }
        // EditText is tested before TextView because it extends it; fields are printed even when
        // empty, while plain text views print only non-empty text.
        if (view instanceof EditText) {
            System.out.println(indent + "[field " + name + "] " + ((EditText) view).getText() + " (hint: " + ((EditText) view).getHint() + ")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Indentation grows by two spaces only below a named view, so layers of unnamed
                // containers don't shift text to the right.
                print(((ViewGroup) view).getChildAt(i), indent + (name.isEmpty() ? "" : "  "));
            }
        }
    }
}

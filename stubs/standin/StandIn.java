package standin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in helper shared by the stand-ins of the three outside ad SDKs (vivo, Sigmob mediation,
 * GDT) in stubs/. Not the SDKs' code: a request fills on the main looper unless its position id is
 * empty or in the no-fill set, and a filled ad is a plain view that names its position id.
 */
public final class StandIn {
    /** Position ids that never fill. Only a test or a run sets them. */
    public static final Set<String> noFill = new HashSet<>();
    /** Position ids whose video fails to play. Only a test or a run sets them. */
    public static final Set<String> videoFail = new HashSet<>();
    /** The price of every fill. */
    public static int price = 0;

    public interface Fail {
        void on(int code, String msg);
    }

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void post(Runnable r, long delayMs) {
        main.postDelayed(r, delayMs);
    }

    /** Answers a request on the main looper, never inside the call. */
    public static void request(String posId, Runnable fill, Fail fail) {
        post(() -> {
            if (posId == null || posId.isEmpty()) {
                fail.on(40001, "empty position id");
            } else if (noFill.contains(posId)) {
                fail.on(40002, "no fill for " + posId);
            } else {
                fill.run();
            }
        }, 0);
    }

    /**
     * A plain ad: its text, and a close button. Clicking the text reports a click, the button a
     * close; attaching it to a window reports a show.
     */
    public static ViewGroup adView(Context context, String text, Runnable onClick, Runnable onClose, Runnable onShow) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFF1E88E5);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(0xFFFFFFFF);
        label.setPadding(24, 24, 24, 24);
        label.setOnClickListener(v -> onClick.run());
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> onClose.run());
        view.addView(label);
        view.addView(close);
        onShown(view, onShow);
        return view;
    }

    /** Runs onShow each time the view is attached to a window, and soon if it is attached now. */
    public static void onShown(View view, Runnable onShow) {
        if (view.isAttachedToWindow()) {
            post(onShow, 0);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows a plain ad over the whole activity; its close control takes it off and reports. */
    public static void showFullScreen(Activity activity, String text, Runnable onClick, Runnable onClose, Runnable onShow) {
        View[] shown = new View[1];
        shown[0] = adView(activity, text, onClick, () -> {
            remove(shown[0]);
            onClose.run();
        }, onShow);
        activity.addContentView(shown[0], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

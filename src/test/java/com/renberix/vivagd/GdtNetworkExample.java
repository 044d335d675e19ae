/*
 * Runs one self-rendered ad and one express ad end to end and prints what the host sees instead of
 * asserting. The adapter is reused for both loads, so its native, shown and clicked lists grow
 * over the run: the express ad is the second native ad, and the last shown count includes both.
 * Each step that posts work is followed by idle, because otherwise its callbacks would not have
 * run before the next read.
 */
package com.renberix.vivagd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberix.sdk.natives.TBVivaNativeContainer;
import com.renberix.sdk.natives.TBVivaNativeData;
import com.renberix.sdk.natives.TBVivaNativeRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The GDT network's start, doing the mediation SDK's part: load through the adapter, connect a
 * self-rendered ad to a container with a small render, then show an express ad's view.
 * Run: mvn test -Dtest=GdtNetworkExample
 */
@RunWith(RobolectricTestRunner.class)
public class GdtNetworkExample {
    /** A host's render: title, description, image and a call-to-action button. */
    static class Render implements TBVivaNativeRender {
        @Override
        public View createView(Context context, int adPatternType) {
            // The order of the children is what renderAdView relies on: title, description, image,
            // media frame and button at indexes 0 to 4.
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.addView(new TextView(context));
            view.addView(new TextView(context));
            view.addView(new ImageView(context));
            view.addView(new FrameLayout(context));
            view.addView(new Button(context));
            return view;
        }

        @Override
        public void renderAdView(View view, TBVivaNativeData ad) {
            LinearLayout layout = (LinearLayout) view;
            ((TextView) layout.getChildAt(0)).setText(ad.getTitle());
            ((TextView) layout.getChildAt(1)).setText(ad.getDesc());
            Button cta = (Button) layout.getChildAt(4);
            cta.setText(ad.getCTAText());
            // Only the ImageView at index 2 receives the ad's images.
            ad.bindImageViews(view.getContext(), Collections.singletonList((ImageView) layout.getChildAt(2)), 300);
            ad.bindMediaView(view.getContext(), (FrameLayout) layout.getChildAt(3));
            // The button goes in the first view list and the image in the second. null gives no
            // dislike view.
            ad.bindViewForInteraction(view.getContext(), view, List.of(cta), List.of(layout.getChildAt(2)), null);
        }
    }

    @Test
    public void loadAndShow() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);

        GdtNativeAdapter adapter = new GdtNativeAdapter();
        Map<String, Object> server = new HashMap<>();
        // No isExpress key is set yet, so this load gives self-rendered data.
        server.put("placementId", "gdt-native-1");
        adapter.loadAd(activity, new HashMap<>(), server);
        idle();
        TBVivaNativeData ad = adapter.getNativeAds().get(0);
        System.out.println("HOST: loaded " + ad.getTitle() + " / " + ad.getDesc() + " cta:" + ad.getCTAText()
                + " pattern:" + ad.getAdPatternType() + " network:" + ad.getNetworkId());
        TBVivaNativeContainer container = new TBVivaNativeContainer(activity);
        screen.addView(container);
        ad.connectAdToView(activity, container, new Render());
        idle();
        // The container wraps the render's view in a FrameLayout, so the button is reached through
        // child 0, then child 0, then index 4 of the render's layout.
        Button cta = (Button) ((LinearLayout) ((FrameLayout) container.getChildAt(0)).getChildAt(0)).getChildAt(4);
        cta.performClick();
        System.out.println("HOST: shown " + adapter.getShownAds().size() + " clicked " + adapter.getClickedAds().size());

        TBVivaNativeContainer expressContainer = new TBVivaNativeContainer(activity);
        screen.addView(expressContainer);
        // The same map is reused, so adding isExpress turns the next load into an express one.
        server.put("placementId", "gdt-express-1");
        server.put("isExpress", "1");
        adapter.loadAd(activity, new HashMap<>(), server);
        idle();
        // Index 1, because the adapter still holds the first ad at index 0.
        TBVivaNativeData express = adapter.getNativeAds().get(1);
        // render is called before taking the express view, as the tests also do.
        express.render();
        expressContainer.addView(express.getExpressAdView());
        idle();
        System.out.println("HOST: express " + express.isExpressAd() + " pattern:" + express.getAdPatternType()
                + " network:" + express.getNetworkId() + " shown " + adapter.getShownAds().size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

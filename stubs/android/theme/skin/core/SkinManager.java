// Stand-in for the night-mode skin library that the app imports as SkinManager (the code names it
// under several packages and as b.i.a.d_2; no registry serves it): only the members this app calls.
package theme.skin.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remembers day or night. Views inflated in a registered activity keep the resources of their
 * background, text colour and image; in night mode each is swapped for its "_night" variant where
 * one exists.
 */
public class SkinManager {
    private static final String PREFS = "skin_manager";
    private static final String KEY_SKIN = "skin";
    private static final String NIGHT_SUFFIX = "_night";
    private static final String[] SKIN_ATTRS = {"background", "textColor", "src"};
    private static final String[] VIEW_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private static SkinManager instance;

    private Context context;
    private String skin;
    private final Map<Activity, Boolean> activities = new WeakHashMap<>();
    private final Map<View, List<int[]>> skinViews = new WeakHashMap<>();

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        skin = prefs().getString(KEY_SKIN, null);
    }

    /** Called before super.onCreate, so the skin factory comes before AppCompat's. */
    public void register(final Activity activity) {
        if (activity == null) return;
        activities.put(activity, Boolean.TRUE);
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new SkinFactory(activity));
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void loadSkin(String name) {
        skin = name;
        prefs().edit().putString(KEY_SKIN, name).apply();
        applyAll();
    }

    public void restoreDefaultTheme() {
        skin = null;
        prefs().edit().remove(KEY_SKIN).apply();
        applyAll();
    }

    public boolean isNightMode() {
        return skin != null;
    }

    public boolean isSkinEnabled() {
        return isNightMode();
    }

    public boolean isSkinChanged() {
        return isNightMode();
    }

    public boolean isSkinApplied() {
        return isNightMode();
    }

    public boolean isSkinActive() {
        return isNightMode();
    }

    public boolean isEnabled() {
        return isNightMode();
    }

    public void apply(View view) {
        applySkin(view);
    }

    public void applyNightMode(View view) {
        applySkin(view);
    }

    /** Applies the current skin to the view and every view under it. */
    public void applySkin(View view) {
        if (view == null) return;
        List<int[]> attrs = skinViews.get(view);
        if (attrs != null) {
            for (int[] attr : attrs) {
                applyAttr(view, attr[0], attr[1]);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    private void applyAll() {
        for (Activity activity : new ArrayList<>(activities.keySet())) {
            if (activity.getWindow() != null) {
                applySkin(activity.getWindow().getDecorView());
            }
        }
    }

    private void applyAttr(View view, int attr, int resId) {
        Context ctx = view.getContext();
        int id = isNightMode() ? nightVariant(ctx.getResources(), resId) : resId;
        if (SKIN_ATTRS[attr].equals("background")) {
            view.setBackground(ContextCompat.getDrawable(ctx, id));
        } else if (SKIN_ATTRS[attr].equals("textColor") && view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColorStateList(ctx, id));
        } else if (SKIN_ATTRS[attr].equals("src") && view instanceof ImageView) {
            ((ImageView) view).setImageResource(id);
        }
    }

    private int nightVariant(Resources res, int resId) {
        try {
            int night = res.getIdentifier(res.getResourceEntryName(resId) + NIGHT_SUFFIX,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return night != 0 ? night : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private class SkinFactory implements LayoutInflater.Factory2 {
        private final Activity activity;

        SkinFactory(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
            View view = null;
            if (activity instanceof AppCompatActivity) {
                view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, ctx, attrs);
            }
            if (view == null) {
                view = createView(name, ctx, attrs);
            }
            if (view != null) {
                collect(view, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context ctx, AttributeSet attrs) {
            return onCreateView(null, name, ctx, attrs);
        }

        private View createView(String name, Context ctx, AttributeSet attrs) {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            try {
                if (name.indexOf('.') >= 0) {
                    return inflater.createView(name, null, attrs);
                }
                for (String prefix : VIEW_PREFIXES) {
                    try {
                        return inflater.createView(name, prefix, attrs);
                    } catch (ClassNotFoundException ignored) {
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        private void collect(View view, AttributeSet attrs) {
            List<int[]> found = new ArrayList<>();
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                for (int a = 0; a < SKIN_ATTRS.length; a++) {
                    String value = attrs.getAttributeValue(i);
                    if (SKIN_ATTRS[a].equals(attrs.getAttributeName(i)) && value != null && value.startsWith("@")) {
                        try {
                            int resId = Integer.parseInt(value.substring(1));
                            if (resId != 0) found.add(new int[]{a, resId});
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            if (!found.isEmpty()) {
                skinViews.put(view, found);
                if (isNightMode()) {
                    for (int[] attr : found) applyAttr(view, attr[0], attr[1]);
                }
            }
        }
    }
}

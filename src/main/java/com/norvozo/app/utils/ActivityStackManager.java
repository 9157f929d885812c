/*
 * Keeps one music icon per page name and one rotation animator per icon, in two insertion-ordered
 * maps that every page shares through the single instance. register binds an icon and its tap
 * toggle, update sets one icon's visibility and spin from AudioPlayerManager, and refreshAll runs
 * update over every registered icon. unregister, hide and release cancel animators and forget
 * icons; the many one-line methods are other names for these.
 */
package com.norvozo.app.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The music icon each open page shows while the post's sound plays: pages register their icon
 * under their name, the icon shows and turns while the sound plays, and goes away when it stops
 * or the page closes. A tap on an icon pauses or goes on with the sound.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Page name to its icon; registering again under the same name replaces the earlier icon.
     */
    private final Map<String, View> icons = new LinkedHashMap<>();
    /**
     * Icon to its rotation; an icon gets one only once update has seen the player playing.
     */
    private final Map<View, ObjectAnimator> turning = new LinkedHashMap<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** Shows the page's icon when sound plays, and keeps it to update later. */
    public void register(Activity activity, String page, View icon) {
        if (icon == null) {
            return;
        }
        // A new icon under a known page name has the old icon's animator cancelled and dropped, so
        // the old one stops turning; registering the same icon again keeps its animator.
        View old = icons.put(page, icon);
        if (old != null && old != icon) {
            ObjectAnimator oldAnim = turning.remove(old);
            if (oldAnim != null) {
                oldAnim.cancel();
            }
        }
        // A tap toggles play and pause, then updates only the tapped icon, not the other pages'
        // icons.
        icon.setOnClickListener(v -> {
            AudioPlayerManager player = AudioPlayerManager.getInstance();
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.resume();
            }
            update(v);
        });
        update(icon);
    }

    public void attach(Activity a, String p, View i) { register(a, p, i); }
    public void attachMusicView(Activity a, String p, View i) { register(a, p, i); }
    public void bindMusicImage(Activity a, String p, View i) { register(a, p, i); }
    public void showMusicView(Activity a, String p, View i) { register(a, p, i); }
    public void showMusicFloat(Activity a, String p, View i) { register(a, p, i); }

    /** Shows or hides one icon as the sound plays or not. */
    public void update(View icon) {
        AudioPlayerManager player = AudioPlayerManager.getInstance();
        // A paused sound whose position is above 0 keeps the icon visible but still; not playing
        // at position 0 hides it.
        boolean hasSound = player.isPlaying() || player.getCurrentPosition() > 0;
        icon.setVisibility(hasSound ? View.VISIBLE : View.GONE);
        ObjectAnimator anim = turning.get(icon);
        if (player.isPlaying()) {
            // One full turn every 5 seconds at even speed, repeated until paused or cancelled;
            // later plays resume this animator instead of making a new one.
            if (anim == null) {
                anim = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f);
                anim.setDuration(5000);
                anim.setRepeatCount(ValueAnimator.INFINITE);
                anim.setInterpolator(new LinearInterpolator());
                turning.put(icon, anim);
                anim.start();
            } else {
                anim.resume();
            }
        } else if (anim != null) {
            // Pausing keeps the angle, so the icon turns on from where it stopped.
            anim.pause();
        }
    }

    public void refresh(Activity a, View icon) { update(icon); }
    public void refreshMusicView(Activity a, View icon) { update(icon); }
    public void updateMusicFloat(Activity a, View icon) { update(icon); }
    public void updateMusicImage(Activity a, View icon) { update(icon); }

    /** Updates every page's icon. */
    public void refreshAll() {
        for (View icon : icons.values()) {
            update(icon);
        }
    }

    public void startRotate() { refreshAll(); }
    public void pauseRotate() { refreshAll(); }
    public void onMusicPlay() { refreshAll(); }
    public void onMusicPause() { refreshAll(); }

    public void playMusic() {
        AudioPlayerManager.getInstance().resume();
        refreshAll();
    }

    public void stopMusic() {
        AudioPlayerManager.getInstance().stop();
        refreshAll();
    }

    /** Forgets the page's icon (the page closes). */
    public void unregister(String page) {
        View icon = icons.remove(page);
        if (icon != null) {
            ObjectAnimator anim = turning.remove(icon);
            if (anim != null) {
                anim.cancel();
            }
        }
    }

    public void detach(String p) { unregister(p); }
    public void detachMusicView(String p) { unregister(p); }
    public void removeMusicView(String p) { unregister(p); }
    public void onPageFinish(String p) { unregister(p); }
    public void removeActivity(String p) { unregister(p); }

    /**
     * Finds the page by its icon and unregisters it; the return is needed because unregister
     * changes the map this loop walks.
     */
    public void detach(Activity activity, View icon) {
        for (Map.Entry<String, View> e : icons.entrySet()) {
            if (e.getValue() == icon) {
                unregister(e.getKey());
                return;
            }
        }
    }

    /** Hides every icon and stops them turning. */
    public void hide() {
        for (View icon : icons.values()) {
            icon.setVisibility(View.GONE);
        }
        for (ObjectAnimator anim : turning.values()) {
            anim.cancel();
        }
        // Icons stay registered, so a later update or refreshAll shows them again and builds fresh
        // animators.
        turning.clear();
    }

    public void release() {
        hide();
        // After this nothing is registered, so refreshAll does nothing until pages register again.
        icons.clear();
    }

    public void clear() { release(); }
    public void dismiss() { hide(); }
}

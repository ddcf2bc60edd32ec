// Stand-in for the obfuscated sliding menu: a FrameLayout with the menu behind the content; no gestures or animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	private View menu;
	private View content;
	private int behindOffset;
	private boolean showing;
	private i closedListener;
	private k openedListener;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	// Mode, touch mode, shadow and fade: this stand-in draws none of them, so it ignores them.
	public void b(int mode) {
	}

	public void c(int touchMode) {
	}

	public void d() {
	}

	public void d(int shadowRes) {
	}

	public void c_4() {
	}

	public void a(float fadeDegree) {
	}

	/** Width of content left in view while the menu shows, in px. */
	public void a(int offset) {
		behindOffset = offset;
	}

	/** Moves the activity's content view (1) or the decor view's child (0) inside this menu. */
	public void a(Activity activity, int slideStyle) {
		ViewGroup parent = slideStyle == 0
				? (ViewGroup) activity.getWindow().getDecorView()
				: (ViewGroup) activity.findViewById(android.R.id.content);
		View child = parent.getChildAt(0);
		if (child != null) {
			parent.removeView(child);
			content = child;
			addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Sets the menu's view, kept behind the content and GONE while the menu is closed. */
	public void setMenu(View v) {
		if (menu != null) {
			removeView(menu);
		}
		menu = v;
		v.setVisibility(showing ? VISIBLE : GONE);
		addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public boolean a_5() {
		return showing;
	}

	public void a(boolean animate) {
		show(true);
	}

	public void b(boolean animate) {
		show(!showing);
	}

	public void a(i l) {
		closedListener = l;
	}

	public void a(k l) {
		openedListener = l;
	}

	private void show(boolean open) {
		if (open == showing) {
			return;
		}
		showing = open;
		if (menu != null) {
			menu.setVisibility(open ? VISIBLE : GONE);
		}
		if (content != null) {
			content.setTranslationX(open ? Math.max(0, getWidth() - behindOffset) : 0);
		}
		if (open && openedListener != null) {
			openedListener.a();
		} else if (!open && closedListener != null) {
			closedListener.a();
		}
	}
}

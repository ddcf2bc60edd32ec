// Stand-in for the sliding menu: a FrameLayout with the menu behind the content; no gestures or animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;

	public interface OnClosedListener {
		void onClosed();
	}

	public interface OnOpenedListener {
		void onOpened();
	}

	private View menu;
	private View content;
	private int behindOffset;
	private boolean showing;
	private OnClosedListener closedListener;
	private OnOpenedListener openedListener;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	// Mode, touch mode, shadow and fade: this stand-in draws none of them, so it ignores them.
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowWidthRes(int shadowWidthRes) {
	}

	public void setShadowDrawable(int shadowRes) {
	}

	public void setFadeDegree(float fadeDegree) {
	}

	/** Width of content left in view while the menu shows, in px. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	public void setBehindOffsetRes(int offsetRes) {
		setBehindOffset(getResources().getDimensionPixelSize(offsetRes));
	}

	/**
	 * Moves the activity's content view (SLIDING_CONTENT) or the decor view's child (SLIDING_WINDOW)
	 * inside this menu.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = slideStyle == SLIDING_WINDOW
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

	public boolean isMenuShowing() {
		return showing;
	}

	public void showMenu(boolean animate) {
		show(true);
	}

	public void toggle(boolean animate) {
		show(!showing);
	}

	public void setOnClosedListener(OnClosedListener l) {
		closedListener = l;
	}

	public void setOnOpenedListener(OnOpenedListener l) {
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
			openedListener.onOpened();
		} else if (!open && closedListener != null) {
			closedListener.onClosed();
		}
	}
}

/*
 * Creates and controls a left sliding menu for the activity. setCallbacks must be called before
 * createMenu; without callbacks the menu is created but not configured, attached or given open and
 * close listeners. Once set up, open and close events update menuOpen and reach the callbacks.
 */
package app.chat;

import android.app.Activity;

import br.com.privaty.R;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import app.activity.ActivityHolder;

/**
 * Gerencia a sliding menu
 */
public final class SlidingMenuScreen extends ActivityHolder {
	private SlidingMenu menu = null;
	public boolean menuOpen = false;
	
	SlidingMenuCallbacks callbacks = null;
	
	public SlidingMenuScreen(Activity activity){
		super(activity);
	}
	
	/**
	 * Cria a sliding menu
	 */
	public final void createMenu(){
		menu = new SlidingMenu(getActivity());
		if(callbacks != null){
			try {
				menu.setMode(SlidingMenu.LEFT);
				menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
				menu.setShadowWidthRes(R.dimen.shadow_width);
				menu.setShadowDrawable(R.drawable.slidingmenu_shadow);
				menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
				menu.setFadeDegree(0.35f);
				// The offset from the callbacks replaces the resource offset set two lines above.
				menu.setBehindOffset(callbacks.getBehindOffset());
				menu.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT);
				callbacks.attachMenu(menu);
			} catch (Exception e) {
				e.printStackTrace();
			}
			menu.setOnClosedListener(new MenuClosedListener(this));
			menu.setOnOpenedListener(new MenuOpenedListener(this));
			
		}
		
	}
	
	/**
	 * @param callbacks the callbacks to set
	 */
	public void setCallbacks(SlidingMenuCallbacks callbacks) {
		this.callbacks = callbacks;
	}
	
	/**
	 * Verifica se o menu esta aberto
	 */
	public boolean isMenuOpen(){
		// Reads the live state from the menu rather than menuOpen; createMenu must have run first.
		return menu.isMenuShowing();
	}
	
	/**
	 * Abre ou fecha o menu
	 */
	public void toggleMenu(){
		try {
			if(menu.isMenuShowing()){
				menu.toggle(true);
			} else {
				menu.showMenu(true);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	public void openMenu(){
		try {
			menu.showMenu(true);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}

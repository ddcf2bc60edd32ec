package app.chat;

import android.app.Activity;

import br.com.privaty.R;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import app.activity.ActivityHolder;

/**
 * Gerencia a sliding menu
 */
public final class SlidingMenuScreen extends ActivityHolder {
	/**
	 * Builds the sliding menu; with no callbacks set, no options or listeners are applied to it.
	 */
	private SlidingMenu menu = null;
	public boolean menuOpen = false;
	
	SlidingMenuCallbacks callbacks = null;
	
	public SlidingMenuScreen(Activity parentActy){
		super(parentActy);
	}
	
	/**
	 * Cria a sliding menu
	 */
	public final void createMenu(){
		menu = new SlidingMenu(getActivity());
		if(callbacks != null){
			try {
				menu.b(0);
				menu.c(1);
				menu.d();
				menu.d(R.drawable.slidingmenu_shadow);
				menu.c_4();
				menu.a(0.35f);
				menu.a(callbacks.getBehindOffset());
				menu.a(getActivity(), 1);
				callbacks.attachMenu(menu);
			} catch (Exception e) {
				e.printStackTrace();
			}
			menu.a(new MenuClosedListener(this));
			menu.a(new MenuOpenedListener(this));
			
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
		// Throws if createMenu has not run yet.
		return menu.a_5();
	}
	
	/**
	 * Abre ou fecha o menu
	 */
	public void toggleMenu(){
		try {
			if(menu.a_5()){
				menu.b(true);
			} else {
				menu.a(true);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	public void openMenu(){
		try {
			menu.a(true);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}

package app.chat;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import br.com.privaty.R;

import com.facebook.widget.ProfilePictureViewCustom;

import app.activity.ActivityHolder;
import app.chat2.UserInfo;
import app.messaging.FinishListener;
import app.messaging.ServiceLocator;

/**
 * UI para a tela de perfil.
 */
public final class ProfileScreen extends ActivityHolder implements FinishListener {

	/**
	 * Foto do perfil
	 */
	ProfilePictureViewCustom pictureView = null;
	/**
	 * Nome
	 */
	TextView nameView = null;
	
	private View disconnectButton = null;
	
	private View aboutButton = null;
	
	private View termsButton = null;

	private View rootView = null;

	/**
	 * Must be set before any button is clicked; the click listeners call it without a null check.
	 */
	ProfileActionListener listener = null;
	
	boolean profileLoaded;
	boolean pictureSet;
	
	public ProfileScreen(Activity activity){
		super(activity);
	}
	
	/**
	 * The UI is filled only when a current user exists; once profileLoaded is set, later calls do
	 * nothing.
	 */
	private void loadProfile(){
		if(!profileLoaded){
			app.messaging.DataService services = ServiceLocator.getInstance();
			final UserInfo profile = services.getCurrentUser();
			// Rechecked because the first check may be stale by now.
			if(!profileLoaded && profile != null){
				getActivity().runOnUiThread(new ProfileUpdateRunnable(this, profile));
			}
		}
	}
	
	@Override
	public final void onFinished(){
		loadProfile();
	}
	
	
	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener (ProfileActionListener listener){
		this.listener = listener;
	}

	/**
	 * Define a view raiz a ser utilizada para buscar as views
	 * 
	 * @param rootView
	 */
	public void setRootView (View rootView){
		this.rootView = rootView;
	}

	/**
	 * Acha todas as views e as armazena nos membros.<br>
	 * A view raiz deve previamente ter sido definida.
	 */
	public void bindViews (){
		// Without a root view no views are bound, but loadProfile still runs.
		if (rootView != null) {
			nameView = (TextView) rootView.findViewById(R.id.nomeUsuario);
			pictureView = (ProfilePictureViewCustom) rootView.findViewById(R.id.fotoUsuario);
			pictureView.setBitmapListener(ServiceLocator.getInstance().getBitmapListener());
			disconnectButton = rootView.findViewById(R.id.ferramentasDesconectar);
			aboutButton = rootView.findViewById(R.id.ferramentasSobre);
			termsButton = rootView.findViewById(R.id.ferramentasTermosPoliticas);
			
			disconnectButton.setOnClickListener(new DisconnectClickListener(this));
			aboutButton.setOnClickListener(new AboutClickListener(this));
			termsButton.setOnClickListener(new TermsPolicyClickListener(this));
			nameView.setText("");
		}
		loadProfile();
	}

	public final void refreshProfile(){
		loadProfile();
	}
}

package app.messaging;

import java.util.HashMap;

/**
 * The X-FACEBOOK-PLATFORM login: answers the chat server's challenge with the application id (the
 * login user) and the session's access token (the password).
 */
public final class SASLXFacebookPlatformMechanism extends org.jivesoftware.smack.SASLMechanism
{
	@Override
	protected final String evaluateChallenge (String challenge)
	{
		// The challenge is a query string; its method and nonce go back in the reply
		HashMap<String, String> params = new HashMap<String, String> ();
		// Each pair is split at its first "=" only, so a value may itself contain "="; a pair
		// without "=" maps to an empty value.
		for (String pair: challenge.split ("&"))
		{
			String[] kv = pair.split ("=", 2);
			params.put (kv[0], kv.length > 1 ? kv[1] : "");
		}
		
		return "method=" + params.get ("method") + "&nonce=" + params.get ("nonce")
			+ "&access_token=" + password + "&api_key=" + authenticationId + "&call_id=0&v=1.0";
	}
}

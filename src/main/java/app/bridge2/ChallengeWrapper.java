/*
 * Adapts an okhttp3.Challenge to Identified: getId returns the challenge's authentication scheme
 * and getRealm returns its realm.
 */
package app.bridge2;

import app.http.Identified;

public class ChallengeWrapper implements Identified {

	public final okhttp3.Challenge challenge;

	public ChallengeWrapper( okhttp3.Challenge challenge ) {
		this.challenge = challenge;
	}

	@Override public String getId() {
		return challenge.scheme();
	}

	@Override public String getRealm() {
		return challenge.realm();
	}

	public static Identified wrap( okhttp3.Challenge challenge ) {
		return new ChallengeWrapper( challenge );
	}

}

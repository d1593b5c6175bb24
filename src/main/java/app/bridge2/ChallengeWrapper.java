package app.bridge2;

import app.http.Identified;

/**
 * Holds nothing but the wrapped challenge; both getters read from it on each call.
 */
public class ChallengeWrapper implements Identified {

	public final yz.j_2 challenge;

	public ChallengeWrapper( yz.j_2 challenge ) {
		this.challenge = challenge;
	}

	@Override public String getId() {
		return challenge.d();
	}

	@Override public String getRealm() {
		return challenge.c();
	}

	public static Identified wrap( yz.j_2 challenge ) {
		return new ChallengeWrapper( challenge );
	}

}

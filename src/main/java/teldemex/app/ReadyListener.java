package teldemex.app;

import teldemex.app.state.AppState;
import app.user.SimpleCallback;

/**
 * Sets the ready flag once user info loads; finishing or an error leaves it unchanged.
 */
class ReadyListener extends SimpleCallback {

	final ShenmaApp app;
	ReadyListener(ShenmaApp _app){
		this.app = _app;
	}

	@Override
	public void onSuccess() {
		AppState.ready = true;
	}

	@Override
	public void onFinish() {}

	@Override
	public void onError() {}
}

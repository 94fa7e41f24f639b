package teldemex.app;

import static org.junit.Assert.assertNotNull;

import teldemex.app.state.AppState;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void startLoadsAdvertsAndLogsIn() {
		startMain();
		waitUntil(() -> AppState.pendingItems != null);
		logIn();
		assertNotNull(AppState.userInfoChecker.uid);
	}
}

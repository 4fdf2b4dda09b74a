package com.garmeto;

import org.junit.rules.ExternalResource;

import com.garmeto.server.BackendServer;

/** Starts the backend stand-in on a free port and points the app at it for one test. */
public class BackendRule extends ExternalResource {
	public BackendServer server;

	@Override
	protected void before() throws Throwable {
		// Port 0 lets the system choose a free port, so test runs do not clash.
		server = BackendServer.start(0);
		System.setProperty("garmeto.server", server.baseUrl);
		// The QQ address points at the same local server as the main backend.
		System.setProperty("garmeto.qq", server.baseUrl);
	}

	@Override
	protected void after() {
		// Cleared so that later tests without this rule do not see a stale address.
		System.clearProperty("garmeto.server");
		System.clearProperty("garmeto.qq");
		server.stop();
	}
}
